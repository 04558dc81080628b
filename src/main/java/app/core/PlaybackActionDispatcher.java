/*
 * Runs one of twenty small UI and playback actions, chosen by the integer kind fixed at
 * construction, each reading its inputs from three untyped slots. The kind-specific constructors
 * fill the slots for kinds 4 and 10; every other kind goes through the general constructor, and
 * the caller must pass objects of the types that kind casts to. Several kinds only forward to
 * MainViewModel, PlayerController or coroutine tasks. Others mutate Compose state, resume pending
 * bring-into-view requests, change the parental PIN or resolve a session mode. The result is Unit
 * for pure side effects, or a value such as a rectangle, a Boolean, a sheet state or a merged key
 * list.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.selsara.app.data.model.EpisodeItem;
import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerEngineMode;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.VodMovieEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.PlaybackActionDispatcherCaptures.StateSource;
import app.core.PlaybackActionDispatcherCaptures.ClosableResource;
import app.core.PlaybackActionDispatcherCaptures.AtomicCounter;
import app.core.PlaybackActionDispatcherCaptures.ItemsLoader;
import app.core.PlaybackActionDispatcherCaptures.ItemIndex;
import app.core.PlaybackActionDispatcherCaptures.LayoutRect;
import app.core.PlaybackActionDispatcherCaptures.FocusRequest;
import app.core.PlaybackActionDispatcherCaptures.PlacementParams;
import app.core.PlaybackActionDispatcherCaptures.BringIntoViewResponder;
import app.core.PlaybackActionDispatcherCaptures.BringIntoViewNode;
import app.core.PlaybackActionDispatcherCaptures.PackedSize;
import app.core.PlaybackActionDispatcherCaptures.Logger;
import app.core.PlaybackActionDispatcherCaptures.FloatAnimator;
import app.core.PlaybackActionDispatcherCaptures.AnimationBounds;
import app.core.PlaybackActionDispatcherCaptures.RequestQueue;
import app.core.PlaybackActionDispatcherCaptures.ItemVector;
import app.core.PlaybackActionDispatcherCaptures.PendingRequest;
import app.core.PlaybackActionDispatcherCaptures.PendingState;
import app.core.PlaybackActionDispatcherCaptures.ScopeState;
import app.core.PlaybackActionDispatcherCaptures.ComposerStateHolder;
import app.core.PlaybackActionDispatcherCaptures.ComposerCore;
import app.core.PlaybackActionDispatcherCaptures.Disposable;
import app.core.PlaybackActionDispatcherCaptures.Scope;
import app.core.PlaybackActionDispatcherCaptures.Callback;
import app.core.PlaybackActionDispatcherCaptures.NodeOwner;
import app.core.PlaybackActionDispatcherCaptures.ResultFailure;
import app.core.PlaybackActionDispatcherCaptures.ModalSheetScope;
import app.core.PlaybackActionDispatcherCaptures.ItemScope;
import app.core.PlaybackActionDispatcherCaptures.ModalStateSource;
import app.core.PlaybackActionDispatcherCaptures.CategoryRepository;
import app.core.PlaybackActionDispatcherCaptures.ModalStateHolder;
import app.core.PlaybackActionDispatcherCaptures.ModalSheetState;
import app.core.PlaybackActionDispatcherCaptures.TimeHandle;
import app.core.PlaybackActionDispatcherCaptures.TimeLine;
import app.core.PlaybackActionDispatcherCaptures.Matcher;
import app.core.PlaybackActionDispatcherCaptures.SegmentSearch;
import app.core.PlaybackActionDispatcherCaptures.ComposeFrameKey;
import app.core.PlaybackActionDispatcherCaptures.MergedResult;
import app.core.PlaybackActionDispatcherCaptures.SessionStatus;
import app.core.PlaybackActionDispatcherCaptures.CXCP_SessionState;
import app.core.PlaybackActionDispatcherCaptures.Extras;
import app.core.PlaybackActionDispatcherCaptures.SessionConfigTracker;
import app.core.PlaybackActionDispatcherCaptures.ModeResolver;
import app.core.PlaybackActionDispatcherCaptures.SetVolumeTask;

/**
 * A single Function0 whose invoke result depends on kind. A wrong pairing of kind and slot
 * contents fails with ClassCastException when invoked, not when constructed.
 */
