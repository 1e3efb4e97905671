/*
 * Looks up the required wallpapers RecyclerView under a root view and wraps it in a holder object,
 * with no data binding or dirty tracking.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bestringtonesapps.coolringtones.wallpapers.R;

public final class WallpapersListBinding {
    public final RecyclerView wallpapersList;

    public WallpapersListBinding(RecyclerView wallpapersList) {
        this.wallpapersList = wallpapersList;
    }

    public static WallpapersListBinding bind(View root) {
        int id = R.id.wallpapers_list;
        // findChildViewById searches the root's children and returns null when no view has that
        // ID.
        RecyclerView wallpapersList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);

        // A missing child fails fast with a NullPointerException whose message names the resource
        // ID that was not found.
        if (wallpapersList == null) {
            String resourceName = root.getResources().getResourceName(R.id.wallpapers_list);
            String message = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(message);
        }

        // The root view has to be a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) root;
        return new WallpapersListBinding(wallpapersList);
    }
}
