/*
 * Abstract binding for the second Go Pro page. It holds the title, the Go Pro button, four feature
 * rows, six feature texts, two further buttons and three footer texts, plus a mutable actions
 * reference. It registers no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface;

public abstract class GoProSecondaryBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The only non-final field, so it can be assigned after the views are bound.
     */
    public GoProInterface actions;
    public final ConstraintLayout featureRowFour;
    public final TextView featureTextFive;
    public final ConstraintLayout featureRowOne;
    public final TextView featureTextFour;
    public final ConstraintLayout featureRowThree;
    public final ConstraintLayout featureRowTwo;
    public final TextView featureTextOne;
    public final TextView featureTextSix;
    public final TextView featureTextThree;
    public final TextView featureTextTwo;
    public final TextView footerText;
    public final TextView footerTextThree;
    public final TextView footerTextTwo;
    public final Button goProButton;
    public final TextView goProTitle;
    public final Button secondaryButton;
    public final Button tertiaryButton;

    /**
     * Arguments are positional and many share a type, so a subclass that passes them out of order
     * still compiles but binds the wrong views; the order is button, title, rows one to four,
     * texts one to six, the two extra buttons, then footers one to three.
     */
    public GoProSecondaryBinding(Object obj, View view, Button goProButton, TextView goProTitle, ConstraintLayout featureRowOne, ConstraintLayout featureRowTwo, ConstraintLayout featureRowThree, ConstraintLayout featureRowFour, TextView featureTextOne, TextView featureTextTwo, TextView featureTextThree, TextView featureTextFour, TextView featureTextFive, TextView featureTextSix, Button secondaryButton, Button tertiaryButton, TextView footerText, TextView footerTextTwo, TextView footerTextThree) {
        // 0 observable fields, so nothing here reports field changes.
        super(obj, view, 0);
        this.goProButton = goProButton;
        this.goProTitle = goProTitle;
        this.featureRowOne = featureRowOne;
        this.featureRowTwo = featureRowTwo;
        this.featureRowThree = featureRowThree;
        this.featureRowFour = featureRowFour;
        this.featureTextOne = featureTextOne;
        this.featureTextTwo = featureTextTwo;
        this.featureTextThree = featureTextThree;
        this.featureTextFour = featureTextFour;
        this.featureTextFive = featureTextFive;
        this.featureTextSix = featureTextSix;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.footerText = footerText;
        this.footerTextTwo = footerTextTwo;
        this.footerTextThree = footerTextThree;
    }
}
