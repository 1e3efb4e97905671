/*
 * Publishes whether the device has a connection while the LiveData has active observers. On
 * activation it posts the current state, then follows default-network changes through a
 * ConnectivityCallback with code 1 until it goes inactive.
 */
package net.ixrino

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData

class NetworkStateLiveData(val context: Context) : MutableLiveData<Boolean>() {

    lateinit var connectivityManagerCallback: ConnectivityCallback
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)



    override fun onActive() {
        var isConnected = false
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null) {
            isConnected = activeNetworkInfo.isConnected
        }
        postValue(isConnected)

        // code 1: lost networks and validated internet capability are reported to this live data
        connectivityManagerCallback = ConnectivityCallback(this, 1)
        connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback)
    }

    override fun onInactive() {
        // LiveData calls onInactive only after onActive, so the lateinit callback is already set,
        // and the instance unregistered here is the one the last onActive registered.
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }
}
