/*
 * Builds one screen's playlist-and-channel panel as a composable function object: invoke takes a
 * composer and packed change flags, then either skips the whole group or emits a rounded, bordered
 * column. The column holds a header row (screen number, playlist name with channel count, settings
 * button). Below it come a playlist picker when several playlists exist and a category row when
 * categories exist. Then a search field, and last either a loading spinner or the channel list.
 * Each key or content handler is cached in the composer's remembered slots and recreated only on
 * first use or when one of the values checked for it changes. Nodes and groups are opened and
 * closed in strict nesting, so every start call must stay paired with its end call.
 */
package app.core;

import com.selsara.app.data.model.PlaylistEntity;

import java.util.Iterator;
import java.util.List;

public final class PlaylistScreenContent implements TwoArgFunction {
    /**
     * Source of the playlists list, search query, loading and list-enabled flags read in invoke;
     * its instance is a change key for most cached handlers.
     */
    public final PlayerUiState uiState;
    /**
     * Id of the playlist chosen for this screen; compared with each PlaylistEntity.getId() both
     * for the subtitle name and for the picker index.
     */
    public final long playlistId;
    public final CoroutineScopeProvider scopeProvider;
    /**
     * Raw category list; when empty the category row is not emitted, and its instance keys several
     * handler caches.
     */
    public final List categories;
    public final AppContext appContext;
    /**
     * Channels to show; the count goes into the subtitle, and an empty list while loading swaps
     * the list for a spinner.
     */
    public final List channels;
    public final Callback searchFocus;
    /**
     * Scroll state for the channel list; position.index supplies the first visible index that is
     * bounded before use.
     */
    public final CategoryRepository listState;
    public final SingleArgFunction onChannelSelected;
    public final ClickHandler onOpenSettings;
    public final Callback settingsFocus;
    /**
     * Zero-based screen position; the UI shows it plus one, so 0 appears as "Screen 1".
     */
    public final int screenIndex;
    /**
     * The focus callbacks are handed to the key and content handlers and focus modifiers; none of
     * them is ever passed to a changed* check, so replacing one alone does not rebuild a cached
     * handler.
     */
    public final Callback playlistFocus;
    public final Callback categoryFocus;
    public final Callback channelFocus;

    /**
     * Stores each argument as given, with no checks.
     */
    public PlaylistScreenContent(PlayerUiState uiState, long playlistId, CoroutineScopeProvider scopeProvider, List categories, AppContext appContext, List channels, Callback searchFocus, CategoryRepository listState, SingleArgFunction onChannelSelected, ClickHandler onOpenSettings, Callback settingsFocus, int screenIndex, Callback playlistFocus, Callback categoryFocus, Callback channelFocus) {
        this.uiState = uiState;
        this.playlistId = playlistId;
        this.scopeProvider = scopeProvider;
        this.categories = categories;
        this.appContext = appContext;
        this.channels = channels;
        this.searchFocus = searchFocus;
        this.listState = listState;
        this.onChannelSelected = onChannelSelected;
        this.onOpenSettings = onOpenSettings;
        this.settingsFocus = settingsFocus;
        this.screenIndex = screenIndex;
        this.playlistFocus = playlistFocus;
        this.categoryFocus = categoryFocus;
        this.channelFocus = channelFocus;
    }

