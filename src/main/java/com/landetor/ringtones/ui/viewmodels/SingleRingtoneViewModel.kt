/*
 * Backs a single-ringtone screen: it plays or stops the ringtone through the music service,
 * toggles its favourite state in the repository, and runs "set as" and download actions only after
 * a category lock check. initDependencies must run before any other member, because every lateinit
 * field, including the LiveData taken from the service and the downloader, is assigned there. A
 * set-as request goes through whenSetAsAllowed, which looks up the ringtone's category and then
 * either hands the work to the downloader or posts false on setAsTypeLive. When the downloader
 * reports a finished type, the screen passes it to setAs, which posts true and resets the shared
 * type to NONE.
 */
package com.landetor.ringtones.ui.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import ringtone.SoundDownloader as DownloadManager
import ringtone.DownloadSoundState
import com.landetor.core.download.SetAsType
import com.landetor.core.events.AppEventsHelper
import app.events.AnalyticsLogger
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import app.player.PlaybackState as ExoPlayerState
import com.landetor.core.exoplayer.MusicService
import billing.InAppHelper
import com.landetor.core.permissions.PermissionsManager
import app.prefs.AppPrefsConstants as Utils
import com.landetor.ringtones.ui.dialogs.DialogGoPremium

import kotlinx.coroutines.launch

import timber.log.Timber

class SingleRingtoneViewModel : ViewModel() {

    init {
        Timber.tag(SingleRingtoneViewModel::class.java.name)
    }

    /**
     * Reading any of these before initDependencies throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var musicService: MusicService
    lateinit var permissionsManager: PermissionsManager
    lateinit var downloadManager: DownloadManager
    lateinit var inAppHelper: InAppHelper
    lateinit var requestQueue: RequestQueue
    lateinit var appEventsHelper: AnalyticsLogger
    lateinit var utils: Utils

    /**
     * These hold the same LiveData objects that musicService and downloadManager own, so the
     * writes to typeOfSetAsType and downloadState made here reach every observer of those owners.
     */
    lateinit var exoPlayerState: LiveData<ExoPlayerState>
    lateinit var exoPlayerStateError: LiveData<Boolean>
    lateinit var typeOfSetAsType: MutableLiveData<SetAsType>
    lateinit var downloadState: MutableLiveData<DownloadSoundState>
    lateinit var durationProgress: LiveData<String>

    /**
     * favoriteStateChanged gets each new favourite value, whether added or removed;
     * favStateChangedByUser is posted only when a favourite is added.
     */
    val favoriteStateChanged = MutableLiveData<Boolean>()
    val favStateChangedByUser=SingleLiveData<Boolean>()

    /** Whether the set as just asked for may run: true once it ran, false where the category is locked. */
    val setAsTypeLive = SingleLiveData<Boolean>()

    /** The player's "elapsed / total" text. */
    val durationText: LiveData<String> get() = durationProgress

    /**
     * Set by playPauseRingtone and read back by RetryPlayingLastUrl.
     */
    var currentRingtone: Ringtone? = null


    /**
     * Every call also builds a new Volley request queue, and that queue is used by all later save
     * calls.
     */
    fun initDependencies(
        rR: RingtonesRepository,
        mS: MusicService,
        pM: PermissionsManager,
        dM: DownloadManager,
        iAppH: InAppHelper,
        ctx: Context,
        aEH: AnalyticsLogger,
        u: Utils
    ) {
        ringtonesRepository = rR
        musicService = mS
        permissionsManager = pM
        downloadManager = dM
        inAppHelper = iAppH
        context = ctx
        appEventsHelper = aEH
        utils = u


        // These casts throw ClassCastException unless the service's and downloader's LiveData are
        // mutable at runtime.
        exoPlayerState = musicService.playerState as MutableLiveData<ExoPlayerState>
        exoPlayerStateError = musicService.playerStateError
        downloadState = downloadManager.downloadSoundState
        durationProgress = musicService.playerProgress
        typeOfSetAsType = downloadManager.typeOfSetAs as MutableLiveData<SetAsType>
        requestQueue = Volley.newRequestQueue(context)

    }


