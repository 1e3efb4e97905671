/*
 * Observes values for the single wallpaper screen, with kind 0 copying a non-null Boolean into
 * isUnlocked and every other kind treating the value as a category unlock state. When that state
 * equals UNLOCKED, it shows the unlocked dialog with the category's name and image, posts a
 * CategoryUnlockEvent to the dialog model, and launches a save of the category's unlocked status.
 */
package wallpapers.ui.callbacks

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.event.CategoryUnlockEvent
import app.logging.Logger
import app.rewarded.CategoryUnlockResult
import app.rewarded.CategoryUnlockState
import app.unlock.CategoryUnlockedDialog
import app.wallpapers.viewmodels.WallpaperActionsViewModel
import com.landetor.common.ui.base.BaseDialogClass.Companion.DialogTags
import com.landetor.wallpapers.ui.fragments.SingleWallpaperFragment
import kotlinx.coroutines.launch

// Observers of the single wallpaper screen: 0 stores the unlocked flag, others react to a category unlock
class FragmentObserver(val fragment: SingleWallpaperFragment, val kind: Int) :
    Observer<Any> {

    override fun onChanged(t: Any?) {
        when (kind) {
            // A null value is ignored, so isUnlocked keeps its previous value.
            0 -> t?.let { fragment.isUnlocked = it as Boolean }
            else -> {
                // Expects a non-null state; every state other than UNLOCKED leaves the screen
                // untouched.
                if (t as CategoryUnlockState == CategoryUnlockResult.UNLOCKED) {
                    Logger.d()
                    val dialog =
                        CategoryUnlockedDialog().apply {
                            // The dialog receives the category's name and image url through its
                            // arguments under these two keys.
                            arguments = Bundle().apply {
                                putString(
                                    "categoryName",
                                    "${fragment.getCategoryFullData().catName.catName}"
                                )
                                putString(
                                    "categoryImage",
                                    fragment.getCategoryFullData().category.image_url
                                )
                            }
                        }
                    dialog.show(fragment.childFragmentManager, DialogTags.CategoryUnlockedDialog.toString())
                    fragment.dialogViewModel.dialogEvents.post(CategoryUnlockEvent)

                    val vm = fragment.viewModel as WallpaperActionsViewModel
                    // The category id is read from the arguments before launching, so the
                    // coroutine uses the value captured here.
                    val id = fragment.args.categoryId
                    // Launched in viewModelScope, so the save is tied to the view model's lifetime
                    // rather than the fragment's.
                    vm.viewModelScope.launch {
                        vm.getCategoryLockedFull().saveIfNotLockedAnymore(vm.catNameRepo, id)
                    }
                }
            }
        }
    }
}
