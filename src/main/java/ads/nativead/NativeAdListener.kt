package ads.nativead

/**
 * A native ad placed inside a list; its position in the list comes from the remote config.
 */
interface NativeAdListener {
    fun getCategoryId(): Int

    /** The same position, under the names the wallpaper screens call it by. */
    fun position(): Int = getCategoryId()

    fun listPosition(): Int = getCategoryId()
}
