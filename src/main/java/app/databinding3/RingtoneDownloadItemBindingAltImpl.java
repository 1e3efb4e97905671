/*
 * Binds an inflated item layout to the view fields declared by PlayerItemBinding and fills six of
 * its text views from fixed string resources. The public constructor maps the view tree into a
 * 29-slot array, and the private one casts those slots into the base constructor, clears the
 * mapping tags, registers the binding on the root and invalidates it. One dirty bit ties the rest
 * together: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings writes the texts and clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class RingtoneDownloadItemBindingAltImpl extends PlayerItemBinding {
    /**
     * Begins at -1 with every bit set, so the binding already counts as pending; the constructor's
     * invalidateAll then narrows it to bit 1, the only bit executeBindings tests.
     */
    public long mDirtyFlags = -1L;
    /**
     * Gives views without binding tags their slot in the mapped array, slots 7 to 28; slots 0 to 6
     * (the root and the six text views) are found through their tags instead.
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

    public RingtoneDownloadItemBindingAltImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 29, null, sViewsWithIds));
    }

    private RingtoneDownloadItemBindingAltImpl(View root, Object[] obj) {
        // Arguments must follow the PlayerItemBinding constructor order exactly; every cast
        // assumes the layout puts that view type at that slot, and a mismatch throws
        // ClassCastException here.
        super(null, root, (ImageView) obj[22], (ImageView) obj[21], (ImageView) obj[14], (ImageView) obj[13], (ImageView) obj[26], (ImageView) obj[25], (ConstraintLayout) obj[27],
                (ProgressBar) obj[24], (ProgressBar) obj[20], (ProgressBar) obj[12], (ProgressBar) obj[16], (ProgressBar) obj[8],
                (TextView) obj[5], (ConstraintLayout) obj[23],
                (ImageView) obj[18], (ImageView) obj[17], (TextView) obj[6], (ImageView) obj[10], (ImageView) obj[9],
                (TextView) obj[4], (ConstraintLayout) obj[19], (TextView) obj[2], (ConstraintLayout) obj[11],
                (TextView) obj[3], (TextView) obj[1], (ConstraintLayout) obj[7], (ConstraintLayout) obj[15]);
        // mapped but not handed to the base binding
        ImageView imageView3 = (ImageView) obj[28];
        downloadLabel.setTag(null);
        ((ConstraintLayout) obj[0]).setTag(null);
        popupText.setTag(null);
        setAsAlarmText.setTag(null);
        setAsContactText.setTag(null);
        setAsNotificationText.setTag(null);
        setAsRingtoneText.setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be fetched from
        // the view later.
        root.setTag(com.bestringtonesapps.coolringtones.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Copying and zeroing the flags under the lock means an invalidateAll that arrives while
        // the texts are being set marks the binding dirty again for the next pass instead of being
        // lost.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after construction the flags hold 1, so 1 & 1 = 1 and all six texts are
        // written; a second call without invalidation sees 0 and writes nothing.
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
            // Assigns instead of OR-ing, which is enough while bit 1 is the only flag this binding
            // uses.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields back this layout, so a reported change never dirties the binding.
        return false;
    }
}
