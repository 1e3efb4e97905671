package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bestringtonesapps.coolringtones.wallpapers.R;

/**
 * View binding of wllp_categories_list (the list the categories screen includes), as the
 * view-binding compiler writes it for an include without variables.
 */
public final class WllpCategoriesListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    private WllpCategoriesListBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static WllpCategoriesListBinding bind(View root) {
        // Searches root's children for the id. The root is cast to ConstraintLayout, so any other
        // root type throws ClassCastException.
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recyclerView);
        // A layout without the list fails here at bind, naming the missing id, rather than later
        // with a null view.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.recyclerView)));
        }
        return new WllpCategoriesListBinding((ConstraintLayout) root, recyclerView);
    }
}
