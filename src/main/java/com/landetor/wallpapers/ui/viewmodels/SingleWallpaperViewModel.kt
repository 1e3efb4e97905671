/*
 * Backs a single-wallpaper screen: it passes wallpaper, category, favorite and lock queries
 * through to the repository, keeps a search list with the tapped wallpaper first, and downloads,
 * saves, shares or sets the current pager item as the wallpaper. saveWallpaper and setAsWallpaper
 * hand the full-image URL to CacheImageWithVolley, which stores the bitmap in bitmapForUsage and
 * then picks UseImage or SaveImageToGallery from lastInvokeType, which callers must set
 * beforehand. Results go back to the UI as one-shot events on eventForLoader, eventForImageUse and
 * eventForPermissionFragment. initDependencies must run before any other member, because the
 * lateinit fields and the request queue are created there.
 */
package com.landetor.wallpapers.ui.viewmodels

import android.app.Activity
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.Response
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.wallpapers.entity.Wallpaper
import com.landetor.core.database.wallpapers.relations.WallpaperFullCategoryData
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.entrydata.EntryData
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.permissions.PermissionsManager
import com.landetor.core.utils.webrequests.BitmapCacheRequest
import com.landetor.wallpapers.ui.dialogs.DialogGoPremium
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds no Android framework state of its own beyond the Context handed to initDependencies, which
 * every file, MediaStore and intent step below uses.
 */
class SingleWallpaperViewModel: ViewModel() {


    lateinit var wallpapersRepository: WallpapersRepository
    lateinit var inAppHelper: InAppHelper
    lateinit var permissionsManager: PermissionsManager
    lateinit var appEventsHelper: AppEventsHelper
    lateinit var context: Context

    /**
     * Must hold a WallpaperFullData whenever saveWallpaper, setAsWallpaper or changeFavoritesState
     * runs, since each of them casts it to that type.
     */
    var currentViewPagerItem: Any?=null

    /**
     * Set to true just before the favorite toggle runs, so observers can tell a user-driven
     * favorite change from other updates.
     */
    val favStateChangedByUser = SingleLiveData<Boolean>()

    lateinit var requestQueue: RequestQueue;
    /**
     * Carries ActivateLoader(true/false, type) to show and hide a progress indicator around each
     * download.
     */
    val eventForLoader = SingleLiveData<ImageUsageEvent>()
    /**
     * Carries the outcome of image use: intents to launch, download errors and gallery save
     * results.
     */
    val eventForImageUse = SingleLiveData<ImageUsageEvent>()
    /**
     * Asks the UI to show the permissions screen when saveWallpaper finds that the permission can
     * no longer be requested directly.
     */
    val eventForPermissionFragment = SingleLiveData<ImageUsageEvent>()

    /**
     * Decides what happens after a download: SetAsWallPaper and Share go to UseImage, Save goes to
     * SaveImageToGallery, and any other value only stores the bitmap.
     */
    var lastInvokeType: UseImageInvokeType? = UseImageInvokeType.None
    /**
     * Last downloaded full-size image, overwritten by each successful request and read by UseImage
     * and SaveImageToGallery.
     */
    var bitmapForUsage: Bitmap? = null

    /**
     * Written by saveWallpaper and setAsWallpaper only; the post-download routing reads
     * lastInvokeType instead.
     */
    var saveImageToGalerryOperation = false

    /**
     * Both values are recorded by refreshSearchList.
     */
    var lastSearchTerm = ""
    var lastClickedWallaperID = ""

    var searchLiveData = MutableLiveData<List<WallpaperFullData>>()


    /**
     * Relative media path "Pictures/<folder>", used as RELATIVE_PATH on Android Q and later and as
     * the public directory name on older releases.
     */
    var directory: String

    var mediaContentUri: Uri? = null

