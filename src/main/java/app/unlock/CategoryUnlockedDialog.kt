/*
 * Shows a full-screen notice that a category was unlocked, then closes itself after two seconds.
 * The category name is taken from the arguments in onCreateView and later fills the label in
 * setupViews. The view model shared with the activity carries the confetti event that
 * BooleanCallback posts when konfettiTrigger fires.
 */
package app.unlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.landetor.common.ui.base.BaseDialogClass as BaseDialogFragment
import app.category.adapter.ClickListener
import app.prefs.AppPrefsConstants as AppEvents
import app.extensions.LiveDataExtensions
import logging.Logger
import app.ui.binding.TextButtonBinding
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel as DialogViewModel
import com.bestringtonesapps.coolringtones.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class CategoryUnlockedDialog : BaseDialogFragment(R.layout.dialog_category_unlocked) {
    /**
     * Created on first access in the activity's store, so it is the same instance that other
     * fragments of that activity get for this class.
     */
    public val viewModel: Lazy<DialogViewModel>

    public var categoryName: String

    init {
        Logger.tag(CategoryUnlockedDialog::class.java.simpleName)
        this.categoryName = ""
        // FragmentProvider index 0 yields the activity's store, index 1 falls through to the
        // activity's default factory, and CreationExtrasProvider yields the activity's extras.
        this.viewModel = createViewModelLazy(
            DialogViewModel::class,
            FragmentProvider(this, 0) as () -> ViewModelStore,
            CreationExtrasProvider(this, 0),
            FragmentProvider(this, 1) as () -> ViewModelProvider.Factory
        )
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing bundle or key becomes the text "null", because toString is called on the
        // nullable result.
        this.categoryName = arguments?.getString("categoryName").toString()
        arguments?.getString("categoryImage")
        return super<BaseDialogFragment>.onCreateView(inflater, container, savedInstanceState)
    }

    public override fun onStart(): Unit {
        super<BaseDialogFragment>.onStart()
        this.getDialog()?.getWindow()?.setBackgroundDrawable(null)
        this.getDialog()?.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super<BaseDialogFragment>.onViewCreated(view, savedInstanceState)
        LiveDataExtensions.observe(this, AppEvents.konfettiTrigger, BooleanCallback(this, 0))
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs in the view lifecycle scope, so if the view is destroyed within
            // the 2000 ms the pending dismiss is cancelled.
            delay(2000L)
            try {
                dismiss()
            } catch (e: Exception) {
                // a failed dismiss is ignored
            }
        }
    }

    public override fun setupViews(): Unit {
        var all: String
        all = requireActivity().getResources().getString(R.string.category_unlocked)
        // Each {{CATEGORY_NAME}} is replaced, so with a name of Animals a template such as
        // "{{CATEGORY_NAME}} unlocked" becomes "Animals unlocked".
        all = all.replace(oldValue = "{{CATEGORY_NAME}}", newValue = this.categoryName)
        (this.requireBinding() as TextButtonBinding).label.setText(all)
        (this.requireBinding() as TextButtonBinding).actionButton.setOnClickListener(ClickListener(this, 1))
    }

    public override fun setupData(): Unit {
    }

    public companion object {
        @JvmField
        public val DEFAULT_VALUE: Int = 0
    }
}
