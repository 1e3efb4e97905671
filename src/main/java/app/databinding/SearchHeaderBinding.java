/*
 * Declares the search header's binding: a mutable searchText value plus the note text view and
 * constraint layout that SearchHeaderBindingImpl maps.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHeaderBinding extends ViewDataBinding {

    public static final int INVALID = 0;

    public String searchText;

    public final TextView noteText;

    public final ConstraintLayout constraintLayout;

    public SearchHeaderBinding(Object bindingComponent, View root, TextView noteText, ConstraintLayout container) {
        // INVALID is handed up as the local field count, so the base class observes no fields
        // here.
        super(bindingComponent, root, INVALID);

        this.noteText = noteText;
        this.constraintLayout = container;
    }

}
