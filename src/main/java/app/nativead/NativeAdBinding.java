package app.nativead;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.bestringtonesapps.coolringtones.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binds the native ad layout. It maps the view ids once, keeps the root wrapper, and tracks one
 * dirty bit.
 */
public final class NativeAdBinding
        extends NativeAdBindingBase {

    /**
     * Shared by all instances and filled once in the static block. Each id maps to a slot in the
     * array that ViewDataBinding.mapBindings returns.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 (all bits set), and invalidateAll replaces it with 1 during construction.
     */
    public long dirtyFlags = -1;

    // view id -> index in the mapped bindings array
    static {
        // Slot 0 is not listed here; the private constructor reads the root from it. The indices
        // run 1 to 13, so the array mapBindings returns has size 14.
        viewIdMap.put(R.id.native_unified_ad_wrap, 1);
        viewIdMap.put(R.id.ad_content_wrap, 2);
        viewIdMap.put(R.id.adImageWrapper, 3);
        viewIdMap.put(R.id.media_view, 4);
        viewIdMap.put(R.id.contentTextWrapper, 5);
        viewIdMap.put(R.id.contentTextWrapCenter, 6);
        viewIdMap.put(R.id.appinstall_headline, 7);
        viewIdMap.put(R.id.ad_body, 8);
        viewIdMap.put(R.id.appinstall_app_icon, 9);
        viewIdMap.put(R.id.appinstall_call_to_action, 10);
        viewIdMap.put(R.id.tap_to_continue_label, 11);
        viewIdMap.put(R.id.ad_label, 12);
        viewIdMap.put(R.id.ad_label_txt, 13);
    }


    public NativeAdBinding(View root) {
        // The size 14 must stay one more than the highest index in viewIdMap, or the casts below
        // read past the array.
        this(root, mapBindings(null, root, 14, null, viewIdMap));
    }

    // the bindings are mapped once and shared with the base constructor
    private NativeAdBinding(View root, Object[] bindings) {
        // The root wrapper is read from slot 0 and passed up, so adWrapper is set before any line
        // below uses it.
        super(null,root,
                (RelativeLayout) bindings[0]);


        // These casts must match the view types in the layout. A different type at any id throws
        // ClassCastException here.
        RelativeLayout nativeUnifiedAdWrap = (RelativeLayout) bindings[0];
        NativeAdView appinstallAdView = (NativeAdView) bindings[1];
        RelativeLayout adContentWrap = (RelativeLayout) bindings[2];
        RelativeLayout adImageWrapper = (RelativeLayout) bindings[3];
        MediaView mediaView = (MediaView) bindings[4];
        RelativeLayout contentTextWrapper = (RelativeLayout) bindings[5];
        RelativeLayout contentTextWrapCenter = (RelativeLayout) bindings[6];
        TextView appinstallPrimaryText = (TextView) bindings[7];
        TextView appinstallSecondaryText = (TextView) bindings[8];
        ImageView appinstallImage = (ImageView) bindings[9];
        TextView appinstallInstallButton = (TextView) bindings[10];
        TextView tapToContinueLabel = (TextView) bindings[11];
        RelativeLayout adLabel = (RelativeLayout) bindings[12];
        TextView adLabelTxt = (TextView) bindings[13];

        // Clears the wrapper's tag before the binding stores itself on the root's R.id.dataBinding
        // tag below.
        this.adWrapper.setTag(null);

        // Stores this binding under a keyed tag on the root, so later lookups on that view find
        // this instance.
        root.setTag(R.id.dataBinding, this);

        // Called last, after the fields and tags are set, because it sets the dirty flag and then
        // calls R.
        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        // Writes to dirtyFlags are guarded by this object's lock here and in K and M.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set. M sets the value to 1 and H clears it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly one bit rather than OR-ing it in, so any earlier value of dirtyFlags is
            // replaced.
            dirtyFlags = 0x1L;
        }
        // Called outside the lock, so R does not run while this object is held.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Always returns false for any field id and value.
        return false;
    }

}
