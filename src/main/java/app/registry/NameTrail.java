/*
 * Pairs a SourceInfo with a growable list of names whose first entry is the name given at
 * construction.
 */
package app.registry;

import java.util.ArrayList;

import sources.SourceInfo;

public final class NameTrail {
    public final ArrayList names;
    public final SourceInfo owner;

    public NameTrail(SourceInfo owner, String psiName) {
        this.owner = owner;
        names = new ArrayList();
        names.add(psiName);
    }
}
