/*
 * Finds the RemoteConfigHelper$InAppType constant whose getValue equals a given int by scanning
 * values() in declaration order. If values repeat, the first match wins. An int with no match
 * throws NoSuchElementException rather than returning null.
 */
package app.remoteconfig;

import com.landetor.core.firebase.RemoteConfigHelper$InAppType;

import java.util.NoSuchElementException;

public final class InAppTypeCompanion {
    public static RemoteConfigHelper$InAppType findByValue(int value) {
        RemoteConfigHelper$InAppType match;
        RemoteConfigHelper$InAppType[] values = RemoteConfigHelper$InAppType.values();
        int index = 0;
        while (true) {
            if (index >= values.length) {
                match = null;
                break;
            } else {
                match = values[index];
                if (match.getValue() == value) {
                    break;
                }
                index++;
            }
        }
        if (match != null) {
            return match;
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
