/*
 * Renders one lazy-list item, with the body chosen by the tab value fixed at construction. Tabs 0,
 * 1 and 2 draw a pill labelled from the AppContext strings (tvGuide, multiView, search) with a
 * matching glyph. Tab 3 emits a full-width row holding an icon button that calls the view model's
 * closeSeriesDetail, and any other value draws a back pill with a navigation icon. Each branch
 * remembers its click action keyed on the view model's identity, so recomposition reuses the same
 * action until a different MainViewModel arrives.
 */
package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class TabItemContent implements Function3 {
    public final int tab;
    public final AppContext itemContent;
    public final MainViewModel keys;

    public TabItemContent(AppContext languageResolver, MainViewModel coroutineScopeProvider, int tab) {
        this.tab = tab;
        this.itemContent = languageResolver;
        this.keys = coroutineScopeProvider;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // The switch reads the constructor's tab, not anything passed to invoke, so one instance
        // always draws the same branch. Negative values and values above 3 fall to default.
        switch (this.tab) {
            case 0:
                {
                    LazyItemScope itemScope = (LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Checks.checkNotNullParameter(itemScope, "$this$item");
                    // Skips only when the changed bits contain 16 but not 1. For example, changed
                    // = 16 gives 16 & 0x11 = 16, so the body may be skipped, while changed = 17 or
                    // 0 makes shouldRun true.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer host = composer;
                    if (host.shouldExecute(shouldRun, force)) {
                        String label = this.itemContent.tvGuide;
                        GlyphType section = GlyphType.EPG_GUIDE;
                        MainViewModel viewModel = this.keys;
                        // changedInstance compares the view model by identity with the last
                        // composition. Together with the empty-sentinel check, this recreates the
                        // action only on first composition or when a different instance is passed.
                        boolean viewModelChanged = host.changedInstance(viewModel);
                        Object onClick = host.rememberedValue();
                        if (viewModelChanged || onClick == RememberSentinel.EMPTY) {
                            // Cases 0, 1 and 2 differ only in this action code (17, 15, 12), the
                            // label and the glyph; the Pill call is otherwise identical.
                            onClick = new NavigationAction(viewModel, 17);
                            host.updateRememberedValue(onClick);
                        }
                        ButtonDefaults.Pill(label, false, (Function0) onClick, null, null, null,
                                section, false, false, null, 0.0F, host, 1572912, 0, 1976);
                    } else {
                        host.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope itemScope = (LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Checks.checkNotNullParameter(itemScope, "$this$item");
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer host = composer;
                    if (host.shouldExecute(shouldRun, force)) {
                        String label = this.itemContent.multiView;
                        GlyphType section = GlyphType.MULTI_VIEW;
                        MainViewModel viewModel = this.keys;
                        boolean viewModelChanged = host.changedInstance(viewModel);
                        Object onClick = host.rememberedValue();
                        if (viewModelChanged || onClick == RememberSentinel.EMPTY) {
                            onClick = new NavigationAction(viewModel, 15);
                            host.updateRememberedValue(onClick);
                        }
                        ButtonDefaults.Pill(label, false, (Function0) onClick, null, null, null,
                                section, false, false, null, 0.0F, host, 1572912, 0, 1976);
                    } else {
                        host.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LazyItemScope itemScope = (LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Checks.checkNotNullParameter(itemScope, "$this$item");
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer host = composer;
                    if (host.shouldExecute(shouldRun, force)) {
                        String label = this.itemContent.search;
                        GlyphType section = GlyphType.SEARCH;
                        MainViewModel viewModel = this.keys;
                        boolean viewModelChanged = host.changedInstance(viewModel);
                        Object onClick = host.rememberedValue();
                        if (viewModelChanged || onClick == RememberSentinel.EMPTY) {
                            onClick = new NavigationAction(viewModel, 12);
                            host.updateRememberedValue(onClick);
                        }
                        ButtonDefaults.Pill(label, false, (Function0) onClick, null, null, null,
                                section, false, false, null, 0.0F, host, 1572912, 0, 1976);
                    } else {
                        host.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    LazyItemScope itemScope = (LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Checks.checkNotNullParameter(itemScope, "$this$item");
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer host = composer;
                    if (host.shouldExecute(shouldRun, force)) {
                        // The row spans the full width, places children from the start edge and
                        // centres them vertically.
                        Modifier modifier = ModifierUtils.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
                        MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                                Alignments.centerVertically, host, 54);
                        long keyHash = host.getCompositeKeyHashCode();
                        // Folds the 64-bit composite key into an int by XORing its halves.
                        // Example: 0x0000000100000002 becomes 1 ^ 2 = 3.
                        int foldedKeyHash = (int) (keyHash ^ keyHash >>> 32);
                        CompositionLocalMap localsMap = host.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(host, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = NodeSetters.constructor;
                        // Emit the row layout node
                        host.startReusableNode();
                        // While inserting new content a fresh node is created; on recomposition
                        // the existing node is reused, and the setters below are applied to it.
                        if (host.getInserting()) {
                            host.createNode(constructor);
                        } else {
                            host.useNode();
                        }
                        // The measure policy, locals, key hash, defaults and modifier must be
                        // applied between startReusableNode and endNode, which closes this node.
                        NodeUpdater.set(rowPolicy, host, NodeSetters.setMeasurePolicy);
                        NodeUpdater.set(localsMap, host, NodeSetters.setLocalsMap);
                        NodeUpdater.setKeyHash(host, foldedKeyHash, NodeSetters.setKeyHash);
                        NodeUpdater.apply(host, NodeSetters.applyDefaults);
                        NodeUpdater.set(materialized, host, NodeSetters.setModifier);
                        String label = this.itemContent.back;
                        ImageVector icon = AppIcons.navigationIcon();
                        MainViewModel viewModel = this.keys;
                        boolean viewModelChanged = host.changedInstance(viewModel);
                        Object onClose = host.rememberedValue();
                        if (viewModelChanged || onClose == RememberSentinel.EMPTY) {
                            // A bound reference to closeSeriesDetail on the current view model,
                            // cached under the same identity key as the other branches use.
                            MethodReference closeReference = new MethodReference(0, viewModel,
                                    MainViewModel.class, "closeSeriesDetail", "closeSeriesDetail()V", 0, 0,
                                    26);
                            host.updateRememberedValue(closeReference);
                            onClose = closeReference;
                        }
                        // Unlike the pills, this button gets an icon and no glyph section. It is
                        // the row's only child, so the row exists to give it full width and start
                        // alignment.
                        ButtonDefaults.IconActionButton(label, (Function0) (FunctionReference) onClose, null, icon,
                                null, false, 0L, host, 0, 116);
                        host.endNode();
                    } else {
                        host.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Checks.checkNotNullParameter(itemScope, "$this$item");
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer host = composer;
                    if (host.shouldExecute(shouldRun, force)) {
                        String label = this.itemContent.back;
                        ImageVector icon = AppIcons.navigationIcon();
                        MainViewModel viewModel = this.keys;
                        boolean viewModelChanged = host.changedInstance(viewModel);
                        Object onClick = host.rememberedValue();
                        // Unlike cases 0 to 2, this uses ViewModelAction with code 5 instead of
                        // NavigationAction. It passes the icon in the slot those cases leave null
                        // and leaves their glyph slot null.
                        if (viewModelChanged || onClick == RememberSentinel.EMPTY) {
                            onClick = new ViewModelAction(viewModel, 5);
                            host.updateRememberedValue(onClick);
                        }
                        ButtonDefaults.Pill(label, false, (Function0) onClick, null, null, icon,
                                null, false, false, null, 0.0F, host, 48, 0, 2008);
                    } else {
                        host.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
