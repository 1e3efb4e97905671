/*
 * Creates a provider only on API 30 or higher, choosing the manager from the value returned by
 * s1.a_2.a's a(): e_2 for 5 or more, d_2 for exactly 4, and otherwise create returns null.
 * fetchTopics passes the request to the manager's A inside the wrapping call.
 */
package topics

import android.content.Context
import android.os.Build
import androidx.room.l0_2
import fb.r_2
import gg.v_2
import w1.a_2
import w1.d_2
import w1.e_2
import w1.g_2

class TopicsProvider(
    mTopicsManager: g_2,
) {

    val mTopicsManager: l0_2 = mTopicsManager

    companion object {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            val sdkInt = Build.VERSION.SDK_INT
            val servicesInfo = s1.a_2.a
            var mTopicsManager: g_2? = null
            // Below API 30 the value counts as 0, so neither branch matches and create returns
            // null.
            if ((if (sdkInt >= 30) servicesInfo.a() else 0) >= 5) {
                mTopicsManager = e_2(context)
            } else if ((if (sdkInt >= 30) servicesInfo.a() else 0) == 4) {
                mTopicsManager = d_2(context)
            }
            return mTopicsManager?.let { TopicsProvider(it) }
        }
    }

    fun fetchTopics(request: a_2) =
        r_2.g(nh.b_2.d(o3.a_2.c(v_2.a)) {
            mTopicsManager.A(request)
        })
}