    /**
     * Runs one composition pass: obj is the composer and obj2 packs its change flags; returns
     * VoidValue.INSTANCE whether or not anything was emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        HorizontalBias columnAlign = ContextHolder.centerHorizontally;
        // Low two bits equal to 2 mean no input changed: flags 2 give changed false and forceFlag
        // 0, while flags 3 give changed true and forceFlag 1.
        boolean changed = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // When shouldExecute returns false, the else branch calls skipToGroupEnd instead of
        // emitting anything.
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            CornerShape shape = ShapeFactory.rounded(26);
            ModifierCompanion root = ModifierCompanion.INSTANCE;
            // Outer panel: padding 18, width held between 330 and 640, height capped at 660,
            // clipped to the 26 rounded shape, filled with the theme surface and bordered 1.5 wide
            // in the accent colour at 65% alpha.
            UiModifier panel = LayoutWidgets.border(BackgroundModifiers.background(ClipModifiers.clip(ModifierUtils.heightIn(ModifierUtils.widthIn(PaddingModifiers.padding(root, 18), 330, 640), 0.0F, 660, 1), shape), ThemePalettes.current().surface, shape),
                    (float) 1.5, ColorMath.withAlpha(ThemePalettes.current().accent, 0.65F), shape);
            PlayerUiState state = uiState;
            boolean stateChanged = composerImpl.changedInstance(state);
            long selectedId = playlistId;
            // The non-short-circuit | keeps every changed* comparison running on each pass, even
            // after an earlier one returned true.
            boolean idChanged = stateChanged | composerImpl.changedLong(selectedId);
            CoroutineScopeProvider scope = scopeProvider;
            boolean panelKeysChanged = idChanged | composerImpl.changedInstance(scope);
            Object panelKeys = composerImpl.rememberedValue();
            EmptySlot empty = ComposerEmpty.VALUE;
            // The handler is rebuilt when state, playlistId or scope changed, or when the slot
            // still holds the empty sentinel on first composition; otherwise the cached one is
            // reused.
            if (panelKeysChanged || panelKeys == empty) {
                panelKeys = new PanelKeyHandler(selectedId, scope, state);
                composerImpl.updateRememberedValue(panelKeys);
            }
            // Key handling is attached to the bordered panel before the inner padding of 20 is
            // added.
            UiModifier panelWithKeys = PaddingModifiers.padding(KeyModifiers.onKeyEvent(panel, (SingleArgFunction) panelKeys), 20);
            // Column children are spaced 12 apart and centred horizontally; the same alignment is
            // reused for the title and picker columns.
            ColumnPolicy columnPolicy = ColumnLayouts.policyFor(ListUtils.spacedBy(12), columnAlign, composerImpl, 6);
            long panelKey = composerImpl.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR of its halves, e.g.
            // 0x0000000100000002 becomes 3.
            int panelKeyHash = (int) (panelKey ^ panelKey >>> 32);
            LocalValueMap panelLocals = composerImpl.currentLocals();
            UiModifier panelModifier = ModifierMaterializer.materialize(composerImpl, panelWithKeys);
            NodeConstructor createNode = ComposeNodeFactories.create;
            // Node sequence used for every layout here: start a reusable node, create it while
            // inserting or reuse the existing one, then set policy, locals, key hash and modifier
            // in that order; a matching end(true) closes it later.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = ComposeNodeFactories.setPolicy;
            ComposeNodeUpdater.set(columnPolicy, composerImpl, setPolicy);
            NodeSetter setLocals = ComposeNodeFactories.setLocals;
            ComposeNodeUpdater.set(panelLocals, composerImpl, setLocals);
            Integer panelKeyValue = panelKeyHash;
            NodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
            ComposeNodeUpdater.setKey(composerImpl, panelKeyValue, setKeyHash);
            KeyHashAction applyKeyHash = ComposeNodeFactories.applyKeyHash;
            ComposeNodeUpdater.runAction(composerImpl, applyKeyHash);
            NodeSetter setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(panelModifier, composerImpl, setModifier);

            // Header row: screen title and channel count, followed by the settings button
            UiModifier fullWidth = ModifierUtils.fillWidth(root, 1.0F);
            // Header row fills the width and centres its children vertically.
            RowPolicy rowPolicy = RowLayouts.policyFor(ListUtils.rowArrangement, ContextHolder.centerVertically, composerImpl, 54);
            long rowKey = composerImpl.compoundKeyHash;
            int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
            LocalValueMap rowLocals = composerImpl.currentLocals();
            UiModifier rowModifier = ModifierMaterializer.materialize(composerImpl, fullWidth);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy, composerImpl, setPolicy);
            ComposeNodeUpdater.set(rowLocals, composerImpl, setLocals);
            // Same set-key and apply-key-hash pair as the panel node, done in one call.
            NodeKeys.update(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            ComposeNodeUpdater.set(rowModifier, composerImpl, setModifier);
            // A layout weight must be positive; the fixed 1.0 passes this check.
            if (!(1.0F > 0.0)) {
                ArgumentErrors.raise("invalid weight; must be greater than zero");
            }
            // Used as the modifier of the title column node that follows.
            FontWeightSpec weight = new FontWeightSpec(1.0F, true);
            ColumnPolicy titlePolicy = ColumnLayouts.policyFor(ListUtils.columnArrangement, columnAlign, composerImpl, 0);
            long titleKey = composerImpl.compoundKeyHash;
            int titleKeyHash = (int) (titleKey ^ titleKey >>> 32);
            LocalValueMap titleLocals = composerImpl.currentLocals();
            UiModifier titleModifier = ModifierMaterializer.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(titlePolicy, composerImpl, setPolicy);
            ComposeNodeUpdater.set(titleLocals, composerImpl, setLocals);
            NodeKeys.update(titleKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            ComposeNodeUpdater.set(titleModifier, composerImpl, setModifier);
            // Shown one-based, e.g. screenIndex 2 gives "Screen 3 • Playlist & Channel"; the
            // picker hint reuses the same number.
            int screenNumber = screenIndex + 1;
            TextWidgets.text(FormatHelper.concat("Screen ", screenNumber, " \u2022 Playlist & Channel"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.copy(((UiStrings) composerImpl.consume(LogConfig.localStrings)).titleStyle, ThemePalettes.titleColor, 0L, FontWeights.strong, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 0,
                    131070);
            List playlists = state.playlists;
            // Linear search for the first playlist whose id equals selectedId; found ends null for
            // an empty list or no match. channelFocusAction is set to null here and keeps that
            // value unless the channel list turns out non-empty.
            Iterator iterator = playlists.iterator();
            ClickHandler channelFocusAction;
            Object found;
            do {
                boolean hasNext = iterator.hasNext();
                channelFocusAction = null;
                if (!hasNext) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (((PlaylistEntity) found).getId() != selectedId);
            PlaylistEntity playlistEntity = (PlaylistEntity) found;
            String name;
            if (playlistEntity != null) {
                name = playlistEntity.getName();
            } else {
                name = null;
            }
            // Subtitle prefixes the name and a bullet only for a non-blank name, e.g. "News • 42
            // channels", or just "0 channels" when nothing matched and there are no channels.
            StringBuilder sb = new StringBuilder();
            if (name != null && !TextUtils2.isBlank(name)) {
                sb.append(name);
                sb.append(" \u2022 ");
            }
            List channelList = channels;
            TextWidgets.text(sb.append(channelList.size() + " channels").toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                    0, TextStyles.copy(((UiStrings) composerImpl.consume(LogConfig.localStrings)).bodyStyle, ThemePalettes.current().accent, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                    composerImpl, 0, 0, 131070);
            // Closes the title column, so the settings button that follows is the row's next
            // child.
            composerImpl.end(true);
            AppContext context = appContext;
            String settingsLabel = context.settingsLabel;
            Callback settingsFocusRef = this.settingsFocus;
            UiModifier settingsModifier = FocusModifiers.attachFocus(root, settingsFocusRef);
            // The settings key handler is keyed on state alone, so it is recreated only for a new
            // state instance or on first use.
            boolean settingsKeysChanged = composerImpl.changedInstance(state);
            Object settingsKeys = composerImpl.rememberedValue();
            Callback searchFocusRef = this.searchFocus;
            Callback playlistFocusRef = this.playlistFocus;
            if (settingsKeysChanged || settingsKeys == empty) {
                settingsKeys = new StateKeyHandler(state, playlistFocusRef, searchFocusRef, 1);
                composerImpl.updateRememberedValue(settingsKeys);
            }
            UiModifier settingsWithKeys = KeyModifiers.onKeyEvent(settingsModifier, (SingleArgFunction) settingsKeys);
            // Settings button gets its label from the app context, the stored click handler, and
            // the focus-plus-key modifier.
            ListPanel.settingsButton(settingsLabel, onOpenSettings, settingsWithKeys, null, null, false, 0L, composerImpl, 0, 120);
            // Closes the header row.
            composerImpl.end(true);
            int playlistCount = playlists.size();
            List categoryList = categories;
            Callback categoryFocusRef = this.categoryFocus;
            Callback channelFocusRef = this.channelFocus;
            // Playlist picker, shown only when more than one playlist exists
            if (playlistCount > 1) {
                // Both branches open a replace group with different keys and share the end(false)
                // after the if, so the group count stays balanced either way.
                composerImpl.startReplaceGroup(-1791926423);
                // Finds the position of the selected playlist, or -1 when none matches; e.g. ids
                // [5, 9, 12] with selectedId 9 give 1.
                Iterator indexIterator = playlists.iterator();
                int index = 0;
                while (true) {
                    if (!indexIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((PlaylistEntity) indexIterator.next()).getId() == selectedId) {
                        break;
                    }
                    index++;
                }
                Integer foundIndex = index;
                if (index < 0) {
                    foundIndex = null;
                }
                // No match falls back to index 0, e.g. selectedId 7 in ids [5, 9, 12] gives -1,
                // then null, then 0.
                int selectedIndex = foundIndex != null ? foundIndex.intValue() : 0;
                // Picker column holds the hint text above a lazy row, spaced 6 apart.
                ColumnPolicy pickerPolicy = ColumnLayouts.policyFor(ListUtils.spacedBy(6), columnAlign, composerImpl, 6);
                long pickerKey = composerImpl.compoundKeyHash;
                LocalValueMap pickerLocals = composerImpl.currentLocals();
                UiModifier pickerModifier = ModifierMaterializer.materialize(composerImpl, root);
                NodeConstructor pickerCreate = ComposeNodeFactories.create;
                composerImpl.startReusableNode();
                int pickerKeyHash = (int) (pickerKey ^ pickerKey >>> 32);
                if (composerImpl.inserting) {
                    composerImpl.createNode(pickerCreate);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(pickerPolicy, composerImpl, ComposeNodeFactories.setPolicy);
                ComposeNodeUpdater.set(pickerLocals, composerImpl, ComposeNodeFactories.setLocals);
                ComposeNodeUpdater.setKey(composerImpl, pickerKeyHash, ComposeNodeFactories.setKeyHash);
                ComposeNodeUpdater.runAction(composerImpl, ComposeNodeFactories.applyKeyHash);
                ComposeNodeUpdater.set(pickerModifier, composerImpl, ComposeNodeFactories.setModifier);
                // Hint text carries the same one-based number, e.g. "CHOOSE PLAYLIST FOR SCREEN 3
                // (LEFT / RIGHT TO SWITCH)".
                TextWidgets.text("CHOOSE PLAYLIST FOR SCREEN " + screenNumber + " (LEFT / RIGHT TO SWITCH)", null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0,
                        TextStyles.copy(((UiStrings) composerImpl.consume(LogConfig.localStrings)).bodyStyle, ThemePalettes.hintColor, 0L, FontWeights.strong, null, null, 0L, null, 0L, null, 16777210), composerImpl,
                        0, 0, 131070);
                SpacingArrangement pickerSpacing = ListUtils.spacedBy(8);
                // The picker row key handler is keyed on the category list instance only.
                boolean pickerKeysChanged = composerImpl.changedInstance(categoryList);
                Object pickerKeys = composerImpl.rememberedValue();
                if (pickerKeysChanged || pickerKeys == empty) {
                    pickerKeys = new ChannelKeyHandler(categoryList, categoryFocusRef, channelFocusRef, searchFocusRef, settingsFocusRef, 1);
                    composerImpl.updateRememberedValue(pickerKeys);
                }
                UiModifier pickerRowModifier = KeyModifiers.onKeyEvent(root, (SingleArgFunction) pickerKeys);
                // Row content is rebuilt when state, selectedId, the resolved selectedIndex or
                // scope changes.
                boolean pickerContentChanged = composerImpl.changedInstance(state) | composerImpl.changedLong(selectedId) | composerImpl.changedInt(selectedIndex) | composerImpl.changedInstance(scope);
                Object pickerContent = composerImpl.rememberedValue();
                if (pickerContentChanged || pickerContent == empty) {
                    pickerContent = new PlaylistRowContent(state, selectedId, selectedIndex, playlistFocusRef, scope);
                    composerImpl.updateRememberedValue(pickerContent);
                }
                LayoutWidgets.lazyRow(pickerRowModifier, null, null, pickerSpacing, null, null, false, null, (SingleArgFunction) pickerContent, composerImpl, 24576, 494);
                // Closes the picker column; the replace group itself ends after the if.
                composerImpl.end(true);
            } else {
                composerImpl.startReplaceGroup(-1842265401);
            }
            composerImpl.end(false);
            // Category row is emitted only when at least one category exists; otherwise an empty
            // group opens with the same key as the empty picker branch.
            if (!categoryList.isEmpty()) {
                composerImpl.startReplaceGroup(-1789164757);
                SpacingArrangement categorySpacing = ListUtils.spacedBy(8);
                boolean categoryKeysChanged = composerImpl.changedInstance(state);
                Object categoryKeys = composerImpl.rememberedValue();
                if (categoryKeysChanged || categoryKeys == empty) {
                    // The category row key handler is keyed on state alone.
                    categoryKeys = new ChannelRowKeyHandler(state, playlistFocusRef, searchFocusRef, channelFocusRef);
                    composerImpl.updateRememberedValue(categoryKeys);
                }
                UiModifier categoryRowModifier = KeyModifiers.onKeyEvent(root, (SingleArgFunction) categoryKeys);
                // Category content is rebuilt when context, state, scope, selectedId or the
                // category list changes.
                boolean categoryContentChanged = composerImpl.changedValue(context) | composerImpl.changedInstance(state) | composerImpl.changedInstance(scope) | composerImpl.changedLong(selectedId) | composerImpl.changedInstance(categoryList);
                Object categoryContent = composerImpl.rememberedValue();
                if (categoryContentChanged || categoryContent == empty) {
                    categoryContent = new ChannelRowContent(categoryList, context, state, categoryFocusRef, scope, selectedId);
                    composerImpl.updateRememberedValue(categoryContent);
                }
                LayoutWidgets.lazyRow(categoryRowModifier, null, null, categorySpacing, null, null, false, null, (SingleArgFunction) categoryContent, composerImpl, 24576, 494);
            } else {
                composerImpl.startReplaceGroup(-1842265401);
            }
            composerImpl.end(false);
            // Search field inputs are read from state and the app context before the field is
            // emitted.
            String searchQuery = state.searchQuery;
            String searchHint = context.searchHint;
            ImageUtils searchIcon = RangeUtil.fieldIcon();
            boolean loading = state.loading;
            // channelFocusAction stays null when there are no channels, so searchField receives
            // null then. Otherwise a FocusAction on the channel focus is created once and reused,
            // since only the empty sentinel is checked.
            if (!channelList.isEmpty()) {
                composerImpl.startReplaceGroup(-1785284332);
                Object focusAction = composerImpl.rememberedValue();
                if (focusAction == empty) {
                    focusAction = new FocusAction(channelFocusRef, 2);
                    composerImpl.updateRememberedValue(focusAction);
                }
                channelFocusAction = (ClickHandler) focusAction;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1785198494);
                composerImpl.end(false);
            }
            UiModifier searchModifier = ModifierUtils.fillWidth(root, 1.0F);
            // Search change handler is keyed on the same scope, selectedId and state triple as the
            // panel key handler.
            boolean searchChanged = composerImpl.changedInstance(scope) | composerImpl.changedLong(selectedId) | composerImpl.changedInstance(state);
            Object onSearchChange = composerImpl.rememberedValue();
            if (searchChanged || onSearchChange == empty) {
                onSearchChange = new SearchChangeHandler(selectedId, scope, state);
                composerImpl.updateRememberedValue(onSearchChange);
            }
            SingleArgFunction searchChangeHandler = (SingleArgFunction) onSearchChange;
            // Search action is keyed on the category list and state.
            boolean searchActionChanged = composerImpl.changedInstance(categoryList) | composerImpl.changedInstance(state);
            Object searchAction = composerImpl.rememberedValue();
            if (searchActionChanged || searchAction == empty) {
                searchAction = new SearchActionHandler(categoryList, categoryFocusRef, state, playlistFocusRef, settingsFocusRef, 2);
                composerImpl.updateRememberedValue(searchAction);
            }
            // The field gets the query, change handler, hint, icon, search focus, search action,
            // the optional channel focus action and the loading flag.
            ListPanel.searchField(searchQuery, searchChangeHandler, searchHint, searchModifier, null, searchIcon, false, 0, 0, searchFocusRef, (ClickHandler) searchAction, channelFocusAction, loading, composerImpl, 805309440, 0, 8656);
            // While loading with no channels yet, a progress indicator takes the place of the list
            if (state.loading && channelList.isEmpty()) {
                // Spinner branch: a full-width box 160 high with a centred accent spinner;
                // end(true) closes the box and end(false) closes the group.
                composerImpl.startReplaceGroup(-1785044888);
                UiModifier loaderModifier = ModifierUtils.height(ModifierUtils.fillWidth(root, 1.0F), 160);
                BoxPolicy boxPolicy = BoxLayouts.policyFor(ContextHolder.center, false);
                long loaderKey = composerImpl.compoundKeyHash;
                int loaderKeyHash = (int) (loaderKey ^ loaderKey >>> 32);
                LocalValueMap loaderLocals = composerImpl.currentLocals();
                UiModifier loaderMaterialized = ModifierMaterializer.materialize(composerImpl, loaderModifier);
                NodeConstructor loaderCreate = ComposeNodeFactories.create;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(loaderCreate);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(boxPolicy, composerImpl, ComposeNodeFactories.setPolicy);
                ComposeNodeUpdater.set(loaderLocals, composerImpl, ComposeNodeFactories.setLocals);
                ComposeNodeUpdater.setKey(composerImpl, loaderKeyHash, ComposeNodeFactories.setKeyHash);
                ComposeNodeUpdater.runAction(composerImpl, ComposeNodeFactories.applyKeyHash);
                ComposeNodeUpdater.set(loaderMaterialized, composerImpl, ComposeNodeFactories.setModifier);
                ProgressIndicators.spinner(null, ThemePalettes.current().accent, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 61);
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                // List branch: taken whenever not loading or when channels already exist,
                // including the not-loading empty case.
                composerImpl.startReplaceGroup(-1784534814);
                CategoryRepository scrollState = this.listState;
                int firstVisible = scrollState.position.index.intValue();
                int lastIndex = channelList.size() - 1;
                // Upper bound is the last index, or 0 for an empty list so it never goes negative;
                // 10 channels give a bound of 9, and 0 channels give -1 replaced by 0.
                int startIndex = RangeUtil.clamp(firstVisible, 0, lastIndex < 0 ? 0 : lastIndex);
                boolean listEnabled = state.listEnabled;
                float spacing = 6;
                // The list fills the width at a height of 250, with 6 between items.
                UiModifier listModifier = ModifierUtils.height(ModifierUtils.fillWidth(root, 1.0F), 250);
                // List content is rebuilt when channels, state, scroll state, the bounded start
                // index, categories or the select callback change.
                boolean listChanged = composerImpl.changedInstance(channelList) | composerImpl.changedInstance(state) | composerImpl.changedValue(scrollState) | composerImpl.changedInt(startIndex) | composerImpl.changedInstance(categoryList);
                SingleArgFunction onSelect = this.onChannelSelected;
                boolean listContentChanged = listChanged | composerImpl.changedValue(onSelect);
                Object listContent = composerImpl.rememberedValue();
                if (listContentChanged || listContent == empty) {
                    listContent = new ChannelListContent(channelList, state, scrollState, startIndex, channelFocusRef, categoryList, onSelect, searchFocusRef, categoryFocusRef, playlistFocusRef);
                    composerImpl.updateRememberedValue(listContent);
                }
                // The channel list gets the scroll state, enabled flag, modifier, spacing and the
                // cached content.
                ListPanel.channelList(scrollState, listEnabled, listModifier, spacing, null, (SingleArgFunction) listContent, composerImpl, 3456, 16);
                composerImpl.end(false);
            }
            // Closes the outer panel column opened at the start of the pass.
            composerImpl.end(true);
        } else {
            // Nothing is emitted on this path; the composer skips to the end of the group.
            composerImpl.skipToGroupEnd();
        }
        return VoidValue.INSTANCE;
    }
}
