/*
 * Builds a table from each SetAsType ordinal to a case number: RINGTONE 1, ALARM 2, CONTACT 3,
 * NOTIFICATION 4, and 0 for any other constant.
 */
package ringtone;

import com.landetor.core.download.SetAsType;

public abstract class SetAsTypeMapping {
    public static final int[] $SwitchMap$com$bra$core$download$SetAsType;

    static {
        int[] mapping = new int[SetAsType.values().length];
        // Each entry catches NoSuchFieldError, so a constant missing at runtime leaves its slot at
        // 0 instead of failing class initialization.
        try {
            mapping[SetAsType.RINGTONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SetAsType.ALARM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SetAsType.CONTACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SetAsType.NOTIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bra$core$download$SetAsType = mapping;
    }
}
