package viewmodels

import androidx.lifecycle.ViewModel
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.network.NetworkService

/**
 * Loading screen of the wallpapers module: holds the network service that fetches, decrypts and
 * stores the wallpapers feed, and reports each outcome once through wallpapersDataUpdated.
 */
class LoadingViewModel : ViewModel() {
    /**
     * Both are set in initialize. Reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkService: NetworkService
    lateinit var wallpapersRepository: WallpapersRepository

    val wallpapersDataUpdated = SingleLiveData<Boolean>()

    /**
     * Calling it again replaces both references.
     */
    fun initialize(networkService: NetworkService, wallpapersRepository: WallpapersRepository) {
        this.networkService = networkService
        this.wallpapersRepository = wallpapersRepository
    }
}
