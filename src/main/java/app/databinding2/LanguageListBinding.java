/*
 * Exposes the back button and the RecyclerView of a language list layout. The super call declares
 * no observable local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguageListBinding extends ViewDataBinding {

    public final Button backButton;

    public final RecyclerView languageList;

    public LanguageListBinding(Object obj, View view, Button button, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.backButton = button;
        this.languageList = recyclerView;
    }
}
