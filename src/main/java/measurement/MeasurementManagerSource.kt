/*
 * Adapts Android's MeasurementManager system service to MeasurementApi's suspend functions. Each
 * call that reaches the manager runs the callback on whatever thread delivers it, through
 * Runnable::run. The coroutine continuation is turned into an OutcomeReceiver, so the coroutine
 * resumes with the manager's result or throws its error.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import com.applovin.impl.sdk.d0_2
import g8.MeasurementApi
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementManagerSource(context: Context) : MeasurementApi() {

    /**
     * Fetched once when the object is constructed. If the service is unavailable, the null
     * platform value fails the non-null assignment with a NullPointerException.
     */
    val measurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    override suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            d0_2.o()
            throw NullPointerException()
        }
    }

    /**
     * Suspends until the manager reports the status integer, then returns it unchanged.
     */
    override suspend fun getMeasurementApiStatus(): Int {
        return suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    /**
     * The source Uri and the possibly-null inputEvent are handed to the manager as given. The call
     * returns once the receiver reports completion.
     */
    override suspend fun registerSource(source: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(source, inputEvent, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    /**
     * Same pattern as registerSource, without an input event.
     */
    override suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(trigger, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    override suspend fun registerWebSource(registrationRequest: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            d0_2.z()
            throw NullPointerException()
        }
    }

    override suspend fun registerWebTrigger(trigger: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> {
            d0_2.B()
            throw NullPointerException()
        }
    }
}
