/*
 * Turns ConnectivityManager network events into updates for one target, chosen by callbackCode.
 * Codes 0 and 1 post a Boolean to a NetworkStateLiveData, and any other code makes a Result
 * tracker re-read and store its own network state. An event that a code does not handle goes to
 * the base NetworkCallback method, which does nothing. The target is cast on each event, so a
 * target of the wrong type throws ClassCastException only when the first matching event arrives.
 */
package net.ixrino

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger
import tracker.Result

// Codes 0 and 1 report to a NetworkStateLiveData target, any other code to a Result tracker.
class ConnectivityCallback : ConnectivityManager.NetworkCallback {

    val callbackCode: Int
    val target: Any

    constructor(target: Any, callbackCode: Int) {
        this.callbackCode = callbackCode
        this.target = target
    }

    /**
     * Only code 0 reports availability here. Code 1 posts true only from onCapabilitiesChanged,
     * once the network shows both the internet and validated capabilities.
     */
    override fun onAvailable(network: Network) {
        when (callbackCode) {
            0 ->
                (target as NetworkStateLiveData).postValue(true)
            else ->
                super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (callbackCode) {
            0, 1 ->
                (target as NetworkStateLiveData).postValue(false)
            else -> {
                Logger.get().debug(Result.TAG, "Network connection lost")
                val tracker = target as Result
                tracker.setState(tracker.getNetworkState())
            }
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        when (callbackCode) {
            1 -> {
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ) {
                    (target as NetworkStateLiveData).postValue(true)
                }
            }
            2 -> {

                Logger.get().debug(
                    Result.TAG,
                    String.format("Network capabilities changed: %s", networkCapabilities)
                )
                val tracker = target as Result
                tracker.setState(tracker.getNetworkState())
            }
            else ->
                super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }
}
