/*
 * Runs the repository search for a query and numbers each result in place from 1. It then
 * publishes a new list holding the results and switches categoriesLiveData to an empty-results or
 * results state.
 */
package app.ringtones.ui

import search.CategorySearchItem
import search.EmptyResultsState
import com.landetor.core.database.ringtones.relations.RingtoneFullData

suspend fun searchRingtones(viewModel: SearchViewModel, query: String) {

    val results = viewModel.ringtonesRepository.SearchRingtones(query)

    // Number the results starting from 1
    for ((numberIndex, ringtoneItem) in results.withIndex()) {

        ringtoneItem.ringtone.listNumberIndicator = numberIndex + 1
    }

    // A new ArrayList, so the published list is a separate object from the repository's result.
    val resultsCopy = ArrayList<RingtoneFullData>()
    resultsCopy.addAll(results)

    viewModel.searchResultsLiveData.setValue(resultsCopy)

    if (resultsCopy.isEmpty()) {

        viewModel.categoriesLiveData.setValue(EmptyResultsState)

    } else {

        viewModel.categoriesLiveData.setValue(CategorySearchItem)
    }
}