    /**
     * The current state is read from the repository rather than from the screen, and the new value
     * is posted before the database write, so observers update before the row changes.
     */
    fun updateFavoriteStateRingtone(ringtone: RingtoneFullData) {
        viewModelScope.launch {
            val ringId = ringtone.ringtone.id
            val isFavorite = ringtonesRepository.isFavorite(ringId)
            when {
                !isFavorite -> {
                    favoriteStateChanged.postValue(true)
                    ringtonesRepository.updateFavorite(true, ringId)
                    appEventsHelper.logEvent(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        false,
                        "rt_add_fav"
                    )
                    favStateChangedByUser.postValue(true)
                }
                else -> {
                    favoriteStateChanged.postValue(false)

                    ringtonesRepository.updateFavorite(false, ringId)
                    appEventsHelper.logEvent(
                        listOf(AppEventsHelper.AnalyticsType.Firebase),
                        false,
                        "rt_remove_fav"
                    )
                    // The removal counter is stored first and then read back. Whenever the stored
                    // count is 5 or more, remove_from_fav_5x is logged again, so the fifth removal
                    // logs it and so does every later one.
                    utils.storeNumOfFavRemoveForRingtones()
                     if(utils.returnNumOfFavRemoveForRingtones()>=5){
                         appEventsHelper.logEvent(
                             listOf(AppEventsHelper.AnalyticsType.Firebase),
                             true,
                             "remove_from_fav_5x"
                         )
                     }

                }
            }
        }
    }


    /**
     * This toggles on the player's state and not on which ringtone is playing: if any sound is
     * playing it stops, even when a different ringtone was passed. currentRingtone is updated in
     * both branches.
     */
    fun playPauseRingtone(ringtone: Ringtone){
        currentRingtone=ringtone
      if (musicService.isPlayerPlayingSound()){
          musicService.stop()
      }else{
          musicService.play(ringtone)
      }
    }
    fun releasePlayer(){
        musicService.stop()
    }

    fun isExoPlayerActive(): Boolean =musicService.isPlayerPlayingSound()


    /**
     * This needs playPauseRingtone to have run at least once, so that currentRingtone is set.
     * Because it goes through the toggle, it stops the sound instead of retrying if the player is
     * still playing.
     */
    fun RetryPlayingLastUrl()
    {
        if (currentRingtone?.ringtone_url!!.isEmpty() == false)
            this.playPauseRingtone(currentRingtone!!)
    }

    /**
     * setRingtone, setAlarm and setNotification differ only in the SetAsType they pass to the
     * downloader once the lock check allows it.
     */
    fun setRingtone(
        url: String,
        soundName: String
    ) {
        whenSetAsAllowed(url) { downloadManager.saveSoundToExternalStorage(
            requestQueue,
            url,
            soundName,
            SetAsType.RINGTONE
        ) }
    }

    fun setAlarm(
        url: String,
        soundName: String
    ) {
        whenSetAsAllowed(url) { downloadManager.saveSoundToExternalStorage(
            requestQueue,
            url,
            soundName,
            SetAsType.ALARM
        ) }
    }

