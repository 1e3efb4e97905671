/*
 * Abstract binding for a shimmer loading layout with a shimmer frame and a plain content view. It
 * also carries a bindable LoadingViewModel that subclasses must accept through setLoadingViewModel
 * and that getLoadingViewModel returns as stored.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ringtones.ui.LoadingViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
 public final ShimmerFrameLayout shimmerLayout;
 public final View contentView;

 @Bindable
 protected LoadingViewModel mLoadingViewModel;

 public ShimmerBinding(Object _bindingComponent, View _root, ShimmerFrameLayout shimmerLayout
    , View contentView
    ) {
  super(_bindingComponent, _root, 0);
  this.shimmerLayout = shimmerLayout;
  this.contentView = contentView;
 }
 public abstract void setLoadingViewModel(LoadingViewModel loadingViewModel);

 public LoadingViewModel getLoadingViewModel() {
  return mLoadingViewModel;
 }
}
