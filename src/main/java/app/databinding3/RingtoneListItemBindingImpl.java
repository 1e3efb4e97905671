package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.landetor.core.database.ringtones.entity.Ringtone;
import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import binding.BindingAdapters;
import ringtonelist.RingtoneItemViewModel;

/**
 * Row binding that routes clicks through ClickListenerAdapter ids: 1 plays, 2 deletes.
 */
public final class RingtoneListItemBindingImpl extends RingtoneListItemBinding implements callback.RingtoneClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mPlayClickListener;

    public final View.OnClickListener deleteClickListener;
    public long pendingOptimization;

    static {
        // Maps view ids to slots 5 to 12 in the view array; slots 0 to 4 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.cardView, 5);
        sViewsWithIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.item_number, 6);
        sViewsWithIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.ringtone_image, 7);
        sViewsWithIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.ringtone_image_play_mask, 8);
        sViewsWithIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.progressBarListItem, 9);
        sViewsWithIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.equalizer, 10);
        sViewsWithIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.equalizer_out, 11);
        sViewsWithIds.put(com.bestringtonesapps.coolringtones.ringtones.R.id.guideline3, 12);
    }

    public RingtoneListItemBindingImpl(View root) {
        // Thirteen slots, one per view in the row layout, filled by tag or by the id map above.
        this(root, ViewDataBinding.mapBindings(null, (View) root, 13, null, (SparseIntArray) sViewsWithIds));
    }

    private RingtoneListItemBindingImpl(View root, Object[] varargs) {
        // The argument order must match the base constructor: play 1, equalizers 10 and 11, number
        // 6, progress 9, duration 4, mask 8, root 0, name 3, delete 2.
        super((Object) null, root, (ImageView) varargs[1], (LottieAnimationView) varargs[10], (LottieAnimationView) varargs[11], (TextView) varargs[6], (ProgressBar) varargs[9], (TextView) varargs[4], (ImageView) varargs[8], (ConstraintLayout) varargs[0], (TextView) varargs[3], (ImageView) varargs[2]);
        // Views mapped by id that are not kept as fields; the casts still check their types
        CardView cardView = (CardView) varargs[5];
        Guideline guideline = (Guideline) varargs[12];
        ImageView ringtoneImage = (ImageView) varargs[7];
        // All bits set until M() replaces them with the full-rebind bit.
        this.pendingOptimization = -1;
        this.playButton.setTag((Object) null);
        this.durationText.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.deleteButton.setTag((Object) null);
        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        // Listeners are built once and reused; the ids 1 and 2 must match the cases in onAction.
        this.mPlayClickListener = new callback.ClickListenerAdapter(this, 1);
        this.deleteClickListener = new callback.ClickListenerAdapter(this, 2);
        this.invalidateAll();

    }

    /**
     * Executes pending data binding updates.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The dirty mask is read and cleared atomically so concurrent invalidations are not
            // lost.
            dirtyFlags = pendingOptimization;
            pendingOptimization = 0;
        }
        RingtoneFullData ringtoneData = this.ringtoneData;
        String readRingtoneRingtoneDuration = null;
        String readRingtoneRingtoneName = null;
        // Bits 0x2 (ringtoneData) or 0x4 (full rebind); a null ringtone or inner Ringtone leaves
        // both texts null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (ringtoneData != null) {
                Ringtone readRingtone = ringtoneData.getRingtone();

                if (readRingtone != null) {

                    readRingtoneRingtoneDuration = readRingtone.getDuration();
                    readRingtoneRingtoneName = readRingtone.getName();
                }
            }

        }
        // Listeners are attached only on a full rebind, since they never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.playButton.setOnClickListener(this.mPlayClickListener);
            this.deleteButton.setOnClickListener(this.deleteClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.durationText, readRingtoneRingtoneDuration);
            BindingAdapters.setText(this.nameText, readRingtoneRingtoneName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingOptimization != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, which covers both the listener and the text updates in H().
            pendingOptimization = 0x4L;
        }
        R();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

    @Override
    public final void onAction(int command) {
        // Command 1 plays and 2 deletes; other ids are ignored, and nothing happens without a
        // listener.
        if (command != 1) {
            if (command == 2) {
                RingtoneFullData ringtoneData = this.ringtoneData;
                RingtoneItemViewModel listener = this.listener;
                if (listener != null) {
                    // The current ringtoneData is read at click time and may be null.
                    listener.onDeleteClick(ringtoneData);
                }
            }
        } else {
            RingtoneFullData ringtoneData = this.ringtoneData;
            RingtoneItemViewModel listener = this.listener;
            if (listener != null) {
                listener.onPlayClick(ringtoneData);
            }
        }
    }

}
