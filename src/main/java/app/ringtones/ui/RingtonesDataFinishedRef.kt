/*
 * Writes each finished flag into the receiver's ringtonesDataFinished LiveData.
 */
package app.ringtones.ui

internal class RingtonesDataFinishedRef(private val receiver: LoadingViewModel) : (Boolean) -> Unit {
    override fun invoke(finished: Boolean) {
        receiver.ringtonesDataFinished.value = finished
    }
}
