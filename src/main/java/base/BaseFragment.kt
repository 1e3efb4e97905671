package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

/**
 * Base of the app's data-bound fragments: dependencies are looked up in onAttach, the layout is
 * inflated through DataBindingUtil with the view's lifecycle as owner, and the view model and
 * views are set up in onViewCreated, in that order.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(@LayoutRes val layoutId: Int) : Fragment() {

    private var bindingOrNull: B? = null
    private var viewModelOrNull: VM? = null

    /**
     * Throws before onCreateView instead of returning null, so an early read fails at once rather
     * than later.
     */
    val binding: B
        get() = bindingOrNull ?: throw IllegalStateException("binding read before onCreateView")

    /** The binding under the name most fragments read it by. */
    val viewBinding: B
        get() = binding

    /** The binding, for helpers that hold the fragment as a plain BaseFragment. */
    fun requireBinding(): B = binding

    val hostActivity: FragmentActivity
        get() = requireActivity()

    /** Looks the fragment's dependencies up; runs in onAttach, before any other hook. */
    open fun injectDependencies() {}

    /** Creates the view model and hands it to the binding; runs first in onViewCreated. */
    open fun initViewModel() {}

    /** Wires the views; runs in onViewCreated after initViewModel. */
    open fun initViews() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so the host and context are already available to the lookup.
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val inflated: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating once the
        // view is destroyed.
        inflated.setLifecycleOwner(viewLifecycleOwner)
        bindingOrNull = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews can rely on whatever initViewModel has set up.
        initViewModel()
        initViews()
    }

    fun setViewModel(viewModel: VM) {
        viewModelOrNull = viewModel
    }

    /**
     * Throws if setViewModel has not been called yet.
     */
    fun baseViewModel(): VM =
        viewModelOrNull ?: throw IllegalStateException("view model read before initViewModel")

    fun appContext(): Context = requireContext().applicationContext
}
