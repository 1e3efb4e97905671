package app.databinding;

import android.view.View;
import android.widget.Button;

import com.bestringtonesapps.coolringtones.wallpapers.R;

/**
 * View binding of wllp_favorites_toolbar (the favourites screen's toolbar include), as the
 * view-binding compiler writes it for an include without variables.
 */
public final class WllpFavoritesToolbarBinding {
    public final View root;
    public final Button addButton;

    private WllpFavoritesToolbarBinding(View root, Button addButton) {
        this.root = root;
        this.addButton = addButton;
    }

    public static WllpFavoritesToolbarBinding bind(View root) {
        // The root stays a plain View, so any root type works; only the button is required.
        Button addButton = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.addButton);
        // Fails at bind with addButton's resource name if the layout lacks it.
        if (addButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.addButton)));
        }
        return new WllpFavoritesToolbarBinding(root, addButton);
    }
}
