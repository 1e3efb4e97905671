/*
 * Handles what happens to a chosen wallpaper's image: checking storage permission, downloading it,
 * saving it to the gallery, and handing it to a wallpaper setter or a share target.
 * setDependencies must run first, because it fills the lateinit context, repository, permissions
 * manager and request queue that the other methods read. onSetWallpaperClicked checks permission
 * and then calls downloadImage with selectedWallpaper's full image URL. shareOrSetWallpaper writes
 * whatever bitmap holds to a temp file and builds an intent chosen by useImageType. Nothing here
 * starts an activity: intents, loader changes and permission steps are posted as ImageUsageEvent
 * values on the SingleLiveData fields for the screen to act on.
 */
package app.wallpapers.viewmodels

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.wallpapers.ui.dialogs.DialogGoPremium
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.landetor.common.ui.livedata.SingleLiveData
import com.android.volley.RequestQueue
import com.landetor.core.database.wallpapers.relations.WallpaperFullData
import com.landetor.core.database.wallpapers.repository.WallpapersRepository
import com.landetor.core.permissions.PermissionsManager
import com.landetor.wallpapers.ui.viewmodels.UseImageInvokeType
import app.events.AnalyticsLogger
import billing.InAppHelper
import logging.Logger
import requests.WallpaperImageRequest
import com.android.volley.toolbox.Volley
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.ActivatePermissionsFragment as PermissionSettingsEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.ActivateLoader as ProgressEvent
import com.landetor.wallpapers.ui.viewevent.ImageUsageEvent.UseImageIntentEvent as StartActivityEvent
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WallpaperActionsViewModel : ViewModel() {

    /**
     * A path relative to Pictures. From Q on it becomes the RELATIVE_PATH of the MediaStore row;
     * on older versions getExternalStoragePublicDirectory resolves it. Both branches therefore
     * save to the same folder.
     */
    private val galleryPath = Environment.DIRECTORY_PICTURES + File.separator + "Free ringtones wallpapers"
    private val imageCollection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    lateinit var context: Context
    lateinit var permissionsManager: PermissionsManager
    lateinit var wallpapersRepository: WallpapersRepository
    lateinit var requestQueue: RequestQueue
    var analytics: AnalyticsLogger? = null
    var inAppHelper: InAppHelper? = null
    /**
     * Typed Any, but onSetWallpaperClicked casts it to WallpaperFullData; any other value, null
     * included, makes that cast throw.
     */
    var selectedWallpaper: Any? = null
    val isLoading = SingleLiveData<Boolean>()
    val progressState = SingleLiveData<ImageUsageEvent>()
    /**
     * Carries the intents built by cropAndSetWallpaper and shareOrSetWallpaper, each with its
     * request code, for the screen to start.
     */
    val commandEvents = SingleLiveData<ImageUsageEvent>()
    val permissionEvents = SingleLiveData<ImageUsageEvent>()
    /**
     * Picks the branch in shareOrSetWallpaper and gates onStoragePermissionResult; with None,
     * shareOrSetWallpaper writes the temp file and posts nothing.
     */
    var useImageType = UseImageInvokeType.None
    var bitmap: Bitmap? = null
    var searchQuery = ""
    var categoryId = ""
    val searchResults = MutableLiveData<List<WallpaperFullData>>()


    init {
        Logger.tag("testsavingbmp")
    }

    fun downloadImage(url: String) {
        // The loader event is posted before the request is queued, so progress shows for the whole
        // download; requestQueue must already exist from setDependencies.
        progressState.setValue(ProgressEvent(true, useImageType))
        // Two instances of the same listener class, each holding this view model, fill both
        // listener arguments of the request.
        val myRequest = WallpaperImageRequest(url, ImageDownloadListener(this), ImageDownloadListener(this))
        requestQueue.add(myRequest)
    }


    fun cropAndSetWallpaper(contentUri: Uri) {
        val cropAndSetIntent = Intent("android.service.wallpaper.CROP_AND_SET_WALLPAPER")
        cropAndSetIntent.setDataAndType(contentUri, "image/*")
        val resInfoList = context.packageManager.queryIntentActivities(cropAndSetIntent, 65536)
        var cropperPkgName: String? = null
        // Only the first match is used: it gets the URI grant and the loop breaks, so later
        // matches get neither.
        for (resolveInfo in resInfoList) {
            cropperPkgName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(cropperPkgName, contentUri, 3)
            break
        }
        if (cropperPkgName != null) {
            cropAndSetIntent.setPackage(cropperPkgName)
            val event = StartActivityEvent(cropAndSetIntent, 5000)
            commandEvents.setValue(event)
        } else {
            // shareOrSetWallpaper catches this and falls through to its ATTACH_DATA chooser.
            throw Exception("Cropper not found")
        }
    }

    suspend fun searchWallpapers(query: String, categoryId: String) {
        searchQuery = query
        this.categoryId = categoryId
        val list = wallpapersRepository.searchWallpapers(query)
        val mutableList = list.toMutableList()
        // Moves the item whose wallpaper id equals categoryId to the front. For ids [1, 2, 3] and
        // categoryId 3 the result is [3, 1, 2]; with two items of id 3 only the first found is
        // kept; with no match the order stays as returned.
        val firstIndex = mutableList.find { it.wallpaper.id == categoryId }
        mutableList.removeAll {
            it.wallpaper.id == categoryId
        }
        if (firstIndex != null) {
            mutableList.add(0, firstIndex)
        }
        // Setting value needs the main thread, so this suspend function must resume there.
        searchResults.value = mutableList.toList()
    }

    fun saveBitmapToGallery(bitmap: Bitmap, context: Context, fileName: String): Uri? {
        Logger.log()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, galleryPath)
                }
                var savedUri: Uri? = null
                // insert creates the gallery row before any bytes are written; a null uri skips
                // writing and the method returns null.
                val uri = context.contentResolver.insert(imageCollection, contentValues)
                if (uri != null) {
                    try {
                        val fos = context.contentResolver.openOutputStream(uri) as FileOutputStream
                        var imageSaved = false
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.flush()
                            fos.close()
                            imageSaved = true
                        } catch (e: Exception) {

                        }

                        // IS_PENDING is cleared and the row updated only when compress, flush and
                        // close ran without throwing; only then is the content uri returned.
                        if (imageSaved) {
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
                            context.contentResolver.update(uri, contentValues, null, null)
                            savedUri = uri
                        }
                    } catch (e: Exception) {
                        // writing failed, drop the inserted entry
                        context.contentResolver.delete(uri, null, null)
                    }
                }
                return savedUri
            } else {
                val imagesDir: String = Environment.getExternalStoragePublicDirectory(galleryPath).absolutePath
                val imagesPath = File(imagesDir)
                if (!imagesPath.exists()) {
                    imagesPath.mkdir()
                }
                val image = File(imagesPath, fileName)
                // FileOutputStream replaces any existing file of the same name in that folder.
                val imageOutStream = FileOutputStream(image)
                var imageSaved = false
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream)
                    imageOutStream.flush()
                    imageOutStream.close()
                    imageSaved = true
                } catch (e: Exception) {

                }

                if (imageSaved) {
                    // On this path the result is a file uri, not a content uri.
                    return Uri.fromFile(image)
                }
            }
        } catch (ex: Exception) {

        }
        // Every exception in either branch is swallowed on the way here, so callers see null for
        // any failure.
        return null
    }

    fun onSetWallpaperClicked(activity: FragmentActivity, fragment: Fragment?) {
        if (!permissionsManager.isStoragePermissionGranted(activity)) {
            // When needsSettingsRedirect returns true for request code 2000, a
            // PermissionSettingsEvent is posted and no request is made. Otherwise the request goes
            // out with the same code and with fragment, which may be null.
            if (permissionsManager.needsSettingsRedirect(activity, 2000)) {
                val event = PermissionSettingsEvent()
                permissionEvents.setValue(event)
            } else {
                permissionsManager.requestPermission(activity, 2000, fragment)
            }
        } else {
            (selectedWallpaper as WallpaperFullData).wallpaper.full_image_url?.let { downloadImage(it) }
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun shareOrSetWallpaper() {
        val imageSharingUrlUri: Uri
        try {
            // Each call starts from an internal temp folder that holds only the new image: earlier
            // files are deleted one by one, and a failed listing or delete is ignored.
            val path = context.filesDir.absolutePath + File.separator + "temp_image_folder"
            val file = File(path)
            file.mkdirs()
            try {
                val files = file.list()
                for (file2 in files) {
                    try {
                        File(file, file2).delete()
                    } catch (e: Exception) {

                    }
                }
            } catch (e: Exception) {

            }
            // Names come from the current time as yyyy_MM_dd_HH_mm_ss.jpg; Locale.ENGLISH keeps
            // the digits and layout fixed whatever the device locale.
            val timestamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH).format(Date())
            val imageFileName = "$timestamp.jpg"
            val tempFile: File = File(file, imageFileName)
            val fOut = FileOutputStream(tempFile) as OutputStream
            // When bitmap is null, compress is skipped and the file stays empty, yet the flow
            // continues.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
            fOut.close()
            // FileProvider turns the private file into a content uri that other apps can read once
            // granted. The authority must match a provider declared in the app, or this throws and
            // the call returns.
            imageSharingUrlUri = FileProvider.getUriForFile(context, "com.bestringtonesapps.coolringtones.fileProvider", tempFile)
        } catch (e: Exception) {
            // A failure while writing the file or building the uri ends the call with no event
            // posted.
            return
        }

        // Tries three routes in order and stops at the first that posts an event: the system
        // crop-and-set intent, cropAndSetWallpaper, then an ATTACH_DATA chooser. If all three
        // throw, nothing is posted.
        if (useImageType == UseImageInvokeType.SetAsWallPaper) {
            try {
                val intent = WallpaperManager.getInstance(context).getCropAndSetWallpaperIntent(imageSharingUrlUri)
                val resInfoList = context.packageManager.queryIntentActivities(intent, 65536)
                // Unlike cropAndSetWallpaper, this grants the uri to every matching package.
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(packageName, imageSharingUrlUri, 3)
                }
                val event = StartActivityEvent(intent, 5000)
                commandEvents.setValue(event)
                return
            } catch (e: Exception) {

            }
            try {
                cropAndSetWallpaper(imageSharingUrlUri)
                return
            } catch (e: Exception) {

            }
            try {
                var intent = Intent("android.intent.action.ATTACH_DATA")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.setDataAndType(imageSharingUrlUri, "image/jpeg")
                intent.putExtra("mimeType", "image/jpeg")
                val resInfoList = context.packageManager.queryIntentActivities(intent, 65536)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(packageName, imageSharingUrlUri, 3)
                }
                // The chooser wraps the intent after the grants are made, and its title is empty.
                intent = Intent.createChooser(intent, "")
                val event = StartActivityEvent(intent, 5000)
                commandEvents.setValue(event)
                return
            } catch (e: Exception) {

            }
            return
        }

        if (useImageType == UseImageInvokeType.Share) {
            try {
                // Posts an ACTION_SEND with the uri as EXTRA_STREAM under request code 5001; the
                // wallpaper routes use 5000.
                val share = Intent(Intent.ACTION_SEND)
                share.type = "image/jpg"
                share.putExtra(Intent.EXTRA_STREAM, imageSharingUrlUri)
                val event = StartActivityEvent(share, 5001)
                commandEvents.setValue(event)
                return
            } catch (e: Exception) {

            }
            return
        }
    }

    // The names the pager screen, its bindings and its callbacks use for the members above.
    var currentWallpaper: Any?
        get() = selectedWallpaper
        set(value) { selectedWallpaper = value }
    /**
     * The !! throws while analytics is still null, so read this only after setDependencies.
     */
    val appEventsHelper: AnalyticsLogger get() = analytics!!

    fun setDependencies(
        repository: WallpapersRepository,
        inApp: InAppHelper,
        permissions: PermissionsManager,
        analyticsLogger: AnalyticsLogger,
        appContext: Context,
    ) {
        // Must run before the other methods, since it fills the lateinit fields they read; each
        // call also builds a new Volley queue from appContext.
        wallpapersRepository = repository
        inAppHelper = inApp
        permissionsManager = permissions
        analytics = analyticsLogger
        context = appContext
        requestQueue = Volley.newRequestQueue(appContext)
    }

    /**
     * Passes straight to the repository and returns whatever it returns.
     */
    fun getCategoryWallpapers(categoryId: String) = wallpapersRepository.getAllWallpapersById(categoryId)

    fun getCategoryLockType(categoryId: String) = wallpapersRepository.getCategoryLockType(categoryId)

    /** Saving starts as the storage check in onSetWallpaperClicked, which downloads the image once granted. */
    fun saveBitmapToGallery(activity: FragmentActivity, fragment: Fragment?) = onSetWallpaperClicked(activity, fragment)

    /**
     * This three-argument overload writes the bitmap through the Context-based saveBitmapToGallery
     * and returns its uri or null. The two-argument overload only starts the permission and
     * download flow.
     */
    fun saveBitmap(bitmap: Bitmap, context: Context, fileName: String) = saveBitmapToGallery(bitmap, context, fileName)

    /** A pending save goes on once the storage permission is granted. */
    fun onStoragePermissionResult(activity: FragmentActivity, fragment: Fragment?) {
        // Resumes only a pending save, and only when the permission is now granted; for other
        // useImageType values, or when it is still denied, nothing happens.
        if (useImageType == UseImageInvokeType.Save && permissionsManager.isStoragePermissionGranted(activity)) {
            saveBitmapToGallery(activity, fragment)
        }
    }

    /**
     * Delegates to the package-level toggleFavorite, passing this view model along with the
     * wallpaper.
     */
    suspend fun toggleFavorite(wallpaper: WallpaperFullData) = app.wallpapers.viewmodels.toggleFavorite(wallpaper, this)

    /** The locked category's premium dialog (moved here from the older SingleWallpaperViewModel, still out). */
    fun showGoPremiumDialogHelper(frag: Fragment,
                            categoryName: String,
                            categoryImage: String,
                            wallpapersNumber: String){

        val premiumDialog = DialogGoPremium()

        val dialogbundle = Bundle()

        dialogbundle.putString("categoryName", categoryName)
        dialogbundle.putString("categoryImage", categoryImage)
        // wallpapersNumber is stored under the key itemNum.
        dialogbundle.putString("itemNum", wallpapersNumber)

        premiumDialog.arguments = dialogbundle
        // Uses childFragmentManager, so the dialog belongs to frag; its tag is the GoPremium entry
        // of DialogTags as a string.
        premiumDialog.show(frag.childFragmentManager, BaseDialogClass.Companion.DialogTags.GoPremium.toString())
    }
}
