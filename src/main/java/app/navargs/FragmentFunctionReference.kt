/*
 * Wraps a call on a fragment as a no-argument function, so it can be passed as a callback such as
 * those given to ErrorGettingDataEvent. The integer action chooses both the type the receiver is
 * cast to and the call made. Codes 0–4 target FavoritesFragment, 5–9 LoadingFragment, 10–14
 * RingtonesFragment, and 15 onward SingleRingtoneFragment. The playback codes restart or toggle
 * the current ringtone through the screen's view model. Other codes refetch ringtones, finish the
 * host activity, open the system Wi-Fi settings or reapply the last set-as choice.
 */
package app.navargs

import android.content.Intent
import app.ringtones.ui.RingtonePlayerViewModel
import app.ringtones.ui.RingtonePlayerViewModel2
import com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel
import com.landetor.ringtones.ui.fragments.FavoritesFragment
import com.landetor.ringtones.ui.fragments.LoadingFragment
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment

// action selects which fragment function this reference runs on the receiver
class FragmentFunctionReference(private val receiver: Any, private val action: Int) : () -> Unit {

    /**
     * Invoking the object runs its action, so an instance can be handed over anywhere a () -> Unit
     * callback is expected.
     */
    override operator fun invoke() {
        runAction()
    }

    private fun runAction() {
        when (action) {
            0 -> with(receiver as FavoritesFragment) {
                (baseViewModel() as RingtonePlayerViewModel).run {
                    // Plays only when the current ringtone's URL is non-empty.
                    if (!currentRingtone?.ringtone_url?.isEmpty()!!) playRingtone(currentRingtone!!)
                }
            }
            1 -> with(receiver as FavoritesFragment) {
            }
            2 -> with(receiver as FavoritesFragment) {
                startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            }
            3 -> with(receiver as FavoritesFragment) {

            }
            4 -> with(receiver as FavoritesFragment) {

            }
            5 -> with(receiver as LoadingFragment) {
                fetchRingtones()
            }
            6 -> with(receiver as LoadingFragment) {
                hostActivity.finish()
            }
            7 -> with(receiver as LoadingFragment) {
                startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            }
            8 -> with(receiver as LoadingFragment) {
                hostActivity.finish()
            }
            9 -> with(receiver as LoadingFragment) {
                fetchRingtones()
            }
            10 -> with(receiver as RingtonesFragment) {
                (baseViewModel() as RingtonePlayerViewModel2).apply {
                    // Toggles rather than restarts playback, again only for a non-empty URL.
                    if (!currentRingtone?.ringtone_url?.isEmpty()!!) togglePlayback(currentRingtone!!)
                }
            }
            11 -> with(receiver as RingtonesFragment) {

            }
            12 -> with(receiver as RingtonesFragment) {
                startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            }
            13 -> with(receiver as RingtonesFragment) {

            }
            14 -> with(receiver as RingtonesFragment) {

            }
            15 -> with(receiver as SingleRingtoneFragment) {
                with(baseViewModel() as SingleRingtoneViewModel) {
                    // Same guard, calling playPauseRingtone on the single-ringtone view model.
                    if (!currentRingtone?.ringtone_url?.isEmpty()!!) playPauseRingtone(currentRingtone!!)
                }
            }
            16 -> with(receiver as SingleRingtoneFragment) {
            }
            17 -> with(receiver as SingleRingtoneFragment) {
                // Reapplies the last chosen set-as type, and does nothing if none has been chosen
                // yet.
                lastSetAsType?.let { setRingtoneAs(it) }
            }
            18 -> with(receiver as SingleRingtoneFragment) {

            }
            19 -> with(receiver as SingleRingtoneFragment) {
                startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            }
            20 -> with(receiver as SingleRingtoneFragment) {

            }
            else -> with(receiver as SingleRingtoneFragment) {

            }
        }
    }
}
