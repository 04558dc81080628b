/*
 * Exposes the shared ComposeNodeFactories instance as this interface's Companion constant.
 */
package app.core;

public interface AnimationDefaults {

    ComposeNodeFactories Companion = ComposeNodeFactories.INSTANCE;
}
