package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landetor.core.database.ringtones.relations.RingtoneFullData;

import com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel;

import android.widget.SeekBar;

import app.player.PlaybackState;

/**
 * Holds the views of a ringtone detail layout; the third constructor argument to the base (2) is
 * passed through as given, and the bound ringtone, view model and enabled flag are plain public
 * fields set from outside.
 */
public abstract class RingtoneDetailBinding extends ViewDataBinding {
    public RingtoneFullData ringtone;

    public SingleRingtoneViewModel viewModel;
    public Boolean enabled;

    public final PlayButtonBinding leftPanel;
    public final PlayerItemBinding rightPanel;
    public final ConstraintLayout containerLayout;
    public final ImageView ringtoneImage;
    public final ConstraintLayout playLayout;
    public final TextView titleText;
    public final TextView artistText;
    public final ConstraintLayout actionLayout;
    public final Button firstButton;
    public final Button secondButton;
    /** The player's seek bar (in the player include), found by its id. */
    public final SeekBar seekBar;
    /** The player state the screen last handed in. */
    private PlaybackState state;
    /** The "elapsed / total" text the screen last handed in; the seek bar follows it. */
    private String progress;

    public RingtoneDetailBinding(Object _bindingComponent, View view, PlayButtonBinding leftPanel, PlayerItemBinding rightPanel, ConstraintLayout containerLayout, ImageView ringtoneImage, ConstraintLayout playLayout, TextView titleText, TextView artistText, ConstraintLayout actionLayout, Button firstButton, Button secondButton) {
        // The base receives the child bindings' view and count 2; the panels passed in are kept as
        // final fields and never replaced.
        super(_bindingComponent, view, 2);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.containerLayout = containerLayout;
        this.ringtoneImage = ringtoneImage;
        this.playLayout = playLayout;
        this.titleText = titleText;
        this.artistText = artistText;
        this.actionLayout = actionLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.seekBar = view.findViewById(com.bestringtonesapps.coolringtones.ringtones.R.id.seek_bar);
    }

    /** The favourite flag under the screen's name for it: the enabled flag, which picks the heart shown. */
    public Boolean getIsFavorite() {
        return enabled;
    }

    public void setIsFavorite(Boolean isFavorite) {
        enabled = isFavorite;
        invalidateAll();
    }

    public PlaybackState getState() {
        return state;
    }

    public void setState(PlaybackState state) {
        this.state = state;
    }

    public String getProgress() {
        return progress;
    }

    /** Takes the "mm:ss / mm:ss" text and moves the seek bar to the elapsed part of the total. */
    public void setProgress(String progress) {
        this.progress = progress;
        String[] parts = progress == null ? new String[0] : progress.split("/");
        if (parts.length == 2) {
            seekBar.setMax(seconds(parts[1]));
            seekBar.setProgress(seconds(parts[0]));
        }
    }

    private static int seconds(String time) {
        String[] minSec = time.trim().split(":");
        return minSec.length == 2 ? Integer.parseInt(minSec[0]) * 60 + Integer.parseInt(minSec[1]) : 0;
    }
}
