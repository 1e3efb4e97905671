/*
 * Holds the RecyclerView found inside an included layout.
 */
package app.databinding3;

import androidx.recyclerview.widget.RecyclerView;

public final class ListHolder {
    public final RecyclerView list;

    public ListHolder(RecyclerView list) {
        this.list = list;
    }
}
