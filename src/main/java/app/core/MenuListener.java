/*
 * Receives menu session callbacks: item selection, which returns a boolean, and mode changes.
 */
package app.core;

import android.view.MenuItem;

public interface MenuListener {
    boolean onMenuItemSelected(MenuSession session, MenuItem item);

    void onMenuModeChange(MenuSession session);
}
