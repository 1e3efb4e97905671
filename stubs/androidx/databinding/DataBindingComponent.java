// Stand-in for androidx.databinding:databinding-runtime (not served here): the binding-component marker.
// The app declares no instance BindingAdapters, so its generated component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
