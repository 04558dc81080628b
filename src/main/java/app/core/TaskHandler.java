/*
 * Base task type: subclasses implement execute, and onCleared is an optional empty hook.
 */
package app.core;

public abstract class TaskHandler {

    public void onCleared() {
    }

    public abstract void execute() ;
}
