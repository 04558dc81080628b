/*
 * Abstract subclass of ChannelFactory that adds no members of its own.
 */
package app.core;

public abstract class ModifierBase extends ChannelFactory {
}
