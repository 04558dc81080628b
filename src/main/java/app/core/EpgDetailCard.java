/*
 * Composes the body of a glass card for a channel and program, in one of two layouts chosen by
 * isEpgMode. The constructor only stores its inputs. invoke reads them each time the card calls it
 * with its scope, the composer and change flags. The EPG layout shows a channel header, name,
 * clock range, title and description, then -2h/Now/+2h pills, an optional alarm pill and either
 * Watch Live or Play Catch-Up. The other layout shows a compact header with name and title, pills
 * without icons and a Watch button. Every group and node opened on the composer must be closed in
 * reverse order.
 */
package app.core;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;

/* Content of the EPG glass card: channel and program details, time-shift pills and action buttons. */
public final class EpgDetailCard implements Function3 {

    /**
     * Selects the layout. True gives the detailed card with clock times, description, alarm and
     * catch-up. False gives the compact header with pills and a single Watch button.
     */
    public final boolean isEpgMode;
    /**
     * May be null. The header texts then fall back to fixed strings, and no alarm, Watch or
     * catch-up button is composed in either layout.
     */
    public final LiveChannelEntity channel;
    /**
     * May be null. The clock range, description, alarm pill and catch-up choice are then dropped,
     * and the title falls back to a hint or fixed heading.
     */
    public final EpgProgramEntity program;
    /**
     * The three shift handlers are handed unchanged to the -2h, Now and +2h pills in both layouts.
     * Now is the only shift pill given true as its second argument.
     */
    public final Function0 onShiftBack;
    public final Function0 onNow;
    public final Function0 onShiftForward;
    /**
     * This alone does not show the alarm pill: it also needs a non-null channel and program, and
     * it is read only in the EPG layout.
     */
    public final boolean canSetAlarm;
    /**
     * Chooses the alarm pill's label and icon, and is also passed as the pill's second argument,
     * the same position where Now passes true.
     */
    public final boolean alarmOn;
    /**
     * Never called here. It is captured with the channel and program in an AlarmToggleAction whose
     * last argument is 0, and that object becomes the alarm pill's click handler.
     */
    public final Function2 alarmAction;
    /**
     * Reference time in epoch seconds. Only a program whose end is strictly earlier than this
     * value, on a channel with catch-up, turns the Watch Live button into Play Catch-Up.
     */
    public final long nowEpochSec;
    /**
     * Captured the same way as alarmAction, also with the channel and program, but with last
     * argument 1, to build the Play Catch-Up handler.
     */
    public final Function2 catchUpAction;
    /**
     * Captured with the channel only, not the program, in a WatchLiveAction for the Watch Live
     * button (last argument 1) or the compact Watch button (last argument 0).
     */
    public final Function1 watchLiveAction;

    /**
     * Stores every argument as given, with no null checks. toggleAlarm, playReplayFromProgram and
     * watchLiveFromProgram are stored in alarmAction, catchUpAction and watchLiveAction.
     */
    public EpgDetailCard(
        boolean isEpgMode,
        LiveChannelEntity channel,
        final EpgProgramEntity program,
        Function0 onShiftBack,
        Function0 onNow,
        Function0 onShiftForward,
        boolean canSetAlarm,
        boolean alarmOn,
        Function2 toggleAlarm,
        final long nowEpochSec,
        Function2 playReplayFromProgram,
        Function1 watchLiveFromProgram
    ) {
        this.isEpgMode = isEpgMode;
        this.channel = channel;
        this.program = program;
        this.onShiftBack = onShiftBack;
        this.onNow = onNow;
        this.onShiftForward = onShiftForward;
        this.canSetAlarm = canSetAlarm;
        this.alarmOn = alarmOn;
        this.alarmAction = toggleAlarm;
        this.nowEpochSec = nowEpochSec;
        this.catchUpAction = playReplayFromProgram;
        this.watchLiveAction = watchLiveFromProgram;
    }

