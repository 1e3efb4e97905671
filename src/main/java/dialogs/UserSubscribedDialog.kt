/*
 * Shows a fixed subscription-confirmation message in a dialog. onCreateView inflates the layout
 * without attaching it, and onViewCreated then sets the text and makes OK dismiss the dialog.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bestringtonesapps.coolringtones.R

/** Tells the user the subscription is active; OK closes it. */
class UserSubscribedDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_user_subscribed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's categoryName text view is reused for the message, and the string resource
        // replaces whatever text the layout held.
        view.findViewById<TextView>(R.id.categoryName).setText(R.string.user_subscribed_message)
        view.findViewById<View>(R.id.okButton).setOnClickListener { dismiss() }
    }
}
