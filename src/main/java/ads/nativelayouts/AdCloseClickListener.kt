/*
 * Click listener that, whatever mode it was given, calls the view's adClosedCallback and swallows
 * any exception it throws, including an unset callback.
 */
package ads.nativelayouts

import android.view.View

class AdCloseClickListener(private val adView: FullscreenInterstitialView, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {
            0 -> {
                try {
                    adView.adClosedCallback()
                } catch (e: Exception) {
                }
            }
            else -> {
                try {
                    adView.adClosedCallback()
                } catch (e: Exception) {
                }
            }
        }
    }
}
