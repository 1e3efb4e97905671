// Stand-in for androidx.databinding:databinding-runtime (not served here): DataBinderMapper, the per-module
// table from a layout id to the generated binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The mappers of the modules this one depends on; they are tried after it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
