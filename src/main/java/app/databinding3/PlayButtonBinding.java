/*
 * Abstract binding exposing a floating play button and a progress bar, with no observable slots.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PlayButtonBinding extends ViewDataBinding {
 public final FloatingActionButton playButton;
 public final ProgressBar progressBar;

 public PlayButtonBinding(Object _bindingComponent, View _root, FloatingActionButton playButton
    , ProgressBar progressBar
    ) {
  super(_bindingComponent, _root, 0);
  this.playButton = playButton;
  this.progressBar = progressBar;
 }
}
