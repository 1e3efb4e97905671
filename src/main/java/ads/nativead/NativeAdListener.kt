package ads.nativead

/**
 * A native ad placed inside a list; its position in the list comes from the remote config.
 */
interface NativeAdListener : com.landetor.core.ads.nativeads.BaseNativeAd.ListNativeInterface {
    /**
     * Every position accessor below returns this one value; implementers supply only this.
     */
    fun getCategoryId(): Int

    /** The same position, under the name the ringtones lists (FragmentCallbackBridge) read it by. */
    override val positionInList: Int get() = getCategoryId()

    /** The same position, under the names the wallpaper screens call it by. */
    fun position(): Int = getCategoryId()

    fun listPosition(): Int = getCategoryId()
}
