/*
 * Declares an abstract ResourceRoot subtype that adds no members.
 */
package app.core;

public abstract class ResourceBase extends ResourceRoot {
}
