/*
 * Fetches categories for the context's language code and publishes them on the view model.
 */
package app.ringtones.ui

import utils.StringUtils

suspend fun loadCategories(viewModel: SearchViewModel) {
    val categories = viewModel.ringtonesRepository.getMPCategories(
        StringUtils.getLanguageCode(viewModel.context)
    )
    viewModel.categoryListLiveData.setValue(categories)
}
