package app.core;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import kotlinx.coroutines.CoroutineScope;

/**
 * R8-merged statics under one name: the TV guide screen (destination EPG_GUIDE) and the modifier
 * materializer the layouts call.
 */
public final class ErrorReporter {
    /** Each half-hour slot of the timeline is this many dp wide; the 12-hour row holds 24. */
    static final float GUIDE_SLOT_WIDTH = 100.0F;

    private ErrorReporter() {
    }

    /** materialize, which the library now names materializeModifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * EpgGuideScreen: the guide in a BoxWithConstraints (ChannelGuideContent) over a 12-hour
     * window of 24 half-hour slots. The window starts on the half hour three hours before now, as
     * jump-to-now sets it; the clock ticks every 30 s. The rail's focus locals are handed on:
     * the rail-focus action, the content focus request count (the key that re-runs the channel
     * row's focus effect) and the content focus requester.
     */
    public static void sectionScreen(SelsaRaUiState uiState, MainViewModel viewModel, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1093651250);
        Function0 requestRailFocus = (Function0) composer.consume(ButtonDefaults.LocalBadgeStyle);
        int contentFocusRequest = (Integer) composer.consume(ButtonDefaults.CaptionStyle);
        FocusRequester contentFocusRequester = (FocusRequester) composer.consume(ButtonDefaults.BodyStyle);
        MutableState now = CoroutineLauncher.rememberNowSeconds(composer, 0);
        Object empty = Composer.Companion.getEmpty();
        Object windowValue = composer.rememberedValue();
        if (windowValue == empty) {
            long nowSeconds = ((Number) now.getValue()).longValue();
            windowValue = SnapshotLongStateKt.mutableLongStateOf((nowSeconds - 10800L) / 1800L * 1800L);
            composer.updateRememberedValue(windowValue);
        }
        MutableLongState windowStart = (MutableLongState) windowValue;
        Object channelValue = composer.rememberedValue();
        if (channelValue == empty) {
            channelValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(channelValue);
        }
        Object programValue = composer.rememberedValue();
        if (programValue == empty) {
            programValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(programValue);
        }
        CoroutineScope scope = EffectsKt.rememberCoroutineScope(null, composer, 0, 1);
        ScrollState timelineScroll = ScrollKt.rememberScrollState(0, composer, 0, 1);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        long endTime = windowStart.getLongValue() + 43200L;
        ChannelGuideContent content = new ChannelGuideContent(uiState, requestRailFocus, viewModel, contentFocusRequest, contentFocusRequester,
                uiState.liveCategories, now, scope, timelineScroll, density, (MutableState) channelValue, (MutableState) programValue, windowStart,
                GUIDE_SLOT_WIDTH, endTime, GUIDE_SLOT_WIDTH * 24, uiState.liveChannels);
        BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, ComposeLambdas.create(-1587030853, content, composer), composer, (changed >> 6 & 14) | 3072, 6);
        composer.endReplaceGroup();
    }

    /**
     * GuideHeader: the guide's card for the selected channel and program (EpgDetailCard, the
     * detailed layout when wide): the -2h/Now/+2h steps, the alarm pill for a program yet to start
     * (on while a reminder is set for it), Watch Live, or Play Catch-Up for an ended program.
     */
    public static void GuideHeader(SelsaRaUiState uiState, LiveChannelEntity channel, EpgProgramEntity program, long now, boolean wide,
            Function0 onPrevious, Function0 onNow, Function0 onNext, Function1 onWatch, Function2 onCatchUp, Function2 onReminder,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1093651251);
        boolean canSetAlarm = program != null && program.getStartEpochSec() > now;
        boolean alarmOn = GuideParts.reminderSet(uiState, channel, program);
        EpgDetailCard card = new EpgDetailCard(wide, channel, program, onPrevious, onNow, onNext, canSetAlarm, alarmOn, onReminder, now, onCatchUp, onWatch);
        GuideParts.guideCard(ComposeLambdas.create(-1587030854, card, composer), composer, 0);
        composer.endReplaceGroup();
    }
}
