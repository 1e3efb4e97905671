package app.event;

import com.landetor.common.ui.communication.viewevents.PremiumUserEvents;

/**
 * Seven stateless instances that differ only by identity. Compare against these constants, not new
 * objects.
 */
public final class PremiumEvent extends PremiumUserEvents {
    public static final PremiumEvent FIRST = new PremiumEvent();
    public static final PremiumEvent SECOND = new PremiumEvent();
    public static final PremiumEvent THIRD = new PremiumEvent();
    public static final PremiumEvent FOURTH = new PremiumEvent();
    public static final PremiumEvent FIFTH = new PremiumEvent();
    public static final PremiumEvent SIXTH = new PremiumEvent();
    public static final PremiumEvent SEVENTH = new PremiumEvent();
    public static final PremiumEvent DISMISS = new PremiumEvent();
    public static final PremiumEvent CLOSE = new PremiumEvent();
    public static final PremiumEvent goProFromToolbar = new PremiumEvent();
    public static final PremiumEvent goProFromList = new PremiumEvent();
    // A premium-locked ringtone and the premium notification open the Premium tab as a locked list row does.
    public static final PremiumEvent OPEN_PREMIUM = goProFromList;
    public static final PremiumEvent goProFromMenu = new PremiumEvent();
    public static final PremiumEvent premiumPurchased = new PremiumEvent();
    public static final PremiumEvent inAppNotificationClicked = new PremiumEvent();
    // The wallpapers home names the same go-pro sources and the purchase as the ringtones home; a click is the
    // wallpapers premium dialog's Go premium.
    public static final PremiumUserEvents goProClicked = PremiumUserEvents.GoProFromDialog.INSTANCE;
    public static final PremiumEvent goProBannerClicked = goProFromList;
    public static final PremiumEvent goProMenuClicked = goProFromMenu;
    public static final PremiumEvent premiumActivated = premiumPurchased;
}
