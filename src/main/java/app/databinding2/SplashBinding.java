/*
 * Holds the views of a splash layout: title text, continue button, loading bar, icon, root and a
 * separate white screen layout. The super call declares no observable local fields, and the
 * implementation fills the title and button text from string resources.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {

    public final TextView titleText;

    public final Button continueButton;

    public final ProgressBar loadingBar;

    public final ImageView splashIcon;

    public final ConstraintLayout rootLayout;

    /**
     * A ConstraintLayout distinct from rootLayout, which the implementation takes from slot 6.
     */
    public final ConstraintLayout whiteScreen;

    public SplashBinding(Object obj, View view, TextView textView, Button button, ProgressBar progressBar, ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        super(obj, view, 0);
        this.titleText = textView;
        this.continueButton = button;
        this.loadingBar = progressBar;
        this.splashIcon = imageView;
        this.rootLayout = constraintLayout;
        this.whiteScreen = constraintLayout2;
    }
}
