/*
 * Composable drawing helpers for an animated arc spinner and a clickable button drawn the same
 * way. Both composables follow the composer's restart-group protocol: they track which parameters
 * changed, let the composer decide whether to run or skip the body, fill in defaults, remember
 * their drawing objects across recompositions, and register an update scope that recomposes them
 * with the same arguments. drawRing draws one arc inset by half the stroke width so the stroke
 * fits inside the drawing area.
 */
package app.core;

public abstract class ComposeUtils {

    /**
     * Padding applied around the drawing box of both composables.
     */
    public static final float defaultPadding = SpacingDefaults.defaultPadding;
    public static final Brush defaultBrush = ColorPalette2.surfaceColor;

    /**
     * Draws an endless spinner: three infinite animations share one transition and feed a
     * remembered SpinnerDrawer drawn inside a Box. In changed1, bit 1 asks for the default
     * firstArg and bit 4 for the default firstRotation. Both masks are handed unchanged to the
     * update scope.
     */
    public static final void AnimatedSpinner(Modifier firstArg, long color, float firstRotation, long firstSweep, int segments, float startAngle, Composer composer, int changed, int changed1) {
        int dirty = changed;
        int dirty3 = changed1;
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(333154241);
        // Where changed1 asks for a default, the parameter is marked without asking the composer;
        // otherwise the composer is asked whether the value differs from the last composition.
        if ((dirty3 & 1) != 0) {
            dirty |= 6;
        } else if ((dirty & 6) == 0) {
            dirty |= startRestartGroup.changed(firstArg) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= startRestartGroup.changed(color) ? 32 : 16;
        }
        if ((dirty3 & 4) != 0) {
            dirty |= 384;
        } else if ((dirty & 384) == 0) {
            dirty |= startRestartGroup.changed(firstRotation) ? 256 : 128;
        }
        int dirty2m1 = dirty | 222208;
        // shouldExecute decides from the combined mask whether the body runs; if not, the whole
        // group is skipped.
        if (startRestartGroup.shouldExecute(dirty2m1 & 1, (dirty2m1 & 74899) != 74898)) {
            startRestartGroup.skipToGroupEnd();
            if (!((dirty & 1) == 0 || startRestartGroup.getSkipping())) {
                startRestartGroup.skipCurrentGroup();
            } else {
                // firstArg and firstRotation fall back to defaults only when changed1 asks for it.
                // firstSweep, segments and startAngle are replaced by spinner defaults in this
                // branch whatever the caller passed.
                if ((dirty3 & 1) != 0) {
                    firstArg = ModifierCompanion.EMPTY;
                }
                if ((dirty3 & 4) != 0) {
                    firstRotation = SpinnerDefaults.sweepStep;
                }
                float f = SpinnerDefaults.sweepStep;
                firstSweep = DismissIconTheme.defaultColor;
                segments = SpinnerDefaults.segments;
                startAngle = SpinnerDefaults.startAngle;
            }
            startRestartGroup.endDefaults();
            // The stroke width parameter is converted to pixels with the current LocalDensity
            // before the stroke is built.
            float stroke = ((Density) startRestartGroup.consume(CompositionLocals.LocalDensity)).toPx(firstRotation);
            Shadow2 stroke2 = new Shadow2(stroke, 0.0f, segments, 0, null, 26);
            CaptureRequestState transition = ChannelFactory.rememberTransition(null, startRestartGroup, 1);
            // Fast spin from 0 to 1080 degrees over 6000 ms with linear easing, i.e. three full
            // turns per cycle, repeating forever.
            AnimatedFloat rotation = ChannelFactory.animateFloat(transition, 0.0f, 1080.0f, ComposableLambdaKt.infinite(ComposableLambdaKt.tween(6000, 2, Easings.LINEAR), null, 6), null, startRestartGroup, 4536, 8);
            ConfigFactory keyframesConfig = new ConfigFactory(10);
            KeyframesBuilder builder2 = new KeyframesBuilder();
            keyframesConfig.invoke(builder2);
            // Second rotation from 0 to 360 degrees, whose timing comes from the keyframes that
            // ConfigFactory(10) writes into the builder.
            AnimatedFloat rotation2 = ChannelFactory.animateFloat(transition, 0.0f, 360.0f, ComposableLambdaKt.infinite(new KeyframesSpec(builder2), null, 6), null, startRestartGroup, 4536, 8);
            // Arc head position: 0.87 at 3000 ms and back to 0.1 at 6000 ms, so the value swings
            // out and back once per 6000 ms cycle.
            KeyframesBuilder builder = new KeyframesBuilder();
            builder.durationMillis = 6000;
            builder.at(0.87f, 3000).easing = defaultBrush;
            builder.at(0.1f, 6000);
            AnimatedFloat headPos = ChannelFactory.animateFloat(transition, 0.1f, 0.87f, ComposableLambdaKt.infinite(new KeyframesSpec(builder), null, 6), null, startRestartGroup, 4536, 8);
            Modifier modifier2 = ModifierUtils.padded(ModifierHelper.applyConfig(firstArg, true, new ConfigFactory(11)), defaultPadding);
            // The drawer is rebuilt when any animated value, the stroke, the sweep or the color
            // changed, or on first composition when the slot is still empty.
            boolean invalidateArc = startRestartGroup.changed(headPos) | (dirty2m1 & 896) == 256
                    | startRestartGroup.changed(rotation) | startRestartGroup.changed(rotation2)
                    | startRestartGroup.changed(firstSweep) | startRestartGroup.changedInstance(stroke2)
                    | ((((dirty2m1 & 112) ^ 48) > 32 && startRestartGroup.changed(color)) || (dirty2m1 & 48) == 32);
            // Remembered values are read by slot position, so the order of remember calls in this
            // body must stay the same in every composition.
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (invalidateArc || rememberedValue == ComposerCache.EMPTY) {
                rememberedValue = new SpinnerDrawer(headPos, segments, startAngle, firstRotation, rotation, rotation2, firstSweep, stroke2, color);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Modifier composed = modifier2;
            ComposeLayouts.Box(composed, (ComposeFunction1) rememberedValue, startRestartGroup, 0);
        } else {
            startRestartGroup.skipCurrentGroup();
        }
        // A non-null scope means the group can recompose; the update object captures all arguments
        // and the original masks so it can call this function again.
        ScopeUpdate endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.scope = new SpinnerUpdate(firstArg, color, firstRotation, firstSweep, segments, startAngle, changed, changed1);
        }
    }

