/*
 * Passes its delegate and settings to InsetsAnimatorBase, adding no behavior.
 */
package app.core;

public final class ChannelInsetsAnimator extends InsetsAnimatorBase {
    public ChannelInsetsAnimator(InsetsAnimatorCallbacks delegate, ModuleSettings json) {
        super(delegate, json);
    }
}
