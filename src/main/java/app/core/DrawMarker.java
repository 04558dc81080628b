/*
 * Marker subtype of DrawElement that adds no members of its own.
 */
package app.core;

public interface DrawMarker extends DrawElement {
}
