/*
 * Callback interface for three events: a whole message, a numbered frame with its source, and
 * opening.
 */
package app.core;

public interface MessageHandler {
    void onMessage(ParcelableSource byteString);

    void onFrame(int i, ParcelableSource byteString, Closeable2 source);

    void onOpen();
}
