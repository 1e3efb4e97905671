// Stand-in for androidx.viewbinding:viewbinding (not served here): the ViewBinding interface.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
