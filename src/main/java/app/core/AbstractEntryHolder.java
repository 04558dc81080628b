/*
 * Keeps added entries in a list, and a profile name plus three id sets in public fields, and
 * serves them through the entry-container and preference-store methods. The rest of the behaviour
 * comes from PendingSessionHolder.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractEntryHolder extends PendingSessionHolder implements EntryContainer, PreferenceStore {
    /**
     * addEntry appends without checking for duplicates. getEntries returns this same list object,
     * so callers see later additions and can change the list themselves.
     */
    public List entries = new ArrayList();
    public HashSet includes = null;
    public String name = null;
    public HashSet excludes = null;
    public HashSet exceptions = null;

    @Override
    public void addEntry(ScreenStateHolder entry) throws EntryException {
        this.entries.add(entry);
    }

    @Override
    public final List getEntries() {
        return this.entries;
    }

    @Override
    public final Set getFavoriteIds() {
        return null;
    }

    @Override
    public final String getCurrentProfile() {
        return this.name;
    }

    @Override
    public final void saveFavoriteIds(HashSet hashSet) {
        this.includes = hashSet;
    }

    @Override
    public final Set getHiddenIds() {
        return this.includes;
    }

    @Override
    public final void saveHiddenIds(HashSet hashSet) {
        this.exceptions = hashSet;
    }

    @Override
    public final void setCurrentProfile(String str) {
        this.name = str;
    }

    @Override
    public final void saveBlockedIds(HashSet hashSet) {
    }

    @Override
    public final Set getBlockedIds() {
        return this.excludes;
    }

    @Override
    public final Set getRecentIds() {
        return this.exceptions;
    }

    @Override
    public final void saveRecentIds(HashSet hashSet) {
        this.excludes = hashSet;
    }
}
