/*
 * Supplies the body of a flow row in one of two layouts, chosen by which constructor ran and
 * recorded in mode. Mode 0 lays out three action buttons, each tied to a FocusRequester so focus
 * can be moved to it. Mode 1 draws a playlist card: a weighted column holding a title row and a
 * statistics line, then an action row. That row holds a QR pill, an activate pill or Active badge,
 * and a circular delete box. The same fields carry different types per mode, so invoke casts them
 * back by mode.
 */
package app.core;

import com.selsara.app.data.model.PlaylistEntity;

import java.util.Collection;
import java.util.List;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.LockKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PlaylistActions implements Function3 {
    /**
     * Only the constructors set this: 0 for the focusable button row, 1 for the playlist card.
     */
    public final /* synthetic */ int mode;
    /**
     * In mode 0, true (with a non-null onSwitchClick) adds the Manage Playlists button. In mode 1,
     * true swaps the activate pill for the Active badge.
     */
    public final boolean isActive;
    /**
     * Switches labels and sizes. In mode 0 it shows Check Renewal instead of Retry. In mode 1 it
     * shows QR and Use, and a 30 box with a 15 icon instead of 36 and 17.
     */
    public final boolean useQrLabel;
    public final Function0 onQrClick;
    public final Function0 onSwitchClick;
    public final Function0 onWhatsAppClick;
    /**
     * The PlaylistEntity in mode 1, the retry button's FocusRequester in mode 0; channels and
     * servers are overloaded the same way.
     */
    public final Object playlist;
    public final Object channels;
    public final Object servers;

    /**
     * Card constructor. channels is read as the codes listed after the statistics, and servers as
     * the AppContext that labels the QR pill. onQrClick may be null to hide that pill.
     */
    public PlaylistActions(PlaylistEntity playlist, List channels, Function0 onQrClick, boolean useQrLabel, AppContext servers, boolean isActive, Function0 onSwitchClick, Function0 onWhatsAppClick) {
        this.mode = 1;
        this.playlist = playlist;
        this.channels = channels;
        this.onQrClick = onQrClick;
        this.useQrLabel = useQrLabel;
        this.servers = servers;
        this.isActive = isActive;
        this.onSwitchClick = onSwitchClick;
        this.onWhatsAppClick = onWhatsAppClick;
    }

    /**
     * Button-row constructor; the three FocusRequesters go to playlist, channels and servers in
     * that order, and invoke reads them back in the same order.
     */
    public PlaylistActions(boolean useQrLabel, FocusRequester retryCallback, Function0 onQrClick, boolean isActive, Function0 onSwitchClick, FocusRequester manageCallback, FocusRequester whatsAppCallback, Function0 onWhatsAppClick) {
        this.mode = 0;
        this.useQrLabel = useQrLabel;
        this.playlist = retryCallback;
        this.onQrClick = onQrClick;
        this.isActive = isActive;
        this.onSwitchClick = onSwitchClick;
        this.channels = manageCallback;
        this.servers = whatsAppCallback;
        this.onWhatsAppClick = onWhatsAppClick;
    }

    /**
     * first is the FlowRowScope receiver, second the Composer and third the boxed change flags;
     * both modes return Unit.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch(this.mode) {
            case 0: {
                FocusRequester retryCallback = (FocusRequester)this.playlist;
                FocusRequester manageCallback = (FocusRequester)this.channels;
                FocusRequester whatsAppCallback = (FocusRequester)this.servers;
                FlowRowScope scope = (FlowRowScope)first;
                Composer composer = (Composer)second;
                int flags = (Integer)third;
                ComposeSupport.checkParameterNotNull(scope, "$this$FlowRow");
                // Mode 0 never reads the scope, so only two bits decide. The body runs when bit
                // 0x1 is set or 0x10 is clear, e.g. flags 16 gives false and 17 gives true.
                boolean shouldRun = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if(composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    String label = this.useQrLabel ? "Check Renewal" : "Retry";
                    ImageVector retryIcon = androidx.compose.material.icons.rounded.RefreshKt.getRefresh(Icons.Rounded.INSTANCE);
                    Brush brush = ThemePalettes.getPalette().buttonBrush;
                    Modifier companion = Modifier.Companion;
                    Modifier retryModifier = FocusRequesterModifierKt.focusRequester(companion, retryCallback);
                    // The first button always shows. It fires onQrClick with a refresh icon and
                    // the palette's button brush, and its modifier binds it to the retry
                    // FocusRequester.
                    ButtonDefaults.ActionButton(label, this.onQrClick, retryModifier, retryIcon, false, brush, 0L, composerImpl, 0, 176);
                    Function0 manageClick;
                    // The manage button needs both isActive and a non-null onSwitchClick. The
                    // assignment inside the test reads the field once, so the checked value is the
                    // one passed on.
                    if(this.isActive && (manageClick = this.onSwitchClick) != null) {
                        // Each branch opens a replace group under its own key, so the composer can
                        // tell presence from absence of the button. The single endReplaceGroup
                        // after the if closes whichever group opened.
                        composerImpl.startReplaceGroup(221058849);
                        GlyphType glyphType = GlyphType.LIVE_TV;
                        ButtonDefaults.IconActionButton("Manage Playlists", manageClick, FocusRequesterModifierKt.focusRequester(companion, manageCallback), null, glyphType, false, 0L, composerImpl, 24582, 104);
                    }
                    else {
                        composerImpl.startReplaceGroup(185869602);
                    }
                    composerImpl.endReplaceGroup();
                    // The last button always shows, with an open-in-new icon. It is focusable
                    // through the third FocusRequester and fires the last Function0 given to the
                    // constructor.
                    ImageVector openIcon = androidx.compose.material.icons.automirrored.rounded.OpenInNewKt.getOpenInNew(Icons.AutoMirrored.Rounded.INSTANCE);
                    Modifier whatsAppModifier = FocusRequesterModifierKt.focusRequester(companion, whatsAppCallback);
                    ButtonDefaults.IconActionButton("WhatsApp", this.onWhatsAppClick, whatsAppModifier, openIcon, null, false, 0L, composerImpl, 6, 112);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The card constructor is the only one that sets mode 1 and stores exactly these
                // types, so these casts match it.
                PlaylistEntity playlistEntity = (PlaylistEntity)this.playlist;
                Collection channelCodes = (List)this.channels;
                AppContext appContext = (AppContext)this.servers;
                FlowRowScope scope = (FlowRowScope)first;
                Composer composer = (Composer)second;
                int flags = (Integer)third;
                ComposeSupport.checkParameterNotNull(scope, "$this$FlowRow");
                // Only when the caller left the scope's bits at 0 does the composer compare the
                // scope itself, marking it 4 if changed or 2 if not.
                if((flags & 6) == 0) {
                    flags |= ((ComposerImpl)composer).changed(scope) ? 4 : 2;
                }
                // The body is skipped only when bits 0x1, 0x2 and 0x10 read exactly 0x12. For
                // example, flags 18 skips, while 20 (scope changed) runs.
                boolean shouldRun = (flags & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if(composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // Weight 1 with fill true makes the column take the flow row's space left
                    // beside the action row.
                    Modifier weighted = scope.weight(Modifier.Companion, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementKt.spacedBy(3), Alignment.Companion.getStart(), composerImpl, 6);
                    long columnHash = composerImpl.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key hash into an int by XORing its two halves,
                    // e.g. 0x0000000100000002 becomes 3.
                    int columnKey = (int)(columnHash ^ columnHash >>> 0x20);
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedKt.materialize(composerImpl, weighted);
                    Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                    // Each node here follows one order. It opens a reusable node, then creates it
                    // while inserting or reuses the existing one otherwise. Next it sets measure
                    // policy, locals, key hash, init and modifier, and only then emits children.
                    // The setters act on the current node, so they must come after this step.
                    composerImpl.startReusableNode();
                    if(composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                    ComposeNodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
                    Function2 setLocals = ComposeNodeFactories.SET_LOCALS;
                    ComposeNodeUpdater.set(columnLocals, composerImpl, setLocals);
                    Integer columnKeyBoxed = columnKey;
                    Function2 setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                    ComposeNodeUpdater.setKeyHash(composerImpl, columnKeyBoxed, setKeyHash);
                    Function1 reconcile = ComposeNodeFactories.INIT;
                    ComposeNodeUpdater.init(composerImpl, reconcile);
                    Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
                    ComposeNodeUpdater.set(columnModifier, composerImpl, setModifier);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // One value sets the title and action rows' spacing, the code badge's corner
                    // size and its horizontal padding.
                    float gap = 6;
                    MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(gap), centerVertically, composerImpl, 54);
                    long titleHash = composerImpl.getCompositeKeyHashCode();
                    int titleKey = (int)(titleHash ^ titleHash >>> 0x20);
                    CompositionLocalMap titleLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier companion = Modifier.Companion;
                    Modifier titleModifier = ComposedKt.materialize(composerImpl, companion);
                    composerImpl.startReusableNode();
                    if(composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(titleRowPolicy, composerImpl, setMeasurePolicy);
                    ComposeNodeUpdater.set(titleLocals, composerImpl, setLocals);
                    ComposeRecompose.updateKeyAndInit(titleKey, composerImpl, setKeyHash, composerImpl, reconcile);
                    ComposeNodeUpdater.set(titleModifier, composerImpl, setModifier);
                    // A gold lock icon of size 14 precedes the name only for locked playlists; the
                    // other branch emits an empty group.
                    if(playlistEntity.isLocked()) {
                        composerImpl.startReplaceGroup(-949360915);
                        ImageVector lockIcon = LockKt.getLock(Icons.Rounded.INSTANCE);
                        long goldColor = ThemePalettes.goldColor;
                        IconKt.icon(lockIcon, null, ModifierUtils.size(companion, 14), goldColor, composerImpl, 432, 0);
                    }
                    else {
                        composerImpl.startReplaceGroup(-1009397096);
                    }
                    composerImpl.endReplaceGroup();
                    String name = playlistEntity.getName();
                    // The name uses the theme's titleMedium, recoloured to the muted text colour
                    // at TITLE_WEIGHT.
                    TextKt.text(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copy(((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getTitleMedium(), ThemePalettes.mutedTextColor, 0L, ColorPalette.TITLE_WEIGHT, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 24960, 110590);
                    // The code badge appears only when getServerCode() is not blank, e.g. AB12
                    // renders as CODE AB12.
                    if(!StringUtils.isBlank(playlistEntity.getServerCode())) {
                        composerImpl.startReplaceGroup(-948668561);
                        String code = "CODE " + playlistEntity.getServerCode();
                        TextStyle captionStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodySmall();
                        long goldColor = ThemePalettes.goldColor;
                        TextStyle codeStyle = TextStyleHolder.copy(captionStyle, goldColor, 0L, ColorPalette.BADGE_WEIGHT, null, null, 0L, null, 0L, null, 16777210);
                        // Gold at 0.14 alpha fills a rounded shape behind the code, which is
                        // padded 6 horizontally and 2 vertically.
                        Modifier codeBackground = ColorUtils.background(companion, Color2.withAlpha(goldColor, 0.14f), PlayerChrome.roundedShape(gap));
                        TextKt.text(code, ModifierUtil.padding(codeBackground, gap, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, codeStyle, composerImpl, 0, 24576, 114684);
                    }
                    else {
                        composerImpl.startReplaceGroup(-1009397096);
                    }
                    composerImpl.endReplaceGroup();
                    // Closes the title row, so the statistics text below becomes the column's
                    // second child.
                    composerImpl.endNode();
                    StringBuilder stringBuilder = new StringBuilder();
                    // For 120 channels, 30 VOD and 5 series this builds "120 Live • 30 VOD • 5
                    // Series".
                    stringBuilder.append(playlistEntity.getChannelCount() + " Live • " + playlistEntity.getVodCount() + " VOD • " + playlistEntity.getSeriesCount() + " Series");
                    if(!channelCodes.isEmpty()) {
                        // Only the first four codes are joined by commas. With limit -1 no
                        // truncation marker is added, so codes A to E append " • A,B,C,D". An
                        // empty list appends nothing.
                        stringBuilder.append(" • " + CollectionsKt.joinToString(CollectionsKt.take(channelCodes, 4), ",", "", "", -1, "...", null));
                    }
                    TextKt.text(stringBuilder.toString(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copy(((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyMedium(), ThemePalettes.tertiaryColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 24960, 110590);
                    // Closes the column; the action row that follows is its sibling inside the
                    // flow row.
                    composerImpl.endNode();
                    MeasurePolicy actionRowPolicy = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(gap), centerVertically, composerImpl, 54);
                    long actionHash = composerImpl.getCompositeKeyHashCode();
                    int actionKey = (int)(actionHash ^ actionHash >>> 0x20);
                    CompositionLocalMap actionLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier actionModifier = ComposedKt.materialize(composerImpl, companion);
                    composerImpl.startReusableNode();
                    if(composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(actionRowPolicy, composerImpl, setMeasurePolicy);
                    ComposeNodeUpdater.set(actionLocals, composerImpl, setLocals);
                    ComposeRecompose.updateKeyAndInit(actionKey, composerImpl, setKeyHash, composerImpl, reconcile);
                    ComposeNodeUpdater.set(actionModifier, composerImpl, setModifier);
                    Function0 qrClick = this.onQrClick;
                    boolean qrLabel = this.useQrLabel;
                    // The QR pill appears only when onQrClick is non-null. Its label is "QR" when
                    // useQrLabel is set; otherwise it comes from appContext.label.
                    // It is weighted, so it takes what the row leaves after Switch Active and the
                    // delete box: a long label ellipsizes instead of pushing those out of the card.
                    if(qrClick != null) {
                        composerImpl.startReplaceGroup(591974998);
                        String pillLabel = qrLabel ? "QR" : appContext.manageOnWeb;
                        ButtonDefaults.Pill(pillLabel, false, qrClick, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(companion, 1.0f, false), null, ActionIcons.qrCode(), null, false, false, null, 0.0f, composerImpl, 48, 0, 2000);
                    }
                    else {
                        composerImpl.startReplaceGroup(529944494);
                    }
                    composerImpl.endReplaceGroup();
                    // Inactive playlists get a pill that fires onSwitchClick, labelled Use or
                    // Switch Active. Active ones get the selected Active badge. Each branch closes
                    // its own replace group.
                    if(!this.isActive) {
                        composerImpl.startReplaceGroup(592262771);
                        String switchLabel = qrLabel ? "Use" : "Switch Active";
                        ButtonDefaults.Pill(switchLabel, false, this.onSwitchClick, null, null, null, null, false, false, null, 0.0f, composerImpl, 48, 0, 2040);
                        composerImpl.endReplaceGroup();
                    }
                    else {
                        composerImpl.startReplaceGroup(592503393);
                        GlyphType glyphType = GlyphType.CHECK_VERIFIED;
                        // The badge's click handler is a SwitchProvider created on first
                        // composition and kept in its slot, so later recompositions reuse the same
                        // instance.
                        Object remembered = composerImpl.rememberedValue();
                        if(remembered == Composer.Companion.getEmpty()) {
                            remembered = new SwitchProvider(15);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ButtonDefaults.Pill("Active", true, (Function0)remembered, null, null, null, glyphType, false, false, null, 0.0f, composerImpl, 1573302, 0, 1976);
                        composerImpl.endReplaceGroup();
                    }
                    // The delete box is 30 with useQrLabel set and 36 otherwise, matching the icon
                    // sizes 15 and 17 below.
                    Modifier deleteSize = ModifierUtils.size(companion, qrLabel ? 30 : 36);
                    androidx.compose.ui.graphics.Shape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
                    // Click, background and border are chained in that order onto the size, all
                    // with one circle shape. The click fires the last Function0 given to the
                    // constructor.
                    Modifier deleteBackground = ColorUtils.background(ClickableModifiers.clickableScaled(deleteSize, this.onWhatsAppClick, 1.1f, shape, null, null, null, 120), ThemePalettes.surfaceColor(), shape);
                    long dangerColor = ThemePalettes.dangerColor;
                    // A border of width 1 in the danger colour at 0.45 alpha rings the box.
                    Modifier deleteBorder = FlowCollector2.border(deleteBackground, 1, Color2.withAlpha(dangerColor, 0.45f), shape);
                    // The box centres its only child, the delete icon.
                    MeasurePolicy boxPolicy = BoxAlignment.measurePolicy(Alignment.Companion.getCenter(), false);
                    long boxHash = composerImpl.getCompositeKeyHashCode();
                    int boxKey = (int)(boxHash ^ boxHash >>> 0x20);
                    CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedKt.materialize(composerImpl, deleteBorder);
                    composerImpl.startReusableNode();
                    if(composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(boxPolicy, composerImpl, setMeasurePolicy);
                    ComposeNodeUpdater.set(boxLocals, composerImpl, setLocals);
                    ComposeRecompose.updateKeyAndInit(boxKey, composerImpl, setKeyHash, composerImpl, reconcile);
                    ComposeNodeUpdater.set(boxModifier, composerImpl, setModifier);
                    // "Delete Playlist" is the icon's content description, the only text the box
                    // exposes.
                    IconKt.icon(Executors2.deleteIcon(), "Delete Playlist", ModifierUtils.size(companion, (qrLabel ? 15 : 17)), dangerColor, composerImpl, 48, 0);
                    // The first endNode closes the delete box and the second the action row; these
                    // must pair with the two startReusableNode calls above.
                    composerImpl.endNode();
                    composerImpl.endNode();
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
