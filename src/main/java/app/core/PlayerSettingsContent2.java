/*
 * Renders the player settings screen's cards as Compose content, with one class standing in for
 * ten composable lambda bodies chosen by index. The lazy-list item bodies (indices 0, 1, 2 and 8)
 * each draw a full-width IconBadge card and nest a new instance with index 3, 5, 6 or 4 as the
 * card's content. Those card bodies in turn nest index 7 (aspect ratio chips) and the default
 * branch (volume boost chips) inside layouts whose content receives a FlowRowScope. Every nested
 * instance gets the same PlayerSettings and MainViewModel as its parent, reads current selections
 * from the settings and hands clicks to callbacks built around the handler. Each body first asks
 * the composer whether it may skip, and callbacks are cached in remembered slots that are rebuilt
 * only when the handler or the item key changes.
 */
package app.core;

import com.selsara.app.data.model.AspectRatioMode;
import com.selsara.app.data.model.AudioSoundMode;
import com.selsara.app.data.model.BufferProfile;
import com.selsara.app.data.model.PlayerSettings;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composition;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function3 so it can be wrapped by composableLambda and invoked with a receiver scope,
 * the Composer and a changed-flags int; the index fixed at construction decides which body runs.
 */
public final class PlayerSettingsContent2 implements Function3 {
    /**
     * Selects the branch in invoke; values 0 to 8 have their own case, and any other value falls
     * to the default volume-boost body, the only other value built in this file being 9 from case
     * 4.
     */
    public final int index;
    /**
     * Snapshot read for every selected or checked state; child instances receive this same object,
     * so a card and the chips nested in it read one snapshot.
     */
    public final PlayerSettings settings;
    /**
     * Receiver of every click callback built below; each remembered callback is rebuilt when the
     * composer reports this reference as changed.
     */
    public final MainViewModel handler;
    /**
     * The second parameter is stored as handler; the argument order is settings, handler, index,
     * which every nested construction below follows.
     */
    public PlayerSettingsContent2(PlayerSettings playerSettings, MainViewModel coroutineScopeProvider, int index) {
        this.index = index;
        this.settings = playerSettings;
        this.handler = coroutineScopeProvider;
    }

