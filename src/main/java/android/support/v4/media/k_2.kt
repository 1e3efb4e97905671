/*
 * Rebuilds one of many Parcelable types from a Parcel, with the integer a, fixed at construction,
 * choosing the type for both createFromParcel and newArray. The two methods must map each index to
 * the same class, so an array from newArray can hold what createFromParcel returns. Library types
 * are rebuilt by their own Parcel constructors or factories, while the app's model types are read
 * here field by field. Parcel reads are positional and untyped, so each branch must consume values
 * in exactly the order they were written, and a mismatch silently shifts every later field.
 */
package android.support.v4.media

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl

import com.landetor.core.ui.model.callscreen.CallScreenCategoryItem
import com.landetor.core.ui.model.callscreen.CallScreenItem
import com.landetor.core.ui.model.classicalmusic.data.CategoryCMItem
import com.landetor.core.ui.model.classicalmusic.data.SongItem
import com.landetor.core.ui.model.livewallpapers.data.CategoryLWItem
import com.landetor.core.ui.model.livewallpapers.data.LiveWallpaperItem
import com.landetor.core.ui.model.stickers.data.StickerItem
import com.landetor.core.ui.model.stickers.data.StickerPackItem
import com.landetor.core.ui.model.unitconverter.data.CategoryUCItem
import com.landetor.core.ui.model.unitconverter.data.UnitUCItem
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame

