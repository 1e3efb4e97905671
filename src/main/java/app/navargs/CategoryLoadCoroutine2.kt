/*
 * Loads the category of the fragment's ringtone and wires up its LiveData observers, as a suspend
 * step run for the fragment. It first resolves the category id from the ringtone, then the full
 * category in the language StringUtils reports for the context, and only then registers observers
 * for the English name, lock state and lock type. Each later lookup reads the fragment fields
 * stored by the earlier ones, so the steps must keep this order.
 */
package app.navargs

import extensions.observe
import app.extensions.LiveDataExtensions.observe
import com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel
import utils.StringUtils
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment

class CategoryLoadCoroutine2(private val fragment: SingleRingtoneFragment) {
    suspend fun run() {
        // Stored first because getCategoryById and both lock observers read fragment.sourceName.
        fragment.sourceName =
            (fragment.viewModel as SingleRingtoneViewModel).ringtonesRepository.getCategoryByRingtoneId(
                fragment.args.ringtoneFullData.ringtone.id
            ).toString()
        fragment.categoryFullData = (fragment.viewModel as SingleRingtoneViewModel).ringtonesRepository
            .getCategoryById(
                fragment.sourceName,
                StringUtils.getLanguage(fragment.requireContext())
            )
        // The count is set and the English name observed only when a category is found.
        if (fragment.categoryFullData != null) {
            fragment.ringtoneNumber =
                fragment.categoryFullData.category.number_of_ringtones.toString()
        observe(
            fragment,
            (fragment.viewModel as SingleRingtoneViewModel).ringtonesRepository.getCategoryNameInEnglishLiveData(
                fragment.categoryFullData.category.id
            ),
            FragmentCallback(
                fragment,
                2
            )
        )
        }
        // The two lock observers are registered whether or not a category was found, keyed only by
        // sourceName.
        observe(
            fragment, (fragment.viewModel as SingleRingtoneViewModel).ringtonesRepository
                .isCategoryLocked(fragment.sourceName),
            FragmentEventCallback(
                fragment,
                9
            )
        )
        observe(
            fragment, (fragment.viewModel as SingleRingtoneViewModel).ringtonesRepository
                .getCategoryLockType(fragment.sourceName),
            FragmentEventCallback(
                fragment,
                10
            )
        )
        return
    }
}
