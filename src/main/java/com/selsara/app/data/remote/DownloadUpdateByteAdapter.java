package com.selsara.app.data.remote;

import app.core.Invokable1;

/**
 * Forwards a single byte to the update download's per-byte lambda.
 */
public final class DownloadUpdateByteAdapter implements Invokable1 {

    @Override
    public final Object invoke(Object value) {
        return CloudSyncAndUpdateClient$downloadUpdateApk$2.toHexByte((Byte) value);
    }
}
