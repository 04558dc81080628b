/*
 * Abstract node that stores a name, a transform matrix and four HashSet fields, and exposes them
 * through the PreferenceStore profile and id-set accessors. Each save method writes one field and
 * a differently named getter reads it back. saveFavoriteIds is read by getHiddenIds, saveHiddenIds
 * by getRecentIds, saveRecentIds by getBlockedIds, and saveBlockedIds by getFavoriteIds. Every set
 * starts as null.
 */
package app.core;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class SvgPathNode extends PendingSessionHolder implements MatrixTransformer, PreferenceStore {
    public HashSet fillTargets = null;
    public String name = null;
    public HashSet strokeTargets = null;
    public HashSet cursorTargets = null;
    public HashSet outlineTargets = null;
    public Matrix transform;

    @Override // app.core.PreferenceStore
    public final Set getFavoriteIds() {
        // Returns strokeTargets, the field that saveBlockedIds writes, or null if it was never
        // set.
        return this.strokeTargets;
    }

    @Override // app.core.PreferenceStore
    public final String getCurrentProfile() {
        return this.name;
    }

    @Override // app.core.PreferenceStore
    public final void saveFavoriteIds(HashSet hashSet) {
        // Stores the reference in fillTargets, which getHiddenIds returns.
        this.fillTargets = hashSet;
    }

    @Override // app.core.PreferenceStore
    public final Set getHiddenIds() {
        return this.fillTargets;
    }

    @Override // app.core.PreferenceStore
    public final void saveHiddenIds(HashSet hashSet) {
        // Stores the reference in outlineTargets, which getRecentIds returns.
        this.outlineTargets = hashSet;
    }

    @Override // app.core.PreferenceStore
    public final void setCurrentProfile(String str) {
        this.name = str;
    }

    @Override // app.core.PreferenceStore
    public final void saveRecentIds(HashSet hashSet) {
        // Stores the reference in cursorTargets, which getBlockedIds returns.
        this.cursorTargets = hashSet;
    }

    @Override // app.core.PreferenceStore
    public final void saveBlockedIds(HashSet hashSet) {
        this.strokeTargets = hashSet;
    }

    @Override // app.core.MatrixTransformer
    public final void transform(Matrix matrix) {
        // Keeps the caller's Matrix reference itself, so later changes the caller makes to it show
        // through here.
        this.transform = matrix;
    }

    @Override // app.core.PreferenceStore
    public final Set getBlockedIds() {
        return this.cursorTargets;
    }

    @Override // app.core.PreferenceStore
    public final Set getRecentIds() {
        return this.outlineTargets;
    }
}
