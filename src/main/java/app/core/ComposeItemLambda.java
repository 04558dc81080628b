/*
 * Implements two lazy-list item bodies, with kind selecting between them, and each shows a
 * navigation icon button for the model's back value that calls onAction. Kind 0 builds its own
 * layout node by hand: it fills the full width, lays children out from the start edge, centres
 * them vertically, and holds a single IconActionButton. Any other kind emits a ButtonDefaults.Pill
 * directly. Both skip when the composer reports no work.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;

public final class ComposeItemLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final AppContext model;
    public final Function0 onAction;

    /**
     * The int argument comes last but is stored as kind; contentValueSource becomes the click
     * action.
     */
    public ComposeItemLambda(AppContext appContext, Function0 contentValueSource, int i) {
        this.kind = i;
        this.model = appContext;
        this.onAction = contentValueSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Checks.checkParameterNotNull(itemScope, "$this$item");
                boolean z = (intValue & 17) != 16;
                int i = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z, i)) {
                    Modifier fillModifier = ModifierUtils.fillWidth(ModifierCompanion.EMPTY, 1.0f);
                    MeasurePolicy rowMeasurePolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.Start, Alignments.CenterVertically, composerImpl, 54);
                    long j = composerImpl.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key into 32 bits by XORing its halves; for
                    // example, a hash of 0x0000000100000002 yields 1 ^ 2 = 3.
                    int i2 = (int) ((j >>> 32) ^ j);
                    androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedKt.materialize(composerImpl, fillModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeNodeFactories.factory;
                    // startNode must be balanced by endNode after the children are emitted. On
                    // first insertion a new node comes from the factory; on recomposition the
                    // existing node is reused.
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are pushed into
                    // the node through their setters. init runs between the key hash and the
                    // modifier, so that order is kept.
                    ComposeNodeUpdater.update(rowMeasurePolicy, composerImpl, ComposeNodeFactories.measurePolicySetter);
                    ComposeNodeUpdater.update(locals, composerImpl, ComposeNodeFactories.localsSetter);
                    ComposeNodeUpdater.updateKey(composerImpl, i2, ComposeNodeFactories.setCompositeKeyHash);
                    ComposeNodeUpdater.init(composerImpl, ComposeNodeFactories.init);
                    ComposeNodeUpdater.update(materialized, composerImpl, ComposeNodeFactories.modifierSetter);
                    // The button is emitted between startNode and endNode, which makes it the only
                    // child of the row node.
                    ButtonDefaults.IconActionButton(this.model.back, this.onAction, null, AppIcons.navigationIcon(), null, false, 0L, composerImpl, 0, 116);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                Checks.checkParameterNotNull(itemScope2, "$this$item");
                boolean z2 = (intValue2 & 17) != 16;
                int i3 = intValue2 & 1;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(z2, i3)) {
                    // This branch creates no wrapping node; the pill is emitted straight into the
                    // item.
                    ButtonDefaults.Pill(this.model.back, false, this.onAction, null, null, AppIcons.navigationIcon(), null, false, false, null, 0.0f, composerImpl2, 48, 0, 2008);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
