/*
 * Wires an inflated item layout to PlayerItemBinding's view fields and writes six fixed string
 * resources into its labels. The constructor pair maps the views into a 29-element array, hands
 * them to the base class in its parameter order, removes the tags used for mapping, records the
 * binding on the root and invalidates. Rebinding is driven by one flag bit: invalidateAll sets it,
 * executeBindings consumes it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class RingtoneDownloadItemBindingLargeImpl extends PlayerItemBinding {
    /**
     * Initial value -1 marks the binding pending before anything else runs; only bit 1 has meaning
     * to executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slots for id-located views; the wrapper, progress bar, icon and check of each of five groups
     * share a block of four, e.g. download at 23 to 26 and ringtone at 7 to 10.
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

    public RingtoneDownloadItemBindingLargeImpl(View root) {
        // Passing null for includes tells mapBindings this layout has no included layouts to map.
        this(root, ViewDataBinding.mapBindings(null, root, 29, null, sViewsWithIds));
    }

    private RingtoneDownloadItemBindingLargeImpl(View root, Object[] obj) {
        // Cast order is fixed by the PlayerItemBinding constructor; moving any slot index without
        // changing the layout would hand the wrong view to a field or fail the cast.
        super(null, root, (ImageView) obj[22], (ImageView) obj[21], (ImageView) obj[14], (ImageView) obj[13], (ImageView) obj[26], (ImageView) obj[25], (ConstraintLayout) obj[27],
                (ProgressBar) obj[24], (ProgressBar) obj[20], (ProgressBar) obj[12], (ProgressBar) obj[16], (ProgressBar) obj[8],
                (TextView) obj[5], (ConstraintLayout) obj[23],
                (ImageView) obj[18], (ImageView) obj[17], (TextView) obj[6], (ImageView) obj[10], (ImageView) obj[9],
                (TextView) obj[4], (ConstraintLayout) obj[19], (TextView) obj[2], (ConstraintLayout) obj[11],
                (TextView) obj[3], (TextView) obj[1], (ConstraintLayout) obj[7], (ConstraintLayout) obj[15]);
        // mapped but not handed to the base binding
        ImageView imageView3 = (ImageView) obj[28];
        // Tags on the root and the six labels are removed now that the views are held in fields.
        downloadLabel.setTag(null);
        ((ConstraintLayout) obj[0]).setTag(null);
        popupText.setTag(null);
        setAsAlarmText.setTag(null);
        setAsContactText.setTag(null);
        setAsNotificationText.setTag(null);
        setAsRingtoneText.setTag(null);
        // Lets code holding only the root view retrieve this binding through the dataBinding tag
        // key.
        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);

        // Ends construction by setting bit 1 and requesting a rebind, so the labels are filled on
        // the first binding pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l = 0L;
        // Flags are swapped for 0 inside the lock; an invalidation racing with the setText calls
        // below leaves bit 1 set again and is handled next time.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Worked case: invalidateAll leaves 1, 1 & 1 is nonzero, so all six labels are set; the
        // next pass with no new invalidation finds 0 and does nothing.
        if ((l & 1L) != 0L) {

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
        // The rebind request happens after the lock is released, with the bit already visible to
        // executeBindings.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