    /**
     * Casts its three untyped arguments to the card scope, composer and int flags, and rejects a
     * null scope. It then either emits the selected layout or skips to the end of its group, which
     * keeps the previous output. It always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        ColumnScope glassCardScope = (ColumnScope) scope;
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) flags;
        Alignment.Horizontal horizontalBias = ContextHolder.horizontalBias;
        Alignment.Vertical verticalBias = ContextHolder.verticalBias;
        Checks.checkParameterNotNull(glassCardScope, "$this$GlassCard");
        // shouldCompose is false only when bit 16 is set and bit 1 is clear. For example, flags 16
        // gives 16 & 17 = 16, so false; flags 17 or 0 give 17 or 0, so true.
        boolean shouldCompose = (intValue & 17) != 16;
        int i2 = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        // The low flag bit and shouldCompose both go to the composer, which decides whether this
        // pass re-emits content or skips.
        if (composerImpl.shouldExecute(shouldCompose, i2)) {
            // Every field is copied into a local once, so both layouts and all conditions in this
            // pass read the same values.
            boolean z = isEpgMode;
            LiveChannelEntity liveChannelEntity = channel;
            EpgProgramEntity epgProgramEntity = program;
            Function0 clickHandler = onShiftBack;
            Function0 clickHandler2 = onNow;
            Function0 clickHandler3 = onShiftForward;
            Function1 function1 = watchLiveAction;
            Modifier modifierCompanion = ModifierCompanion.companion;
            // This marker means nothing has been remembered yet. The remember steps below compare
            // slot values to it by identity, so the first pass always builds a handler.
            Object composerEmpty2 = ComposerEmpty.EMPTY;
            if (z) {
                // Each layout opens its own group with a distinct key. Flipping isEpgMode
                // therefore replaces the whole subtree rather than reusing the other layout's
                // slots.
                composerImpl.startReplaceableGroup(402469464);
                // The outermost row fills the full card width, uses Start arrangement and the
                // shared vertical bias, and holds every other EPG element.
                Modifier fillMaxWidth = ModifierUtils.fillMaxWidthFraction(modifierCompanion, 1.0f);
                MeasurePolicy rememberSpec = TextLayoutKt.rowMeasurePolicy(ArrangementKt.Start, verticalBias, composerImpl, 54);
                long compoundKeyHash = composerImpl.getCompositeKeyHashCode();
                CompositionLocalMap composition = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize = ComposedKt.materialize(composerImpl, fillMaxWidth);
                LayoutNode.Companion.getClass();
                // Fold the 64-bit compound key hash into an int
                int keyHash = (int) (compoundKeyHash ^ compoundKeyHash >>> 32);
                Function0 composeNodeFactories = ComposeNodeFactories.CONSTRUCTOR;
                // This node is created the first time this position is inserted and reused on
                // later passes. The setters then apply the measure policy, composition locals, key
                // hash, init and modifier in that fixed order.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeNodeFactories);
                } else {
                    composerImpl.useNode();
                }
                Function2 composeNodeFactories2 = ComposeNodeFactories.SET_MEASURE_POLICY;
                ComposeNodeUpdater.set(rememberSpec, composerImpl, composeNodeFactories2);
                Function2 composeNodeFactories3 = ComposeNodeFactories.SET_DENSITY;
                ComposeNodeUpdater.set(composition, composerImpl, composeNodeFactories3);
                Integer keyHashValue = keyHash;
                Function2 composeNodeFactories4 = ComposeNodeFactories.SET_COMPOSITE_KEY;
                ComposeNodeUpdater.setInt(composerImpl, keyHashValue, composeNodeFactories4);
                Function1 composeNodeInit = ComposeNodeFactories.INIT;
                ComposeNodeUpdater.init(composerImpl, composeNodeInit);
                Function2 composeNodeFactories5 = ComposeNodeFactories.SET_MODIFIER;
                ComposeNodeUpdater.set(materialize, composerImpl, composeNodeFactories5);
                // The inner row takes weight 1 of the outer row and keeps 14 between the channel
                // header and the text column.
                Modifier rowModifier = new LayoutWeightElement(1.0f, true);
                MeasurePolicy rememberSpec2 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(14), verticalBias, composerImpl, 54);
                long compoundKeyHash2 = composerImpl.getCompositeKeyHashCode();
                int keyHash2 = (int) (compoundKeyHash2 ^ compoundKeyHash2 >>> 32);
                CompositionLocalMap composition2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize2 = ComposedKt.materialize(composerImpl, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeNodeFactories);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(rememberSpec2, composerImpl, composeNodeFactories2);
                ComposeNodeUpdater.set(composition2, composerImpl, composeNodeFactories3);
                ComposeRecompose.updateNode(keyHash2, composerImpl, composeNodeFactories4, composerImpl, composeNodeInit);
                ComposeNodeUpdater.set(materialize2, composerImpl, composeNodeFactories5);
                // The header is called even when the channel is null; it is given the possibly
                // null channel as is.
                ComposedKt.ChannelHeader(liveChannelEntity, composerImpl, 0);
                Modifier weightModifier = new LayoutWeightElement(1.0f, true);
                // A weight-1 column with 3 between items stacks the name/time line, the title and
                // the description.
                MeasurePolicy measurePolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(3), horizontalBias, composerImpl, 6);
                long compoundKeyHash3 = composerImpl.getCompositeKeyHashCode();
                int keyHash3 = (int) (compoundKeyHash3 ^ compoundKeyHash3 >>> 32);
                CompositionLocalMap composition3 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize3 = ComposedKt.materialize(composerImpl, weightModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeNodeFactories);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(measurePolicy, composerImpl, composeNodeFactories2);
                ComposeNodeUpdater.set(composition3, composerImpl, composeNodeFactories3);
                ComposeRecompose.updateNode(keyHash3, composerImpl, composeNodeFactories4, composerImpl, composeNodeInit);
                ComposeNodeUpdater.set(materialize3, composerImpl, composeNodeFactories5);
                // This spacing of 8 is reused by the pill row further down, so changing it moves
                // both rows.
                float spacing = 8;
                MeasurePolicy rememberSpec3 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(spacing), verticalBias, composerImpl, 54);
                long compoundKeyHash4 = composerImpl.getCompositeKeyHashCode();
                int keyHash4 = (int) (compoundKeyHash4 ^ compoundKeyHash4 >>> 32);
                CompositionLocalMap composition4 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize4 = ComposedKt.materialize(composerImpl, modifierCompanion);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeNodeFactories);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(rememberSpec3, composerImpl, composeNodeFactories2);
                ComposeNodeUpdater.set(composition4, composerImpl, composeNodeFactories3);
                ComposeRecompose.updateNode(keyHash4, composerImpl, composeNodeFactories4, composerImpl, composeNodeInit);
                ComposeNodeUpdater.set(materialize4, composerImpl, composeNodeFactories5);
                // With no channel, or a channel without a name, the first line reads "Electronic
                // Program Guide".
                String name = liveChannelEntity != null ? liveChannelEntity.getName() : null;
                if (name == null) {
                    name = "Electronic Program Guide";
                }
                CompositionLocal compositionLocal = TypographyKt.getLocalTypography();
                TextKt.Text(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.create(((Typography) composerImpl.consume(compositionLocal)).getLabelMedium(), AppColors.textMuted, 0L, FontWeights.medium, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 0, 131070);
                // Only with a program, a clock range follows the name: formatClockTime(start), the
                // " – " separator, then formatClockTime(end).
                if (epgProgramEntity != null) {
                    composerImpl.startReplaceableGroup(-1550706850);
                    TextKt.Text(ComposeRecompose.concatStrings(ButtonDefaults.formatClockTime(epgProgramEntity.getStartEpochSec()), " – ", ButtonDefaults.formatClockTime(epgProgramEntity.getEndEpochSec())), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.create(((Typography) composerImpl.consume(compositionLocal)).getBodySmall(), AppColors.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                } else {
                    // When there is no program, an empty group with its own key is opened, so the
                    // slot layout stays aligned as the program switches between null and non-null.
                    composerImpl.startReplaceableGroup(-1577608619);
                }
                // end(false) closes the clock-range group, and end(true) closes the name/time row
                // node, the reverse of how they were opened.
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
                // With no program, the title slot shows a usage hint instead of a program title.
                String title = epgProgramEntity != null ? epgProgramEntity.getTitle() : null;
                if (title == null) {
                    title = "Select any program cell to inspect details, tune Live TV, or replay Catch-Up";
                }
                TextStyle create = TextStyleHolder.create(((Typography) composerImpl.consume(compositionLocal)).getLabelMedium(), AppColors.textPrimary, 0L, FontWeights.bold, null, null, 0L, null, 0L, null, 16777210);
                TextKt.Text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, create, composerImpl, 0, 24960, 110590);
                String description = epgProgramEntity != null ? epgProgramEntity.getDescription() : null;
                // Description text is composed only when it is non-null and not blank. For
                // example, a description of "   " is skipped and leaves an empty group.
                if (description == null || StringUtils.isBlank(description)) {
                    composerImpl.startReplaceableGroup(-815812751);
                } else {
                    composerImpl.startReplaceableGroup(-787939504);
                    String description2 = epgProgramEntity != null ? epgProgramEntity.getDescription() : null;
                    if (description2 == null) {
                        description2 = "";
                    }
                    TextKt.Text(description2, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.create(((Typography) composerImpl.consume(compositionLocal)).getBodyMedium(), AppColors.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 24960, 110590);
                }
                // This closes three levels in reverse order: the description group, the text
                // column node, then the inner row node.
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
                composerImpl.endNode();
                // The spacer is a sibling of the inner row inside the outer row, between the
                // details and the pill row.
                SpacerKt.Spacer(ModifierUtils.fixedHeight(modifierCompanion, 16), composerImpl, 0);
                // The pill row uses the same spacing of 8 and vertical bias as the name row.
                MeasurePolicy rememberSpec4 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(spacing), verticalBias, composerImpl, 54);
                long compoundKeyHash5 = composerImpl.getCompositeKeyHashCode();
                int keyHash5 = (int) (compoundKeyHash5 ^ compoundKeyHash5 >>> 32);
                CompositionLocalMap composition5 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize5 = ComposedKt.materialize(composerImpl, modifierCompanion);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeNodeFactories);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(rememberSpec4, composerImpl, composeNodeFactories2);
                ComposeNodeUpdater.set(composition5, composerImpl, composeNodeFactories3);
                ComposeRecompose.updateNode(keyHash5, composerImpl, composeNodeFactories4, composerImpl, composeNodeInit);
                ComposeNodeUpdater.set(materialize5, composerImpl, composeNodeFactories5);
                // Icons are built once and cached in static fields
                ImageVector chevronLeftIcon = FocusLookup.chevronLeft;
                if (chevronLeftIcon == null) {
                    // The icon is one filled path on a 24 by 24 viewport, drawn with a black solid
                    // brush.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.ChevronLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidColor fill = Color2.solidColor(ColorValue.BLACK);
                    PathBuilder path = ComposeRecompose.startPath(14.71f, 6.71f);
                    path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                    path.lineTo(8.71f, 11.3f);
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                    path.lineToRelative(4.59f, 4.59f);
                    path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                    path.lineTo(10.83f, 12.0f);
                    path.lineToRelative(3.88f, -3.88f);
                    path.curveToRelative(0.39f, -0.39f, 0.38f, -1.03f, 0.0f, -1.41f);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.getNodes(), 0, fill);
                    chevronLeftIcon = builder.build();
                    FocusLookup.chevronLeft = chevronLeftIcon;
                }
                // -2h and +2h carry chevron icons in this layout only. The trailing integers
                // differ from the Now pill because these two also pass an icon.
                ButtonDefaults.Pill("-2h", false, clickHandler, null, null, chevronLeftIcon, null, false, false, null, 0.0f, composerImpl, 54, 0, 2008);
                ButtonDefaults.Pill("Now", true, clickHandler2, null, null, null, null, false, false, null, 0.0f, composerImpl, 54, 0, 2040);
                ImageVector chevronRightIcon = FocusLookup.chevronRight;
                if (chevronRightIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidColor fill = Color2.solidColor(ColorValue.BLACK);
                    PathBuilder path = ComposeRecompose.startPath(9.29f, 6.71f);
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                    path.lineTo(13.17f, 12.0f);
                    path.lineToRelative(-3.88f, 3.88f);
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                    path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                    path.lineToRelative(4.59f, -4.59f);
                    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                    path.lineTo(10.7f, 6.7f);
                    path.curveToRelative(-0.38f, -0.38f, -1.02f, -0.38f, -1.41f, 0.01f);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.getNodes(), 0, fill);
                    chevronRightIcon = builder.build();
                    FocusLookup.chevronRight = chevronRightIcon;
                }
                ButtonDefaults.Pill("+2h", false, clickHandler3, null, null, chevronRightIcon, null, false, false, null, 0.0f, composerImpl, 54, 0, 2008);
                // Alarm and watch/catch-up buttons need a channel. Without one an empty group is
                // opened, so the closing end(false) below always has a match.
                if (liveChannelEntity != null) {
                    composerImpl.startReplaceableGroup(-1631026373);
                    // The alarm pill also needs canSetAlarm and a program. Otherwise another empty
                    // group keeps the start/end pairing intact.
                    if (canSetAlarm && epgProgramEntity != null) {
                        composerImpl.startReplaceableGroup(-1630956933);
                        String str2 = alarmOn ? "Alarm On" : "Notify at Start";
                        ImageVector alarmOnIcon = alarmOn ? AlarmIcons.alarmOnIcon() : AlarmIcons.notifyIcon();
                        Function2 suspendFunction2 = alarmAction;
                        // | is used instead of ||, so all three changed calls run on every pass,
                        // and each reads and updates its own slot. The handler is rebuilt only
                        // when the action, channel or program changed, or nothing is remembered
                        // yet; otherwise the same instance is reused.
                        boolean changed = composerImpl.changed(suspendFunction2) | composerImpl.changed(liveChannelEntity) | composerImpl.changed(epgProgramEntity);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changed || rememberedValue == composerEmpty2) {
                            rememberedValue = new AlarmToggleAction(suspendFunction2, liveChannelEntity, epgProgramEntity, 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        ButtonDefaults.Pill(str2, alarmOn, (Function0) rememberedValue, null, null, alarmOnIcon, null, false, false, null, 0.0f, composerImpl, 0, 0, 2008);
                    } else {
                        composerImpl.startReplaceableGroup(-1660268270);
                    }
                    composerImpl.endReplaceGroup();
                    // Worked example with nowEpochSec 1000 on a catch-up channel. A program ending
                    // at 900 gets Play Catch-Up. One ending at 1000 or later, a null program, or a
                    // channel without catch-up gets Watch Live.
                    if (epgProgramEntity == null || epgProgramEntity.getEndEpochSec() >= nowEpochSec || !liveChannelEntity.getHasCatchup()) {
                        composerImpl.startReplaceableGroup(-1630101457);
                        ImageVector playIcon = ComposedKt.playIcon();
                        // The Watch Live handler depends only on the action and the channel, so
                        // switching between programs on the same channel keeps the remembered
                        // handler.
                        boolean changed2 = composerImpl.changed(function1) | composerImpl.changed(liveChannelEntity);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (changed2 || rememberedValue2 == composerEmpty2) {
                            rememberedValue2 = new WatchLiveAction(function1, liveChannelEntity, 1);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        ButtonDefaults.ActionButton("Watch Live", (Function0) rememberedValue2, null, playIcon, false, null, 0L, composerImpl, 6, 244);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceableGroup(-1630398716);
                        ImageVector replayIcon = androidx.compose.material.icons.rounded.ReplayKt.getReplay(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                        // The catch-up handler is remembered under the same three-way change check
                        // as the alarm pill, but wraps catchUpAction with last argument 1.
                        Function2 suspendFunction22 = catchUpAction;
                        boolean changed3 = composerImpl.changed(suspendFunction22) | composerImpl.changed(liveChannelEntity) | composerImpl.changed(epgProgramEntity);
                        Object rememberedValue3 = composerImpl.rememberedValue();
                        if (changed3 || rememberedValue3 == composerEmpty2) {
                            rememberedValue3 = new AlarmToggleAction(suspendFunction22, liveChannelEntity, epgProgramEntity, 1);
                            composerImpl.updateRememberedValue(rememberedValue3);
                        }
                        ButtonDefaults.ActionButton("Play Catch-Up", (Function0) rememberedValue3, null, replayIcon, false, null, 0L, composerImpl, 6, 244);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.startReplaceableGroup(-1660268270);
                }
                // This closes the channel group, whichever of its two keys was opened.
                composerImpl.endReplaceGroup();
                // The remaining open levels are closed together: the pill row node, the outer row
                // node and the EPG layout group.
                ComposeGroups.endGroups(composerImpl, true, true, false);
            } else {
                // Compact layout: a column with 10 between its items holds a header row and a row
                // of pills and buttons.
                composerImpl.startReplaceableGroup(407284260);
                float spacing = 10;
                MeasurePolicy measurePolicy4 = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(spacing), horizontalBias, composerImpl, 6);
                long compoundKeyHash6 = composerImpl.getCompositeKeyHashCode();
                int keyHash6 = (int) (compoundKeyHash6 ^ compoundKeyHash6 >>> 32);
                CompositionLocalMap composition6 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize6 = ComposedKt.materialize(composerImpl, modifierCompanion);
                LayoutNode.Companion.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(ComposeNodeFactories.CONSTRUCTOR);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(measurePolicy4, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
                ComposeNodeUpdater.set(composition6, composerImpl, ComposeNodeFactories.SET_DENSITY);
                Integer keyHashValue6 = keyHash6;
                ComposeNodeUpdater.setInt(composerImpl, keyHashValue6, ComposeNodeFactories.SET_COMPOSITE_KEY);
                ComposeNodeUpdater.init(composerImpl, ComposeNodeFactories.INIT);
                ComposeNodeUpdater.set(materialize6, composerImpl, ComposeNodeFactories.SET_MODIFIER);
                // The header row reuses the spacing of 10 for the gap between the channel header
                // and the title column.
                MeasurePolicy rememberSpec5 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(spacing), verticalBias, composerImpl, 54);
                long compoundKeyHash7 = composerImpl.getCompositeKeyHashCode();
                int keyHash7 = (int) (compoundKeyHash7 ^ compoundKeyHash7 >>> 32);
                CompositionLocalMap composition7 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize7 = ComposedKt.materialize(composerImpl, modifierCompanion);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(ComposeNodeFactories.CONSTRUCTOR);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(rememberSpec5, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
                ComposeNodeUpdater.set(composition7, composerImpl, ComposeNodeFactories.SET_DENSITY);
                ComposeRecompose.updateNode(keyHash7, composerImpl, ComposeNodeFactories.SET_COMPOSITE_KEY, composerImpl, ComposeNodeFactories.INIT);
                ComposeNodeUpdater.set(materialize7, composerImpl, ComposeNodeFactories.SET_MODIFIER);
                ComposedKt.ChannelHeader(liveChannelEntity, composerImpl, 0);
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // FontWeightSpec(1.0F, true) is the modifier of the title column, which takes
                // weight 1 and uses Center arrangement to center the name and title vertically.
                LayoutWeightElement fontWeightSpec = new LayoutWeightElement(1.0F, true);
                MeasurePolicy measurePolicy6 = TextLayoutKt.columnMeasurePolicy(ArrangementKt.Center, horizontalBias, composerImpl, 0);
                long compoundKeyHash8 = composerImpl.getCompositeKeyHashCode();
                int keyHash8 = (int) (compoundKeyHash8 ^ compoundKeyHash8 >>> 32);
                CompositionLocalMap composition8 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize8 = ComposedKt.materialize(composerImpl, fontWeightSpec);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(ComposeNodeFactories.CONSTRUCTOR);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(measurePolicy6, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
                ComposeNodeUpdater.set(composition8, composerImpl, ComposeNodeFactories.SET_DENSITY);
                ComposeRecompose.updateNode(keyHash8, composerImpl, ComposeNodeFactories.SET_COMPOSITE_KEY, composerImpl, ComposeNodeFactories.INIT);
                ComposeNodeUpdater.set(materialize8, composerImpl, ComposeNodeFactories.SET_MODIFIER);
                String name2 = liveChannelEntity != null ? liveChannelEntity.getName() : null;
                if (name2 == null) {
                    // The fallbacks here differ from the EPG layout: "TV Guide" for a missing
                    // channel name and "Live TV Timeline" for a missing program title.
                    name2 = "TV Guide";
                }
                CompositionLocal compositionLocal2 = TypographyKt.getLocalTypography();
                TextKt.Text(name2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.create(((Typography) composerImpl.consume(compositionLocal2)).getHeadlineSmall(), AppColors.textMuted, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                String title2 = epgProgramEntity != null ? epgProgramEntity.getTitle() : null;
                if (title2 == null) {
                    title2 = "Live TV Timeline";
                }
                TextStyle create2 = TextStyleHolder.create(((Typography) composerImpl.consume(compositionLocal2)).getTitleMedium(), AppColors.textPrimary, 0L, FontWeights.bold, null, null, 0L, null, 0L, null, 16777210);
                TextKt.Text(title2, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, create2, composerImpl, 0, 24960, 110590);
                // These close the centered title column and then the header row, before the action
                // row starts.
                composerImpl.endNode();
                composerImpl.endNode();
                // A full-width row with Start arrangement holds the pill group and, when a channel
                // exists, the Watch button.
                Modifier fillMaxWidth3 = ModifierUtils.fillMaxWidthFraction(modifierCompanion, 1.0f);
                MeasurePolicy rememberSpec3 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.Start, verticalBias, composerImpl, 54);
                long compoundKeyHash9 = composerImpl.getCompositeKeyHashCode();
                int keyHash9 = (int) (compoundKeyHash9 ^ compoundKeyHash9 >>> 32);
                CompositionLocalMap composition9 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize9 = ComposedKt.materialize(composerImpl, fillMaxWidth3);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(ComposeNodeFactories.CONSTRUCTOR);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(rememberSpec3, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
                ComposeNodeUpdater.set(composition9, composerImpl, ComposeNodeFactories.SET_DENSITY);
                ComposeRecompose.updateNode(keyHash9, composerImpl, ComposeNodeFactories.SET_COMPOSITE_KEY, composerImpl, ComposeNodeFactories.INIT);
                ComposeNodeUpdater.set(materialize9, composerImpl, ComposeNodeFactories.SET_MODIFIER);
                // The three pills sit in their own row 6 apart, aligned with
                // ContextHolder.topBias, and have no icons.
                MeasurePolicy rememberSpec6 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(6), ContextHolder.topBias, composerImpl, 6);
                long compoundKeyHash10 = composerImpl.getCompositeKeyHashCode();
                int keyHash10 = (int) (compoundKeyHash10 ^ compoundKeyHash10 >>> 32);
                CompositionLocalMap composition10 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize10 = ComposedKt.materialize(composerImpl, modifierCompanion);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(ComposeNodeFactories.CONSTRUCTOR);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(rememberSpec6, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
                ComposeNodeUpdater.set(composition10, composerImpl, ComposeNodeFactories.SET_DENSITY);
                ComposeRecompose.updateNode(keyHash10, composerImpl, ComposeNodeFactories.SET_COMPOSITE_KEY, composerImpl, ComposeNodeFactories.INIT);
                ComposeNodeUpdater.set(materialize10, composerImpl, ComposeNodeFactories.SET_MODIFIER);
                ButtonDefaults.Pill("-2h", false, clickHandler, null, null, null, null, false, false, null, 0.0f, composerImpl, 54, 0, 2040);
                ButtonDefaults.Pill("Now", true, clickHandler2, null, null, null, null, false, false, null, 0.0f, composerImpl, 54, 0, 2040);
                ButtonDefaults.Pill("+2h", false, clickHandler3, null, null, null, null, false, false, null, 0.0f, composerImpl, 54, 0, 2040);
                // This closes only the pill row, so the Watch button becomes the pill group's
                // sibling inside the full-width row.
                composerImpl.endNode();
                // Watch appears whenever there is a channel, regardless of program or catch-up.
                // WatchLiveAction gets last argument 0 here, against 1 in the EPG layout.
                if (liveChannelEntity != null) {
                    composerImpl.startReplaceableGroup(180827327);
                    ImageVector playIcon2 = ComposedKt.playIcon();
                    boolean changed4 = composerImpl.changed(function1) | composerImpl.changed(liveChannelEntity);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (changed4 || rememberedValue4 == composerEmpty2) {
                        rememberedValue4 = new WatchLiveAction(function1, liveChannelEntity, 0);
                        composerImpl.updateRememberedValue(rememberedValue4);
                    }
                    ButtonDefaults.ActionButton("Watch", (Function0) rememberedValue4, null, playIcon2, false, null, 0L, composerImpl, 6, 244);
                } else {
                    composerImpl.startReplaceableGroup(148588877);
                }
                // Closing order is the channel group, the full-width row node, the outer column
                // node, then the compact layout group.
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
            }
        } else {
            // When the composer declines to execute, the whole group is skipped and the previously
            // emitted card stays as it was.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
