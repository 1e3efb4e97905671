/*
 * Each invocation posts SEARCH_RECLICKED to the home view model's communicationEvent, passing a
 * repeated search-tab click on as an event.
 */
package wallpapers.ui.callbacks

import app.event.DefaultLiveDataHolder
import com.landetor.wallpapers.ui.fragments.WllpHomeFragment

class SearchReClickHandler :Function0<Unit>{

    val fragment: WllpHomeFragment

    constructor(fragment: WllpHomeFragment) {
        this.fragment = fragment
    }

    override fun invoke() {
        fragment.homeViewModel.communicationEvent.postValue(DefaultLiveDataHolder.SEARCH_RECLICKED)
    }
}
