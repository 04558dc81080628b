/*
 * Empty abstract base that only marks its subclasses as ContentContract implementations.
 */
package app.core;

public abstract class ContentElement implements ContentContract {}
