/*
 * Single Function1 whose behaviour is picked by variant: it captures five values in untyped slots
 * and, on invoke, casts them back for that variant and acts on the argument. Variants 0, 2, 6, 7
 * and the default fill a lazy list or row, 1 copies parts into an ItemBuilder, 3 sets up the
 * screen for playback and returns a disposal effect, 4 folds mouse-wheel deltas, 5 forwards a
 * picked gallery image, and 8 draws a line over drawn content. Each typed constructor puts values
 * in the slots its case reads, so slot order does not follow parameter order.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.selsara.app.data.model.CinemaGenre;
import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.qr.QrCameraScannerModalKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Ref;

public final class ScreenLambda3 implements Function1 {
    /**
     * Typed constructors set 0, 3, 5 or 6; the generic one accepts any value, and anything outside
     * 0–8 runs the default genre-row branch.
     */
    public final int variant;
    /**
     * The five slots are typed only by the casts in invoke; a value stored in a slot its variant
     * does not expect fails with ClassCastException on the first call.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Variant 3: the request goes to third and the controller to fourth, matching the casts in
     * case 3.
     */
    public ScreenLambda3(View view, Activity activity, PlayerController playerController, PlaybackRequest request, MutableState booleanState) {
        this.variant = 3;
        this.first = view;
        this.second = activity;
        this.fourth = playerController;
        this.third = request;
        this.fifth = booleanState;
    }

    /**
     * Variant 0: the second state source is kept in second and the cast client in fifth.
     */
    public ScreenLambda3(State stateFlowSource, PlaybackRequest request, CoroutineScope scope, UpnpCastClient upnpCastClient, State stateFlowSource2) {
        this.variant = 0;
        this.first = stateFlowSource;
        this.third = request;
        this.fourth = scope;
        this.fifth = upnpCastClient;
        this.second = stateFlowSource2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Reused as a zero: passed as the last ContentRenderer argument in case 2, as the false
        // fallback in case 4, and as the clause index counter in case 7.
        int i = 0;
        Unit unitValue = Unit.INSTANCE;
        Object obj2 = this.fifth;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (this.variant) {
            case 0:
                State stateFlowSource = (State) obj6;
                PlaybackRequest playbackRequest = (PlaybackRequest) obj4;
                CoroutineScope coroutineScope = (CoroutineScope) obj3;
                UpnpCastClient upnpCastClient = (UpnpCastClient) obj2;
                State stateFlowSource2 = (State) obj5;
                LazyListScope modalSheetScope = (LazyListScope) obj;
                Checks.checkParameterNotNull(modalSheetScope, "$this$LazyColumn");
                // The list is read from the state once per call; the item count, key factory, item
                // getter and renderer all take this same instance, so they agree with each other
                // for this pass.
                List lastPlayedGuideSnapshot = (List) stateFlowSource.getValue();
                DispatchFunction2 dispatchFunction2 = new DispatchFunction2(2);
                modalSheetScope.items(lastPlayedGuideSnapshot.size(), new ActionFactoryWithOwner(dispatchFunction2, lastPlayedGuideSnapshot, 2), new ListItemGetter(2, lastPlayedGuideSnapshot), (Function4) new ComposableLambdaImpl(2039820996, true, new ContentRenderer(lastPlayedGuideSnapshot, playbackRequest, coroutineScope, upnpCastClient, stateFlowSource2, 1)));
                return unitValue;
            case 1:
                ItemPlacement color = (ItemPlacement) obj6;
                ItemSource style = (ItemSource) obj5;
                Function7 behavior = (Function7) obj4;
                ItemLayout clip = (ItemLayout) obj3;
                Function1 layout = (Function1) obj2;
                ItemBuilder itemBuilder = (ItemBuilder) obj;
                // When style has no state, the leading and trailing slots and the text style are
                // all set to null; the four captured parts are copied regardless.
                SourceState sourceState = style.state;
                itemBuilder.header = color;
                itemBuilder.footer = behavior;
                itemBuilder.layout = clip;
                itemBuilder.content = layout;
                itemBuilder.leadingSlot = sourceState != null ? sourceState.leading : null;
                itemBuilder.trailingSlot = sourceState != null ? sourceState.trailing : null;
                // The text style is the current value of the font-family-resolver composition
                // local read through the source state, cast to TextStyleSpec.
                itemBuilder.textStyle = sourceState != null ? (TextStyleSpec) Checks.currentValueOf(sourceState, CompositionLocalsKt.getLocalFontFamilyResolver()) : null;
                return unitValue;
            case 2:
                List list = (List) obj6;
                FocusRequester callback = (FocusRequester) obj5;
                Function0 contentValueSource = (Function0) obj4;
                Function1 composeFunction1 = (Function1) obj3;
                Context context = (Context) obj2;
                LazyListScope modalSheetScope2 = (LazyListScope) obj;
                Checks.checkParameterNotNull(modalSheetScope2, "$this$LazyColumn");
                // Same list pattern as case 0, over the captured list instead of a state snapshot.
                modalSheetScope2.items(list.size(), new ActionFactoryWithOwner(new DispatchFunction2(17), list, 12), new ListItemGetter(8, list), (Function4) new ComposableLambdaImpl(2039820996, true, new ContentRenderer(list, callback, contentValueSource, composeFunction1, context, i)));
                return unitValue;
            case 3:
                View view = (View) obj6;
                Activity activity = (Activity) obj5;
                PlaybackRequest playbackRequest2 = (PlaybackRequest) obj4;
                PlayerController playerController = (PlayerController) obj3;
                MutableState booleanState = (MutableState) obj2;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                Checks.checkParameterNotNull(disposableEffectScope, "$this$DisposableEffect");
                // The view keeps the screen on even with no activity; the window flag and bar
                // changes below happen only when a window exists.
                view.setKeepScreenOn(true);
                Window window = activity != null ? activity.getWindow() : null;
                // A null activity gives a null window, which in turn gives a null controller.
                WindowInsetsControllerCompat screenController = window != null ? new WindowInsetsControllerCompat(window, view) : null;
                if (window != null) {
                    window.addFlags(128);
                }
                if (screenController != null) {
                    // Bars are hidden, and with this behaviour a swipe shows them only transiently
                    // instead of restoring them.
                    screenController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    screenController.hide(WindowInsetsCompat.Type.systemBars());
                }
                // The returned PlayerLifecycleEffect is the DisposableEffect result and receives
                // the controller, which is null when no window was found.
                return new PlayerLifecycleEffect(playerController, playbackRequest2, screenController, booleanState);
            case 4:
                ClosableHolder resource = (ClosableHolder) obj6;
                StateHolderRef diffRef = (StateHolderRef) obj5;
                Ref.FloatRef startRef = (Ref.FloatRef) obj4;
                WheelScrollingLogic clockRef = (WheelScrollingLogic) obj3;
                Ref.BooleanRef changedRef = (Ref.BooleanRef) obj2;
                float fFloatValue = ((Float) obj).floatValue();
                // Nothing changes and false is returned when no delta can be extracted from the
                // source.
                WheelScrollDelta mouseWheelScrollDeltaExtractDelta = ClosableHolder.extractDelta(resource.source);
                if (mouseWheelScrollDeltaExtractDelta != null) {
                    resource.consume(mouseWheelScrollDeltaExtractDelta);
                    // The found delta is consumed, then merged into the running total held in
                    // diffRef, so repeated calls accumulate.
                    WheelScrollDelta diff = ((WheelScrollDelta) diffRef.value).combine(mouseWheelScrollDeltaExtractDelta);
                    diffRef.value = diff;
                    // The accumulated value is mapped to a position and back; changedRef becomes
                    // true when that result differs from the float passed in, as judged by
                    // FloatUtils.isZero on the difference.
                    startRef.element = clockRef.fromPosition(clockRef.toPosition(diff.value));
                    changedRef.element = !FloatUtils.isZero(startRef.element - fFloatValue);
                }
                // True when a delta was handled; otherwise i != 0, which is false because i is
                // still 0 here.
                return Boolean.valueOf(mouseWheelScrollDeltaExtractDelta != null ? true : i != 0);
            case 5:
                // Slot order for variant 5 is fourth scope, first flag, second callback, third
                // context, fifth state, as set by its constructor; the picked Uri is the argument.
                return QrCameraScannerModalKt.onGalleryImagePicked((CoroutineScope) obj3, (AtomicBoolean) obj6, (Function1) obj5, (Context) obj4, (MutableState) obj2, (Uri) obj);
            case 6:
                SearchState searchState = (SearchState) obj5;
                Map ownerMap = (Map) obj4;
                SelsaRaUiState uiState = (SelsaRaUiState) obj3;
                MainViewModel ownerProvider = (MainViewModel) obj2;
                State queryState = (State) obj6;
                LazyListScope modalSheetScope3 = (LazyListScope) obj;
                Checks.checkParameterNotNull(modalSheetScope3, "$this$LazyRow");
                // Programs are read from the search state once; EpgProgramKey is handed to the key
                // factory together with that same list.
                List queryResults = searchState.getEpgPrograms();
                EpgProgramKey comparator = new EpgProgramKey();
                modalSheetScope3.items(queryResults.size(), new ActionFactoryWithOwner(comparator, queryResults, 17), new ListItemGetter(11, queryResults), (Function4) new ComposableLambdaImpl(802480018, true, new ContentRenderer(queryResults, ownerMap, uiState, ownerProvider, queryState, 4)));
                return unitValue;
            case 7:
                SettingsTab category = (SettingsTab) obj6;
                SelsaRaUiState uiState2 = (SelsaRaUiState) obj5;
                MainViewModel ownerProvider2 = (MainViewModel) obj4;
                FocusRequester callback2 = (FocusRequester) obj3;
                MutableState portalManager = (MutableState) obj2;
                LazyListScope modalSheetScope4 = (LazyListScope) obj;
                Checks.checkParameterNotNull(modalSheetScope4, "$this$LazyColumn");
                // Branches on the tab's ordinal, so reordering SettingsTab's constants changes
                // which cards appear; ordinals 0–10 are handled and any other value throws
                // IllegalStateFactory.
                switch (category.ordinal()) {
                    case 0:
                        SettingsCardContent settingsCardContent = new SettingsCardContent(uiState2, ownerProvider2, callback2, 1);
                        // Each card gets a fixed string key; keys within one lazy list must stay
                        // unique, so a new card needs a distinct key.
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_update_card", new ComposableLambdaImpl(1271784465, true, settingsCardContent), 2);
                        break;
                    case 1:
                        SettingsCardContent settingsCardContent2 = new SettingsCardContent(uiState2, ownerProvider2, callback2, 2);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_playlists_card", new ComposableLambdaImpl(-1921527686, true, settingsCardContent2), 2);
                        break;
                    case 2:
                        SettingsCardContent settingsCardContent3 = new SettingsCardContent(uiState2, ownerProvider2, callback2, 3);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_main_color_card", new ComposableLambdaImpl(-627108839, true, settingsCardContent3), 2);
                        break;
                    case 3:
                        SettingsCardContent settingsCardContent4 = new SettingsCardContent(uiState2, ownerProvider2, callback2, 4);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_home_sections_card", new ComposableLambdaImpl(667310008, true, settingsCardContent4), 2);
                        break;
                    case 4:
                        SettingsCardContent settingsCardContent5 = new SettingsCardContent(uiState2, ownerProvider2, callback2, 5);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_multiview_setup_card", new ComposableLambdaImpl(1961728855, true, settingsCardContent5), 2);
                        break;
                    case 5:
                        // The engine tab adds four cards, all built from the same PlayerSettings
                        // read from the UI state.
                        PlayerSettings playerSettings = uiState2.settings;
                        EngineSelectorContent engineSelectorContent = new EngineSelectorContent(playerSettings, ownerProvider2, callback2, 0);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_engine_decoder", new ComposableLambdaImpl(137595879, true, engineSelectorContent), 2);
                        PlayerSettingsContent2 playerSettingsContent2 = new PlayerSettingsContent2(playerSettings, ownerProvider2, 0);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_engine_buffer", new ComposableLambdaImpl(356814672, true, playerSettingsContent2), 2);
                        PlayerSettingsContent2 playerSettingsContent22 = new PlayerSettingsContent2(playerSettings, ownerProvider2, 1);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_video_hardware_switches", new ComposableLambdaImpl(224490927, true, playerSettingsContent22), 2);
                        PlayerSettingsContent2 playerSettingsContent23 = new PlayerSettingsContent2(playerSettings, ownerProvider2, 2);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_engine_format_aspect", new ComposableLambdaImpl(92167182, true, playerSettingsContent23), 2);
                        break;
                    case 6:
                        PlayerSettings playerSettings2 = uiState2.settings;
                        EngineSelectorContent engineSelectorContent2 = new EngineSelectorContent(playerSettings2, ownerProvider2, callback2, 2);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_multi_audio_default_lang", new ComposableLambdaImpl(-2118832363, true, engineSelectorContent2), 2);
                        PlayerSettingsContent2 playerSettingsContent24 = new PlayerSettingsContent2(playerSettings2, ownerProvider2, 8);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_dolby_audio_modes", new ComposableLambdaImpl(-1003382132, true, playerSettingsContent24), 2);
                        break;
                    case 7:
                        SettingsCardContent settingsCardContent6 = new SettingsCardContent(uiState2, ownerProvider2, callback2, 6);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_subtitle_style_card", new ComposableLambdaImpl(-224069190, true, settingsCardContent6), 2);
                        break;
                    case 8:
                        SettingsCardContent settingsCardContent7 = new SettingsCardContent(uiState2, ownerProvider2, callback2, 7);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_app_language_card", new ComposableLambdaImpl(698475371, true, settingsCardContent7), 2);
                        FormFactorContent formFactorContent = new FormFactorContent(uiState2, ownerProvider2, 1);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_device_form_factor_card", new ComposableLambdaImpl(917694164, true, formFactorContent), 2);
                        break;
                    case 9:
                        SettingsCardContent settingsCardContent8 = new SettingsCardContent(uiState2, ownerProvider2, callback2, 0);
                        FormatHelper.addKeyedItem(modalSheetScope4, "settings_interface_pin_card", new ComposableLambdaImpl(-1554061774, true, settingsCardContent8), 2);
                        break;
                    case 10:
                        // The selected legal document comes from portalManager, and the header
                        // card gets an ActionCallback over that same state.
                        LegalDocType legalDocTypeValue = (LegalDocType) portalManager.getValue();
                        ActionCallback actionCallback = new ActionCallback(portalManager, 21);
                        List list2 = LegalClauses.privacyClauses;
                        Checks.checkParameterNotNull(legalDocTypeValue, "selectedTab");
                        Checks.checkParameterNotNull(callback2, "entryFocusRequester");
                        LegalScreenContent legalScreenContent = new LegalScreenContent(legalDocTypeValue, callback2, actionCallback, 0);
                        FormatHelper.addKeyedItem(modalSheetScope4, "legal_header_card", new ComposableLambdaImpl(1478497413, true, legalScreenContent), 2);
                        // PRIVACY shows the privacy clauses; any other document type shows the
                        // terms clauses.
                        Iterable iterable = legalDocTypeValue == LegalDocType.PRIVACY ? LegalClauses.privacyClauses : LegalClauses.termsClauses;
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            int i3 = i + 1;
                            // The index is checked for having wrapped negative before use;
                            // starting at 0, it trips only once the count passes
                            // Integer.MAX_VALUE.
                            if (i < 0) {
                                ChannelFactory.throwIndexOverflow();
                                throw null;
                            }
                            LegalClause legalClause = (LegalClause) next;
                            // Keys combine document type and index, e.g. "legal_PRIVACY_0",
                            // "legal_PRIVACY_1", so clause keys never clash with each other or
                            // with "legal_header_card".
                            String str = "legal_" + legalDocTypeValue.name() + "_" + i;
                            LegalClauseContent legalClauseContent = new LegalClauseContent(4, legalClause);
                            FormatHelper.addKeyedItem(modalSheetScope4, str, new ComposableLambdaImpl(-1158014008, true, legalClauseContent), 2);
                            i = i3;
                        }
                        break;
                    default:
                        throw new IllegalStateFactory(0);
                }
                return unitValue;
            case 8:
                CoroutineFlowHolder alphaController = (CoroutineFlowHolder) obj6;
                ItemIndexMapper cursorInfo = (ItemIndexMapper) obj5;
                ItemPlacement indicatorBounds = (ItemPlacement) obj4;
                CursorFieldState selectionState = (CursorFieldState) obj3;
                Brush ringStroke = (Brush) obj2;
                LaserDrawScope drawWithContent = (LaserDrawScope) obj;
                // Content is drawn first so the line sits on top of it.
                drawWithContent.drawContent();
                float alpha = alphaController.alphaState.getFloatValue();
                // At alpha 0 nothing more is drawn.
                if (alpha != 0.0f) {
                    long packedSize = indicatorBounds.packedSize;
                    int tokenValue = ColorTokens.defaultToken;
                    // The high 32 bits of packedSize are mapped by cursorInfo to the offset whose
                    // cursor rectangle is used.
                    int offset = cursorInfo.mapIndex((int) (packedSize >> 32));
                    LineLayout layout2 = selectionState.getLayout();
                    // Without a layout the rectangle is all zeros, so the line has zero height and
                    // x is clamped to half.
                    Rect bounds = layout2 != null ? layout2.textLayout.getCursorRect(offset) : new Rect(0.0f, 0.0f, 0.0f, 0.0f);
                    // Stroke width is toPx(2) floored and at least 1; e.g. toPx giving 5.5 yields
                    // width 5 and half-width 2.5.
                    float fMax = (float) Math.max(1.0d, Math.floor(drawWithContent.toPx(2.0f)));
                    float half = fMax / 2;
                    // Keep the line inside the canvas, then snap it to the pixel grid
                    float x = bounds.getLeft() + half;
                    // The canvas width is the float stored in the high 32 bits of the packed size.
                    // The lower clamp runs last, so when the canvas is narrower than the line, x
                    // ends at half.
                    float maxX = Float.intBitsToFloat((int) (drawWithContent.canvasScope.drawContext.getSize() >> 32)) - half;
                    if (x > maxX) {
                        x = maxX;
                    }
                    if (x < half) {
                        x = half;
                    }
                    // An odd width is centred on a pixel centre and an even width on a pixel edge,
                    // so the stroke covers whole pixels. Example: width 5, x 10.3 gives 10.5;
                    // width 2, x 10.3 gives 10.
                    float snapped = ((int) fMax) % 2 == 1 ? (float) Math.floor(x) + 0.5f : (float) Math.rint(x);
                    // Each point packs the float bits of x in the high half and of the y
                    // coordinate in the low half, top for start and bottom for end.
                    long start = (long) Float.floatToRawIntBits(snapped) << 32 | Float.floatToRawIntBits(bounds.getTop()) & 0xffffffffL;
                    long end = (long) Float.floatToRawIntBits(snapped) << 32 | Float.floatToRawIntBits(bounds.getBottom()) & 0xffffffffL;
                    ComposeRecompose.drawRing(drawWithContent, ringStroke, start, end, fMax, alpha, 432);
                }
                return unitValue;
            default:
                CinemaGenre genre = (CinemaGenre) obj6;
                AppContext genreRowState = (AppContext) obj5;
                Function1 genreAction = (Function1) obj4;
                MutableState genreState = (MutableState) obj3;
                FocusRequester genreCallback = (FocusRequester) obj2;
                LazyListScope modalSheetScope5 = (LazyListScope) obj;
                Checks.checkParameterNotNull(modalSheetScope5, "$this$LazyRow");
                // One GenreFilterItem renderer serves every index, and the count follows
                // CinemaGenre's entries, so adding a genre constant adds an item.
                int genreCount = CinemaGenre.getEntries().size();
                GenreFilterItem genreRowContent = new GenreFilterItem(genre, genreRowState, genreAction, genreState, genreCallback);
                FormatHelper.addItems(modalSheetScope5, genreCount, new ComposableLambdaImpl(2092862221, true, genreRowContent));
                return unitValue;
        }
    }

    /**
     * Generic constructor for the other variants: arguments fill first to fifth in order.
     */
    public ScreenLambda3(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Variant 5: the scope goes to fourth and the flag to first, as case 5 reads them.
     */
    public ScreenLambda3(CoroutineScope coroutineScope, AtomicBoolean atomicBoolean, Function1 composeFunction1, Context context, MutableState booleanState) {
        this.variant = 5;
        this.fourth = coroutineScope;
        this.first = atomicBoolean;
        this.second = composeFunction1;
        this.third = context;
        this.fifth = booleanState;
    }

    /**
     * Variant 6: the query state goes to first and the search state to second.
     */
    public ScreenLambda3(SearchState searchState, Map map, SelsaRaUiState mainUiState, MainViewModel coroutineScopeProvider, State stateFlowSource) {
        this.variant = 6;
        this.second = searchState;
        this.third = map;
        this.fourth = mainUiState;
        this.fifth = coroutineScopeProvider;
        this.first = stateFlowSource;
    }
}
