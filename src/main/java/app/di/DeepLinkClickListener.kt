/*
 * On click, opens deepLink with an ACTION_VIEW intent. If that throws, for example because no
 * activity handles the link, it builds the same intent again. A second failure is ignored.
 */
package app.di

import android.content.Intent
import android.net.Uri
import android.view.View
import com.landetor.classes.MainActivity

class DeepLinkClickListener(private val activity: MainActivity, private val deepLink: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse(deepLink) })
            } catch (e: Exception) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
