/*
 * Composable function object that renders PlayerOverlayContent with the captured enabled flag,
 * colors, shape and typography, or skips its group when the composer says execution is not needed.
 */
package app.core;

public final class PlayerOverlayLambda implements ComposeFunction2 {
    public final boolean enabled;
    public final PlayerColors colors;
    public final PlayerShape shape;
    public final PlayerTypography typography;

    public PlayerOverlayLambda(boolean enabled, PlayerColors playerColors, PlayerShape playerShape, PlayerTypography playerTypography) {
        this.enabled = enabled;
        this.colors = playerColors;
        this.shape = playerShape;
        this.typography = playerTypography;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
        int intValue = ((Number) obj2).intValue();
        // The changed mask decides this: bit 0 is forwarded, and the second flag is false only
        // when the low two bits equal 2; e.g. mask 2 gives false, while masks 0, 1 and 3 give
        // true.
        boolean zShouldExecute = composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2);
        boolean enabled = this.enabled;
        PlayerColors playerColors = this.colors;
        PlayerShape playerShape = this.shape;
        PlayerTypography playerTypography = this.typography;
        if (zShouldExecute) {
            PlayerOverlayContent.instance.render(enabled, playerColors, null, playerShape, playerTypography, 0.0f, 0.0f, composerImpl, 100663296, 200);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
