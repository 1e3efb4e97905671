/*
 * Extends the layout-based dialog base with a typed data binding and view model. Dependencies are
 * injected when the dialog attaches, and the binding replaces the plain inflation in onCreateView.
 * The data-binding hook runs after the base class's setupViews and setupData.
 */
package com.landetor.common.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

abstract class BaseDialogClassWithViewModel<B : ViewDataBinding, M : ViewModel>(private val layoutId: Int) : BaseDialogClass(layoutId) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // LiveData-driven bindings then stop updating when the dialog's view is destroyed.
        viewBinding.lifecycleOwner = this.viewLifecycleOwner
        return viewBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onInitDependencyInjection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitDataBinding()
    }

    abstract fun onInitDependencyInjection()

    abstract fun onInitDataBinding()

    /**
     * This is never set here, so subclasses must assign it, typically in
     * onInitDependencyInjection.
     */
    lateinit var viewModel: M

    lateinit var viewBinding: B

    /** viewBinding, under the name the ringtones premium dialog uses. */
    val binding: B get() = viewBinding
}
