/*
 * Captures every argument of ComposeWrapper.render so the call can be repeated later with a new
 * composer. Invoke casts the first argument to og0, sets bit 0 on the stored changed bits and
 * forwards all captured values. It returns the shared wv4.a value.
 */
package app.core;

import app.core.og0;
import app.core.wv4;
import app.core.zp2;

public final class ComposeWrapperLambda extends AbstractComposeLambda implements ComposeFunction2 {
    public final Object value;
    public final zp2 modifier;
    public final ComposeFunction1 content;
    public final ContentState state;
    public final String label;
    public final ComposeFunction1 overlay;
    public final ComposeLambdaOwner owner;
    public final int changed;
    public final int defaultFlags;

    public ComposeWrapperLambda(Object value, zp2 modifier, ComposeFunction1 content,
                                ContentState state, String label, ComposeFunction1 overlay,
                                ComposeLambdaOwner owner, int changed, int defaultFlags) {
        super(2);
        this.value = value;
        this.modifier = modifier;
        this.content = content;
        this.state = state;
        this.label = label;
        this.overlay = overlay;
        this.owner = owner;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        og0 comp = (og0) composer;
        ((Number) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags, so a stored value of 4 is passed in as 5. The
        // defaultFlags value is passed through unchanged.
        int updatedChanged = SystemBarsController.updateChangedFlags(changed | 1);
        ComposeWrapper.render(value, modifier, content, state, label, overlay, owner,
                comp, updatedChanged, defaultFlags);
        return wv4.a;
    }
}
