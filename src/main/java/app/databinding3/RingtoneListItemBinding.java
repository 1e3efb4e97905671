package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import ringtonelist.RingtoneItemViewModel;

/**
 * Holds the views of one ringtone list row; the listener receives play and delete clicks for
 * ringtoneData.
 */
public abstract class RingtoneListItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public RingtoneItemViewModel listener;
    public RingtoneFullData ringtoneData;
    public final ImageView playButton;
    public final LottieAnimationView equalizer;
    public final LottieAnimationView equalizerOut;
    public final TextView itemNumber;
    public final ProgressBar progressBar;
    public final TextView durationText;
    public final ImageView playMask;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final ImageView deleteButton;

    public RingtoneListItemBinding(Object _bindingComponent, View view, ImageView playButton, LottieAnimationView equalizer, LottieAnimationView equalizerOut, TextView itemNumber, ProgressBar progressBar, TextView durationText, ImageView playMask, ConstraintLayout rootLayout, TextView nameText, ImageView deleteButton) {
        // Passed to the base as the count argument, not as a view index.
        super(_bindingComponent, view, DEFAULT_INDEX);
        this.playButton = playButton;
        this.equalizer = equalizer;
        this.equalizerOut = equalizerOut;
        this.itemNumber = itemNumber;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.playMask = playMask;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.deleteButton = deleteButton;
    }

}
