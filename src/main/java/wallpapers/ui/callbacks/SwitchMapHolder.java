/*
 * Builds two lookup tables once, when the class is initialized, each indexed by enum ordinal and
 * turning each listed BuyFlow or InAppScreenLocation constant into a case number from 1 to 4.
 * Constants that are not listed keep the array default 0. The class holds only these static
 * tables.
 */
package wallpapers.ui.callbacks;

import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel;
import com.landetor.common.ui.interfaces.CommonInterfaces;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$bra$common$ui$interfaces$CommonInterfaces$BuyFlow;
    public static final int[] $SwitchMap$com$bra$common$ui$communication$viewmodels$InterFragmentCommunicationModel$InAppScreenLocation;

    static {
        // Sized by the enum's constant count at runtime, so every ordinal is a valid index; e.g.
        // if MONTHLY_SUBSCRIPTION has ordinal 0, slot 0 becomes 1.
        int[] buyFlowMap = new int[CommonInterfaces.BuyFlow.values().length];
        // If a listed constant is missing from the enum at runtime, reading it throws
        // NoSuchFieldError; catching that skips only this entry, leaves its slot at 0, and the
        // remaining assignments still run.
        try {
            buyFlowMap[CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buyFlowMap[CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            buyFlowMap[CommonInterfaces.BuyFlow.SELECTED_SUBSCRIPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            buyFlowMap[CommonInterfaces.BuyFlow.DURABLE_INAPP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bra$common$ui$interfaces$CommonInterfaces$BuyFlow = buyFlowMap;
        // Filled the same way as the BuyFlow table, with PREMIUM_DIALOG through
        // APP_ENTRY_OFFER_DIALOG mapping to 1 through 4.
        int[] screenLocationMap = new int[InterFragmentCommunicationModel.InAppScreenLocation.values().length];
        try {
            screenLocationMap[InterFragmentCommunicationModel.InAppScreenLocation.PREMIUM_DIALOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenLocationMap[InterFragmentCommunicationModel.InAppScreenLocation.FOOTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            screenLocationMap[InterFragmentCommunicationModel.InAppScreenLocation.IN_APP_NOTIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            screenLocationMap[InterFragmentCommunicationModel.InAppScreenLocation.APP_ENTRY_OFFER_DIALOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bra$common$ui$communication$viewmodels$InterFragmentCommunicationModel$InAppScreenLocation = screenLocationMap;
    }

    public SwitchMapHolder() {
    }
}
