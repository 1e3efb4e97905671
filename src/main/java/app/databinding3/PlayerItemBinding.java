/*
 * Abstract binding that only stores references to 27 views of a player item: ten image views, five
 * progress bars, six text views and six constraint layouts. The views cover playback control
 * icons, progress indicators, download and popup labels, and four "set as" actions (alarm,
 * contact, notification and ringtone) grouped in nested layouts. It passes 0 to super, so it
 * registers no observables and keeps no state beyond these final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerItemBinding extends ViewDataBinding {
 /**
  * Six control icons follow, each held as it was passed in.
  */
 public final ImageView playIcon;
 public final ImageView pauseIcon;
 public final ImageView stopIcon;
 public final ImageView nextIcon;
 public final ImageView prevIcon;
 public final ImageView shuffleIcon;
 public final ConstraintLayout controlsLayout;
 /**
  * Five separate progress bars are kept individually and are not collected into an array.
  */
 public final ProgressBar progressBar1;
 public final ProgressBar progressBar2;
 public final ProgressBar progressBar3;
 public final ProgressBar progressBar4;
 public final ProgressBar progressBar5;
 /**
  * Label shown with download progress, stored as passed.
  */
 public final TextView downloadLabel;
 public final ConstraintLayout itemLayout;
 public final ImageView thumbImage;
 public final ImageView iconImage;
 public final TextView popupText;
 public final ImageView badgeIcon;
 public final ImageView arrowIcon;
 /**
  * These four texts are the "set as" targets: alarm, contact, notification and ringtone.
  */
 public final TextView setAsAlarmText;
 public final ConstraintLayout detailsLayout;
 public final TextView setAsContactText;
 public final ConstraintLayout actionLayout;
 public final TextView setAsNotificationText;
 public final TextView setAsRingtoneText;
 public final ConstraintLayout rowLayout;
 public final ConstraintLayout footerLayout;

 /**
  * Every parameter maps by position to a same-named field, and many share a type, so swapping two
  * ImageView or ConstraintLayout arguments still compiles but binds the wrong view.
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
    , TextView downloadLabel
    , ConstraintLayout itemLayout
    , ImageView thumbImage
    , ImageView iconImage
    , TextView popupText
    , ImageView badgeIcon
    , ImageView arrowIcon
    , TextView setAsAlarmText
    , ConstraintLayout detailsLayout
    , TextView setAsContactText
    , ConstraintLayout actionLayout
    , TextView setAsNotificationText
    , TextView setAsRingtoneText
    , ConstraintLayout rowLayout
    , ConstraintLayout footerLayout
    ) {
  // The 0 means no observable slots, so no LiveData or observable field changes are tracked here.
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
  this.downloadLabel = downloadLabel;
  this.itemLayout = itemLayout;
  this.thumbImage = thumbImage;
  this.iconImage = iconImage;
  this.popupText = popupText;
  this.badgeIcon = badgeIcon;
  this.arrowIcon = arrowIcon;
  this.setAsAlarmText = setAsAlarmText;
  this.detailsLayout = detailsLayout;
  this.setAsContactText = setAsContactText;
  this.actionLayout = actionLayout;
  this.setAsNotificationText = setAsNotificationText;
  this.setAsRingtoneText = setAsRingtoneText;
  this.rowLayout = rowLayout;
  this.footerLayout = footerLayout;
 }
}
