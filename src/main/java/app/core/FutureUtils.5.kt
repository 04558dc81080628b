/*
 * Abstract base class whose subclasses must implement a method that returns an AnimationRenderer.
 */
package app.core

abstract class FutureUtils {

    abstract fun animationRenderer(): AnimationRenderer
}
