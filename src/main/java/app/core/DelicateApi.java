/*
 * Annotation type with no members, used only as a marker.
 */
package app.core;

public @interface DelicateApi {
}
