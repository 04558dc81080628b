/*
 * Emits one layout node that hosts content through a long-lived ComposeHostState, and provides a
 * helper that reads the secure-window flag. ContentHost first folds the change status of its four
 * inputs into a bitmask. It skips its body when every input reads as unchanged. Otherwise it reads
 * the view, density, title, direction and secure locals, and remembers the host state once. It
 * rebuilds each effect, the modifier factory and the measure policy only when the inputs they
 * capture change. It then creates or reuses the node and sets its properties, and stores a restart
 * block so the call can run again on its own.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.UUID;

public abstract class ComposeHost {

    /**
     * Keys that ContentHost reads through consume; each one wraps a provider from HostProviders.
     */
    public static final ConfigLocalKey TITLE_LOCAL;
    public static final ConfigLocalKey IS_SECURE_LOCAL;

    static {
        TITLE_LOCAL = new ConfigLocalKey(HostProviders.TITLE_PROVIDER);
        IS_SECURE_LOCAL = new ConfigLocalKey(HostProviders.SECURE_PROVIDER);
    }

    /**
     * flags carries the caller's change status for each parameter, and bit 2 of dirty marks the
     * provider as left to its default.
     */
    public static final void ContentHost(HostContent content,
                                         ContentValueSource provider,
                                         HostConfig config,
                                         ComposeLambdaOwner block,
                                         UiComposer composer,
                                         int flags,
                                         int dirty) {
        UiComposerImpl c = (UiComposerImpl) composer;
        c.startRestartGroup(-1772091631);

        int tag = flags;
        // Each parameter owns a slot in the mask: content uses 4 for changed and 2 for same,
        // provider 32/16, config 256/128, and block 2048/1024. The composer is asked only when the
        // caller left that slot at zero.
        if ((flags & 6) == 0) {
            tag |= c.changed(content) ? 4 : 2;
        }
        // When bit 2 of dirty is set, the provider slot is forced to 48 and the body later
        // replaces the provider with null.
        if ((dirty & 2) != 0) {
            tag |= 48;
        } else if ((flags & 48) == 0) {
            tag |= c.changedInstance(provider) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            tag |= c.changed(config) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            tag |= c.changedInstance(block) ? 2048 : 1024;
        }

        // 1171 is 1 + 2 + 16 + 128 + 1024, so the masked value equals 1170 only when all four
        // inputs read as same and bit 0 is clear. That is the one case where the second argument
        // is false and the else branch skips to the group end.
        if (c.shouldExecute(tag & 1, (tag & 1171) != 1170)) {
            if ((dirty & 2) != 0) {
                provider = null;
            }

            // These locals are read on every pass, but view, density and the secure flag reach the
            // host state only at its creation below.
            View view = (View) c.consume(AndroidCompositionLocals_androidKt.f);
            DensityScope density = (DensityScope) c.consume(CompositionLocals.DENSITY_LOCAL);
            String title = (String) c.consume(TITLE_LOCAL);
            Direction direction = (Direction) c.consume(CompositionLocals.DIRECTION_LOCAL);
            ComposeCoroutineScope scope =
                    ComposeCoroutineHelpers.rememberCoroutineScope(c);

            BooleanState hydrationFailed =
                    LazyUtils.rememberFlag(block, c);

            // rememberedValue returns the next remembered slot, or ComposerCache.EMPTY on first
            // composition. These reads and the ones below must keep the same order on every pass.
            Object uuidFactory = c.rememberedValue();
            if (uuidFactory == ComposerCache.EMPTY) {
                uuidFactory = HostProviders.DEFAULT_PROVIDER;
                c.updateRememberedValue(uuidFactory);
            }
            UUID contentId = (UUID) ComposeRuntimeUtils.rememberSaveable2(
                    new Object[0],
                    (ContentValueSource) uuidFactory,
                    c, 48);

            boolean secure = (Boolean) c.consume(IS_SECURE_LOCAL);

            // The host state is built only once. Later values of provider, config, title and
            // direction are passed on through HostSetup and HostTeardown, and content through
            // ContentBinding. View, density, id and the secure flag are taken only here.
            Object host = c.rememberedValue();
            if (host == ComposerCache.EMPTY) {
                ComposeHostState hostState = new ComposeHostState(
                        provider, config, title, view, density, content, contentId, secure);
                HostLambda hostBody = new HostLambda(hostState, hydrationFailed, 1);
                hostState.setContent(scope, new ComposeLambdaOwner(-297523940, true, hostBody));
                c.updateRememberedValue(hostState);
                host = hostState;
            }
            ComposeHostState hostState = (ComposeHostState) host;

            // (tag & 112) == 32 means the provider changed and (tag & 896) == 256 means config
            // changed. A plain | instead of || keeps every changed call running, so the sequence
            // of composer reads stays the same on each pass.
            boolean setupChanged = ((tag & 112) == 32 | c.changedInstance(hostState) | (tag & 896) == 256)
                    | c.changed(title)
                    | c.changedInt(direction.ordinal());
            Object effect1 = c.rememberedValue();
            if (setupChanged || effect1 == ComposerCache.EMPTY) {
                effect1 = new HostSetup(hostState, provider, config, title, direction);
                c.updateRememberedValue(effect1);
            }
            ComposeFunction1 e1 = (ComposeFunction1) effect1;
            EffectUtils.onChange(hostState, e1, c);

            // Depends on the same inputs as the setup object, but the teardown object goes to
            // runOnce instead of onChange.
            boolean teardownChanged = ((tag & 112) == 32 | c.changedInstance(hostState) | (tag & 896) == 256)
                    | c.changed(title)
                    | c.changedInt(direction.ordinal());
            Object effect0 = c.rememberedValue();
            if (teardownChanged || effect0 == ComposerCache.EMPTY) {
                effect0 = new HostTeardown(hostState, provider, config, title, direction);
                c.updateRememberedValue(effect0);
            }
            ContentValueSource e0 = (ContentValueSource) effect0;
            EffectUtils.runOnce(e0, c);

            // (tag & 14) == 4 is the changed value of the content slot.
            boolean contentChanged = c.changedInstance(hostState) | ((tag & 14) == 4);
            Object effect2 = c.rememberedValue();
            if (contentChanged || effect2 == ComposerCache.EMPTY) {
                effect2 = new ContentBinding(hostState, content, 4);
                c.updateRememberedValue(effect2);
            }
            ComposeFunction1 e2 = (ComposeFunction1) effect2;
            EffectUtils.onChange(content, e2, c);

            // The suspend task and the modifier factory below are rebuilt only when the host state
            // instance changes.
            boolean taskChanged = c.changedInstance(hostState);
            Object effect3 = c.rememberedValue();
            if (taskChanged || effect3 == ComposerCache.EMPTY) {
                effect3 = new SuspendTaskCoroutine(hostState, null, 4);
                c.updateRememberedValue(effect3);
            }
            ComposeFunction2 e3 = (ComposeFunction2) effect3;
            EffectUtils.launchEffect(hostState, c, e3);

            boolean changed = c.changedInstance(hostState);
            Object f = c.rememberedValue();
            if (changed || f == ComposerCache.EMPTY) {
                f = new HostAction(hostState, 0);
                c.updateRememberedValue(f);
            }
            ComposeFunction1 factory = (ComposeFunction1) f;
            UiModifier mod = Modifier_jvmKt.composed(ModifierCompanion.DEFAULT, factory);

            // The measure policy also captures direction, so a layout-direction change replaces
            // it.
            boolean measureChanged = c.changedInstance(hostState) | c.changedInt(direction.ordinal());
            Object policy = c.rememberedValue();
            if (measureChanged || policy == ComposerCache.EMPTY) {
                policy = new HostMeasure(hostState, direction, 0);
                c.updateRememberedValue(policy);
            }
            NodeMeasurePolicy policy2 = (NodeMeasurePolicy) policy;

            long key = c.compositionKey;
            // Folds the 64-bit key into an int by XOR of its halves; for example, a high half of 1
            // and a low half of 2 give 3.
            int hash = (int) (key ^ (key >>> 32));
            LocalValues composition = c.getComposition();
            UiModifier materialized = ComposedKt.materialize(c, mod);

            NodeDefaults.DEFAULT.getClass();
            NodeFactory ctor =
                    AnimationDefaults.CONSTRUCTOR;

            // On insertion a new node is made from the constructor; otherwise the existing node is
            // reused. The setter calls below are issued in both cases.
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(ctor);
            } else {
                c.useNode();
            }

            ComposeNodeUpdater.set(policy2, c, AnimationDefaults.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(composition, c, AnimationDefaults.SET_COMPOSITION);
            ComposeNodeUpdater.setInt(c, hash, AnimationDefaults.SET_KEY);
            ComposeNodeUpdater.init(c, AnimationDefaults.INITIALIZE);
            ComposeNodeUpdater.set(materialized, c, AnimationDefaults.SET_MODIFIER);

            c.endNode(true);
        } else {
            c.skipToGroupEnd();
        }

        // A non-null scope means this group can recompose alone. The RestartBlock keeps the
        // current arguments, with the provider possibly nulled above, plus the original flags and
        // dirty bits.
        SnapshotReader scope = c.endRestartGroup();
        if (scope != null) {
            scope.scope = new RestartBlock(content, provider, config, block, flags, dirty);
        }
    }

    /**
     * Reads the root view's layout params and tests bit 8192,
     * WindowManager.LayoutParams.FLAG_SECURE. Any params that are not window params give false.
     */
    public static final boolean isFlagSecure(View view) {
        ViewGroup.LayoutParams params = view.getRootView().getLayoutParams();
        WindowManager.LayoutParams wlp = params instanceof WindowManager.LayoutParams
                ? (WindowManager.LayoutParams) params : null;
        return wlp != null && (wlp.flags & 8192) != 0;
    }
}
