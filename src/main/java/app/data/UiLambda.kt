/*
 * Maps an integer kind to one of thirty small one-argument functions, so that a single class can
 * stand in for many lambdas. Each companion constant fixes a kind, and invoke dispatches on it.
 * Kinds 0 to 21 build values, unwrap contexts, views or destinations, or set flags on the
 * argument. Every other kind falls through to toItems, which turns database relation rows into UI
 * item lists. resolveDestination branches on kind again, so its result depends on which constant
 * calls it. Instances hold no state beyond kind.
 */
package app.data

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.u0_2
import com.bestringtonesapps.coolringtones.R
import com.landetor.core.database.callscreen.relations.CallScreenFullData
import com.landetor.core.database.classicalmusic.relations.CategoryFullData
import com.landetor.core.database.classicalmusic.relations.SongFullData
import com.landetor.core.database.livewallpapers.relations.LWCategoryFullData
import com.landetor.core.database.livewallpapers.relations.LiveWallpaperFullData
import com.landetor.core.database.stickers.entity.Sticker
import com.landetor.core.database.stickers.relations.StickersCategoryFullData
import com.landetor.core.database.unitconverter.relations.UnitConverterCategoryFullData
import com.landetor.core.ui.model.callscreen.CallScreenItem
import com.landetor.core.ui.model.classicalmusic.data.CategoryCMItem
import com.landetor.core.ui.model.classicalmusic.data.SongItem
import com.landetor.core.ui.model.livewallpapers.data.CategoryLWItem
import com.landetor.core.ui.model.livewallpapers.data.LiveWallpaperItem
import com.landetor.core.ui.model.stickers.data.StickerItem
import com.landetor.core.ui.model.stickers.data.StickerPackItem
import com.landetor.core.ui.model.unitconverter.data.CategoryUCItem
import k1.h1_2
import k1.i0_2
import k1.l0_2
import k1.s0_2
import k1.w_2
import java.lang.ref.WeakReference
import util.StringUtils

/**
 * The argument p must have the type that the matching branch casts to, or invoke throws
 * ClassCastException.
 */
class UiLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Branches that set fields inside run return Unit, not the argument, so callers get no value
     * back from those kinds. Kinds 0, 2 and 18 ignore p; kinds 2 and 18 construct a fresh object
     * on every call.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> emptyList<Any?>()
        // Indents two spaces and reads the key's a field, so a key whose a is "volume" with value
        // 3 gives "  volume = 3".
        1 -> run { val e = p as Map.Entry<*, *>; "  ${(e.key as z0.e_2).a} = ${e.value}" }
        2 -> u0_2()
        3 -> unwrapBaseContext(p as Context)
        4 -> unwrapBaseContext(p as Context)
        // Sets c to true on the argument; kind 17 sets b instead and kind 9 sets a.
        5 -> (p as s0_2).run { c = true }
        6 -> resolveDestination(p as i0_2)
        7 -> resolveDestination(p as i0_2)
        // Zeroes both a and b of the argument.
        8 -> (p as k1.c_2).run { a = 0; b = 0 }
        9 -> (p as h1_2).run { a = true }
        10 -> (p as i0_2).j
        11 -> unwrapBaseContext(p as Context)
        // Returns the context only if it is itself an Activity, so a wrapper around an Activity
        // yields null here.
        12 -> (p as Context).let { if (it is Activity) it else null }
        13 -> resolveDestination(p as i0_2)
        14 -> resolveDestination(p as i0_2)
        // Only a parent that is a View is returned; any other parent, or none, gives null.
        15 -> (p as View).parent.let { if (it is View) it else null }
        // The tag may hold the controller directly or through a WeakReference; a cleared reference
        // or any other tag value gives null.
        16 -> (p as View).getTag(R.id.nav_controller_view_tag).let {
            when (it) {
                is WeakReference<*> -> it.get() as w_2?
                is w_2 -> it
                else -> null
            }
        }
        17 -> (p as s0_2).run { b = true }
        18 -> p1.f_2()
        19 -> (p as Pair<*, *>).second as String?
        20 -> (p as hd.g_2).run { a = 3600L }
        21 -> (p as List<*>).isNotEmpty()
        else -> toItems(p as List<*>)
    }

    /**
     * Reached for every kind from 22 up, and for any other kind invoke does not match. The list
     * cast is unchecked, so a wrong element type fails inside map on first access. Each branch
     * returns a new list of the same size and order.
     */
    fun toItems(list: List<*>): List<Any> = when (kind) {
        // The favorite flag is true exactly when the favorites relation row is present.
        22 -> (list as List<CallScreenFullData>).map { v ->
            CallScreenItem(
                v.callScreen.id,
                v.callScreen.categoryID,
                v.callScreen.name,
                StringUtils.gridImageThumbUrl(v.callScreen.preview_image_url),
                StringUtils.viewpagerThumbUrl(v.callScreen.preview_image_url),
                StringUtils.videoUrlMaxQuality(v.callScreen.video_url),
                StringUtils.videoUrlPreview(v.callScreen.video_url),
                v.callScreen.frame_mask_url,
                v.callScreen.licence,
                v.callScreen.licence_url,
                v.callScreen.author,
                v.callScreen.author_url,
                v.callScreen.sorting_order,
                v.callScreenFavorites != null,
                v.callScreen.accept_icon_url,
                v.callScreen.decline_icon_url,
                v.callScreen.frame_icon_url,
                v.callScreen.frame_preview_url,
                v.callScreen.fake_call_name,
                v.callScreen.fake_phone_number
            )
        }
        23 -> (list as List<CategoryFullData>).map { v ->
            CategoryCMItem(
                v.catName.category.lock_type,
                v.catName.category.number_of_songs,
                v.catName.category.sorting_order,
                v.catName.category.id,
                v.catName.category.image_url,
                v.catName.category.category_color,
                v.catName.catName.catName.toString(),
                v.unlockedCategory != null
            )
        }
        // Unlike call screens, songs pass the favorite value itself, which stays null when there
        // is no favorites row.
        24 -> (list as List<SongFullData>).map { v ->
            SongItem(
                v.song.id,
                v.song.categoryID,
                v.song.name,
                v.song.song_url,
                v.song.image_url,
                v.song.licence,
                v.song.licence_url,
                v.song.author,
                v.song.author_url,
                v.song.bio,
                v.song.compositor,
                v.song.sorting_order,
                v.songFavorites?.favorite
            )
        }
        25 -> (list as List<LWCategoryFullData>).map { v ->
            CategoryLWItem(
                v.catName.category.lock_type,
                v.catName.category.number_of_wallpapers,
                v.catName.category.sorting_order,
                v.catName.category.id,
                v.catName.category.image_url,
                v.catName.category.category_color,
                v.catName.catName.catName.toString(),
                v.unlockedCategory != null
            )
        }
        26 -> (list as List<LiveWallpaperFullData>).map { v ->
            LiveWallpaperItem(
                v.liveWallpaper.id,
                v.liveWallpaper.categoryID,
                v.liveWallpaper.name,
                StringUtils.gridImageThumbUrl(v.liveWallpaper.preview_image_url),
                StringUtils.viewpagerThumbUrl(v.liveWallpaper.preview_image_url),
                StringUtils.videoUrlMaxQuality(v.liveWallpaper.video_url),
                StringUtils.videoUrlPreview(v.liveWallpaper.video_url),
                v.liveWallpaper.licence,
                v.liveWallpaper.licence_url,
                v.liveWallpaper.author,
                v.liveWallpaper.author_url,
                v.liveWallpaper.sorting_order,
                v.liveWallpaperFavorites?.favorite
            )
        }
        // The name is asserted non-null, so a pack without a name throws NullPointerException
        // during mapping.
        27 -> (list as List<StickersCategoryFullData>).map { v ->
            StickerPackItem(
                v.catName.category.lock_type,
                v.catName.category.number_of_items,
                v.catName.category.order,
                v.catName.category.id,
                v.catName.category.package_link,
                v.catName.catName.catName!!,
                v.catName.category.image_url,
                v.unlockedCategory != null
            )
        }
        28 -> (list as List<Sticker>).map { v ->
            StickerItem(
                v.id,
                v.image_url.let {
                    // thumbnail size follows the screen width
                    val density = Resources.getSystem().displayMetrics.widthPixels
                    // Compares the screen width in pixels. A width of 720 picks the 720p suffix,
                    // 1080 to 1439 the 1080p one, and 1440 or more the 1440p one, so "a.webp"
                    // becomes "a-1080p-thumb.webp" at width 1080. Every occurrence of .webp in the
                    // URL is replaced.
                    when {
                        density < 1080 -> it.replace(".webp", "-720p-thumb.webp")
                        density < 1440 -> it.replace(".webp", "-1080p-thumb.webp")
                        else -> it.replace(".webp", "-1440p-thumb.webp")
                    }
                }
            )
        }
        else -> (list as List<UnitConverterCategoryFullData>).map { v ->
            CategoryUCItem(
                v.category.number_of_units,
                v.category.sorting_order,
                v.category.id,
                v.category.image_url,
                v.category.category_color,
                v.catName.catName.toString()
            )
        }
    }

    /**
     * Anything that is not a ContextWrapper gives null; an Activity is a ContextWrapper, so it
     * yields its base context.
     */
    fun unwrapBaseContext(context: Context): Context? = (context as? ContextWrapper)?.baseContext

    /**
     * Kinds 6 and 7 return c only when its o equals the destination's j, and kind 13 returns c
     * unconditionally. Kind 14 uses the fallback.
     */
    fun resolveDestination(destination: i0_2): i0_2? = when (kind) {
        6, 7 -> destination.c?.takeIf { it.o == destination.j }
        13 -> destination.c
        // a graph resolves to its start destination, anything else to null
        else -> (destination as? l0_2)?.let { it.m(it.o, it, false) }
    }

    /**
     * Each constant pins a kind number that must match a branch in invoke, toItems or
     * resolveDestination. A new kind without its own branch lands in toItems, where a non-list
     * argument fails the cast and a list is mapped as unit converter categories.
     */
    companion object {
        @JvmField val NO_MIGRATIONS = UiLambda(0)
        @JvmField val PREFERENCE_ENTRY_TO_STRING = UiLambda(1)
        @JvmField val VIEW_MODEL_INITIALIZER = UiLambda(2)
        /**
         * BASE_CONTEXT, WRAPPER_BASE_CONTEXT and PARENT_CONTEXT all run the same unwrapping code.
         */
        @JvmField val BASE_CONTEXT = UiLambda(3)
        @JvmField val WRAPPER_BASE_CONTEXT = UiLambda(4)
        @JvmField val NAV_OPTIONS_SECONDARY_FLAG = UiLambda(5)
        /**
         * START_PARENT and START_PARENT_OF_DESTINATION behave the same, while PARENT_DESTINATION
         * and START_DESTINATION take different branches of resolveDestination.
         */
        @JvmField val START_PARENT = UiLambda(6)
        @JvmField val START_PARENT_OF_DESTINATION = UiLambda(7)
        @JvmField val NO_ANIMATION = UiLambda(8)
        @JvmField val POP_UP_TO_FLAG = UiLambda(9)
        @JvmField val DESTINATION_ID = UiLambda(10)
        @JvmField val PARENT_CONTEXT = UiLambda(11)
        @JvmField val CONTEXT_AS_ACTIVITY = UiLambda(12)
        @JvmField val PARENT_DESTINATION = UiLambda(13)
        @JvmField val START_DESTINATION = UiLambda(14)
        @JvmField val PARENT_VIEW = UiLambda(15)
        @JvmField val VIEW_NAV_CONTROLLER = UiLambda(16)
        @JvmField val NAV_OPTIONS_PRIMARY_FLAG = UiLambda(17)
        @JvmField val SECOND_VIEW_MODEL_INITIALIZER = UiLambda(18)
        @JvmField val PAIR_SECOND = UiLambda(19)
        @JvmField val REMOTE_CONFIG_FETCH_INTERVAL = UiLambda(20)
        @JvmField val IS_NOT_EMPTY = UiLambda(21)
        @JvmField val CALL_SCREEN_ITEMS = UiLambda(22)
        @JvmField val CLASSICAL_MUSIC_CATEGORY_ITEMS = UiLambda(23)
        @JvmField val SONG_ITEMS = UiLambda(24)
        @JvmField val LIVE_WALLPAPER_CATEGORY_ITEMS = UiLambda(25)
        @JvmField val LIVE_WALLPAPER_ITEMS = UiLambda(26)
        @JvmField val STICKER_PACK_ITEMS = UiLambda(27)
        @JvmField val STICKER_ITEMS = UiLambda(28)
        /**
         * Kind 29 has no explicit branch and is served by the final else of toItems.
         */
        @JvmField val UNIT_CONVERTER_CATEGORY_ITEMS = UiLambda(29)
    }
}
