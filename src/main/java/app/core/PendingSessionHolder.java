/*
 * Abstract ShapeDescriptor subtype that carries a mutable PendingSession, which starts as null.
 */
package app.core;

public abstract class PendingSessionHolder extends ShapeDescriptor {

    public PendingSession pendingSession = null;

}
