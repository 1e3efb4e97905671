/*
 * Plain container of nine collections, all created empty in the constructor: four HashMaps, four
 * HashSets and a WeakHashMap, plus a flag that starts false. The collection fields are final, so
 * their contents change but the collections themselves are never replaced.
 */
package app.registry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class RegistryStore {
    public final HashMap primaryMap;
    public final HashMap secondaryMap;
    public final HashMap auxiliaryMap;
    public final HashSet primarySet;
    public final HashSet secondarySet;
    public final HashSet auxiliarySet;
    public final HashMap extraMap;
    public final HashSet extraSet;
    /**
     * Keys here are held weakly and drop out once nothing else references them strongly.
     */
    public final WeakHashMap weakEntries;
    public boolean flag;

    public RegistryStore() {
        primaryMap = new HashMap();
        secondaryMap = new HashMap();
        auxiliaryMap = new HashMap();
        primarySet = new HashSet();
        secondarySet = new HashSet();
        auxiliarySet = new HashSet();
        extraMap = new HashMap();
        extraSet = new HashSet();
        weakEntries = new WeakHashMap();
    }

}
