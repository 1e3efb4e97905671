/*
 * Provides one comparator whose ordering is chosen by mode. Mode 0 puts Views with higher Z first,
 * mode 1 orders Messages by their when time, and mode 2 uses natural order. Any other mode
 * compares Strings while skipping their first four characters. Elements must have the type the
 * mode expects, or the cast throws.
 */
package util.compare

import android.os.Message
import android.view.View
import java.util.Comparator
import androidx.core.view.ViewCompat as ViewDepth

class SortingComparator(@JvmField val mode: Int) : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        return when (mode) {
            0 -> {
                val zLhs = ViewDepth.getZ(lhs as View)
                val zRhs = ViewDepth.getZ(rhs as View)
                // Descending order, so Z values of 4f and 2f give -1.
                if (zLhs > zRhs) -1 else if (zLhs < zRhs) 1 else 0
            }

            1 -> (lhs as Message).`when`.compareTo((rhs as Message).`when`)
            2 -> (lhs as Comparable<Any?>).compareTo(rhs)
            else -> {
                // Compares the strings character by character from index 4 on, then by length
                val min = Math.min((lhs as String).length, (rhs as String).length)
                // For "abc_x1" and "abc_x2", index 4 matches and '1' < '2' at index 5, so the
                // result is -1.
                var j = 4
                while (j < min) {
                    val charAt = lhs[j]
                    val charAt2 = rhs[j]
                    if (charAt != charAt2) {
                        return if (charAt.compareTo(charAt2) < 0) -1 else 1
                    }
                    j++
                }
                // When the strings match from index 4 on, length decides. So "abcd" and "wxyz"
                // compare as 0.
                if (lhs.length == rhs.length) {
                    0
                } else {
                    if (lhs.length < rhs.length) -1 else 1
                }
            }
        }
    }
}
