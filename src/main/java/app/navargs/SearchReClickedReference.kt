/*
 * Sets searchFooterReClickEvent to the shared searchReClicked value, the same value
 * FragmentCallback kind 1 checks before resetting the search view.
 */
package app.navargs

import app.event.DefaultLiveDataHolder
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment

class SearchReClickedReference(val fragment: HomeRingtonesFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.searchFooterReClickEvent.setValue(DefaultLiveDataHolder.searchReClicked)
    }
}
