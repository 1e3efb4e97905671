/*
 * Binds the splash layout and writes the app name and the continue text into its title and button.
 * VIEW_IDS_ covers only slots 3 to 6 of the seven, so mapBindings finds the title (slot 1) and the
 * button (slot 2) through their binding tags. The constructor then clears those tags, tags the
 * root with this binding and calls invalidateAll, so the next executeBindings sees bit 1 and sets
 * both texts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bestringtonesapps.coolringtones.R;

public final class SplashBindingImpl extends SplashBinding {
    public static final SparseIntArray VIEW_IDS_ = new SparseIntArray();

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // In this code bit 1 comes only from invalidateAll, so with flags 0 both texts are left as
        // they are.
        if ((flags & 1) != 0) {
            this.titleText.setText(R.string.app_name);
            this.continueButton.setText(R.string.continue_txt);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Declared after the methods, but it is still set to all bits before the constructor body
     * runs; invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS_.put(R.id.splash_icon, 3);
        VIEW_IDS_.put(R.id.progressBarLoading, 4);
        VIEW_IDS_.put(R.id.guideline4, 5);
        VIEW_IDS_.put(R.id.white_screen, 6);
    }

    public SplashBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_IDS_));
    }

    private SplashBindingImpl(View view, Object[] objects) {
        super((Object) null, view, (TextView) objects[1], (Button) objects[2], (ProgressBar) objects[4], (ImageView) objects[3], (ConstraintLayout) objects[0], (ConstraintLayout) objects[6]);
        TextView textView = (TextView) objects[1];
        Button button = (Button) objects[2];
        Guideline guideline = (Guideline) objects[5];
        this.titleText.setTag(null);
        this.continueButton.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
