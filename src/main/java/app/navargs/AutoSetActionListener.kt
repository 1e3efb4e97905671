/*
 * Applies a fragment result: the "autoSetAction" string names the SetAsType the fragment then sets
 * its ringtone as.
 */
package app.navargs

import android.os.Bundle
import com.landetor.core.download.SetAsType
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment

class AutoSetActionListener(private val fragment: SingleRingtoneFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String,
        bundle: Bundle
    ) {
        val autoSetActionValue = bundle.getString("autoSetAction")
        // A missing key is ignored; a name that matches no SetAsType constant makes valueOf throw
        // IllegalArgumentException.
        if (autoSetActionValue != null) {
            val setAsType = SetAsType.valueOf(autoSetActionValue)
            fragment.setRingtoneAs(setAsType)
        }
    }
}