    init{
        // Timber.tag applies only to the next log call made on this thread.
        Timber.tag("testsavingbmp")
        directory =
            Environment.DIRECTORY_PICTURES + File.separator + EntryData.folder_name_for_saved_wallpapers
        mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    fun initDependencies(wR: WallpapersRepository,
                         iH: InAppHelper,
                         pM: PermissionsManager,
                         aEH: AppEventsHelper,
                         ctx: Context
    ){
        wallpapersRepository = wR
        inAppHelper = iH
        permissionsManager = pM
        appEventsHelper = aEH
        context = ctx
        // Creates one Volley queue per ViewModel, and every image download goes through it.
        requestQueue = Volley.newRequestQueue(context)
    }

    /**
     * Plain pass-throughs to the repository; the LiveData variants stay observable, and the
     * suspend variants must be called from a coroutine.
     */
    fun getWallpapersByCategoryId(categoryId: String): LiveData<List<WallpaperFullData>> =
        wallpapersRepository.getAllWallpapersById(categoryId)

    fun getFavorites(): LiveData<List<WallpaperFullData>> = wallpapersRepository.getFavorites()

    suspend fun getWallpaperById(id: String): Wallpaper =
            wallpapersRepository.getSingleWallpaperById(id)

    suspend fun getCategoryByCategoryId(categoryId: String, appLocalization: String): WallpaperFullCategoryData =
            wallpapersRepository.getCategoryById(categoryId, appLocalization)

    /**
     * Reorders search results so the wallpaper the user tapped comes first; for example results
     * [a, b, c] with id b become [b, a, c], and an id that is not in the results leaves the order
     * unchanged.
     */
    suspend fun refreshSearchList(searchTerm: String, wallpaperId: String) {

        lastSearchTerm = searchTerm
        lastClickedWallaperID = wallpaperId

        // Copied into a mutable list so the tapped item can be moved without touching the
        // repository's result.
        val list = wallpapersRepository.searchWallpapers(searchTerm).toMutableList()

        val itemToAdd = list.firstOrNull { it.wallpaper.id == wallpaperId }

        // Removes every entry with that id, so when there are duplicates only the first one found
        // comes back, at index 0.
        list.removeAll { it.wallpaper.id == wallpaperId }

        itemToAdd?.let{
           list.add(0, it)
        }

        // postValue lets this suspend function publish from any dispatcher; the list is copied
        // again so observers get a read-only snapshot.
        searchLiveData.postValue(list.toList())
    }

    /**
     * Checks storage permission first; without it nothing is downloaded, and the save resumes
     * later through onPermissionResult.
     */
    fun saveWallpaper(activity: Activity, fragment: Fragment?=null) {

        saveImageToGalerryOperation = true

        if(permissionsManager.isExternalStoragePermissionGranted(activity).not() ) {
            // The same request code 2000 goes to both the settings check and the permission
            // request, so the later result can be matched to this save.
            if(permissionsManager.shouldGoToSettingsBeFired(2000, activity )){
                    eventForPermissionFragment.postValue(ImageUsageEvent.ActivatePermissionsFragment())
            }else {
                permissionsManager.requestPermission(activity, 2000, fragment)
            }
            // Returns without downloading; saveImageToGalerryOperation stays true.
            return
        }

        (currentViewPagerItem as WallpaperFullData).wallpaper.full_image_url?.let { CacheImageWithVolley(it) }

    }

    /**
     * Starts the download with no permission check; what follows depends on lastInvokeType, which
     * this method does not set.
     */
    fun setAsWallpaper(){
        saveImageToGalerryOperation = false
        (currentViewPagerItem as WallpaperFullData).wallpaper.full_image_url?.let { CacheImageWithVolley(it) }
    }

    /**
     * Only forwards the tap; the UI decides what to do with UseImageFromPagerAdapter.
     */
    fun viewPagerItemClicked(){

        eventForImageUse.postValue(
            ImageUsageEvent.UseImageFromPagerAdapter()
        )
    }

    /**
     * The item is captured before launching, so a later pager change cannot alter which wallpaper
     * is toggled.
     */
    fun changeFavoritesState(){
        val wallpaperData = currentViewPagerItem as WallpaperFullData
        viewModelScope.launch {
            favStateChangedByUser.postValue(true)
            ToggleFavoriteState(wallpaperData, this@SingleWallpaperViewModel)
        }
    }

    /**
     * Shows the loader, queues the request, and on the response routes the bitmap according to
     * lastInvokeType; on error it posts GettingImageErrorEvent and hides the loader.
     */
    private fun CacheImageWithVolley(url: String){

        eventForLoader.postValue(
                ImageUsageEvent.ActivateLoader(
                        true,
                        lastInvokeType
                )
        );

        val request = BitmapCacheRequest(url,
                Response.Listener { response: Bitmap ->

                    bitmapForUsage = response

                    // Hiding the loader is posted through a Handler with zero delay, so it runs
                    // after the current callback returns rather than inline.
                    Handler().postDelayed(Runnable {
                        eventForLoader.postValue(ImageUsageEvent.ActivateLoader(false, lastInvokeType))
                    }, 0)

                    when(lastInvokeType){
                        UseImageInvokeType.SetAsWallPaper -> UseImage()
                        UseImageInvokeType.Save -> SaveImageToGallery()
                        UseImageInvokeType.Share -> UseImage()
                        else -> {}
                    }


                },
                Response.ErrorListener { error: VolleyError  ->

                    eventForImageUse.postValue(
                            ImageUsageEvent.GettingImageErrorEvent())

                    Handler().postDelayed(Runnable {
                        eventForLoader.postValue(ImageUsageEvent.ActivateLoader(false, lastInvokeType))
                    }, 0)
                })

        requestQueue.add(request)
    }

    /**
     * Writes the bitmap to a private temp JPEG, exposes it through FileProvider, and posts an
     * intent to set it as the wallpaper or share it; any exception in the outer block is caught,
     * and each branch of the catch is empty.
     */
    fun UseImage(){

        var tempFolder: File?=null

        try {

            val tempFolderRoot = context.filesDir.absolutePath + File.separator+ "temp_image_folder"

            tempFolder = File(tempFolderRoot)
            tempFolder.mkdirs()

            try{
                // Clears the temp folder first, so only the newest image stays there; failures
                // while deleting are ignored.
                val files = tempFolder.list()

                for (fileName in files)
                    try {
                        File(tempFolder, fileName).delete()
                    }catch (e: Exception){
                        //
                    }

            }catch(e: Exception){
                //
            }

            // Names the file year_month_day_hour_minute_second with an English locale, so digits
            // and separators do not depend on the device language.
            val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH).format(Date())
            val imageFileName = "$timeStamp.jpg"

            val file = File(tempFolder, imageFileName);
            val stream = FileOutputStream(file)

            // Written at JPEG quality 100; if bitmapForUsage is null, nothing is written to the
            // stream.
            bitmapForUsage?.compress(Bitmap.CompressFormat.JPEG, 100, stream)

            stream.flush()
            stream.close()

            // The content URI lets other apps read a file in private storage once they are granted
            // access below.
            val imageUri: Uri = FileProvider.getUriForFile(
                context,
                "com.bestringtonesapps.coolringtones.fileProvider",
                file)

            // Tries three routes in order, each one reached only if the one before threw: the
            // system crop-and-set intent, an explicit cropper activity, and finally a generic
            // "attach data" chooser.
            if(lastInvokeType == UseImageInvokeType.SetAsWallPaper) {

                try {
                    val intent =
                        WallpaperManager.getInstance(context).getCropAndSetWallpaperIntent(imageUri)
                    // Read and write access to the URI is granted to every activity that can
                    // handle the intent, because the launch target is not known in advance.
                    context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        .forEach {
                            val packageName = it.activityInfo.packageName
                            context.grantUriPermission(
                                packageName, imageUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                    eventForImageUse.postValue(
                        ImageUsageEvent.UseImageIntentEvent(
                            intent,
                            ACTIVITY_SET_WALLPAPER
                        )
                    )
                    return
                } catch (ex: Exception) {

                }

                // Falls back to the first activity that declares the crop-and-set action.
                try {//trying with provided image uri cropper
                    failWithDefaultCropperIntentFix(imageUri)
                    return
                } catch (ex: Exception) {

                }

                //if cropper cant be fired(detected) we will fire default set as wallpaper intent only so user will choose by himself
                val intent = Intent(Intent.ACTION_ATTACH_DATA)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setDataAndType(imageUri, "image/jpeg")
                intent.putExtra("mimeType", "image/jpeg")

                context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    .forEach {
                        val packageName = it.activityInfo.packageName
                        context.grantUriPermission(
                            packageName, imageUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }

                // The chooser lets the user pick any app that accepts an image to attach.
                eventForImageUse.postValue(ImageUsageEvent.UseImageIntentEvent(Intent.createChooser(intent, ""), ACTIVITY_SET_WALLPAPER))

            }else if(lastInvokeType == UseImageInvokeType.Share){

                // Share does not grant URI permissions per package the way the wallpaper routes
                // do; it only puts the URI in EXTRA_STREAM.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/jpg"
                shareIntent.putExtra(Intent.EXTRA_STREAM,imageUri)

                eventForImageUse.postValue(
                        ImageUsageEvent.UseImageIntentEvent(
                                shareIntent,
                                ACTIVITY_SHARE_WALLPAPER))

            }

        }
        catch(ex: Exception){
            when(lastInvokeType){
                UseImageInvokeType.SetAsWallPaper -> {}
                UseImageInvokeType.Save -> {}
                UseImageInvokeType.Share -> {}
                else -> {}
            }
        }
    }

    @Throws(Exception::class)
    private fun failWithDefaultCropperIntentFix(standardUriScheme: Uri){
        var packageName: String? = null

        val intent = Intent("android.service.wallpaper.CROP_AND_SET_WALLPAPER")
        //Need to specify mime type for intent filter matching
        intent.setDataAndType(standardUriScheme, "image/*")

        val packageManager: PackageManager = context.packageManager

        // Only the first matching activity is used and granted access.
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .firstOrNull()?.let {
                packageName = it.activityInfo.packageName
                context.grantUriPermission(
                    packageName, standardUriScheme,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

        if(packageName==null){
            throw Exception("Cropper not found")
        }

        // Setting the package turns the intent into an explicit one, aimed at the activity that
        // was just granted the URI.
        intent.setPackage(packageName)


        eventForImageUse.postValue(
            ImageUsageEvent.UseImageIntentEvent(
                intent,
                ACTIVITY_SET_WALLPAPER
            )
        )

    }

    /**
     * Compresses to JPEG 100, then flushes and closes; returns false on any exception, and on that
     * path the stream is not closed here.
     */
    fun WriteBitmapToStream(bitmap: Bitmap, outStream: FileOutputStream): Boolean{

        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
            outStream.flush()
            outStream.close()
            return true
        }catch(ex: java.lang.Exception){
            return false
        }
    }

    /**
     * Returns the saved image's URI, or null if any step fails.
     */
    private fun saveImageToStorage(bitmap: Bitmap, context: Context, fileOutputName: String): Uri? {

        Timber.i("saveImageToStorage fired")

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                // On Q and later the image goes through MediaStore, so no file path is needed;
                // RELATIVE_PATH places it under the Pictures subfolder.
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileOutputName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                }

                val uri =
                    context.contentResolver.insert(mediaContentUri!!, contentValues)?.let {uri ->


                        try {
                            val outputStream = context.contentResolver.openOutputStream(uri)

                            // The stream is cast because WriteBitmapToStream takes a
                            // FileOutputStream; a failed cast lands in the catch below.
                            if(WriteBitmapToStream(bitmap, outputStream as FileOutputStream)) {
                                // IS_PENDING is set to false only after a successful write, and
                                // the row is then updated.
                                contentValues.put(MediaStore.Video.Media.IS_PENDING, false)
                                context.contentResolver.update(uri, contentValues, null, null)
                                uri
                            } else null

                        }catch(ex: Exception)
                        {
                            // A row whose write threw is deleted again, so the gallery gets no
                            // entry for it.
                            context.contentResolver.delete(uri, null, null)
                            null
                        }

                }

                return uri

            } else {

                val dir = Environment.getExternalStoragePublicDirectory(directory)

                val newFile = File(dir.absolutePath)

                // mkdir creates only the last path segment, and its result is not checked.
                newFile.mkdir()

                val file = File(newFile, fileOutputName)

                val outputStream = FileOutputStream(file)

                return  if(WriteBitmapToStream(bitmap, outputStream))
                            Uri.fromFile(file)
                        else
                            null
            }

        }catch(ex: Exception){
        }

        return null
    }

    /**
     * bitmapForUsage!! throws when no image has been downloaded yet; the catch turns that, like a
     * null URI, into a failed save notification.
     */
    fun SaveImageToGallery(){
        val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH).format(Date())
        val imageFileName = "$timeStamp.jpg"

        try {

            val imageUri = saveImageToStorage(
                    bitmapForUsage!!,
                    context,
                    imageFileName )

            if(imageUri!=null){

                // The success notice is posted through a Handler with zero delay, while failures
                // are posted at once.
                Handler().postDelayed( {
                        eventForImageUse.postValue(
                            ImageUsageEvent.GallerySaveNotificationEvent(
                                true,
                            )
                        )},0)
                // Asks the media scanner to index the new image so gallery apps can find it.
                galleryAddPic(imageUri)
            }
            else{
                eventForImageUse.postValue(
                        ImageUsageEvent.GallerySaveNotificationEvent(
                                false,
                        ))
            }

        }catch(ex: Exception){
            eventForImageUse.postValue(
                    ImageUsageEvent.GallerySaveNotificationEvent(
                            false,
                    ))
        }
    }

