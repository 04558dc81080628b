/*
 * Abstract holder that exposes a title plus mutable exit and save callbacks.
 */
package app.core;

public abstract class ScreenStateHolder {
    public ExitCallback onExit;
    public SaveCallback onSave;

    public abstract String getTitle();
}
