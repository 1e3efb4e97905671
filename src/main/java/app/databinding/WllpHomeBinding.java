package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.wallpapers.viewmodels.NavigationViewModel;

/**
 * Base of the wallpapers home binding (layout wllp_fragment_home): the header's back and credits
 * buttons, the no-internet banner, the fixed-bottom ad slot and the bottom navigation, plus the
 * NavigationViewModel variable whose destination flags show the two buttons.
 */
public abstract class WllpHomeBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButtonEnd;
    public final Button actionButtonStart;
    public final RelativeLayout fixedBottomWrapper;
    public final TextView noInternetLabel;
    public final ConstraintLayout noInternetNotif;
    public final CoordinatorLayout rootLayout;
    /**
     * getNavigationView returns this same object, so state set through either name is shared.
     */
    public final BottomNavigationView wllpBottomNavigation;

    /** The bottom navigation under the name the home's callbacks use. */
    public BottomNavigationView getNavigationView() { return wllpBottomNavigation; }

    /** The no-internet banner's text and bar under the names the home's network observer uses. */
    public TextView getBannerText() { return noInternetLabel; }

    /**
     * The same object as noInternetNotif; showing or hiding it under either name changes the one
     * banner.
     */
    public ConstraintLayout getBannerLayout() { return noInternetNotif; }
    /**
     * The constructor stores this without a rebind. Later changes must go through setViewModel.
     */
    protected NavigationViewModel viewModel;

    protected WllpHomeBinding(Object obj, View view, Button actionButtonEnd, Button actionButtonStart,
            RelativeLayout fixedBottomWrapper, TextView noInternetLabel, ConstraintLayout noInternetNotif,
            CoordinatorLayout rootLayout, BottomNavigationView wllpBottomNavigation, NavigationViewModel viewModel) {
        super(obj, view, 2);
        this.actionButtonEnd = actionButtonEnd;
        this.actionButtonStart = actionButtonStart;
        this.fixedBottomWrapper = fixedBottomWrapper;
        this.noInternetLabel = noInternetLabel;
        this.noInternetNotif = noInternetNotif;
        this.rootLayout = rootLayout;
        this.wllpBottomNavigation = wllpBottomNavigation;
        this.viewModel = viewModel;
    }

    /** A new view model rebinds everything, so both buttons follow its destinations. */
    public void setViewModel(NavigationViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    /**
     * Returns the view model from the constructor or the last setViewModel, which may be null.
     */
    public NavigationViewModel getViewModel() {
        return viewModel;
    }
}
