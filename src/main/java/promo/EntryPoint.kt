package promo

import com.landetor.classes.ui.customview.PromoNotificationView

/**
 * What the view component that [BaseNotificationView.generatedComponent] returns must implement (Hilt's
 * PromoNotificationView_GeneratedInjector): it fills the promo view's nine injected fields from the app's
 * singletons (utils, remoteConfigHelper, appEventsHelper, rewardedVideoHelper, inAppHelper and the
 * ringtones, wallpapers, call-screen and live-wallpapers repositories).
 */
interface EntryPoint {
    /**
     * The cast in BaseNotificationView throws if the view component does not implement this.
     */
    fun injectPromoNotificationView(promoNotificationView: PromoNotificationView)
}
