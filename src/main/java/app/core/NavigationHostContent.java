/*
 * Composable body that wraps a channel guide in a full-size box with key handling. It receives the
 * caller's onUserNavigate callback and reads a focus requester, an index and a handler from
 * composition locals. It also remembers a size-known flag that is shared by the size-change
 * callback and the directional key handler. The guide itself is drawn by ChannelGuideContent,
 * which receives those locals together with all the guide state held here.
 */
package app.core;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Every field is captured state, passed straight through to ChannelGuideContent on each execution.
 */
public final class NavigationHostContent implements Function3 {
    public final SelsaRaUiState uiState;
    public final MainViewModel viewModel;
    public final List channels;
    public final MutableState currentTime;
    public final CoroutineScope coroutineScope;
    public final ScrollState listState;
    public final Density density;
    public final MutableState selectedProgram;
    public final MutableState focusedProgram;
    public final MutableLongState fontScale;
    public final float channelWidth;
    public final long hourWidth;
    public final float rowHeight;
    public final List timeSlots;

    public NavigationHostContent(SelsaRaUiState uiState, MainViewModel viewModel, List channels, MutableState currentTime, CoroutineScope coroutineScope, ScrollState listState, Density density, MutableState selectedProgram, MutableState focusedProgram, MutableLongState fontScale, float channelWidth, long hourWidth, float rowHeight, List timeSlots) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.channels = channels;
        this.currentTime = currentTime;
        this.coroutineScope = coroutineScope;
        this.listState = listState;
        this.density = density;
        this.selectedProgram = selectedProgram;
        this.focusedProgram = focusedProgram;
        this.fontScale = fontScale;
        this.channelWidth = channelWidth;
        this.hourWidth = hourWidth;
        this.rowHeight = rowHeight;
        this.timeSlots = timeSlots;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 onUserNavigate = (Function0) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        Checks.checkParameterNotNull(onUserNavigate, "onUserNavigate");
        // If the caller did not report whether onUserNavigate changed (bits 1 and 2 clear), the
        // instances are compared here: 4 marks changed and 2 marks same.
        if ((changedFlags & 6) == 0) {
            changedFlags |= ((ComposerImpl) composer).changedInstance(onUserNavigate) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18 and the force bit is clear. For
        // example, flags of 2 give 2 & 0x13 = 2, so the body still runs.
        boolean shouldRun = (changedFlags & 0x13) != 18;
        int force = changedFlags & 1;
        ComposerImpl composer2 = (ComposerImpl) composer;
        if (composer2.shouldExecute(shouldRun, force)) {
            FocusRequester callback = (FocusRequester) composer2.consume(ButtonDefaults.BodyStyle);
            int index = ((Number) composer2.consume(ButtonDefaults.CaptionStyle)).intValue();
            Function0 handler = (Function0) composer2.consume(ButtonDefaults.LocalBadgeStyle);
            FocusManager navigator = (FocusManager) composer2.consume(CompositionLocalsKt.getLocalFocusManager());
            boolean isRtl;
            // The right-to-left flag is captured by the key handler and is one of the values that
            // cause it to be rebuilt.
            if (composer2.consume(CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Rtl) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            Object value = composer2.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // Created once and kept for the life of this composition. No input resets it, so the
            // size callback and the key callback below share it.
            if (value == empty) {
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(value);
            }
            MutableState sizeKnown = (MutableState) value;
            Modifier listModifier = SizeModifiers.FILL_MAX_SIZE;
            Object value1 = composer2.rememberedValue();
            // Remembered once without keys, since it captures only the remembered flag, whose
            // identity never changes.
            if (value1 == empty) {
                value1 = new BooleanUpdater(sizeKnown, 4);
                composer2.updateRememberedValue(value1);
            }
            Modifier sized = OnRemeasuredModifierKt.onSizeChanged(listModifier, (Function1) value1);
            // Rebuilt when the layout direction, the focus manager instance or the handler from
            // the locals changes. Uses | so that each changed call consumes its slot on every
            // pass.
            boolean changed = composer2.changed(isRtl) | composer2.changedInstance(navigator) | composer2.changed(handler);
            Object value2 = composer2.rememberedValue();
            if (changed || value2 == empty) {
                value2 = new DirectionalKeyHandler(isRtl, navigator, handler, sizeKnown, 0);
                composer2.updateRememberedValue(value2);
            }
            // Key events are attached on top of the size-tracked full-size modifier, so they apply
            // to the box that hosts the guide.
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(sized, (Function1) value2);
            ChannelGuideContent guideContent;
            // A new ChannelGuideContent is built on each execution. rememberComposableLambda keeps
            // one holder in this group and swaps in this instance, so the box content follows the
            // latest captured values.
            guideContent = new ChannelGuideContent(this.uiState, onUserNavigate, this.viewModel, index, callback, this.channels, this.currentTime, this.coroutineScope, this.listState, this.density, this.selectedProgram, this.focusedProgram, this.fontScale, this.channelWidth, this.hourWidth, this.rowHeight, this.timeSlots);
            BoxKt.Box(keyModifier, null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(461139288, true, guideContent, composer2, 54), composer2, 3072, 6);
        } else {
            // Nothing is rebuilt when skipping; the previous output of this group is kept.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
