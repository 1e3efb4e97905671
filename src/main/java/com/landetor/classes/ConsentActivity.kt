/*
 * Reads the UMP consent information when the activity is created, tracks network state in
 * initialized, and starts consentNoInternetCoroutine. requestConsent arms the timeout before it
 * asks UMP for an update. navigateToMain removes that timeout, so a timeout that has not yet fired
 * cannot open MainActivity a second time.
 */
package com.landetor.classes

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.di.ConsentInfoFailureListener
import app.di.ConsentInfoUpdateListener
import app.di.InjectableActivity
import app.di.consentNoInternetCoroutine
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.launch
import net.ixrino.NetworkStateLiveData

/**
 * The launcher: asks for the user's consent (UMP), then opens [MainActivity]. Without a network it shows the
 * no-internet dialog; a timeout goes on to the app if the consent flow does not answer.
 */
class ConsentActivity : InjectableActivity(0) {
    lateinit var consentInformation: ConsentInformation
    @JvmField
    var readyToProceed = false
    var initialized = false
    var defaultState = true
    var loadingDialog: AlertDialog? = null
    @JvmField
    val timeoutSeconds = 5
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val timeoutRunnable = Runnable { navigateToMain() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // initialized holds the latest value NetworkStateLiveData emits; LiveData delivers it only
        // while this activity is at least started.
        NetworkStateLiveData(this).observe(this) { initialized = it }
        lifecycleScope.launch { consentNoInternetCoroutine(this@ConsentActivity) }
    }

    fun requestConsent(activity: ConsentActivity) {
        // 5 seconds times 1000L gives 5000 ms, computed as a Long.
        handler.postDelayed(timeoutRunnable, timeoutSeconds * 1000L)
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, ConsentInfoUpdateListener(activity), ConsentInfoFailureListener(activity))
    }

    fun navigateToMain() {
        // Removing the pending runnable first keeps the timeout from calling navigateToMain again
        // after this call.
        handler.removeCallbacks(timeoutRunnable)
        defaultState = false
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing takes the launcher off the back stack, so Back from MainActivity does not come
        // back here.
        finish()
    }
}
