/*
 * Holds a LinkedHashSet of entries whose removal is synchronized on this object. kind is 0 for a
 * caller-supplied set and 1 for a fresh empty set, and only kind 0 prints the ResolvedFeatureGroup
 * form.
 */
package app.core;

import java.util.LinkedHashSet;

public final class FeatureGroup {
    public final int kind;
    public final LinkedHashSet interceptors;

    public FeatureGroup(LinkedHashSet set) {
        this.kind = 0;
        this.interceptors = set;
    }

    public synchronized void removeRoute(RouteRef route) {
        // A null route fails this check before the set is touched.
        Checks.checkNotNull(route, "route");
        this.interceptors.remove(route);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "ResolvedFeatureGroup(features=" + this.interceptors + ")";
            default:
                return super.toString();
        }
    }

    public FeatureGroup() {
        this.kind = 1;
        this.interceptors = new LinkedHashSet<>();
    }
}