    /**
     * Casts each argument to the type its branch expects, so a receiver of the wrong scope type
     * throws ClassCastException; every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        // index selects which composable body this instance renders
        switch (this.index) {
            // Lazy-list item that wraps the buffer-profile body (index 3) in a card.
            case 0: {
                LazyItemScope item = (LazyItemScope) obj1;
                // The Composer is cast to ComposerImpl because the skip check and the node calls
                // below are made on that class.
                ComposerImpl composer = (ComposerImpl) (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                // Checks the receiver under its Kotlin receiver name before any drawing.
                Checks.checkParameterNotNull(item, "$this$item");
                // The first argument is false only when the flags hold bit 16 without bit 1, which
                // tells the composer it may skip; flags 16 gives 16 & 17 = 16, so skipping is
                // allowed, while flags 17 gives 17 and passes true.
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // fillMaxWidth with fraction 1.0 makes the card take the full item width, and
                    // ContentPadding(22, 22, 22, 22) pads all four sides equally; the content is a
                    // fresh instance with index 3 wrapped by composableLambda under a fixed key.
                    PillShape.IconBadge(UnitValue.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), null, 0L, 0L, new ContentPadding(22, 22, 22, 22), 0.0f, ComposableLambdaKt.composableLambda(-1657375865, new PlayerSettingsContent2(this.settings, this.handler, 3), composer), composer, 100687878);
                } else {
                    // When skipped, skipToGroupEnd moves past this group's recorded content, so
                    // the output from the previous pass stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Lazy-list item wrapping the hardware video pipeline body (index 5).
            case 1: {
                LazyItemScope item2 = (LazyItemScope) obj1;
                ComposerImpl composer2 = (ComposerImpl) (Composer) obj2;
                int flags2 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull(item2, "$this$item");
                if (composer2.shouldExecute((flags2 & 17) != 16, flags2 & 1)) {
                    // Same card setup as case 0; only the lambda key and the nested index 5
                    // differ.
                    PillShape.IconBadge(UnitValue.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), null, 0L, 0L, new ContentPadding(22, 22, 22, 22), 0.0f, ComposableLambdaKt.composableLambda(-1789699610, new PlayerSettingsContent2(this.settings, this.handler, 5), composer2), composer2, 100687878);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Lazy-list item wrapping index 6: stream container chips, aspect ratio chips and the
            // channel list scale selector.
            case 2: {
                LazyItemScope item3 = (LazyItemScope) obj1;
                ComposerImpl composer3 = (ComposerImpl) (Composer) obj2;
                int flags3 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull(item3, "$this$item");
                if (composer3.shouldExecute((flags3 & 17) != 16, flags3 & 1)) {
                    // Same card setup as case 0, with its own lambda key and nested index 6.
                    PillShape.IconBadge(UnitValue.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), null, 0L, 0L, new ContentPadding(22, 22, 22, 22), 0.0f, ComposableLambdaKt.composableLambda(-1922023355, new PlayerSettingsContent2(this.settings, this.handler, 6), composer3), composer3, 100687878);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Buffer profile card body: a section title, then one radio row per BufferProfile
            // entry inside a Column node.
            case 3: {
                ColumnScope GlassCard = (ColumnScope) obj1;
                ComposerImpl composer4 = (ComposerImpl) (Composer) obj2;
                int flags4 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull(GlassCard, "$this$GlassCard");
                if (composer4.shouldExecute((flags4 & 17) != 16, flags4 & 1)) {
                    // The title style comes from the AppStrings value read from the
                    // LogConfig.CONFIG composition local, recoloured with the palette's muted text
                    // colour.
                    AppText.Text("ZAP & ANTI-FREEZE BUFFER PROFILE", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.textStyle(((AppStrings) composer4.consume(LogConfig.CONFIG)).sectionStyle, ClearIconTheme.getPalette().mutedTextColor, 0L, ColorPalette.DEFAULT, null, null, 0L, null, 0L, null, 16777210), composer4, 6, 0, 131070);
                    // 8 units of vertical gap between the title and the radio list.
                    SpacerKt.Spacer(composer4, UnitValue.heightModifier(ModifierCompanion.INSTANCE, 8));
                    // Subtitles per profile, rebuilt on each run of this body; an entry missing
                    // from this map gets an empty subtitle at the radio call.
                    Map descriptions = MapFactory.mapOf(
                            new Pair(BufferProfile.INSTANT_ZAP, "Instant Zap 200ms \u2022 Sub-second channel switching on fast fiber/Wi-Fi"),
                            new Pair(BufferProfile.BALANCED, "Balanced Pro \u2022 Ideal blend of quick zapping & smooth 1080p/4K stability"),
                            new Pair(BufferProfile.CINEMA_MAX, "Cinema Anti-Freeze \u2022 Deep 90s buffer for high-bitrate 4K REMUX & congested networks"));
                    // Column measure policy that spaces children 8 apart and aligns them to the
                    // start edge.
                    MeasurePolicy columnPolicy = TextLayoutKt.Column(ArrangementKt.spacedBy(8), ContextHolder.horizontalStart, composer4, 6);
                    long compoundKeyHash = composer4.getCompositeKeyHashCode();
                    // Folds the 64-bit compound key hash into an int by XORing its high and low
                    // halves; for 0x0000000300000005 the result is 3 ^ 5 = 6.
                    int keyHash = (int) (compoundKeyHash ^ (compoundKeyHash >>> 32));
                    // Composition locals in scope at this point, written onto the node so its
                    // content resolves them.
                    CompositionLocalMap composition = composer4.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedKt.composed(composer4, ModifierCompanion.INSTANCE);
                    ComposeNode.Companion.getClass();
                    Function0 composeNodeFactories = ComposeNodeCompanion.Constructor;
                    // Opens the node; on first composition the composer is inserting and builds a
                    // new node from the constructor factory, otherwise it reuses the node from the
                    // previous pass.
                    composer4.startNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(composeNodeFactories);
                    } else {
                        composer4.useNode();
                    }
                    // These updaters write measure policy, locals, key hash, attach and modifier
                    // onto the current node, so they must run between startNode and endNode to
                    // target this Column.
                    ComposeNodeUpdater.Set(columnPolicy, composer4, ComposeNodeCompanion.SetMeasurePolicy);
                    ComposeNodeUpdater.Set(composition, composer4, ComposeNodeCompanion.SetResolvedCompositionLocals);
                    ComposeNodeUpdater.SetKeyHash(composer4, keyHash, ComposeNodeCompanion.SetCompositeKeyHash);
                    ComposeNodeUpdater.Attach(composer4, ComposeNodeCompanion.OnAttach);
                    ComposeNodeUpdater.Set(modifier, composer4, ComposeNodeCompanion.SetModifier);
                    // Wraps the loop in a group with a fixed key so the remembered slots the loop
                    // uses, whose count follows the number of entries, stay together.
                    composer4.startReplaceableGroup(1635692461);
                    // Entries are visited in declaration order, which is the order the radio rows
                    // appear.
                    for (BufferProfile bufferProfile : BufferProfile.getEntries()) {
                        String label = bufferProfile.getLabel();
                        String str = (String) descriptions.get(bufferProfile);
                        // Compares by identity with the stored profile, so at most one row is
                        // selected; a stored value that matches no entry selects none.
                        boolean selected = this.settings.getBufferProfile() == bufferProfile;
                        // Uses | rather than || so both changed calls run on every pass; each
                        // records its argument in a slot, and short-circuiting would skip a slot
                        // and misalign the sequence for the next pass.
                        boolean profileChanged = composer4.changed(this.handler) | composer4.changed(bufferProfile.ordinal());
                        Object rememberedValue = composer4.rememberedValue();
                        // Builds the click callback on first composition, when the slot holds the
                        // EMPTY sentinel, or when the handler or ordinal changed; otherwise the
                        // cached callback is reused across recompositions.
                        if (profileChanged || rememberedValue == ComposerEmpty.EMPTY) {
                            // Callback built from the handler, this profile and the extra int 7.
                            rememberedValue = new SeriesFavoriteToggleAction(this.handler, bufferProfile, 7);
                            composer4.updateRememberedValue(rememberedValue);
                        }
                        // A null description falls back to an empty string, so the radio row never
                        // receives null as its subtitle.
                        SettingsUi.settingsRadioItem(0, 16, label, str == null ? "" : str, composer4, (Function0) rememberedValue, null, selected);
                    }
                    // Closes the loop group; endNode then closes the Column so later siblings are
                    // not placed inside it.
                    composer4.endReplaceableGroup();
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Audio card body: icon-and-title row, caption, sound mode radios, volume boost chips
            // and the passthrough switch, stacked in that order.
            case 4: {
                ColumnScope GlassCard2 = (ColumnScope) obj1;
                ComposerImpl composer5 = (ComposerImpl) (Composer) obj2;
                int flags5 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull(GlassCard2, "$this$GlassCard");
                if (composer5.shouldExecute((flags5 & 17) != 16, flags5 & 1)) {
                    // Row policy with 10 spacing and vertically centred children for the icon and
                    // the title.
                    MeasurePolicy rowPolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(10), ContextHolder.verticalCenter, composer5, 54);
                    long compoundKeyHash2 = composer5.getCompositeKeyHashCode();
                    int keyHash2 = (int) (compoundKeyHash2 ^ (compoundKeyHash2 >>> 32));
                    CompositionLocalMap composition2 = composer5.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedKt.composed(composer5, ModifierCompanion.INSTANCE);
                    ComposeNode.Companion.getClass();
                    Function0 composeNodeFactories2 = ComposeNodeCompanion.Constructor;
                    composer5.startNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(composeNodeFactories2);
                    } else {
                        composer5.useNode();
                    }
                    ComposeNodeUpdater.Set(rowPolicy, composer5, ComposeNodeCompanion.SetMeasurePolicy);
                    ComposeNodeUpdater.Set(composition2, composer5, ComposeNodeCompanion.SetResolvedCompositionLocals);
                    ComposeNodeUpdater.SetKeyHash(composer5, keyHash2, ComposeNodeCompanion.SetCompositeKeyHash);
                    ComposeNodeUpdater.Attach(composer5, ComposeNodeCompanion.OnAttach);
                    ComposeNodeUpdater.Set(modifier2, composer5, ComposeNodeCompanion.SetModifier);
                    // The audio wave glyph is emitted first at size 22, so it sits before the
                    // title in the row.
                    GlyphIconsKt.drawGlyphLayer(GlyphType.AUDIO_WAVE, null, 22, false, composer5, 390, 10);
                    AppText.Text("Dolby Atmos & Cinema Audio DSP", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.textStyle(((AppStrings) composer5.consume(LogConfig.CONFIG)).featureStyle, ClearIconTheme.mutedTextColor, 0L, ColorPalette.DEFAULT, null, null, 0L, null, 0L, null, 16777210), composer5, 6, 0, 131070);
                    // Ends the Row after the icon and title, so the caption below is a sibling of
                    // the row rather than inside it.
                    composer5.endNode();
                    AppText.Text("Hardware spatializer, 3D surround virtualizer, dialogue enhancer, and multi-band loudness boost", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.textStyle(((AppStrings) composer5.consume(LogConfig.CONFIG)).captionStyle, ClearIconTheme.dimTextColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composer5, 6, 0, 131070);
                    SpacerKt.Spacer(composer5, UnitValue.heightModifier(ModifierCompanion.INSTANCE, 14));
                    // Second node, a Column of radios with 8 spacing, set up like the row and
                    // reusing the constructor factory fetched for it.
                    MeasurePolicy columnPolicy2 = TextLayoutKt.Column(ArrangementKt.spacedBy(8), ContextHolder.horizontalStart, composer5, 6);
                    long compoundKeyHash3 = composer5.getCompositeKeyHashCode();
                    int keyHash3 = (int) (compoundKeyHash3 ^ (compoundKeyHash3 >>> 32));
                    CompositionLocalMap composition3 = composer5.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedKt.composed(composer5, ModifierCompanion.INSTANCE);
                    composer5.startNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(composeNodeFactories2);
                    } else {
                        composer5.useNode();
                    }
                    ComposeNodeUpdater.Set(columnPolicy2, composer5, ComposeNodeCompanion.SetMeasurePolicy);
                    ComposeNodeUpdater.Set(composition3, composer5, ComposeNodeCompanion.SetResolvedCompositionLocals);
                    // Receives the key hash together with both the SetCompositeKeyHash and
                    // OnAttach updaters, where the other nodes make separate SetKeyHash and Attach
                    // calls.
                    KeyHashUpdater.update(keyHash3, composer5, ComposeNodeCompanion.SetCompositeKeyHash, composer5, ComposeNodeCompanion.OnAttach);
                    ComposeNodeUpdater.Set(modifier3, composer5, ComposeNodeCompanion.SetModifier);
                    // Fixed-key group around the sound mode loop, for the same reason as in the
                    // buffer profile body.
                    composer5.startReplaceableGroup(-1132425616);
                    for (AudioSoundMode audioSoundMode : AudioSoundMode.getEntries()) {
                        String label = audioSoundMode.getLabel();
                        String description = audioSoundMode.getDescription();
                        boolean selected = this.settings.getAudioSoundMode() == audioSoundMode;
                        // Both changed calls always run, for the same slot-alignment reason as the
                        // buffer profile loop.
                        boolean modeChanged = composer5.changed(this.handler) | composer5.changed(audioSoundMode.ordinal());
                        Object rememberedValue = composer5.rememberedValue();
                        if (modeChanged || rememberedValue == ComposerEmpty.EMPTY) {
                            // Callback built from the handler, this sound mode and the extra int
                            // 8.
                            rememberedValue = new SeriesFavoriteToggleAction(this.handler, audioSoundMode, 8);
                            composer5.updateRememberedValue(rememberedValue);
                        }
                        // Unlike the buffer profiles, the subtitle comes from the entry itself,
                        // with no empty-string fallback.
                        SettingsUi.settingsRadioItem(0, 16, label, description, composer5, (Function0) rememberedValue, null, selected);
                    }
                    composer5.endReplaceableGroup();
                    composer5.endNode();
                    SpacerKt.Spacer(composer5, UnitValue.heightModifier(ModifierCompanion.INSTANCE, 14));
                    AppText.Text("VOLUME BOOST (LOUDNESS AMPLIFIER)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.textStyle(((AppStrings) composer5.consume(LogConfig.CONFIG)).sectionStyle, ClearIconTheme.getPalette().mutedTextColor, 0L, ColorPalette.DEFAULT, null, null, 0L, null, 0L, null, 16777210), composer5, 6, 0, 131070);
                    SpacerKt.Spacer(composer5, UnitValue.heightModifier(ModifierCompanion.INSTANCE, 8));
                    // Boost level chips: a new instance with index 9 runs the default branch as
                    // the layout's content, with 8 spacing in both directions.
                    LazyKt.layoutBox(null, ArrangementKt.spacedBy(8), ArrangementKt.spacedBy(8), null, 0, 0, ComposableLambdaKt.composableLambda(218864816, new PlayerSettingsContent2(this.settings, this.handler, 9), composer5), composer5, 1573296, 57);
                    SpacerKt.Spacer(composer5, UnitValue.heightModifier(ModifierCompanion.INSTANCE, 14));
                    boolean audioPassthrough = this.settings.getAudioPassthrough();
                    // Only the handler is a key here; the switch state is passed in fresh on each
                    // run, so toggling the setting does not rebuild the callback.
                    boolean passthroughChanged = composer5.changed(this.handler);
                    Object passthroughSetter = composer5.rememberedValue();
                    if (passthroughChanged || passthroughSetter == ComposerEmpty.EMPTY) {
                        // Built from the handler, MainViewModel.class and the name and JVM
                        // signature of setAudioPassthrough(Z)V; it is cast through
                        // FunctionReference to Function1 so the switch can pass in the new
                        // boolean.
                        passthroughSetter = new ActionDispatcher(1, this.handler, MainViewModel.class, "setAudioPassthrough", "setAudioPassthrough(Z)V", 0, 0, 7);
                        composer5.updateRememberedValue(passthroughSetter);
                    }
                    SettingsUi.settingsSwitch("Digital Audio Passthrough (Dolby Atmos / E-AC3 / DTS)", "Bitstream surround audio directly to HDMI eARC / AVR soundbars", audioPassthrough, (Function1) (FunctionReference) passthroughSetter, composer5, 54);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Hardware video pipeline card body: a section title and two switches.
            case 5: {
                ColumnScope GlassCard3 = (ColumnScope) obj1;
                ComposerImpl composer6 = (ComposerImpl) (Composer) obj2;
                int flags6 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull(GlassCard3, "$this$GlassCard");
                if (composer6.shouldExecute((flags6 & 17) != 16, flags6 & 1)) {
                    AppText.Text("HARDWARE VIDEO PIPELINE", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.textStyle(((AppStrings) composer6.consume(LogConfig.CONFIG)).sectionStyle, ClearIconTheme.getPalette().mutedTextColor, 0L, ColorPalette.DEFAULT, null, null, 0L, null, 0L, null, 16777210), composer6, 6, 0, 131070);
                    SpacerKt.Spacer(composer6, UnitValue.heightModifier(ModifierCompanion.INSTANCE, 8));
                    // Tunneled playback switch, wired through a remembered reference to
                    // setTunneledPlayback in the same way as the passthrough switch.
                    boolean tunneledPlayback = this.settings.getTunneledPlayback();
                    boolean handlerChanged = composer6.changed(this.handler);
                    Object rememberedValue = composer6.rememberedValue();
                    if (handlerChanged || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new ActionDispatcher(1, this.handler, MainViewModel.class, "setTunneledPlayback", "setTunneledPlayback(Z)V", 0, 0, 8);
                        composer6.updateRememberedValue(rememberedValue);
                    }
                    SettingsUi.settingsSwitch("Tunneled Hardware Playback", "Direct MediaCodec hardware pipeline for ultra-smooth 4K HDR 60fps on Android TV chipsets", tunneledPlayback, (Function1) (FunctionReference) rememberedValue, composer6, 54);
                    // The second switch has its own remembered slot; both callbacks are rebuilt
                    // only when the handler changes.
                    boolean autoFrameRate = this.settings.getAutoFrameRate();
                    boolean handlerChanged2 = composer6.changed(this.handler);
                    Object rememberedValue2 = composer6.rememberedValue();
                    if (handlerChanged2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                        // Reference to setAutoFrameRate(Z)V on the handler, with the extra int 9.
                        rememberedValue2 = new ActionDispatcher(1, this.handler, MainViewModel.class, "setAutoFrameRate", "setAutoFrameRate(Z)V", 0, 0, 9);
                        composer6.updateRememberedValue(rememberedValue2);
                    }
                    SettingsUi.settingsSwitch("Auto Frame Rate Matching (AFR)", "Match display refresh rate (23.976 / 24 / 50 / 60Hz) on supported TVs", autoFrameRate, (Function1) (FunctionReference) rememberedValue2, composer6, 54);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Body with the stream container chips, the aspect ratio chips and the channel list
            // scale selector.
            case 6: {
                ColumnScope GlassCard4 = (ColumnScope) obj1;
                ComposerImpl composer7 = (ComposerImpl) (Composer) obj2;
                int flags7 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull(GlassCard4, "$this$GlassCard");
                if (composer7.shouldExecute((flags7 & 17) != 16, flags7 & 1)) {
                    // The local key and font weight are kept in variables so both section titles
                    // in this branch reuse them.
                    ProvidableCompositionLocal composeKey = LogConfig.CONFIG;
                    AppStrings appStrings = (AppStrings) composer7.consume(composeKey);
                    FontWeight colorPalette = ColorPalette.DEFAULT;
                    AppText.Text("DEFAULT LIVE STREAM CONTAINER", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.textStyle(appStrings.sectionStyle, ClearIconTheme.getPalette().mutedTextColor, 0L, colorPalette, null, null, 0L, null, 0L, null, 16777210), composer7, 6, 0, 131070);
                    SpacerKt.Spacer(composer7, UnitValue.heightModifier(ModifierCompanion.INSTANCE, 8));
                    // Row with 10 spacing and top-aligned children that holds the two container
                    // chips.
                    MeasurePolicy rowPolicy2 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(10), ContextHolder.verticalTop, composer7, 6);
                    long compoundKeyHash4 = composer7.getCompositeKeyHashCode();
                    int keyHash4 = (int) (compoundKeyHash4 ^ (compoundKeyHash4 >>> 32));
                    CompositionLocalMap composition4 = composer7.getCurrentCompositionLocalMap();
                    Modifier modifier4 = ComposedKt.composed(composer7, ModifierCompanion.INSTANCE);
                    ComposeNode.Companion.getClass();
                    Function0 composeNodeFactories3 = ComposeNodeCompanion.Constructor;
                    composer7.startNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(composeNodeFactories3);
                    } else {
                        composer7.useNode();
                    }
                    ComposeNodeUpdater.Set(rowPolicy2, composer7, ComposeNodeCompanion.SetMeasurePolicy);
                    ComposeNodeUpdater.Set(composition4, composer7, ComposeNodeCompanion.SetResolvedCompositionLocals);
                    ComposeNodeUpdater.SetKeyHash(composer7, keyHash4, ComposeNodeCompanion.SetCompositeKeyHash);
                    ComposeNodeUpdater.Attach(composer7, ComposeNodeCompanion.OnAttach);
                    ComposeNodeUpdater.Set(modifier4, composer7, ComposeNodeCompanion.SetModifier);
                    // The stored format is lowercased with Locale.ROOT, so matching ignores case
                    // and does not depend on the device locale; a stored "TS" selects the first
                    // chip.
                    String lowerCase = this.settings.getDefaultStreamFormat().toLowerCase(Locale.ROOT);
                    Checks.checkNotNullNamed(lowerCase, "toLowerCase(...)");
                    // A format other than ts or m3u8 leaves both chips unselected; the value is
                    // lowercased again for the second chip.
                    boolean isTs = lowerCase.equals("ts");
                    boolean handlerChanged = composer7.changed(this.handler);
                    Object rememberedValue = composer7.rememberedValue();
                    if (handlerChanged || rememberedValue == ComposerEmpty.EMPTY) {
                        // Click callback built from the handler with the extra int 6; the HLS chip
                        // uses 7.
                        rememberedValue = new HandlerCallback(this.handler, 6);
                        composer7.updateRememberedValue(rememberedValue);
                    }
                    PillShape.selectableChip("MPEG-TS (.ts)", isTs, (Function0) rememberedValue, null, null, null, null, false, false, null, 0.0f, composer7, 6, 0, 2040);
                    String lowerCase2 = this.settings.getDefaultStreamFormat().toLowerCase(Locale.ROOT);
                    Checks.checkNotNullNamed(lowerCase2, "toLowerCase(...)");
                    boolean isHls = lowerCase2.equals("m3u8");
                    boolean handlerChanged2 = composer7.changed(this.handler);
                    Object rememberedValue2 = composer7.rememberedValue();
                    if (handlerChanged2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                        rememberedValue2 = new HandlerCallback(this.handler, 7);
                        composer7.updateRememberedValue(rememberedValue2);
                    }
                    PillShape.selectableChip("HLS (.m3u8)", isHls, (Function0) rememberedValue2, null, null, null, null, false, false, null, 0.0f, composer7, 6, 0, 2040);
                    // Closes the chip Row before the aspect ratio section starts.
                    composer7.endNode();
                    SpacerKt.Spacer(composer7, UnitValue.heightModifier(ModifierCompanion.INSTANCE, 16));
                    AppText.Text("DEFAULT ASPECT RATIO", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.textStyle(((AppStrings) composer7.consume(composeKey)).sectionStyle, ClearIconTheme.getPalette().mutedTextColor, 0L, colorPalette, null, null, 0L, null, 0L, null, 16777210), composer7, 6, 0, 131070);
                    SpacerKt.Spacer(composer7, UnitValue.heightModifier(ModifierCompanion.INSTANCE, 8));
                    // Aspect ratio chips: a new instance with index 7 becomes the layout's
                    // content.
                    LazyKt.layoutBox(null, ArrangementKt.spacedBy(8), ArrangementKt.spacedBy(8), null, 0, 0, ComposableLambdaKt.composableLambda(-672883094, new PlayerSettingsContent2(this.settings, this.handler, 7), composer7), composer7, 1573296, 57);
                    SpacerKt.Spacer(composer7, UnitValue.heightModifier(ModifierCompanion.INSTANCE, 18));
                    // The current scale percent is passed to the selector together with a setter
                    // reference.
                    int channelListScalePercent = this.settings.getChannelListScalePercent();
                    boolean handlerChanged3 = composer7.changed(this.handler);
                    Object rememberedValue3 = composer7.rememberedValue();
                    if (handlerChanged3 || rememberedValue3 == ComposerEmpty.EMPTY) {
                        // Reference to setChannelListScalePercent(I)V, which takes an int, unlike
                        // the boolean setters above.
                        rememberedValue3 = new ActionDispatcher(1, this.handler, MainViewModel.class, "setChannelListScalePercent", "setChannelListScalePercent(I)V", 0, 0, 10);
                        composer7.updateRememberedValue(rememberedValue3);
                    }
                    SettingsUi.channelFontSizeSelector(channelListScalePercent, (Function1) (FunctionReference) rememberedValue3, composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Layout content with one chip per AspectRatioMode entry, in declaration order.
            case 7: {
                FlowRowScope FlowRow = (FlowRowScope) obj1;
                ComposerImpl composer8 = (ComposerImpl) (Composer) obj2;
                int flags8 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull(FlowRow, "$this$FlowRow");
                if (composer8.shouldExecute((flags8 & 17) != 16, flags8 & 1)) {
                    for (AspectRatioMode aspectRatioMode : AspectRatioMode.getEntries()) {
                        String label = aspectRatioMode.getLabel();
                        // Identity compare with the stored aspect ratio, so at most one chip is
                        // selected.
                        boolean selected = this.settings.getAspectRatio() == aspectRatioMode;
                        boolean modeChanged = composer8.changed(this.handler) | composer8.changed(aspectRatioMode.ordinal());
                        Object rememberedValue = composer8.rememberedValue();
                        if (modeChanged || rememberedValue == ComposerEmpty.EMPTY) {
                            // Callback built from the handler, this mode and the extra int 11,
                            // rebuilt when the handler or the ordinal changes.
                            rememberedValue = new SeriesFavoriteToggleAction(this.handler, aspectRatioMode, 11);
                            composer8.updateRememberedValue(rememberedValue);
                        }
                        PillShape.selectableChip(label, selected, (Function0) rememberedValue, null, null, null, null, false, false, null, 0.0f, composer8, 0, 0, 2040);
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Lazy-list item wrapping the audio body (index 4).
            case 8: {
                LazyItemScope item4 = (LazyItemScope) obj1;
                ComposerImpl composer9 = (ComposerImpl) (Composer) obj2;
                int flags9 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull(item4, "$this$item");
                if (composer9.shouldExecute((flags9 & 17) != 16, flags9 & 1)) {
                    // Same card setup as case 0, with its own lambda key and nested index 4.
                    PillShape.IconBadge(UnitValue.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), null, 0L, 0L, new ContentPadding(22, 22, 22, 22), 0.0f, ComposableLambdaKt.composableLambda(317117301, new PlayerSettingsContent2(this.settings, this.handler, 4), composer9), composer9, 100687878);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Volume boost chips, reached from case 4 through index 9.
            default: {
                FlowRowScope FlowRow2 = (FlowRowScope) obj1;
                ComposerImpl composer10 = (ComposerImpl) (Composer) obj2;
                int flags10 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull(FlowRow2, "$this$FlowRow");
                if (composer10.shouldExecute((flags10 & 17) != 16, flags10 & 1)) {
                    // Fixed levels 0, 25 and 50, each with a label; a stored percent outside this
                    // list, such as 30, selects no chip.
                    for (Pair colorStop2 : (List<Pair>) ChannelFactory.listOf(new Pair[]{new Pair(0, "Normal (0%)"), new Pair(25, "+25% Boost"), new Pair(50, "+50% Max Boost")})) {
                        int boostPercent = ((Number) colorStop2.getFirst()).intValue();
                        String label = (String) colorStop2.getSecond();
                        boolean selected = this.settings.getAudioBoostPercent() == boostPercent;
                        // Keyed on the percent value itself, since these levels are plain ints and
                        // have no ordinal.
                        boolean boostChanged = composer10.changed(this.handler) | composer10.changed(boostPercent);
                        Object rememberedValue = composer10.rememberedValue();
                        if (boostChanged || rememberedValue == ComposerEmpty.EMPTY) {
                            // Callback built from the handler, this percent and the extra int 19.
                            rememberedValue = new DeferredPlayerAction(this.handler, boostPercent, 19);
                            composer10.updateRememberedValue(rememberedValue);
                        }
                        PillShape.selectableChip(label, selected, (Function0) rememberedValue, null, null, null, null, false, false, null, 0.0f, composer10, 0, 0, 2040);
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
