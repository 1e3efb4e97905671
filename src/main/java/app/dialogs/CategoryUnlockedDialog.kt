/*
 * Full-screen dialog that closes either by itself or from its button. Once the view exists, it
 * observes konfettiTrigger, and each emission posts FIRE_KONFETTI to the shared DialogViewModel
 * through BooleanCallback mode 0. A coroutine started with the view's lifecycle owner dismisses
 * the dialog after 2000 ms, and the action button dismisses it through DialogClickListener mode 0.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.prefs.AppPrefsConstants
import app.ui.BaseDialogFragment
import app.ui.binding.TextButtonBinding
import app.utils.CoroutineDelay
import app.utils.CoroutineLauncher
import app.utils.LiveDataExtensions
import app.utils.Logger
import app.utils.lifecycleCoroutineScope
import app.viewmodel.DialogViewModel
import com.bestringtonesapps.coolringtones.R

class CategoryUnlockedDialog :
    BaseDialogFragment(R.layout.dialog_category_unlocked) {

    init { Logger.tag(CategoryUnlockedDialog::class.java.simpleName) }

    /**
     * Scoped to the host activity, so events posted here reach every observer of that activity's
     * DialogViewModel.
     */
    val viewModel: DialogViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val categoryName = arguments?.getString("categoryName")
        val categoryImage = arguments?.getString("categoryImage")

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        val d = dialog
        if (d != null) {
            // The window is adjusted in onStart because the dialog exists by then; the background
            // is removed and the layout fills the screen.
            d.window?.setBackgroundDrawable(null)
            d.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LiveDataExtensions.observe(this, AppPrefsConstants.konfettiTrigger, BooleanCallback(this, 0))

        // Closes the dialog on its own after two seconds
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleCoroutineScope()) {
            CoroutineDelay.delay(2000L)
            // dismiss can throw, for example after state is saved, so any exception is swallowed
            // to keep the timer from crashing.
            try {
                dismiss()
            } catch (ignored: Exception) {
            }
        }
    }

    override fun setupClickListeners() {
        // The receiver passed with mode 0 must be this dialog, because the listener casts it.
        getBinding<TextButtonBinding>().actionButton.setOnClickListener(DialogClickListener(this, 0))
    }

    override fun onDataRefreshed() {
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
