package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The currency converter's preferences: the last rates body and the time of the last successful
 * check.
 */
public class BindingAdapters {
    public static SharedPreferences getPreferences(Context context) {
        // Every call uses the same file name and MODE_PRIVATE, so all callers share one
        // preferences file.
        return context.getSharedPreferences("currency_converter_prefs", Context.MODE_PRIVATE);
    }
}
