package app.ringtones.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.network.NetworkService

/**
 * Loading screen of the ringtones module: asks the network service to fetch, decrypt and store
 * the ringtones feed, and reports the outcome through ringtonesDataFinished.
 */
class LoadingViewModel : ViewModel() {
    lateinit var networkService: NetworkService
    lateinit var ringtonesRepository: RingtonesRepository

    val shimmerLiveData = MutableLiveData<Boolean>()
    val ringtonesDataFinished = MutableLiveData<Boolean>()

    /**
     * Must run before fetchAndStoreRingtonesData. Reading either lateinit field first throws
     * UninitializedPropertyAccessException.
     */
    fun initialize(networkService: NetworkService, ringtonesRepository: RingtonesRepository) {
        this.networkService = networkService
        this.ringtonesRepository = ringtonesRepository
    }

    fun fetchAndStoreRingtonesData() {
        // The shimmer goes on before the request starts. The outcome comes back later through a
        // RingtonesDataFinishedRef that holds this view model.
        shimmerLiveData.value = true
        networkService.fetchAndStoreRingtonesData(RingtonesDataFinishedRef(this))
    }
}
