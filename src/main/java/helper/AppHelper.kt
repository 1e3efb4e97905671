package helper

import android.content.Context
import musicservice.MusicServiceConnection

/**
 * The name ComponentProvider2 (provider 52) builds the music service connection under; it is
 * musicservice.MusicServiceConnection and adds nothing.
 */
class AppHelper(context: Context) : MusicServiceConnection(context)
