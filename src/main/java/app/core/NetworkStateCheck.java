/*
 * Answers whether the device has a usable connection, with kind choosing between two
 * ConnectivityManager queries; both return false when the manager reports nothing for the active
 * network.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class NetworkStateCheck implements NetworkCheck {
    public final int kind;
    public final ConnectivityManager connectivityManager;

    public NetworkStateCheck(ConnectivityManager connectivityManager, int kind) {
        this.kind = kind;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isConnected() {
        int i = this.kind;
        ConnectivityManager connectivityManager = this.connectivityManager;
        switch (i) {
            case 0:
                // Kind 0 uses the older NetworkInfo query, which also counts a network that is
                // still connecting.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            default:
                // Other kinds read the active network's capabilities and require capability 12 to
                // be present.
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                return networkCapabilities != null && networkCapabilities.hasCapability(12);
        }
    }
}
