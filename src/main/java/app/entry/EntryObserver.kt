/*
 * Observer of nullable Boolean updates. With kind 0 it ignores the value; otherwise it logs and
 * stores it in interstitialShown, where null throws.
 */
package app.entry

import androidx.lifecycle.Observer
import logging.Logger
import com.landetor.classes.ui.fragment.EntryActivityFragment

class EntryObserver(
    private val fragment: EntryActivityFragment,
    private val kind: Int,
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        when (kind) {
            0 -> value?.let { }
            else -> {
                Logger.d()
                fragment.interstitialShown = value!!
            }
        }
    }
}