    /**
     * Draws one arc inside the scope's width. E.g. width 100 and stroke 8 give top-left (4, 4) and
     * a 92 by 92 square, so the outer edge of the stroke touches the bounds. Only the width is
     * read, so the arc's box is a square sized from it.
     */
    public static final void drawRing(DrawScope2 drawScope, float startAngle, float sweep, long color, Shadow2 stroke) {
        float strokeHalf = stroke.strokeWidth / 2.0f;
        float inset = Float.intBitsToFloat((int) (drawScope.size() >> 32)) - strokeHalf * 2.0f;
        // Top-left and size are packed as two float bit patterns in one long.
        drawScope.drawArc(color,
                startAngle,
                sweep,
                (long) Float.floatToRawIntBits(strokeHalf) << 32 | Float.floatToRawIntBits(strokeHalf) & 4294967295L,
                (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 4294967295L,
                stroke);
    }

    /**
     * Button variant of the spinner: onClick is wrapped and remembered, then used both as the
     * modifier's click configuration and by the remembered ActionButtonBody that draws the button.
     * onClick and color are the parameters checked against the composer for changes.
     */
    public static final void ActionButton(ContentValueSource onClick, Modifier modifier,
                                          long color, float firstRotation, long firstSweep,
                                          int segments, float startAngle,
                                          Composer composer0, int changed) {
        ComposerImpl composer = (ComposerImpl) composer0;
        composer.startRestartGroup(-1798883595);
        int dirty2 = changed | (composer.changedInstance(onClick) ? 4 : 2) | (composer.changed(color) ? 256 : 128) | 1769472;

        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 599187) != 599186)) {
            composer.skipToGroupEnd();
            if (!((changed & 1) == 0 || composer.getSkipping())) {
                composer.skipCurrentGroup();
            } else {
                // segments and startAngle are replaced by the button defaults here, whatever the
                // caller passed.
                segments = SpinnerDefaults.buttonSegments;
                startAngle = SpinnerDefaults.startAngle;
            }
            composer.endDefaults();
            // The click wrapper is recreated only when onClick changed or on first composition.
            // Otherwise the same instance is reused, which keeps the later changed(clickAction)
            // checks from forcing rebuilds.
            boolean keyInvalidate = (dirty2 & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (keyInvalidate || remembered == ComposerCache.EMPTY) {
                remembered = new ClickWrapper(3, onClick);
                composer.updateRememberedValue(remembered);
            }
            ContentValueSource clickAction = (ContentValueSource) remembered;
            float pxGlow = ((Density) composer.consume(CompositionLocals.LocalDensity)).toPx(firstRotation);
            Shadow2 stroke2 = new Shadow2(pxGlow, 0.0f, segments, 0, null, 26);
            boolean argsChanged = composer.changed(clickAction);
            Object action = composer.rememberedValue();
            if (argsChanged || action == ComposerCache.EMPTY) {
                action = new ClickScopeAction(0, clickAction);
                composer.updateRememberedValue(action);
            }
            ComposeFunction1 clickConfig = (ComposeFunction1) action;
            Modifier modifier2 = ModifierUtils.padded(ModifierHelper.applyConfig(modifier, true, clickConfig), defaultPadding);
            // The drawn body is rebuilt when the click action, the stroke or the color changed.
            boolean invalidate = composer.changed(clickAction) | composer.changedInstance(stroke2)
                    | ((((dirty2 & 896) ^ 384) > 256 && composer.changed(color)) || (dirty2 & 384) == 256);
            Object rememberedValue = composer.rememberedValue();
            if (invalidate || rememberedValue == ComposerCache.EMPTY) {
                ComposeFunction1 composableLambda = new ActionButtonBody(clickAction, segments, startAngle, firstRotation, firstSweep, stroke2, color);
                rememberedValue = composableLambda;
                composer.updateRememberedValue(composableLambda);
            }
            Modifier modifier3 = modifier2;
            ComposeLayouts.Box(modifier3, (ComposeFunction1) rememberedValue, composer, 0);
        } else {
            composer.skipCurrentGroup();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.scope = new ButtonUpdate(onClick, modifier, color, firstRotation, firstSweep, segments, startAngle, changed);
        }
    }
}
