/*
 * Final subclass of PlaceholderBase that adds no members.
 */
package app.core;

public final class PlaceholderSubclass extends PlaceholderBase {}
