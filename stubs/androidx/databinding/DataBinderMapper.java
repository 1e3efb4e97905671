// Stand-in for androidx.databinding:databinding-runtime (not served here): DataBinderMapper, the per-module
// table from a layout id to the generated binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root view's layout tag, or 0; generated mappers override it. */
    public int getLayoutId(String tag) {
        // The library declares getLayoutId abstract; this stub returns 0.
        return 0;
    }

    /** The name of a BR id, or null; generated mappers override it. */
    public String convertBrIdToString(int localId) {
        return null;
    }

    /** The mappers of the modules this one depends on; they are tried after it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
