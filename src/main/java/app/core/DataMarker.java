/*
 * Marker subtype with no members; types opt in by implementing it.
 */
package app.core;

public interface DataMarker extends Marker {
}
