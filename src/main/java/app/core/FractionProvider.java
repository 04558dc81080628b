/*
 * Context element that exposes a single float fraction value.
 */
package app.core;

public interface FractionProvider extends ContextElement {
    float getFraction();
}
