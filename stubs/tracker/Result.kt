// Stand-in for WorkManager's network state tracker (androidx.work.impl.constraints.trackers.NetworkStateTracker24,
// internal in work 2.8.1), whose network callback R8 merged into net.ixrino.ConnectivityCallback (codes other than
// 0 and 1): the members that callback calls. getNetworkState reads the connectivity of the default network.
package tracker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class Result(context: Context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** WorkManager hands the state to the tracker's listeners; nothing here listens. */
    fun setState(connected: Boolean) {}

    fun getNetworkState(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // WorkManager's NetworkState also carries metered and not-roaming flags.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    }

    companion object {
        const val TAG = "NetworkStateTracker"
    }
}
