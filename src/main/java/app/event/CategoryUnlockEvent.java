package app.event;

import com.landetor.common.ui.communication.viewevents.NavigationUserEvents;

/**
 * Stateless singleton; observers recognise it by identity with INSTANCE.
 */
public final class CategoryUnlockEvent extends NavigationUserEvents {
    public static final CategoryUnlockEvent INSTANCE = new CategoryUnlockEvent();
    public static final CategoryUnlockEvent categoryUnlocked = INSTANCE;
    // The two copies of the category-unlocked dialog post the konfetti under these two names.
    public static final CategoryUnlockEvent FIRE_KONFETTI = new CategoryUnlockEvent();
    public static final CategoryUnlockEvent SHOW_KONFETTI = FIRE_KONFETTI;
}
