package com.landetor.wallpapers.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the wallpapers watch-video button, design 3 (layout wllp_view_watch_rewarded_video_var_3), that
 * the data-binding compiler writes for its Impl: the ad label, the button and the bound variables.
 */
public abstract class WllpViewWatchRewardedVideoVar3Binding extends ViewDataBinding {

    public final TextView adLabel;
    public final Button watchRvButtonV3;

    /**
     * These hold the last values passed to the setters below and stay null until first set.
     */
    protected rewarded.RewardedAdState mViewState;
    protected Boolean mVideoAvailable;
    protected com.landetor.wallpapers.ui.viewmodels.DialogGoPremiumViewModel mViewModel;

    /**
     * adLabel and watchRvButtonV3 are assigned once here and never change for the life of the
     * binding.
     */
    protected WllpViewWatchRewardedVideoVar3Binding(Object bindingComponent, View root, int localFieldCount,
            TextView adLabel, Button watchRvButtonV3) {
        super(bindingComponent, root, localFieldCount);
        this.adLabel = adLabel;
        this.watchRvButtonV3 = watchRvButtonV3;
    }

    public abstract void setViewState(rewarded.RewardedAdState viewState);

    public abstract void setVideoAvailable(Boolean videoAvailable);

    public abstract void setViewModel(com.landetor.wallpapers.ui.viewmodels.DialogGoPremiumViewModel viewModel);
}