public final class PlaybackActionDispatcher implements Function0 {
   /**
    * Selects the branch in invoke. Values 0 to 19 have their own case, and any other value falls
    * to the default branch.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * General constructor. The slots are stored as given, and only the switch in invoke gives them
    * meaning.
    */
   public PlaybackActionDispatcher(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0: {
            UpnpCastClient castClient = (UpnpCastClient)this.first;
            Context context = (Context)this.second;
            PlaybackRequest request = (PlaybackRequest)this.third;
            // A live request whose fallback URL ends in .m3u8, ignoring case, uses that fallback;
            // every other request uses the stream URL. For example, a live fallback of a.M3U8 is
            // chosen over the stream URL. The chosen URL is trimmed.
            String url = TextUtils2.trim(request.isLive() && TextUtils2.endsWith(request.getFallbackStreamUrl(), ".m3u8", true) ? request.getFallbackStreamUrl() : request.getStreamUrl()).toString();
            // A blank URL trims to empty, so nothing is launched and Unit is still returned.
            if (url.length() != 0) {
               // The MIME type follows the final URL, so an HLS playlist gets the mpegURL type and
               // anything else is offered as generic video.
               String mimeType = TextUtils2.endsWith(url, ".m3u8", true) ? "application/x-mpegURL" : "video/*";
               Intent viewIntent = new Intent("android.intent.action.VIEW");
               viewIntent.setDataAndType(Uri.parse(url), mimeType);
               // The title goes under both the standard extra key and a plain title key, so
               // handlers that read either one see it.
               viewIntent.putExtra("android.intent.extra.TITLE", request.getTitle());
               viewIntent.putExtra("title", request.getTitle());
               // The same flag is set on the inner intent and on the chooser, because the chooser
               // is what gets started from the given context.
               viewIntent.addFlags(268435456);
               StringBuilder chooserTitle = new StringBuilder("Cast \"");
               // For a title of News this builds the chooser caption Cast "News" with…
               StringBuilder fullTitle = chooserTitle.append(request.getTitle()).append("\" with…");
               Intent chooser = Intent.createChooser(viewIntent, fullTitle.toString());
               chooser.addFlags(268435456);

               // a missing handler is swallowed; the result is discarded
               try {
                  context.startActivity(chooser);
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }
            }

            return UnitValue.INSTANCE;
         }
         case 1: {
            // The key is a keypad label: Clear, the backspace glyph, or a digit whose first
            // character is appended.
            String key = (String)this.first;
            MutableState state = (MutableState)this.second;
            MainViewModel scope = (MainViewModel)this.third;
            if (Checks.areEqual(key, "Clear")) {
               state.setValue("");
            } else if (Checks.areEqual(key, "⌫")) {
               // Backspace on an empty value is ignored instead of trimming.
               if (((String)state.getValue()).length() > 0) {
                  state.setValue(TextUtils2.dropLast(1, (String)state.getValue()));
               }
            } else {
               // Any other key must be non-empty, since only charAt(0) is passed on.
               FutureUtils.appendPinDigit(scope, state, key.charAt(0));
            }

            return UnitValue.INSTANCE;
         }
         case 2: {
            ClosableResource resource = (ClosableResource)this.first;
            ItemsLoader loader = (ItemsLoader)this.second;
            ItemIndex batch = (ItemIndex)this.third;
            resource.close();
            AtomicInteger counter = (AtomicCounter)loader.counter;
            // The batch index is compared against the 4-bit field the loader keeps in the counter.
            int i = batch.index;

            // decrement only while bits 27..30 still hold this index
            while (true) {
               int old = counter.get();
               int higherHalf = old >>> 27 & 15;
               // For example, with old = (3 << 27) | 5 and i = 3, the field equals 3, so the
               // counter becomes (3 << 27) | 4; with i = 2 it stays unchanged.
               int newVal = higherHalf == i ? old - 1 : old;
               // The compare-and-set retries when another thread changed the counter in between. A
               // successful write of an unchanged value still ends the loop.
               if (counter.compareAndSet(old, newVal)) {
                  return UnitValue.INSTANCE;
               }
            }
         }
         case 3: {
            BringIntoViewResponder responder = (BringIntoViewResponder)this.first;
            FocusRequest focusRequest = (FocusRequest)this.second;
            PlacementParams lastPlacementParams = (PlacementParams)this.third;
            // A null rectangle means there is nothing to bring into view, and null is returned.
            LayoutRect destRect = BringIntoViewResponder.access$calculateRectInRoot(responder, focusRequest, lastPlacementParams);
            LayoutRect adjustedDestRect = null;
            if (destRect != null) {
               BringIntoViewNode node = responder.bringIntoViewNode;
               // A zero viewport only logs an error. The offset is still computed and applied
               // afterwards.
               if (PackedSize.sizesEqual(node.viewportSize, 0L)) {
                  Logger.error("Expected BringIntoViewRequester to not be used before parents are placed.");
               }

               // The offset is taken for the destination within the current viewport size, and the
               // rectangle is translated by it after the constant mask is applied.
               long parentOffsetFromRoot = node.offsetInRoot(destRect, node.viewportSize, 0L);
               adjustedDestRect = destRect.translate(parentOffsetFromRoot ^ -9223372034707292160L);
            }

            return adjustedDestRect;
         }
         case 4: {
            ComposerCore composer = (ComposerCore)this.first;
            PendingState pendingState = (PendingState)this.second;
            ScopeState scopeState = (ScopeState)this.third;
            ComposerStateHolder holder = composer.stateHolder;
            PendingState previousPending = holder.pendingState;
            try {
               // Each field swapped in here is restored by the matching finally block in reverse
               // order, so the composer and holder are back in their prior state whether the body
               // returns or throws.
               holder.pendingState = pendingState;
               ScopeState previousScope = composer.scopeState;
               int[] previousIndices = composer.slotIndices;
               SavedStateSnapshot previousSnapshot = composer.savedSnapshot;
               // Slot indices and the saved snapshot are cleared for the nested run and restored
               // afterwards.
               composer.slotIndices = null;
               composer.savedSnapshot = null;
               try {
                  composer.scopeState = scopeState;
                  boolean previousInProgress = holder.inProgress;
                  try {
                     holder.inProgress = false;
                     // the inlined body always ends with a NullPointerException
                     throw null;
                  } finally {
                     holder.inProgress = previousInProgress;
                  }
               } finally {
                  composer.scopeState = previousScope;
                  composer.slotIndices = previousIndices;
                  composer.savedSnapshot = previousSnapshot;
               }
            } finally {
               holder.pendingState = previousPending;
            }
         }
         case 5: {
            BringIntoViewNode node2 = (BringIntoViewNode)this.first;
            FloatAnimator outTranslation = (FloatAnimator)this.second;
            AnimationBounds bounds = (AnimationBounds)this.third;
            // Requests are taken from the end of the vector, so the most recently added one is
            // checked first.
            RequestQueue queue = node2.requestQueue;

            // resume every pending request whose target is already visible
            while (true) {
               ItemVector pending = queue.vector;
               int size = pending.size;
               if (size == 0) {
                  break;
               }

               if (size == 0) {
                  throw new NoSuchElementException("MutableVector is empty.");
               }

               // The rectangle is read lazily from each request's provider at this moment, not
               // when the request was queued.
               LayoutRect targetRect = (LayoutRect)((PendingRequest)pending.content[size - 1]).rectProvider.run();
               // A null rectangle counts as satisfied and is resumed. The first request still not
               // fully visible stops the loop, and the requests below it stay queued.
               if (targetRect != null && !BringIntoViewNode.isFullyVisible(node2, targetRect, 0L, 0L, 3)) {
                  break;
               }

               ItemVector vector = queue.vector;
               ((PendingRequest)vector.removeAt(vector.size - 1)).continuation.resumeWith(UnitValue.INSTANCE);
            }

            // Focus tracking ends once the viewport's own rectangle is fully visible.
            if (node2.trackingFocusedChild) {
               LayoutRect rootViewportRect = (LayoutRect)node2.viewportRectProvider.run();
               if (rootViewportRect != null && BringIntoViewNode.isFullyVisible(node2, rootViewportRect, 0L, 0L, 3)) {
                  node2.trackingFocusedChild = false;
               }
            }

            // The scroll delta is written into the caller's animator after the queue is drained,
            // so it reflects only the requests that remain.
            outTranslation.value = BringIntoViewNode.calculateScrollDelta(node2, bounds, 0L);
            return UnitValue.INSTANCE;
         }
         case 6: {
            Disposable disposable = (Disposable)this.first;
            Scope scope = (Scope)this.second;
            ((MutableState)this.third).setValue(false);
            if (disposable != null) {
               ((DisposableHandle)disposable).dispose();
            }

            ComposeRecompose.invalidate(scope);
            return UnitValue.INSTANCE;
         }
         case 7: {
            MainViewModel provider = (MainViewModel)this.first;
            NavEntry screenHolder = (NavEntry)this.second;
            Function0 onNavigated = (Function0)this.third;
            HomeScreenTab screen = screenHolder.getTab();
            ((MainViewModel)provider).navigate(screen);
            onNavigated.invoke();
            return UnitValue.INSTANCE;
         }
         case 8: {
            State callbackState = (MutableState)this.first;
            Callback callback = (Callback)this.second;
            Scope scope = (Scope)this.third;
            boolean handled = true;
            Callback current;
            // If either the callback held in state or the passed callback is set, the result is
            // true and performAction is not called.
            if ((callbackState == null || (current = (Callback)callbackState.getValue()) == null || !ClickableModifiers.isSet(current)) && !ClickableModifiers.isSet(callback)) {
               Object outcome;
               try {
                  outcome = ((NodeOwner)scope).performAction(6, true);
               } catch (Throwable e) {
                  outcome = ResultKt.createFailure(e);
               }

               // Any throwable from performAction becomes a failure value and maps to false. A
               // normal result is returned as its own Boolean.
               handled = (Boolean)(outcome instanceof ResultFailure ? Boolean.FALSE : outcome);
            }

            return handled;
         }
         case 9: {
            CoroutineScope coroutineScope = (CoroutineScope)this.first;
            MutableState clearedState = (MutableState)this.second;
            MutableState taskState = (MutableState)this.third;
            // The cleared state is set to null before the volume task is launched on the given
            // scope.
            clearedState.setValue(null);
            DelayHelper.launch(coroutineScope, null, null, new SetVolumeTask(taskState, null, 11), 3);
            return UnitValue.INSTANCE;
         }
         case 10: {
            PlayerController controller = (PlayerController)this.first;
            PlaybackRequest request = (PlaybackRequest)this.third;
            // Playback always starts from the request's stream URL, never its fallback, with the
            // settings taken from the second slot.
            controller.startPlayback(request, (PlayerSettings)this.second, request.getStreamUrl());
            return UnitValue.INSTANCE;
         }
         case 11: {
            PlayerController controller = (PlayerController)this.first;
            PlayerEngineMode mode = (PlayerEngineMode)this.second;
            Function1 onModeChanged = (Function1)this.third;
            controller.switchEngine(mode);
            // The callback gets the same mode after the controller has switched, not a value read
            // back from it.
            onModeChanged.invoke(mode);
            return UnitValue.INSTANCE;
         }
         case 12: {
            StateSource scopeSource = (StateSource)this.first;
            CategoryRepository repository = (CategoryRepository)this.second;
            ItemScope itemScope = (ItemScope)this.third;
            ModalSheetScope sheetScope = (ModalSheetScope)scopeSource.getValue();
            // A new holder is created on every call from the repository's current state and the
            // scope read just before, so each result is a fresh sheet state.
            ModalStateHolder stateHolder = new ModalStateHolder((ModalStateSource)repository.state.current.getValue(), sheetScope);
            return new ModalSheetState(repository, sheetScope, itemScope, stateHolder);
         }
         case 13: {
            Function0 onEnabled = (Function0)this.first;
            Function0 onDisabled = (Function0)this.second;
            MutableState flag = (MutableState)this.third;
            // Only one of the two callbacks runs, depending on the flag read at call time.
            if (FutureUtils.readFlag(flag)) {
               onEnabled.invoke();
            } else {
               onDisabled.invoke();
            }

            return UnitValue.INSTANCE;
         }
         case 14: {
            MainViewModel provider = (MainViewModel)this.first;
            PlaylistEntity playlist = (PlaylistEntity)this.second;
            SelsaRaUiState uiState = (SelsaRaUiState)this.third;
            long playlistId = playlist.getId();
            HomeScreenTab section = uiState.currentDestination;
            ((MainViewModel)provider).openPlaylist(playlistId, "ALL", section);
            return UnitValue.INSTANCE;
         }
         case 15: {
            TimeHandle anchor = (TimeHandle)this.first;
            TimeLine timeline = (TimeLine)this.second;
            Matcher matcher = (Matcher)this.third;
            if (anchor != null) {
               // The timeline moves by a relative amount, the anchor's index minus the current
               // position, so it lands on the anchor.
               timeline.advance(timeline.indexOf(anchor) - timeline.position);
            }

            int position = timeline.position;
            Integer groupKey = null;
            List currentLeaf = SegmentSearch.collect(timeline, null, position, null);
            ComposeFrameKey last = (ComposeFrameKey)CollectionOps.lastOrNull(currentLeaf);
            if (last != null) {
               // The group key comes from the last key collected at the current position. If
               // nothing is collected, it stays null.
               groupKey = last.groupKey;
            }

            List dirtyKeys = matcher.groupsFor(groupKey);
            // With a group key, the first returned key is replaced by one keeping its offset but
            // carrying the group key. For example, [A(offset 5), B] with key 7 becomes [(5, null,
            // 7), B].
            if (groupKey != null && !dirtyKeys.isEmpty()) {
               ComposeFrameKey head = (ComposeFrameKey)CollectionOps.first(dirtyKeys);
               List next = CollectionOps.drop(1, dirtyKeys);
               int offset = head.offset;
               dirtyKeys = CollectionOps.plus(ChannelFactory.listOf(new ComposeFrameKey(offset, null, groupKey)), next);
            }

            // The current leaf keys come first, followed by the adjusted group keys.
            return new MergedResult(CollectionOps.plus(currentLeaf, dirtyKeys));
         }
         case 16: {
            MainViewModel provider = (MainViewModel)this.first;
            SeriesEntity series = (SeriesEntity)this.second;
            EpisodeItem episode = (EpisodeItem)this.third;
            // Resume only when more than 15000 ms were watched. Exactly 15000 starts from the
            // beginning.
            boolean resume = episode.getWatchProgressMs() > 15000L;
            ((MainViewModel)provider).playEpisode(series, episode, resume);
            return UnitValue.INSTANCE;
         }
         case 17: {
            SettingsTab tab = (SettingsTab)this.first;
            State lockedState = (MutableState)this.second;
            MutableState selectedState = (MutableState)this.third;
            // While locked, taps leave the selection unchanged. Otherwise the enum name of the tab
            // is stored.
            if (!(Boolean)lockedState.getValue()) {
               selectedState.setValue(tab.name());
            }

            return UnitValue.INSTANCE;
         }
         case 18: {
            MainViewModel provider = (MainViewModel)this.first;
            MutableState oldPinState = (MutableState)this.second;
            MutableState newPinState = (MutableState)this.third;
            String oldPinInput = (String)oldPinState.getValue();
            String newPinInput = (String)newPinState.getValue();
            MainViewModel viewModel = (MainViewModel)provider;
            Checks.checkParameterNotNull(oldPinInput, "oldPin");
            Checks.checkParameterNotNull(newPinInput, "newPin");
            MutableStateFlow uiState = viewModel.uiState;
            // The strings are picked from the app language so the status messages match the UI.
            AppContext strings = LocaleProvider.forLanguageCode(((SelsaRaUiState)uiState.getValue()).settings.getAppLanguage());
            String currentPin = ((SelsaRaUiState)uiState.getValue()).settings.getParentalPin();
            if (TextUtils2.isBlank(currentPin)) {
               // With no stored PIN, the old PIN must be entered as 0000.
               currentPin = "0000";
            }

            // keep only the digits of both inputs
            StringBuilder digits = new StringBuilder();
            for (int index = 0, length = oldPinInput.length(); index < length; ++index) {
               char c = oldPinInput.charAt(index);
               if (Character.isDigit(c)) {
                  digits.append(c);
               }
            }

            // Non-digits are dropped, so an input of 1 2-3a4 becomes 1234 before it is compared.
            String oldPin = digits.toString();
            digits = new StringBuilder();
            for (int index = 0, length = newPinInput.length(); index < length; ++index) {
               char c = newPinInput.charAt(index);
               if (Character.isDigit(c)) {
                  digits.append(c);
               }
            }

            String newPin = digits.toString();
            // The old PIN is checked before the new one is validated, so a wrong old PIN reports
            // only that error.
            if (!Checks.areEqual(oldPin, currentPin)) {
               Object current;
               // The compare-and-set loop re-reads and copies the latest state until no concurrent
               // update intervenes. The copy replaces only the message field with the
               // incorrect-PIN text.
               while (!uiState.compareAndSet(current = uiState.getValue(),
                     SelsaRaUiState.copy((SelsaRaUiState)current, false, null, null, null, false, null, strings.currentPinIncorrect, null, null, 0,
                     null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                     0, null, null, null, null, null, null, null, null, null, null, null, null, false,
                     null, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                     null, 0, false, null, false, null, null, 0, 0L, null, null, null, null, false, null,
                     null, null, null, null, false, null, null, null, null, false, null, null, null,
                     null, null, false, null, false, null, 0, 0, false, false, false, null, false, 0,
                     null, null, 0, null, false, null, null, null, null, -129, -1, -262145, 2047))) {}
            } else if (newPin.length() != 4) {
               Object current;
               while (!uiState.compareAndSet(current = uiState.getValue(),
                     SelsaRaUiState.copy((SelsaRaUiState)current, false, null, null, null, false, null, strings.enterNewPin, null, null, 0,
                     null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                     0, null, null, null, null, null, null, null, null, null, null, null, null, false,
                     null, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                     null, 0, false, null, false, null, null, 0, 0L, null, null, null, null, false, null,
                     null, null, null, null, false, null, null, null, null, false, null, null, null,
                     null, null, false, null, false, null, 0, 0, false, false, false, null, false, 0,
                     null, null, 0, null, false, null, null, null, null, -129, -1, -262145, 2047))) {}
            } else {
               // Only in this branch is the PIN actually changed, inside a coroutine launched on
               // the view model's scope.
               DelayHelper.launch(DelayHelper.scopeOf(viewModel), null, null, new LiveTvTask(viewModel, newPin, strings, null, 19), 3);
            }

            // Both inputs are cleared in all three outcomes, including after an error.
            oldPinState.setValue("");
            newPinState.setValue("");
            return UnitValue.INSTANCE;
         }
         case 19: {
            MainViewModel viewModel = (MainViewModel)this.first;
            VodMovieEntity movie = (VodMovieEntity)this.second;
            String source = (String)this.third;
            Iterator iterator = ((SelsaRaUiState)viewModel.uiState.getValue()).playlists.iterator();

            Object match;
            // This is a linear search of the loaded playlists for the id stored on the movie,
            // stopping at the first match.
            do {
               if (!iterator.hasNext()) {
                  match = null;
                  break;
               }

               match = iterator.next();
            } while (((PlaylistEntity)match).getId() != movie.getPlaylistId());

            PlaylistEntity found = (PlaylistEntity)match;
            PlaylistEntity playlist = found;
            if (found == null) {
               // When no playlist matches, the active playlist is used instead.
               playlist = ((SelsaRaUiState)viewModel.uiState.getValue()).activePlaylist;
            }

            DelayHelper.launch(DelayHelper.scopeOf(viewModel), null, null, new PlaylistSyncTask(viewModel, playlist, movie, source, null, 21), 3);
            return UnitValue.INSTANCE;
         }
         default: {
            SessionConfigTracker tracker = (SessionConfigTracker)this.first;
            ModeResolver resolver = (ModeResolver)this.second;
            Extras extras = (Extras)this.third;
            // A session is read only when the status reports it as configured. Otherwise the mode
            // stays 0 and the session passed on is null.
            SessionStatus status = (SessionStatus)tracker.statusState.getValue();
            CXCP_SessionState session = status.isConfigured() ? (CXCP_SessionState)tracker.sessionState.getValue() : null;
            int mode = 0;
            if (session != null) {
               // A session type of 1 stays 1, and any other nonzero type is passed on unchanged.
               mode = session.sessionType;
               if (mode == 1) {
                  mode = 1;
               } else if (mode != 0) {
                  if (mode == 0 || mode == 1) {
                     Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes");
                     throw new IllegalArgumentException("kotlin.Unit");
                  }
               }
            }

            // Both maps are read from the tracker at call time and handed to the resolver with the
            // mode and extras.
            Map streamConfigs = (Map)tracker.streamConfigs.getValue();
            Map sessionParameters = (Map)tracker.sessionParameters.getValue();
            return resolver.resolve(mode, session, false, extras, null, streamConfigs, sessionParameters);
         }
      }
   }

   /**
    * Kind 4 constructor. The content argument is not stored.
    */
   public PlaybackActionDispatcher(ComposerCore composer, PendingState pendingState, ScopeState scopeState, MovableContent content) {
      this.kind = 4;
      this.first = composer;
      this.second = pendingState;
      this.third = scopeState;
   }

   /**
    * Kind 10 constructor. The request goes to the third slot and the settings to the second, which
    * is the order its branch reads them in.
    */
   public PlaybackActionDispatcher(PlayerController controller, PlaybackRequest request, PlayerSettings settings) {
      this.kind = 10;
      this.first = controller;
      this.third = request;
      this.second = settings;
   }
}