/** Parcelable creator that builds the parcelable type selected by [a]. */
class k_2(@JvmField val a : Int) : Parcelable.Creator<Any> {
    /**
     * Each branch reads from the parcel's current position. Indices 0 through 28 are explicit, and
     * every other value, negatives included, reaches the final BinaryFrame branch.
     */
    override fun createFromParcel(parcel : Parcel) : Any {
        // Where locals are used, values are read in parcel order, which differs from the constructor's parameter order.
        return when (a) {
            0 -> MediaBrowserCompat.MediaItem(parcel)
            // The parcel must hold a framework MediaDescription, which is read through its CREATOR
            // first and only then wrapped in the compat type.
            1 -> MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel))
            2 -> MediaMetadataCompat(parcel)
            // The int is read before the float, and they are passed in that same order.
            3 -> RatingCompat(parcel.readInt(), parcel.readFloat())
            4 -> ResultReceiver(parcel)
            5 -> ActivityResult(parcel)
            // Kotlin evaluates these arguments left to right, matching parcel order. First comes
            // the IntentSender, which throws NullPointerException through the !! if absent, then a
            // fill-in Intent that may be null, then two ints.
            6 -> IntentSenderRequest(parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!! as IntentSender, parcel.readParcelable<Intent>(Intent::class.java.classLoader), parcel.readInt(), parcel.readInt())
            7 -> NavBackStackEntryState(parcel)
            8 -> ParcelImpl(parcel)
            9 -> {
                // The layout here is two strings, two ints, a string, an int, a string and a flag
                // int. For example "x", "y", 5, 7, "z", 9, "w", 1 builds (5, 7, 9, "x", "y", "z",
                // "w", true).
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val firstNumber = parcel.readInt()
                val secondNumber = parcel.readInt()
                val thirdText = parcel.readString()
                val thirdNumber = parcel.readInt()
                val fourthText = parcel.readString()
                // Any nonzero int becomes true, and only 0 gives false.
                val flag = parcel.readInt() != 0
                CallScreenCategoryItem(firstNumber, secondNumber, thirdNumber, firstText, secondText, thirdText, fourthText, flag)
            }
            // Twelve strings and an int come first, then a nullable Boolean stored as a presence
            // int and, only when that is nonzero, a value int. Presence 0 yields null and consumes
            // just one int, so the six trailing strings start right after it.
            10 -> CallScreenItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), (if ((parcel.readInt() != 0)) (parcel.readInt() != 0) else null), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            // This uses the same field layout and constructor order as index 9.
            11 -> {
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val firstNumber = parcel.readInt()
                val secondNumber = parcel.readInt()
                val thirdText = parcel.readString()
                val thirdNumber = parcel.readInt()
                val fourthText = parcel.readString()
                val flag = parcel.readInt() != 0
                CategoryCMItem(firstNumber, secondNumber, thirdNumber, firstText, secondText, thirdText, fourthText, flag)
            }
            // Eleven strings and an int come first, then the same presence-prefixed nullable
            // Boolean as index 10. Presence 1 with value 0 gives false, and presence 0 gives null.
            12 -> SongItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), (if ((parcel.readInt() != 0)) (parcel.readInt() != 0) else null))
            // This uses the same layout as indices 9 and 11.
            13 -> {
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val firstNumber = parcel.readInt()
                val secondNumber = parcel.readInt()
                val thirdText = parcel.readString()
                val thirdNumber = parcel.readInt()
                val fourthText = parcel.readString()
                val flag = parcel.readInt() != 0
                CategoryLWItem(firstNumber, secondNumber, thirdNumber, firstText, secondText, thirdText, fourthText, flag)
            }
            // This reads like index 12: eleven strings, an int, then the presence-prefixed
            // nullable Boolean.
            14 -> LiveWallpaperItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), (if ((parcel.readInt() != 0)) (parcel.readInt() != 0) else null))
            15 -> StickerItem(parcel.readString(), parcel.readString())
            // Unlike the other category items, all four strings precede the three ints here, so
            // this layout is not interchangeable with index 9.
            16 -> {
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val thirdText = parcel.readString()
                val fourthText = parcel.readString()
                val firstNumber = parcel.readInt()
                val secondNumber = parcel.readInt()
                val thirdNumber = parcel.readInt()
                val flag = parcel.readInt() != 0
                StickerPackItem(firstNumber, secondNumber, thirdNumber, firstText, secondText, thirdText, fourthText, flag)
            }
            // This layout has no flag, and strings and ints alternate after the first two strings.
            // For example "a", "b", 3, "c", 4, "d" builds (3, 4, "a", "b", "c", "d").
            17 -> {
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val firstNumber = parcel.readInt()
                val thirdText = parcel.readString()
                val secondNumber = parcel.readInt()
                val fourthText = parcel.readString()
                CategoryUCItem(firstNumber, secondNumber, firstText, secondText, thirdText, fourthText)
            }
            // Four strings are read, then the flag int, then a plain int. The flag is passed
            // fifth, before the int.
            18 -> UnitUCItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt())
            19 -> Format(parcel)
            20 -> DrmInitData(parcel)
            21 -> Metadata(parcel)
            22 -> {
                // The string precedes the int in the parcel, though the constructor takes the int
                // first. The !! throws if the string was written as null.
                val text = parcel.readString()!!
                AppInfoTable(parcel.readInt(), text)
            }
            23 -> EventMessage(parcel)
            24 -> PictureFrame(parcel)
            25 -> VorbisComment(parcel)
            26 -> IcyHeaders(parcel)
            27 -> IcyInfo(parcel)
            28 -> ApicFrame(parcel)
            else -> BinaryFrame(parcel)
        }
    }

    /**
     * Returns a null-filled array whose element type matches what createFromParcel builds for the
     * same a. A negative size throws NegativeArraySizeException.
     */
    override fun newArray(size : Int) : Array<out Any?> {
        return when (a) {
            0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            1 -> arrayOfNulls<MediaDescriptionCompat>(size)
            2 -> arrayOfNulls<MediaMetadataCompat>(size)
            3 -> arrayOfNulls<RatingCompat>(size)
            4 -> arrayOfNulls<ResultReceiver>(size)
            5 -> arrayOfNulls<ActivityResult>(size)
            6 -> arrayOfNulls<IntentSenderRequest>(size)
            7 -> arrayOfNulls<NavBackStackEntryState>(size)
            8 -> arrayOfNulls<ParcelImpl>(size)
            9 -> arrayOfNulls<CallScreenCategoryItem>(size)
            10 -> arrayOfNulls<CallScreenItem>(size)
            11 -> arrayOfNulls<CategoryCMItem>(size)
            12 -> arrayOfNulls<SongItem>(size)
            13 -> arrayOfNulls<CategoryLWItem>(size)
            14 -> arrayOfNulls<LiveWallpaperItem>(size)
            15 -> arrayOfNulls<StickerItem>(size)
            16 -> arrayOfNulls<StickerPackItem>(size)
            17 -> arrayOfNulls<CategoryUCItem>(size)
            18 -> arrayOfNulls<UnitUCItem>(size)
            19 -> arrayOfNulls<Format>(size)
            20 -> arrayOfNulls<DrmInitData>(size)
            21 -> arrayOfNulls<Metadata>(size)
            22 -> arrayOfNulls<AppInfoTable>(size)
            23 -> arrayOfNulls<EventMessage>(size)
            24 -> arrayOfNulls<PictureFrame>(size)
            25 -> arrayOfNulls<VorbisComment>(size)
            26 -> arrayOfNulls<IcyHeaders>(size)
            27 -> arrayOfNulls<IcyInfo>(size)
            // As in createFromParcel, every unlisted value of a, including negatives, maps to
            // BinaryFrame.
            28 -> arrayOfNulls<ApicFrame>(size)
            else -> arrayOfNulls<BinaryFrame>(size)
        }
    }
}
