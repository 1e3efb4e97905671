/*
 * Holds a search item, the fragment used as listener, and the title, note and list views of a
 * wallpaper search row. The fragment comes through an abstract setter so a subclass can mark it
 * for rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landetor.wallpapers.ui.fragments.WllpSearchFragment;
import search.SearchItem;

public abstract class WallpaperSearchBinding extends ViewDataBinding {

    // bindings
    public SearchItem item;
    // listeners
    public WllpSearchFragment fragment;

    public final TextView titleText;
    public final TextView noteText;
    public final RecyclerView recyclerView;

    public WallpaperSearchBinding(Object bindingComponent, View root, TextView titleText, TextView noteText,
                                  RecyclerView list) {
        super(bindingComponent, root, 0);

        this.titleText = titleText;
        this.noteText = noteText;
        this.recyclerView = list;
    }

    public abstract void setFragment(WllpSearchFragment ofragment);
}
