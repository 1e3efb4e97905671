/*
 * Connects the views of an inflated item layout to the fields PlayerItemBinding declares and sets
 * six labels from fixed string resources. Construction maps the tree into 29 slots, passes them in
 * a fixed order to the base class, strips the mapping tags, attaches the binding to the root and
 * invalidates it. After that, invalidateAll, hasPendingBindings and executeBindings share a single
 * dirty flag guarded by the object's lock; because the labels depend on no data, field changes are
 * ignored.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class RingtoneDownloadItemBindingImpl extends PlayerItemBinding {
    /**
     * All bits are set at first (-1), so hasPendingBindings is true even before invalidateAll;
     * once a pass has run the value is 0 until the next invalidation sets 1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Id-to-slot table for views found by id rather than by tag; the highest slot here, 28, is why
     * the mapping array needs 29 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.download_wrap, 23);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.download_progress_bar, 24);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.download_icon, 25);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.download_check, 26);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.download_popup, 27);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.imageView3, 28);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.set_as_alarm_wrap, 19);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.download_progress_sat_as_alarm, 20);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.alarm_icon, 21);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.alarm_check, 22);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.set_as_contact_wrap, 11);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.download_progress_sat_as_contact, 12);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.contact_icon, 13);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.contact_check, 14);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.set_as_sms_notif_wrap, 15);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.download_progress_sat_as_notif, 16);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.notification_icon, 17);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.notification_check, 18);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.set_as_ringtone_wrap, 7);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.download_progress_sat_as_rt, 8);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.ringtone_icon, 9);
        sparseintarray.put(com.bestringtonesapps.coolringtones.ringtones.R.id.ringtone_check, 10);
    }

    public RingtoneDownloadItemBindingImpl(View root) {
        // mapBindings walks the view tree once and returns the 29-slot array the private
        // constructor reads by index.
        this(root, ViewDataBinding.mapBindings(null, root, 29, null, sViewsWithIds));
    }

    private RingtoneDownloadItemBindingImpl(View root, Object[] arr) {
        // Slot numbers here must agree with sViewsWithIds and the layout tags; for instance slot
        // 27 is cast to ConstraintLayout and slot 24 to ProgressBar, matching the ids put at 27
        // and 24 above.
        super(null, root, (ImageView) arr[22], (ImageView) arr[21], (ImageView) arr[14], (ImageView) arr[13], (ImageView) arr[26], (ImageView) arr[25], (ConstraintLayout) arr[27],
                (ProgressBar) arr[24], (ProgressBar) arr[20], (ProgressBar) arr[12], (ProgressBar) arr[16], (ProgressBar) arr[8],
                (TextView) arr[5], (ConstraintLayout) arr[23],
                (ImageView) arr[18], (ImageView) arr[17], (TextView) arr[6], (ImageView) arr[10], (ImageView) arr[9],
                (TextView) arr[4], (ConstraintLayout) arr[19], (TextView) arr[2], (ConstraintLayout) arr[11],
                (TextView) arr[3], (TextView) arr[1], (ConstraintLayout) arr[7], (ConstraintLayout) arr[15]);
        // mapped but not handed to the base binding
        ImageView imageView3 = (ImageView) arr[28];
        // Clears the mapping tags on the root and the six labels once they are resolved to fields.
        downloadLabel.setTag(null);
        ((ConstraintLayout) arr[0]).setTag(null);
        popupText.setTag(null);
        setAsAlarmText.setTag(null);
        setAsContactText.setTag(null);
        setAsNotificationText.setTag(null);
        setAsRingtoneText.setTag(null);
        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        // Called last so the rebind it requests finds every label field already assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Reading and resetting together under the lock keeps a concurrent invalidateAll from
        // being wiped out; its bit is simply picked up on the next pass.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 1 drives the labels: flags of 1 give 1 & 1 = 1 and six setText calls, flags of
        // 0 skip them all.
        long text = l & 1L;
        if (text != 0L) {
            popupText.setText(com.bestringtonesapps.coolringtones.R.string.download_finished_popup_text);
            downloadLabel.setText(com.bestringtonesapps.coolringtones.R.string.download_label);
            setAsRingtoneText.setText(com.bestringtonesapps.coolringtones.R.string.set_as_ringtone);
            setAsContactText.setText(com.bestringtonesapps.coolringtones.R.string.set_as_contact);
            setAsNotificationText.setText(com.bestringtonesapps.coolringtones.R.string.set_as_notification);
            setAsAlarmText.setText(com.bestringtonesapps.coolringtones.R.string.set_as_alarm);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the bit is set, so the rebind it asks for sees the new
        // flag.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
