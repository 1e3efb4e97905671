/*
 * One navigation event instance, reachable both as INSTANCE and as unlocked, which are the same
 * object.
 */
package app.event;

import com.landetor.common.ui.communication.viewevents.NavigationUserEvents;

public final class ProFeatureState extends NavigationUserEvents {
    public static final ProFeatureState INSTANCE = new ProFeatureState();
    public static final ProFeatureState unlocked = INSTANCE;
}
