/*
 * Writes the given lock state for the string argument through the repository's category-lock
 * update.
 */
package app.ringtones.ui

import com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel

suspend fun setCategoryLock(viewModel: SingleRingtoneViewModel, ringtone: String, lockState: Boolean) {
    viewModel.ringtonesRepository.updateCategoryLockState(ringtone, lockState)
}
