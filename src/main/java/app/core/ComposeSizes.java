/*
 * Holds two size constants and two composables that follow the restart-group protocol. Each one
 * opens a group and decides from its change flags whether to run or skip. On exit it registers a
 * restarter that recomposes it with the same arguments. ShowPlaceholder shows a handle popup over
 * a semantics-wrapped modifier, and ShowBanner draws a fixed-size spacer.
 */
package app.core;

public abstract class ComposeSizes {
    public static final float ITEM_RADIUS;
    public static final float ITEM_SIZE;

    static {
        // ITEM_SIZE is 25, and ITEM_RADIUS works out to 50 / 2.4142137, about 20.71.
        float f = (float)25;
        ITEM_SIZE = f;
        // 2.4142137 is 1 + sqrt(2)
        ITEM_RADIUS = f * 2.0f / 2.4142137f;
    }

    public static final void ShowPlaceholder(PlaceholderSpec placeholderSpec, ChainableModifier modifier, long handleSize, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(1776202187);
        // The spec's bits read 4 if the composer sees it changed, else 2; the modifier's read 32
        // or 16 likewise.
        int flags = (composerImpl.changed(placeholderSpec) ? 4 : 2) | changed | (composerImpl.changed(modifier) ? 32 : 16) | 0x80;
        if(composerImpl.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            composerImpl.startDefaults();
            int dirty;
            // When bit 1 of changed is set and the defaults are still valid, the defaults group is
            // skipped and the passed handleSize kept. Otherwise handleSize is reset to the default
            // constant. Both paths clear bits 0x380.
            if((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirty = flags & ~0x380;
            }
            else {
                dirty = flags & ~0x380;
                handleSize = 9205357640488583168L;
            }
            composerImpl.endDefaults();
            int specFlags = dirty & 14;
            boolean specChanged = specFlags == 4;
            Object remembered = composerImpl.rememberedValue();
            // The semantics block is rebuilt when the spec's bits read 4 or the slot is still
            // empty; otherwise the stored block is reused.
            if(specChanged || remembered == ComposerEmpty.EMPTY) {
                remembered = new SemanticsBlock(4, placeholderSpec);
                composerImpl.updateRememberedValue(remembered);
            }
            ChainableModifier semanticsModifier = SemanticsModifiers.semantics(modifier, false, (Function1)remembered);
            // specFlags keeps only the spec's change bits, passed on in the callee's
            // first-parameter slot.
            CoroutineLauncher.showHandlePopup(placeholderSpec, AlignmentConstants.TOP_MIDDLE, ComposableLambdaKt.rememberComposableLambda(-1653527038, new HandleContent(handleSize, semanticsModifier), composerImpl), composerImpl, specFlags | 0x1B0);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        SnapshotReader recomposeScope = composerImpl.endRestartGroup();
        if(recomposeScope != null) {
            // The restarter captures handleSize after any defaulting, together with the original
            // changed flags.
            recomposeScope.restartBlock = new PlaceholderRestarter(placeholderSpec, modifier, handleSize, changed);
        }
    }

    public static final void ShowBanner(ChainableModifier modifier, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(694251107);
        int useDefaultModifier = defaults & 1;
        // Bit 1 of defaults means the modifier was omitted, so it is marked 6 without asking the
        // composer.
        int dirty = useDefaultModifier == 0 ? changed | (composerImpl.changed(modifier) ? 4 : 2) : changed | 6;
        if(composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if(useDefaultModifier != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            // ITEM_RADIUS and ITEM_SIZE go to size as its two dimensions, about 20.71 and 25.
            SpacerKt.spacer(composerImpl, ComposedKt.drawWith(ModifierUtils.size(modifier, ComposeSizes.ITEM_RADIUS, ComposeSizes.ITEM_SIZE), new ContentLambda5(2)));
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        SnapshotReader recomposeScope = composerImpl.endRestartGroup();
        if(recomposeScope != null) {
            // defaults is handed on, so a restart again substitutes the companion modifier.
            recomposeScope.restartBlock = new BannerRestarter(modifier, changed, defaults);
        }
    }
}
