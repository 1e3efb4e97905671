/*
 * Click listener that moves the fragment to the next screen. Every value of kind, including
 * unlisted ones, leads to the same proceedToNextScreen call.
 */
package app.entry

import android.view.View
import com.landetor.classes.ui.fragment.EntryActivityFragment

class EntryClickListener(
    private val fragment: EntryActivityFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.proceedToNextScreen()
            1 -> fragment.proceedToNextScreen()
            2 -> fragment.proceedToNextScreen()
            3 -> fragment.proceedToNextScreen()
            else -> fragment.proceedToNextScreen()
        }
    }
}
