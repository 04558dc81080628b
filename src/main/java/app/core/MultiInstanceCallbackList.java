package app.core;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

/**
 * Remote callback list that drops a callback's cookie entry once its process dies.
 */
public final class MultiInstanceCallbackList extends RemoteCallbackList<InvalidationCallback> {
    public final MultiInstanceInvalidationService invalidationService;

    public MultiInstanceCallbackList(MultiInstanceInvalidationService invalidationService) {
        this.invalidationService = invalidationService;
    }

    @Override
    public final void onCallbackDied(InvalidationCallback callback, Object cookie) {
        // The cookie must be the Integer given at registration; any other type throws
        // ClassCastException here.
        invalidationService.V.remove((Integer) cookie);
    }
}
