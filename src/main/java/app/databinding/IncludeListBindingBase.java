package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps a list root and the nested wallpapers list binding, both taken from the subclass's
 * bindings array.
 */
public abstract class IncludeListBindingBase extends androidx.databinding.h_2 {
    public final WallpapersListBinding listContent;

    public final ConstraintLayout listRoot;

    public IncludeListBindingBase(Object obj, View view, WallpapersListBinding wallpapersListBinding, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.listContent = wallpapersListBinding;
        this.listRoot = constraintLayout;
    }
}
