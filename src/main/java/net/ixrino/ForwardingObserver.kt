package net.ixrino

import ads.nativead.BaseNativeAd
import ads.nativead.NativeAdManager
import ads.nativead.NativeAdStateChanges
import androidx.lifecycle.Observer
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.ads.nativeads.BaseNativeAd.NativeAdState
import java.util.concurrent.atomic.AtomicBoolean

class ForwardingObserver : Observer<Any?>{

    val obsCode:Int
    val obj:Any
    val targetObserver:Any

    constructor(obsCode: Int, obj: Any, targetObserver: Any) {
        this.obsCode = obsCode
        this.obj = obj
        this.targetObserver = targetObserver
    }

    /**
     * Code 0 forwards only the first change after pending is set, clearing the flag atomically so
     * a second observer gets nothing.
     */
    override fun onChanged(t: Any?) {
        when (obsCode) {
            0 -> {
                if (((obj as SingleLiveData<*>).pending as AtomicBoolean).compareAndSet(true, false)) {
                    (targetObserver as Observer<Any?>).onChanged(t)
                }
            }
            else -> {
                // Any other code expects a NativeAdState and wraps it with the target ad. It runs on
                // the main thread, so setValue hands the manager's observers every change in order.
                val state = t as NativeAdState
                (obj as NativeAdManager).stateLiveData.setValue(
                    NativeAdStateChanges(targetObserver as BaseNativeAd, state)
                )
            }
        }

    }
}