    private fun galleryAddPic(contentUri: Uri) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = contentUri
        context.sendBroadcast(mediaScanIntent)
    }

    /**
     * Pass-through that records in the permissions manager that the settings dialog is needed for
     * this request code.
     */
    fun markSettingsDialogRequired(requestCode: Int){
        permissionsManager.markSettingsDialogRequired(requestCode)
    }

    /**
     * Re-enters saveWallpaper, which checks the permission again, only when a save was the last
     * request and the permission is now granted.
     */
    fun onPermissionResult(activity: Activity, fragment: Fragment?){

        //resume a pending save once storage permission is granted
        if( lastInvokeType == UseImageInvokeType.Save &&
                permissionsManager.isExternalStoragePermissionGranted(activity) ){
            saveWallpaper(activity, fragment)
        }
    }

    fun IscategoryLocked(categoryId: String) = wallpapersRepository.isCategoryLocked(categoryId)

    fun isUserPremium() = inAppHelper.isUserPremium()

    fun getCategoryLockType(categoryId: String) = wallpapersRepository.getCategoryLockType(categoryId)

    fun updateCategoryLockState(categoryId: String, lockState: Boolean){
        // Runs in viewModelScope, so the update is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            wallpapersRepository.updateCategoryLockState(categoryId, lockState)
        }
    }

    companion object{
        /**
         * Request codes sent with UseImageIntentEvent, so the UI can tell a set-wallpaper result
         * from a share result.
         */
        val ACTIVITY_SET_WALLPAPER = 5000
        val ACTIVITY_SHARE_WALLPAPER = 5001
    }

}
