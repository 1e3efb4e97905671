/*
 * Writes one category's lock flag through the view model's repository; run must be called from a
 * coroutine.
 */
package app.ringtones.ui

internal class CategoryLockUpdater(private val viewModel: CategoriesViewModel, private val categoryId: String, private val locked: Boolean) {

    suspend fun run() {
        viewModel.ringtonesRepository.updateCategoryLockState(categoryId, locked)
    }
}
