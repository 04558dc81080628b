/*
 * Contract for storing sets of favorite, recent, blocked and hidden ids plus the current profile
 * name, with each getter paired with a save or set method.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

public interface PreferenceStore {
    public Set getFavoriteIds();

    public void saveFavoriteIds(HashSet ids);

    public Set getRecentIds();

    public void saveRecentIds(HashSet ids);

    public Set getBlockedIds();

    public void saveBlockedIds(HashSet ids);

    public Set getHiddenIds();

    public void saveHiddenIds(HashSet ids);

    public String getCurrentProfile();

    public void setCurrentProfile(String profile);
}
