package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a player item row; fields are only assigned here, with no observed data.
 */
public abstract class PlayerItemBinding extends ViewDataBinding {
 public final ImageView playIcon;
 public final ImageView pauseIcon;
 public final ImageView stopIcon;
 public final ImageView nextIcon;
 public final ImageView prevIcon;
 public final ImageView shuffleIcon;
 public final ConstraintLayout controlsLayout;
 public final ProgressBar progressBar1;
 public final ProgressBar progressBar2;
 public final ProgressBar progressBar3;
 public final ProgressBar progressBar4;
 public final ProgressBar progressBar5;
 public final TextView titleText;
 public final ConstraintLayout itemLayout;
 public final ImageView thumbImage;
 public final ImageView iconImage;
 public final TextView subtitleText;
 public final ImageView badgeIcon;
 public final ImageView arrowIcon;
 public final TextView durationText;
 public final ConstraintLayout detailsLayout;
 public final TextView sizeText;
 public final ConstraintLayout actionLayout;
 public final TextView labelText;
 public final TextView countText;
 public final ConstraintLayout rowLayout;
 public final ConstraintLayout footerLayout;

 /**
  * Parameter order must match the order the subclass passes views; reordering two of the same type
  * compiles but swaps the views.
  */
 public PlayerItemBinding(Object _bindingComponent, View _root, ImageView playIcon
    , ImageView pauseIcon
    , ImageView stopIcon
    , ImageView nextIcon
    , ImageView prevIcon
    , ImageView shuffleIcon
    , ConstraintLayout controlsLayout
    , ProgressBar progressBar1
    , ProgressBar progressBar2
    , ProgressBar progressBar3
    , ProgressBar progressBar4
    , ProgressBar progressBar5
    , TextView titleText
    , ConstraintLayout itemLayout
    , ImageView thumbImage
    , ImageView iconImage
    , TextView subtitleText
    , ImageView badgeIcon
    , ImageView arrowIcon
    , TextView durationText
    , ConstraintLayout detailsLayout
    , TextView sizeText
    , ConstraintLayout actionLayout
    , TextView labelText
    , TextView countText
    , ConstraintLayout rowLayout
    , ConstraintLayout footerLayout
    ) {
  // Zero observed fields, so nothing here triggers a rebind.
  super(_bindingComponent, _root, 0);
  this.playIcon = playIcon;
  this.pauseIcon = pauseIcon;
  this.stopIcon = stopIcon;
  this.nextIcon = nextIcon;
  this.prevIcon = prevIcon;
  this.shuffleIcon = shuffleIcon;
  this.controlsLayout = controlsLayout;
  this.progressBar1 = progressBar1;
  this.progressBar2 = progressBar2;
  this.progressBar3 = progressBar3;
  this.progressBar4 = progressBar4;
  this.progressBar5 = progressBar5;
  this.titleText = titleText;
  this.itemLayout = itemLayout;
  this.thumbImage = thumbImage;
  this.iconImage = iconImage;
  this.subtitleText = subtitleText;
  this.badgeIcon = badgeIcon;
  this.arrowIcon = arrowIcon;
  this.durationText = durationText;
  this.detailsLayout = detailsLayout;
  this.sizeText = sizeText;
  this.actionLayout = actionLayout;
  this.labelText = labelText;
  this.countText = countText;
  this.rowLayout = rowLayout;
  this.footerLayout = footerLayout;
 }
}
