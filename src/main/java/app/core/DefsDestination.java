/*
 * Group node whose node name is the fixed literal "defs".
 */
package app.core;

public final class DefsDestination extends GroupNode implements EmptyMarker {
    @Override
    public final String getNodeName() {
        return "defs";
    }
}
