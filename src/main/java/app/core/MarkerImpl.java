/*
 * Implements MarkerProvider and adds no members of its own.
 */
package app.core;

public final class MarkerImpl implements MarkerProvider {
}