    /**
     * This only opens the contact picker with CHOOSE_RINGTONE_CONTACT. The save happens later,
     * when the screen calls setRingtoneToContact with the chosen contact.
     */
    fun setContact(
        url: String,
        soundName: String,
        fragment: Fragment
    ) {
        whenSetAsAllowed(url) { try {
            fragment.startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                CHOOSE_RINGTONE_CONTACT
            )
        } catch (e: Exception) {

        } }

    }

    fun setNotification(
        url: String,
        soundName: String
    ) {
        whenSetAsAllowed(url) { downloadManager.saveSoundToExternalStorage(
            requestQueue,
            url,
            soundName,
            SetAsType.NOTIFICATION
        ) }

    }

    /**
     * This path runs no category lock check. The contact id and Uri go to the downloader with
     * SetAsType.CONTACT.
     */
    fun setRingtoneToContact(
        ringtoneName: String,
        ringtoneUrl: String,
        setAsType: SetAsType,
        contactId: String?,
        contactData: Uri?
    ) {
        Timber.i("Impement logic for setting contact $contactId ringtone to $ringtoneName ")
        downloadManager.saveSoundToExternalStorage(
            requestQueue,
            ringtoneUrl,
            ringtoneName,
            SetAsType.CONTACT,
            contactId, contactData
        )
    }

    fun getCategoryNameInEnglish(categoryId:String):LiveData<String?>
    {
        return ringtonesRepository.getCategoryNameInEnglishLiveData(categoryId)
    }
    fun IscategoryLocked(categoryId: String):LiveData<Boolean>{
        return ringtonesRepository.isCategoryLocked(categoryId)
    }
     fun isUserPremium():LiveData<Boolean>
    {
        return inAppHelper.isUserPremium()
    }
    /**
     * Returns null when the repository finds no category for the ringtone.
     */
    suspend fun ReturnCatId(ringtoneId:String):String?
    {
      return ringtonesRepository.getCategoryByRingtoneId(ringtoneId)
    }

    /**
     * The Int is compared against CategoryLockTypeEnum values in whenSetAsAllowed.
     */
    fun getCategoryLockType(categoryId: String): LiveData<Int> {
        return ringtonesRepository.getCategoryLockType(categoryId)
    }
    suspend fun getCategoryByCategoryId(categoryId: String,appLocalization:String): CategoryFullData {
        return ringtonesRepository.getCategoryById(categoryId,appLocalization)

    }

    /**
     * The dialog goes on the fragment's child fragment manager, so it belongs to that fragment and
     * not to the activity.
     */
    fun goPremiumBottomSheet(
        frag: Fragment,
        categoryName: String,
        categoryImage: String,
        ringtoneNumber: String
    ) {
        val dialog = DialogGoPremium()
        val bundle = Bundle()
        bundle.putString("categoryName", categoryName)
        bundle.putString("categoryImage", categoryImage)
        bundle.putString("itemNum", ringtoneNumber)
        dialog.arguments = bundle
        dialog.show(frag.childFragmentManager, BaseDialogClass.Companion.DialogTags.GoPremium.toString())

    }


    /**
     * The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun updateCategoryLockState(categoryId: String,lockState:Boolean) {
        viewModelScope.launch {
            ringtonesRepository.updateCategoryLockState(categoryId,lockState)
        }
    }


    /**
     * Ringtone, notification and alarm need write-settings and storage access, contact needs
     * contacts and storage, and a plain download needs storage only. Any other type, such as NONE,
     * returns false.
     */
    fun checkIfAllRequiredPermissionsAreAllowed(
        activity: Activity,
        setAsType: SetAsType
    ): Boolean = when (setAsType) {
        SetAsType.RINGTONE -> {
            permissionsManager.isWriteSettingsGranted(activity) &&
                    permissionsManager.isExternalStoragePermissionGranted(activity)
        }
        SetAsType.NOTIFICATION -> {
            permissionsManager.isWriteSettingsGranted(activity) &&
                    permissionsManager.isExternalStoragePermissionGranted(activity)
        }
        SetAsType.CONTACT -> {
            permissionsManager.isReadWriteContactsGranted(activity) &&
                    permissionsManager.isExternalStoragePermissionGranted(activity)
        }
        SetAsType.ALARM -> {
            permissionsManager.isWriteSettingsGranted(activity) &&
                    permissionsManager.isExternalStoragePermissionGranted(activity)
        }
        SetAsType.DOWNLOAD -> {
            permissionsManager.isExternalStoragePermissionGranted(activity)
        }
        else -> false
    }

    /**
     * saveSound takes the name before the URL, the reverse of the order saveSoundToExternalStorage
     * takes.
     */
    fun downloadRingtone(ringtoneName: String,ringtoneUrl: String) {
        whenSetAsAllowed(ringtoneUrl) { downloadManager.saveSound(requestQueue,ringtoneName,ringtoneUrl) }
    }

    /**
     * Runs [setAs] where the ringtone's category is free, unlocked by a watched video (a stored
     * lock-state row) or the user is premium; otherwise tells the screen through setAsTypeLive.
     */
    private fun whenSetAsAllowed(url: String, setAs: () -> Unit) {
        // The ringtone row must exist for this URL, since .ringtone is read straight from the
        // result. Each asFlow().first() suspends until its LiveData emits a value, and then that
        // value is used.
        viewModelScope.launch {
            val ringtoneId = ringtonesRepository.getSingleRingtoneByUrl(url).ringtone.id
            val categoryId = ringtonesRepository.getCategoryByRingtoneId(ringtoneId)
            val lockType = categoryId?.let { getCategoryLockType(it).asFlow().first() }
            val unlocked = categoryId != null && IscategoryLocked(categoryId).asFlow().first()
            // Example: the category's lock type is not FREE, IscategoryLocked emits false, and
            // isUserPremium holds false or has no value yet; then setAs is skipped and false is
            // posted. A null lockType, which means no category was found, lets the action run.
            if (lockType == null || lockType == CategoryLockTypeEnum.FREE.value || unlocked ||
                inAppHelper.isUserPremium.value == true) setAs() else setAsTypeLive.value = false
        }
    }

    /** A set as the downloader finished: the screen may log it and go on; the type goes back to NONE. */
    fun setAs(context: Context, setAsType: SetAsType) {
        // Resetting the shared type to NONE means a later delivery of that LiveData carries NONE,
        // which this guard ignores, so one finished set-as posts true only once.
        if (setAsType != SetAsType.NONE) {
            setAsTypeLive.value = true
            typeOfSetAsType.value = SetAsType.NONE
        }

    }

    companion object{
        /**
         * Request code sent with the contact picker in setContact; a result that carries it comes
         * from that picker.
         */
        const val CHOOSE_RINGTONE_CONTACT = 3000
    }

}
