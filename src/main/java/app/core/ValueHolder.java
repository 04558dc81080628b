package app.core;

public interface ValueHolder {

    /**
     * Returns the handle for the held content.
     */
    DisposableHandle getContent();
}
