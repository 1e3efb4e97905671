/*
 * Persists a category lock state through WallpaperActionsViewModel's wallpapers repository.
 */
package app.wallpapers.viewmodels

internal suspend fun WallpaperActionsViewModel.updateCategoryLockInRepo(
    categoryId: String,
    isLocked: Boolean,
) {
    wallpapersRepository.updateCategoryLockState(categoryId, isLocked)
}
