/*
 * Shows a web page in a full-screen dialog, taking its URL from the fragment argument
 * wikipediaLink. A tap on the dimmed background or the back button closes the dialog. onCreate
 * applies the full-screen dialog theme, and onViewCreated wires the buttons and loads the page.
 * onStart then clears the window background and stretches the window to fill the screen.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import android.webkit.WebViewClient
import com.landetor.common.ui.base.BaseDialogClass
import com.bestringtonesapps.coolringtones.R
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger

@AndroidEntryPoint
class WikipediaDialogFragment :
    BaseDialogClass(R.layout.dialog_wikipedia_external_data) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backgroundDim = view.findViewById<View>(R.id.background_dim)
        val backButton = view.findViewById<View>(R.id.back_button)
        backgroundDim.setOnClickListener { dismiss() }
        backButton.setOnClickListener { dismiss() }

        val webView = view.findViewById<WebView>(R.id.webview)
        webView.loadUrl(arguments?.getString("wikipediaLink").toString())
        // Keep touch gestures inside the web view instead of passing them to the parent
        webView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Returning false after the request leaves the event to the WebView's own
                // handling, so scrolling and taps still work.
                v?.parent?.requestDisallowInterceptTouchEvent(true)
                return false
            }
        })
        // With a WebViewClient set, links followed in the page load inside this WebView rather
        // than in another app.
        webView.setWebViewClient(WebViewClient());
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_FreeRingtonesForAndroid_FullscreenPlayerDialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Clearing the window background leaves the layout, including its background_dim view, as
        // the only thing drawn.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        private val TAG: String = WikipediaDialogFragment::class.java.simpleName
        const val DEFAULT_STYLE = 0
    }

    init {
        Logger.tag(TAG)
    }
}
