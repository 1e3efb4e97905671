/*
 * Binds one row of the ringtone list: it shows the ringtone's name and duration and routes taps on
 * the arrow and on the favorite icon to a RingtoneListItem handler. Each setter records a dirty
 * bit and requests a rebind, and executeBindings copies and clears the bits and updates only the
 * views they cover. The handler and the ringtone are read again at click time, so a row that is
 * given a new ringtone reports the new one on the next tap. There are no observable fields, so
 * only the two setters and invalidateAll trigger updates.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RingtoneListItemBindingImpl extends RingtoneListItemBinding implements com.landetor.ringtones.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get slots 5 to 12 of the 13-slot binding
        // array. There are no included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landetor.ringtones.R.id.cardView, 5);
        sViewsWithIds.put(com.landetor.ringtones.R.id.item_number, 6);
        sViewsWithIds.put(com.landetor.ringtones.R.id.ringtone_image, 7);
        sViewsWithIds.put(com.landetor.ringtones.R.id.ringtone_image_play_mask, 8);
        sViewsWithIds.put(com.landetor.ringtones.R.id.progressBarListItem, 9);
        sViewsWithIds.put(com.landetor.ringtones.R.id.equalizer, 10);
        sViewsWithIds.put(com.landetor.ringtones.R.id.equalizer_out, 11);
        sViewsWithIds.put(com.landetor.ringtones.R.id.guideline3, 12);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RingtoneListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array (indices 0 to 12) that the private constructor casts
        // into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RingtoneListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the layout-time tags that mapBindings used to find the five bound views.
        this.arrowRight.setTag(null);
        this.ringtoneDuration.setTag(null);
        this.ringtoneItemWrapper.setTag(null);
        this.ringtoneName.setTag(null);
        this.updateFavorite.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 flags with the full-invalidate bit 0x4, so the first pass sets
        // the listeners and both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings (0x6 and 0x4), so every view this
                // binding writes is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (8257543 == variableId) {
            setRingtoneListItem((com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.RingtoneListItem) variable);
        }
        else if (8257542 == variableId) {
            setRingtone((com.landetor.core.database.ringtones.relations.RingtoneFullData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRingtoneListItem(@Nullable com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.RingtoneListItem RingtoneListItem) {
        this.mRingtoneListItem = RingtoneListItem;
        synchronized(this) {
            // Bit 0x1 is in neither mask in executeBindings, because the handler is read only when
            // a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257543);
        super.requestRebind();
    }
    @Override
    public void setRingtone(@Nullable com.landetor.core.database.ringtones.relations.RingtoneFullData Ringtone) {
        this.mRingtone = Ringtone;
        synchronized(this) {
            // Bit 0x2 triggers the text update through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257542);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.RingtoneListItem ringtoneListItem = mRingtoneListItem;
        com.landetor.core.database.ringtones.entity.Ringtone mRingtoneRingtone = null;
        java.lang.String ringtoneName = null;
        java.lang.String mRingtoneRingtoneDuration = null;
        com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;

        if ((dirtyFlags & 0x6L) != 0) {



                // Example: a null ringtone, or a RingtoneFullData whose getRingtone() is null,
                // leaves name and duration null, and both TextViews are then set to null. The
                // duration String is shown as it is, with no formatting here.
                if (ringtone != null) {
                    // read ringtone.ringtone
                    mRingtoneRingtone = ringtone.getRingtone();
                }


                if (mRingtoneRingtone != null) {
                    // read ringtone.ringtone.name
                    ringtoneName = mRingtoneRingtone.getName();
                    // read ringtone.ringtone.duration
                    mRingtoneRingtoneDuration = mRingtoneRingtone.getDuration();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Both listeners are fixed objects, so they are attached only on a full invalidate.
            this.arrowRight.setOnClickListener(mCallback1);
            this.updateFavorite.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ringtoneDuration, mRingtoneRingtoneDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ringtoneName, ringtoneName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is mCallback1 on arrowRight and calls RingtoneClickToSinglePage. sourceId 2
        // is mCallback2 on updateFavorite and calls updateFavoriteStateRingtone. In both cases the
        // ringtone passed may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ringtone
                com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;
                // ringtoneListItem
                com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.RingtoneListItem ringtoneListItem = mRingtoneListItem;
                // ringtoneListItem != null
                boolean ringtoneListItemJavaLangObjectNull = false;



                // The fields are copied to locals first, so the null check and the call use the
                // same objects. Without a handler the tap does nothing.
                ringtoneListItemJavaLangObjectNull = (ringtoneListItem) != (null);
                if (ringtoneListItemJavaLangObjectNull) {




                    ringtoneListItem.RingtoneClickToSinglePage(ringtone);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ringtone
                com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;
                // ringtoneListItem
                com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.RingtoneListItem ringtoneListItem = mRingtoneListItem;
                // ringtoneListItem != null
                boolean ringtoneListItemJavaLangObjectNull = false;



                ringtoneListItemJavaLangObjectNull = (ringtoneListItem) != (null);
                if (ringtoneListItemJavaLangObjectNull) {




                    ringtoneListItem.updateFavoriteStateRingtone(ringtone);
                }
                break;
            }
        }
    }
}
