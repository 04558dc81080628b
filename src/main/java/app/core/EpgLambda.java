/*
 * A single Function1 whose kind picks one of two behaviours, and the same five fields are read as
 * different types in each. With kind 0 it handles a click on an EPG program. The fields then hold
 * the channel, the view model, the selected-channel and selected-program states, and a clock state
 * in epoch seconds. With any other kind it handles key presses. The fields then hold a list and
 * four FocusRequesters that are tried in a fixed order.
 */
package app.core;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class EpgLambda implements Function1 {
   public final int kind;
   public final Object channel;
   public final Object player;
   public final Object selectedChannel;
   public final Object selectedProgram;
   public final Object clock;

   public EpgLambda(Object channel, Object player, Object selectedChannel, Object selectedProgram, Object clock, int kind) {
      this.kind = kind;
      this.channel = channel;
      this.player = player;
      this.selectedChannel = selectedChannel;
      this.selectedProgram = selectedProgram;
      this.clock = clock;
   }

   @Override
   public Object invoke(Object arg) {
      Object result;
      switch (this.kind) {
         case 0:
            result = this.onProgramClicked((EpgProgramEntity) arg);
            break;
         default:
            // Compose key events are unwrapped to the platform KeyEvent before their type and key
            // code are checked.
            result = this.onKeyEvent(((androidx.compose.ui.input.key.KeyEvent) arg).getNativeKeyEvent());
      }

      return result;
   }

   private final boolean onKeyEvent(final KeyEvent it) {
      boolean handled = false;
      // 2 is the key-down event type
      if (KeyEventUtils.type(it) == 2) {
         final long key = KeyCodes.keyOf(it.getKeyCode());
         if (KeyCodes.matches(key, KeyCodes.CHAIN_FOCUS_KEY)) {
            // For the chained key the event counts as handled even if no request succeeds on the
            // way. The player requester is tried only when the list is non-empty.
            final boolean empty = ((List) this.channel).isEmpty();
            handled = true;
            // Fallback order: player first, then the selected-channel requester, then the
            // selected-program requester. Each is tried only if the one before did not take focus.
            // If player or selected channel succeeds, handled stays true.
            if ((empty || !ClickableModifiers.requestFocus((FocusRequester) this.player)) && !ClickableModifiers.requestFocus((FocusRequester) this.selectedChannel)) {
               handled = ClickableModifiers.requestFocus((FocusRequester) this.selectedProgram);
            }
         } else if (KeyCodes.matches(key, KeyCodes.SINGLE_FOCUS_KEY)) {
            handled = ClickableModifiers.requestFocus((FocusRequester) this.clock);
         }
      }

      return handled;
   }

   private final Object onProgramClicked(final EpgProgramEntity prog) {
      final MainViewModel provider = (MainViewModel) this.player;
      final MutableState channelState = (MutableState) this.selectedChannel;
      final LiveChannelEntity liveChannel = (LiveChannelEntity) this.channel;
      // Both selections are updated before playback is decided, so the UI reflects the clicked
      // program whatever happens next.
      channelState.setValue(liveChannel);
      ((MutableState) this.selectedProgram).setValue(prog);
      final State now = (MutableState) this.clock;
      // True when the program has already ended. An end equal to now does not count as ended.
      final boolean b = prog.getEndEpochSec() < ((Number) now.getValue()).longValue();
      final long startEpochSec = prog.getStartEpochSec();
      final long endEpochSec = prog.getEndEpochSec();
      final long nowSec = ((Number) now.getValue()).longValue();
      // Bounds are inclusive. For example, start 100, end 200 and now 200 still counts as live.
      final boolean programStarted = startEpochSec <= nowSec && nowSec <= endEpochSec;

      // Trace: ended and the channel has catchup → catchup playback. Otherwise, airing now → live
      // playback. Starts in the future → toggle its alarm. Ended without catchup → nothing.
      if (!b || !liveChannel.getHasCatchup()) {
         if (programStarted) {
            ((MainViewModel) provider).playLiveChannel(liveChannel, true);
         } else if (prog.getStartEpochSec() > ((Number) now.getValue()).longValue()) {
            ((MainViewModel) provider).toggleProgramAlarm(liveChannel, prog);
         }
      } else {
         ((MainViewModel) provider).playCatchupProgram(liveChannel, prog);
      }
      return UnitValue.INSTANCE;
   }
}
