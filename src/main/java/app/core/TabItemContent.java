package app.core;

/**
 * Content for several lazy list items, selected by tab.
 */
public final class TabItemContent implements ComposeFunction3 {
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
        // 0 is the EPG guide, 1 multi-view, 2 search, and 3 a full-width row with a close button.
        // Any other value gives a title item with an icon.
        switch (this.tab) {
            case 0:
                {
                    ItemScope itemScope = (ItemScope) receiver;
                    ComposeHost composer = (ComposeHost) composerArg;
                    int changed = (Integer) changedArg;
                    Checks.checkNotNullParameter(itemScope, "$this$item");
                    // 0x11 covers the force bit and the receiver's "unchanged" bit. Exactly 16
                    // means the receiver is unchanged and execution is not forced, so the item may
                    // skip.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposeHostImpl host = (ComposeHostImpl) composer;
                    if (host.shouldExecute(force, shouldRun)) {
                        String label = this.itemContent.epgGuide;
                        ScreenSection section = ScreenSection.EPG_GUIDE;
                        MainViewModel viewModel = this.keys;
                        // The click action is remembered and rebuilt only when the view model
                        // instance changes. A stable instance lets navigationItem skip
                        // recomposition.
                        boolean viewModelChanged = host.changedInstance(viewModel);
                        Object onClick = host.rememberedValue();
                        if (viewModelChanged || onClick == ComposeSentinels.EMPTY) {
                            onClick = new NavigationAction(viewModel, 17);
                            host.updateRememberedValue(onClick);
                        }
                        HomeComponents.navigationItem(label, false, (ContentValueSource) onClick, null, null, null,
                                section, false, false, null, 0.0F, host, 1572912, 0, 1976);
                    } else {
                        host.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    ItemScope itemScope = (ItemScope) receiver;
                    ComposeHost composer = (ComposeHost) composerArg;
                    int changed = (Integer) changedArg;
                    Checks.checkNotNullParameter(itemScope, "$this$item");
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposeHostImpl host = (ComposeHostImpl) composer;
                    if (host.shouldExecute(force, shouldRun)) {
                        String label = this.itemContent.multiView;
                        ScreenSection section = ScreenSection.MULTI_VIEW;
                        MainViewModel viewModel = this.keys;
                        boolean viewModelChanged = host.changedInstance(viewModel);
                        Object onClick = host.rememberedValue();
                        if (viewModelChanged || onClick == ComposeSentinels.EMPTY) {
                            onClick = new NavigationAction(viewModel, 15);
                            host.updateRememberedValue(onClick);
                        }
                        HomeComponents.navigationItem(label, false, (ContentValueSource) onClick, null, null, null,
                                section, false, false, null, 0.0F, host, 1572912, 0, 1976);
                    } else {
                        host.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    ItemScope itemScope = (ItemScope) receiver;
                    ComposeHost composer = (ComposeHost) composerArg;
                    int changed = (Integer) changedArg;
                    Checks.checkNotNullParameter(itemScope, "$this$item");
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposeHostImpl host = (ComposeHostImpl) composer;
                    if (host.shouldExecute(force, shouldRun)) {
                        String label = this.itemContent.search;
                        ScreenSection section = ScreenSection.SEARCH;
                        MainViewModel viewModel = this.keys;
                        boolean viewModelChanged = host.changedInstance(viewModel);
                        Object onClick = host.rememberedValue();
                        if (viewModelChanged || onClick == ComposeSentinels.EMPTY) {
                            onClick = new NavigationAction(viewModel, 12);
                            host.updateRememberedValue(onClick);
                        }
                        HomeComponents.navigationItem(label, false, (ContentValueSource) onClick, null, null, null,
                                section, false, false, null, 0.0F, host, 1572912, 0, 1976);
                    } else {
                        host.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    ItemScope itemScope = (ItemScope) receiver;
                    ComposeHost composer = (ComposeHost) composerArg;
                    int changed = (Integer) changedArg;
                    Checks.checkNotNullParameter(itemScope, "$this$item");
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposeHostImpl host = (ComposeHostImpl) composer;
                    if (host.shouldExecute(force, shouldRun)) {
                        UiModifier modifier = SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0F);
                        RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement,
                                Alignments.centerVertically, host, 54);
                        long keyHash = host.compoundKeyHash;
                        // Folds the 64-bit key hash into an int by XOR-ing its high and low
                        // halves.
                        int foldedKeyHash = (int) (keyHash ^ keyHash >>> 32);
                        LocalsMap localsMap = host.currentLocalsMap();
                        UiModifier materialized = ModifierMaterializer.materialize(host, modifier);
                        UiNodeFactory.COMPANION.getClass();
                        NodeFactory constructor = NodeSetters.constructor;
                        // Emit the row layout node
                        host.startReusableNode();
                        if (host.inserting) {
                            host.createNode(constructor);
                        } else {
                            host.useNode();
                        }
                        NodeUpdater.set(rowPolicy, host, NodeSetters.setMeasurePolicy);
                        NodeUpdater.set(localsMap, host, NodeSetters.setLocalsMap);
                        NodeUpdater.setKeyHash(host, foldedKeyHash, NodeSetters.setKeyHash);
                        NodeUpdater.apply(host, NodeSetters.applyDefaults);
                        NodeUpdater.set(materialized, host, NodeSetters.setModifier);
                        String label = this.itemContent.close;
                        VectorIcon icon = AppIcons.navigationIcon();
                        MainViewModel viewModel = this.keys;
                        boolean viewModelChanged = host.changedInstance(viewModel);
                        Object onClose = host.rememberedValue();
                        if (viewModelChanged || onClose == ComposeSentinels.EMPTY) {
                            // The method reference to closeSeriesDetail is remembered, so its
                            // identity stays the same across compositions while the view model is
                            // unchanged.
                            MethodReference closeReference = new MethodReference(0, viewModel,
                                    MainViewModel.class, "closeSeriesDetail", "closeSeriesDetail()V", 0, 0,
                                    26);
                            host.updateRememberedValue(closeReference);
                            onClose = closeReference;
                        }
                        HomeComponents.headerButton(label, (ContentValueSource) (CallableRef) onClose, null, icon,
                                null, false, 0L, host, 0, 116);
                        // Closes the node opened by startReusableNode. The two calls must stay
                        // paired.
                        host.endNode(true);
                    } else {
                        host.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    ItemScope itemScope = (ItemScope) receiver;
                    ComposeHost composer = (ComposeHost) composerArg;
                    int changed = (Integer) changedArg;
                    Checks.checkNotNullParameter(itemScope, "$this$item");
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposeHostImpl host = (ComposeHostImpl) composer;
                    if (host.shouldExecute(force, shouldRun)) {
                        String label = this.itemContent.title;
                        VectorIcon icon = AppIcons.navigationIcon();
                        MainViewModel viewModel = this.keys;
                        boolean viewModelChanged = host.changedInstance(viewModel);
                        Object onClick = host.rememberedValue();
                        if (viewModelChanged || onClick == ComposeSentinels.EMPTY) {
                            onClick = new ViewModelCallback(viewModel, 5);
                            host.updateRememberedValue(onClick);
                        }
                        // Unlike the other navigation items, this one passes an icon and no
                        // section.
                        HomeComponents.navigationItem(label, false, (ContentValueSource) onClick, null, null, icon,
                                null, false, false, null, 0.0F, host, 48, 0, 2008);
                    } else {
                        host.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
