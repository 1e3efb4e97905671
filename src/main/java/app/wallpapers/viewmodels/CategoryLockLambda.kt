/*
 * Writes a category's lock state through the view model's wallpapers repository.
 */
package app.wallpapers.viewmodels

internal suspend fun CategoryViewModel.updateCategoryLock(categoryId: String, isLocked: Boolean) {
    wallpapersRepository.updateCategoryLockState(categoryId, isLocked)
}
