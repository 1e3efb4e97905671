/*
 * Holds stateless static helpers for the ad code. They map small integer codes to names, build
 * strings with StringBuilder and hand them to log or record calls, fill HashMaps and wrap a few
 * Android and SDK calls. None of them depends on another or on call order. Out-of-range codes get
 * either the literal text "null" or a thrown exception, depending on the mapper.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;

import services.ServiceFactory;

import threading.DefaultServiceFactory;

import com.applovin.impl.mediation.g_2;
import com.applovin.impl.pc_2;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.p_2;
import com.applovin.impl.sj;
import com.applovin.mediation.MaxAdListener;
import com.bytedance.sdk.component.adexpress.dynamic.rt.xj;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzea;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.concurrent.TimeUnit;

public abstract class AdUtils {
    /**
     * Codes 1 to 3 give names, and any other value, including 0, gives the four-character string
     * "null", so the result is never a null reference.
     */
    public static String overflowStrategyName(int strategy) {
        if (strategy == 1) {
            return "SUSPEND";
        }
        if (strategy == 2) {
            return "DROP_OLDEST";
        }
        if (strategy == 3) {
            return "DROP_LATEST";
        }
        return "null";
    }

    /**
     * Same pattern for codes 1 to 5, so 4 gives "INTERSECT" and 6 gives "null".
     */
    public static String setOperationName(int operation) {
        if (operation == 1) {
            return "MERGE";
        }
        if (operation == 2) {
            return "ADD";
        }
        if (operation == 3) {
            return "SUBTRACT";
        }
        if (operation == 4) {
            return "INTERSECT";
        }
        if (operation == 5) {
            return "EXCLUDE_INTERSECTIONS";
        }
        return "null";
    }

    /**
     * Unlike the two mappers above, there is no fallback text here, so only 1 to 3 are valid.
     */
    public static String deviceTypeName(int type) {
        if (type == 1) {
            return "ctv";
        }
        if (type == 2) {
            return "mobile";
        }
        if (type == 3) {
            return "other";
        }
        // Unknown values fail with a NullPointerException
        throw null;
    }

    /**
     * Returns the argument unchanged for 1 to 4, so it works purely as a range check, and 0 or 5
     * reaches throw null.
     */
    public static int requireKindCode(int kind) {
        if (kind == 1) {
            return 1;
        }
        if (kind == 2) {
            return 2;
        }
        if (kind == 3) {
            return 3;
        }
        if (kind == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Integer.hashCode returns the value itself, so hash 7, offset 31 and factor 17 give (7+31)*17
     * = 646, and int overflow wraps silently.
     */
    public static int combineHash(int hash, int offset, int factor) {
        return (Integer.hashCode(hash) + offset) * factor;
    }

    /**
     * The duration is converted before the call, so SECONDS with 2 passes 2000L, and toMillis
     * saturates at Long.MAX_VALUE instead of overflowing.
     */
    public static sj newTimedEntry(TimeUnit unit, long duration, String key) {
        return sj.a(key, Long.valueOf(unit.toMillis(duration)));
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        // The binder is read before recycle because the parcel must not be used after recycling,
        // and the caller must not touch it afterwards either.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static Object getExtraParameter(j_2 sdk, String key) {
        return sdk.i0().getExtraParameters().get(key);
    }

    /**
     * Capacity only presizes the builder, so 16, "id=" and 5 give "id=5".
     */
    public static String concatWithInts(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String concatLong(String text, long number) {
        return new StringBuilder(text).append(number).toString();
    }

    public static String concatObject(String text, Object value) {
        return new StringBuilder(text).append(value).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static StringBuilder concatFiveToBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Returns a new mutable map with one entry, so callers can keep adding entries.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    // Statically resolved service list, standing in for a ServiceLoader lookup
    public static Iterator loadServiceIterator() {
        try {
            return Arrays.asList(new ServiceFactory[]{new DefaultServiceFactory()})
                    .iterator();
        } catch (Throwable e) {
            // Any failure while creating the factory is rethrown as the error type that service
            // loading normally reports.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static void applyStyleSpan(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        // start and end are character offsets into builder, and flags uses the Spanned span flags.
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }

    public static void logWarningWithInt(int capacity, String text, int number, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(text).append(number).toString());
    }

    /**
     * Each int is autoboxed, and if keys repeat the later put wins, so key equal to key1 leaves
     * value1.
     */
    public static void fillFourEntries(int value, HashMap map, String key, int value1, String key1, int value2, String key2, int value3, String key3) {
        map.put(key, value);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
    }

    // Any non-null parcelable is treated as a failed cast
    public static void requireNullParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    public static void logAdEventDetails(g_2 ad, StringBuilder builder, String separator, Bundle bundle, p_2 logger, String tag) {
        // The caller's builder is appended to and not reset: g_2.c(ad), then separator, then the
        // bundle's text, with the result passed to logger.d under tag.
        builder.append(g_2.c(ad));
        builder.append(separator);
        builder.append(bundle);
        logger.d(tag, builder.toString());
    }

    public static void logDebugWithInt(String text, int number, String tag) {
        pc_2.d(tag, new StringBuilder(text).append(number).toString());
    }

    public static void trackConcatMessage(String text, String message, p_2 logger, String key) {
        // key goes first and the joined text second.
        logger.a(key, new StringBuilder(text).append(message).toString());
    }

    public static void logDebugMessage(String text, String message, String tag) {
        pc_2.d(tag, new StringBuilder(text).append(message).toString());
    }

    public static void trackListenerEvent(StringBuilder builder, MaxAdListener listener, p_2 logger, String key) {
        // The builder keeps the appended listener text after the call.
        builder.append(listener);
        logger.a(key, builder.toString());
    }

    public static boolean matchesCreativeName(xj ad, String name) {
        // TextUtils.equals counts two nulls as equal, so a null name matches a null Cg() result.
        return TextUtils.equals(ad.Tu().Cg(), name);
    }

    public static void fillFourParams(int value, HashMap map, String key, int value1, String key1, int value2, String key2, int value3, String key3) {
        map.put(key, value);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
    }

    public static void logAdErrorWithInt(String text, int number, String tag) {
        // The text is joined as in logDebugWithInt but sent to zzea.zzf.
        zzea.zzf(tag, new StringBuilder(text).append(number).toString());
    }

    public static void logAdErrorConcat(String text, String message, String tag) {
        // message comes first, then text; String.valueOf turns a null text into "null", while a
        // null message throws from concat.
        zzea.zzf(tag, message.concat(String.valueOf(text)));
    }
}
