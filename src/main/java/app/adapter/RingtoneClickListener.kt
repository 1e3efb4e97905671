/*
 * Click listener for a ringtone row that forwards the ringtone and its bind-time position to the
 * adapter's view model, which must be a RingtoneItemViewModel.
 */
package app.adapter

import android.view.View
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import app.ringtones.callbacks.RingtoneItemViewModel

class RingtoneClickListener(
    val adapter: CategoryRingtoneAdapter,
    val ringtoneData: RingtoneFullData,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        (adapter.viewModel as RingtoneItemViewModel).onRingtoneClicked(ringtoneData.ringtone, position)
    }
}
