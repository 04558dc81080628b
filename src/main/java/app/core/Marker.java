/*
 * Extends Tag without adding members, giving a separate type under Tag.
 */
package app.core;

public interface Marker extends Tag {
}
