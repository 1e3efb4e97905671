package ringtone

import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.landetor.core.download.SetAsType
import java.io.File

/**
 * Downloads a ringtone, saves it in the device's Ringtones folder (MediaStore from Android 10,
 * `<external storage>/<package>/Ringtones` before) and applies it as the default ringtone,
 * notification sound or alarm, or as one contact's ringtone. [downloadState] follows the job;
 * [typeOfSetAsType] gets the type once it has been carried out.
 */
class SoundDownloader(val context: Context) {

    /**
     * Starts Idle. Each job moves it to Started, then to Finished or Error.
     */
    val downloadState = MutableLiveData<DownloadSoundState>(DownloadSoundState.Idle)
    val typeOfSetAsType = MutableLiveData<SetAsType>()
    val downloadSoundState get() = downloadState
    val typeOfSetAs get() = typeOfSetAsType

    /** Only saves the sound (the Download button). */
    fun saveSound(requestQueue: RequestQueue, name: String, url: String) =
        saveSoundToExternalStorage(requestQueue, url, name, SetAsType.DOWNLOAD)

    /**
     * Downloads [url], saves it as [name] and applies it as [setAsType]; for CONTACT, to the
     * picked contact ([contactUri], or the contact with id [contactId]).
     */
    fun saveSoundToExternalStorage(
        requestQueue: RequestQueue,
        url: String,
        name: String,
        setAsType: SetAsType,
        contactId: String? = null,
        contactUri: Uri? = null
    ) {
        // Set on the calling thread before queueing, so callers must be on the main thread.
        downloadState.value = DownloadSoundState.Started
        // save runs on Volley's network thread inside parseNetworkResponse. The apply callback
        // runs on the main thread after delivery.
        requestQueue.add(SoundRequest(url, { bytes -> save(bytes, url, name, setAsType) }, { uri ->
            try {
                apply(uri, setAsType, contactId, contactUri)
                downloadState.value = DownloadSoundState.Finished
                // Posted only after apply succeeded, so observers see only types that were carried
                // out.
                typeOfSetAsType.value = setAsType
            } catch (e: Exception) {
                downloadState.value = DownloadSoundState.Error
            }
        }, { downloadState.value = DownloadSoundState.Error }))
    }

    /** Writes the sound to the Ringtones folder and returns its MediaStore uri. */
    private fun save(bytes: ByteArray, url: String, name: String, setAsType: SetAsType): Uri {
        val extension = Uri.parse(url).lastPathSegment?.substringAfterLast('.', "")?.ifEmpty { null } ?: "mp3"
        // An extension the platform does not know is stored as audio/mpeg.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "audio/mpeg"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.$extension")
            put(MediaStore.MediaColumns.TITLE, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // A contact ringtone is flagged as a ringtone file too.
            put(MediaStore.Audio.AudioColumns.IS_RINGTONE, setAsType == SetAsType.RINGTONE || setAsType == SetAsType.CONTACT)
            put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, setAsType == SetAsType.NOTIFICATION)
            put(MediaStore.Audio.AudioColumns.IS_ALARM, setAsType == SetAsType.ALARM)
        }
        val resolver = context.contentResolver
        // Android 10 (API 29) and up: the file is written only through MediaStore, placed by
        // RELATIVE_PATH.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
            // insert may return null. Throwing here becomes a ParseError in SoundRequest, so the
            // job ends in Error.
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("MediaStore refused $name")
            (resolver.openOutputStream(uri) ?: throw IllegalStateException("no stream for $uri")).use { it.write(bytes) }
            return uri
        }
        // Before Android 10 the file is written straight to external storage, which needs the
        // storage write permission.
        @Suppress("DEPRECATION")
        val folder = File(Environment.getExternalStorageDirectory(), context.packageName + "/Ringtones")
        folder.mkdirs()
        // An existing file with the same name is overwritten.
        val file = File(folder, "$name.$extension")
        file.writeBytes(bytes)
        @Suppress("DEPRECATION")
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        // The MediaStore row points at the written file through DATA.
        return resolver.insert(MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!, values)
            ?: throw IllegalStateException("MediaStore refused $name")
    }

    private fun apply(uri: Uri, setAsType: SetAsType, contactId: String?, contactUri: Uri?) {
        // DOWNLOAD and any other type fall through to else and only save the file.
        when (setAsType) {
            SetAsType.RINGTONE -> RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
            SetAsType.NOTIFICATION -> RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri)
            SetAsType.ALARM -> RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri)
            SetAsType.CONTACT -> {
                // contactUri wins over contactId.
                val contact = contactUri ?: Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId)
                val values = ContentValues().apply { put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString()) }
                context.contentResolver.update(contact, values, null, null)
            }
            else -> {}
        }
    }

    /**
     * GETs the sound and saves it on Volley's network thread ([save]); [onSaved] gets the saved
     * uri on the main thread.
     */
    private class SoundRequest(
        url: String,
        private val save: (ByteArray) -> Uri,
        private val onSaved: (Uri) -> Unit,
        onError: Response.ErrorListener
    ) : Request<Uri>(Method.GET, url, onError) {

        /**
         * Any exception from save, including I/O errors and MediaStore refusals, becomes a
         * ParseError and reaches onError.
         */
        override fun parseNetworkResponse(response: NetworkResponse): Response<Uri> = try {
            // The parsed response is the saved file's uri, not the sound bytes.
            Response.success(save(response.data), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }

        /**
         * Volley calls this on the main thread.
         */
        override fun deliverResponse(response: Uri) = onSaved(response)
    }
}
