/*
 * Abstract base for a task with a required name and a repeating flag; subclasses supply
 * computeNextRun, lastFired starts at -1 and group starts null.
 */
package app.core;

public abstract class NamedTask {
    public final String name;
    public final boolean repeating;
    public LogEntry group;
    public long lastFired;

    public NamedTask(String name, boolean repeating) {
        Checks.checkParameterNotNull(name, "name");
        this.name = name;
        this.repeating = repeating;
        this.lastFired = -1L;
    }

    public abstract long computeNextRun();

    @Override
    public final String toString() {
        // Prints as its name alone.
        return name;
    }
}
