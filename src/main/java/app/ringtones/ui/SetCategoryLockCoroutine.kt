package app.ringtones.ui

/**
 * Forwards the id and lock state unchanged to the repository.
 */
suspend fun setCategoryLock(viewModel: SingleRingtoneViewModel, ringtone: String, lockState: Boolean) {
    viewModel.ringtonesRepository.updateCategoryLockState(ringtone, lockState)
}
