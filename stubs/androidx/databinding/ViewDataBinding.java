// Stand-in for androidx.databinding:databinding-runtime (not served here): ViewDataBinding, the base of the
// generated bindings. It finds a layout's views through their tags ("layout/<name>_0" on the root, "binding_N" on
// bound views) and ids, binds included layouts, keeps the binding on the root view (R.id.dataBinding), observes
// LiveData (with the lifecycle owner) and Observables, and rebinds on the next frame when they or the variables
// change (requestRebind -> executePendingBindings -> executeBindings).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding implements Observable, ViewBinding {
    /** The merged app R holds the library's dataBinding id. */
    private static final int DATA_BINDING_TAG = com.bestringtonesapps.coolringtones.R.id.dataBinding;

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                // Bind once the view is back on screen.
                mRoot.removeOnAttachStateChangeListener(mReattachListener);
                mRoot.addOnAttachStateChangeListener(mReattachListener);
                return;
            }
            executePendingBindings();
        }
    };
    private final View.OnAttachStateChangeListener mReattachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            mRebindRunnable.run();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };
    private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    protected final DataBindingComponent mBindingComponent;
    private boolean mPendingRebind = false;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mLocalFieldObservers = new FieldListener[localFieldCount];
        mRoot = root;
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        mUIThreadHandler = new Handler(Looper.myLooper());
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of "
                    + "DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        view.setTag(DATA_BINDING_TAG, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(DATA_BINDING_TAG, this);
        }
    }

    static ViewDataBinding getBinding(View v) {
        if (v != null) {
            Object tag = v.getTag(DATA_BINDING_TAG);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    /** Sets or clears a variable by its BR id; generated bindings override it for their variables. */
    public boolean setVariable(int variableId, Object value) {
        // Here an id not handled by a generated override gives false; in the library this method
        // is abstract, so each generated binding must define it.
        return false;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---- rebinding ----

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        final LifecycleOwner owner = mLifecycleOwner;
        if (owner != null) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (!state.isAtLeast(Lifecycle.State.STARTED)) {
                return; // the OnStartListener binds when it starts
            }
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Rebinds are posted to a Handler on the looper of the thread that created the binding,
        // whereas the library, on API 16 and up, posts a Choreographer frame callback, so here a
        // requested rebind runs when that looper next handles the message rather than at the next
        // frame.
        mUIThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // The library notifies any OnRebindCallback here, and such a callback may halt the rebind;
        // this stub has no such callbacks and runs executeBindings straight away once bindings are
        // pending.
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    /** Runs the pending bindings of an included layout from its containing binding's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    // ---- lifecycle and observed fields ----

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener();
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    private class OnStartListener implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            executePendingBindings();
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, (Object) observable);
    }

    private boolean updateRegistration(int localFieldId, Object observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        listener = observable instanceof LiveData
                ? new LiveDataListener(localFieldId, (LiveData<?>) observable)
                : new PropertyListener(localFieldId, (Observable) observable);
        mLocalFieldObservers[localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        listener.attach();
        return true;
    }

    protected boolean unregisterFrom(int localFieldId) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            listener.detach();
            mLocalFieldObservers[localFieldId] = null;
            return true;
        }
        return false;
    }

    protected void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // The value delivered on registration is bound by the caller.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * These listeners are inner classes that refer to the binding directly, whereas the library's
     * listeners reach it through weak references, so here an Observable or LiveData that still
     * holds a listener also keeps this binding and its root view reachable for as long as it holds
     * that listener.
     */
    private abstract static class FieldListener {
        final int localFieldId;
        final Object target;

        FieldListener(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void setLifecycleOwner(LifecycleOwner owner) {
        }

        abstract void attach();

        abstract void detach();
    }

    private final class LiveDataListener extends FieldListener implements Observer<Object> {
        private LifecycleOwner owner;
        private boolean observing;

        LiveDataListener(int localFieldId, LiveData<?> liveData) {
            super(localFieldId, liveData);
        }

        @SuppressWarnings("unchecked")
        private LiveData<Object> liveData() {
            return (LiveData<Object>) target;
        }

        @Override
        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (owner == lifecycleOwner) {
                return;
            }
            boolean wasObserving = observing;
            if (wasObserving) {
                liveData().removeObserver(this);
                observing = false;
            }
            owner = lifecycleOwner;
            // Only a listener that was already observing moves to the new owner. In the library,
            // setting an owner makes a registered LiveData listener observe with it even if it was
            // registered while there was no owner, so a LiveData registered by executeBindings
            // before setLifecycleOwner starts delivering changes there; here it stays unobserved
            // until it is unregistered and registered again.
            if (wasObserving) {
                attach();
            }
        }

        @Override
        void attach() {
            // LiveData is only observed with a lifecycle owner (setLifecycleOwner), as in the library.
            if (owner != null && !observing) {
                observing = true;
                liveData().observe(owner, this);
            }
        }

        @Override
        void detach() {
            if (observing) {
                liveData().removeObserver(this);
                observing = false;
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }

    private final class PropertyListener extends FieldListener {
        private final OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The library's listener drops a callback whose sender is not the Observable it
                // currently watches; here every callback reaches handleFieldChange with its
                // sender.
                handleFieldChange(localFieldId, sender, propertyId);
            }
        };

        PropertyListener(int localFieldId, Observable observable) {
            super(localFieldId, observable);
        }

        @Override
        void attach() {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void detach() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    // ---- Observable (the binding's own bindable properties) ----

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (mCallbacks) {
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    // ---- unboxing helpers used by executeBindings ----

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    // ---- inflating and finding the views ----

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    /**
     * Walks the layout under root and returns its bound views by index: a view tagged "layout/..._N" or
     * "binding_N" goes to index N, an untagged view with an id to the index viewsWithIds gives its id, and an
     * included layout's root to the index that includes names, as its own binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        final int indexInIncludes;
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                final int index = parseTagInt(tag, underscoreIndex + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            } else {
                indexInIncludes = -1;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int tagIndex = parseTagInt(tag, BINDING_NUMBER_START);
            if (bindings[tagIndex] == null) {
                bindings[tagIndex] = view;
            }
            isBound = true;
            indexInIncludes = includes == null ? -1 : tagIndex;
        } else {
            indexInIncludes = -1;
        }
        if (!isBound) {
            final int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }

        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            int minInclude = 0;
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    if (childTag.endsWith("_0") && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                        int includeIndex = findIncludeIndex(childTag, minInclude, includes, indexInIncludes);
                        if (includeIndex >= 0) {
                            isInclude = true;
                            minInclude = includeIndex + 1;
                            final int index = includes.indexes[indexInIncludes][includeIndex];
                            final int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                            int lastMatchingIndex = findLastMatching(viewGroup, i);
                            if (lastMatchingIndex == i) {
                                bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                            } else {
                                final int includeCount = lastMatchingIndex - i + 1;
                                final View[] included = new View[includeCount];
                                for (int j = 0; j < includeCount; j++) {
                                    included[j] = viewGroup.getChildAt(i + j);
                                }
                                bindings[index] = DataBindingUtil.bind(bindingComponent, included, layoutId);
                                i += includeCount - 1;
                            }
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts included, int includedIndex) {
        final int slashIndex = tag.indexOf('/');
        final CharSequence layoutName = tag.subSequence(slashIndex + 1, tag.length() - 2);
        final String[] layouts = included.layouts[includedIndex];
        final int length = layouts.length;
        for (int i = minInclude; i < length; i++) {
            if (android.text.TextUtils.equals(layoutName, layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The last sibling from firstIncludedIndex that belongs to the same (multi-root) included layout. */
    private static int findLastMatching(ViewGroup viewGroup, int firstIncludedIndex) {
        final View firstView = viewGroup.getChildAt(firstIncludedIndex);
        final String firstViewTag = (String) firstView.getTag();
        final String tagBase = firstViewTag.substring(0, firstViewTag.length() - 1); // don't include the "0"
        final int tagSequenceIndex = tagBase.length();
        final int count = viewGroup.getChildCount();
        int max = firstIncludedIndex;
        for (int i = firstIncludedIndex + 1; i < count; i++) {
            final View view = viewGroup.getChildAt(i);
            final Object objTag = view.getTag();
            final String tag = objTag instanceof String ? (String) objTag : null;
            if (tag != null && tag.startsWith(tagBase)) {
                if (tag.length() == firstViewTag.length() && tag.charAt(tag.length() - 1) == '0') {
                    return max; // Found another instance of the include
                }
                if (isNumeric(tag, tagSequenceIndex)) {
                    max = i;
                }
            }
        }
        return max;
    }

    private static boolean isNumeric(String tag, int startIndex) {
        int length = tag.length();
        if (length == startIndex) {
            return false;
        }
        for (int i = startIndex; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        final int end = str.length();
        int val = 0;
        for (int i = startIndex; i < end; i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    /** Which included layouts sit under which bound view: for each such view, the layouts' names, binding indexes
     * and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
