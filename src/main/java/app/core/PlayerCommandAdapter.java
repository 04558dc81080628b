/*
 * Lets one Function1 class stand for many bound callbacks: the mode fixed at construction picks a
 * branch of invoke. That branch casts the bound receiver and the argument to the types it expects
 * and forwards the call. Most modes pass one null-checked argument to a MainViewModel method.
 * Others stop or start a playback session, process a list of channel events, fan table
 * invalidations out to observers, or report completion to a node. A receiver or argument of the
 * wrong type for the mode fails with ClassCastException, and every branch returns Unit.INSTANCE.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;

import com.selsara.app.data.model.AspectRatioMode;
import com.selsara.app.data.model.AudioSoundMode;
import com.selsara.app.data.model.BufferProfile;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaCategoryEntity;
import com.selsara.app.data.model.PlayerEngineMode;
import com.selsara.app.data.remote.LiveSportMatchItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerCommandAdapter extends FunctionReference implements Function1 {
   /**
    * Selects the invoke branch; it is final, so an instance always runs the same branch.
    */
   public final int perfMode;

   /**
    * Hands the reference metadata straight to FunctionReference; only the mode decides what invoke
    * does.
    */
   public PlayerCommandAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int mode) {
      super(arity, receiver, owner, name, signature, flags);
      this.perfMode = mode;
   }

   @Override
   public final Object invoke(Object arg) {
      // Modes sharing a body, such as 10 and 14 or 12, 13 and 16, behave identically. Any mode
      // without a case, including negatives and values above 28, falls to the default branch.
      switch (this.perfMode) {
         case 0: {
            // Mode 0: false stops the session, cancelling its tracked jobs first only when
            // activeJob is set; true just starts collecting.
            PlaybackSession session = (PlaybackSession) this.receiver;
            boolean active = (Boolean) arg;
            if (!active) {
               if (session.activeJob != null) {
                  // Slot keys are located through metadata longs that each pack 8 one-byte
                  // entries. A byte below 128 marks a used slot whose key sits at index i * 8 + j.
                  long[] meta = session.slots.metadata;
                  int last = meta.length - 2;
                  if (last >= 0) {
                     for (int i = 0;; i++) {
                        long group = meta[i];
                        // A group whose masked value equals the full mask is skipped without
                        // looking at its bytes.
                        if (((~(group << 7)) & group & (-9187201950435737472L)) != (-9187201950435737472L)) {
                           // Gives 8 for every group before last. At i == last, ~0 is -1 and the
                           // shift yields 1, so only 7 bytes are read and the loop then ends. The
                           // final long, past last, is never read.
                           int slots = 8 - ((~(i - last)) >>> 31);
                           for (int j = 0; j < slots; j++) {
                              if ((group & 255L) < 128L) {
                                 int index = (i << 3) + j;
                                 CameraJob job = (CameraJob) session.slots.keys[index];
                                 // Each used slot's job gets its own CancelAction launched on the
                                 // session scope with tag 0; the pending job below uses tag 1.
                                 CoroutineLauncher.launch(session.getScope(), null, null, new CancelAction(session, job, null, 0), 3);
                              }
                              group >>= 8;
                           }
                           if (slots != 8) {
                              break;
                           }
                        }
                        if (i == last) {
                           break;
                        }
                     }
                  }
                  CameraJob pending = session.pendingJob;
                  if (pending != null) {
                     CoroutineLauncher.launch(session.getScope(), null, null, new CancelAction(session, pending, null, 1), 3);
                  }
               }
               // The map is emptied and pendingJob dropped even when activeJob was null and
               // nothing was cancelled.
               session.slots.clearAll();
               session.pendingJob = null;
               session.stopCollecting();
            } else {
               session.startCollecting();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            // The receiver must be a MainViewModel even though it is typed as
            // MainViewModel.
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            HomeScreenTab tab = (HomeScreenTab) arg;
            Intrinsics.checkNotNullParameter(tab, "p0");
            vm.navigateTo(tab);
            return Unit.INSTANCE;
         }
         case 2: {
            // Mode 2: events are handled in list order. A reset passes null to onEvent, a close
            // sequence starts its own job, and any other event type is ignored.
            ActionChannel channel = (ActionChannel) this.receiver;
            List events = (List) arg;
            Intrinsics.checkNotNullParameter(events, "p0");
            Iterator it = events.iterator();
            while (it.hasNext()) {
               ChannelEvent event = (ChannelEvent) it.next();
               if (event instanceof ResetEvent) {
                  channel.onEvent(null);
               } else if (event instanceof CloseSequence) {
                  CloseSequence close = (CloseSequence) event;
                  // With CoroutineStart.UNDISPATCHED the job begins on the calling thread, up to
                  // its first suspension, before any dispatch.
                  CoroutineLauncher.launch(channel.scope, null, CoroutineStart.UNDISPATCHED, new CloseSequenceJob(close), 1);
               }
            }
            return Unit.INSTANCE;
         }
         case 3: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            String query = (String) arg;
            Intrinsics.checkNotNullParameter(query, "p0");
            // Mode 3: a read, copy and compareAndSet loop. If another writer changes uiState
            // between getValue and compareAndSet, the copy is rebuilt from the newer state, so
            // that writer's update is not lost.
            MutableStateFlow s = vm.uiState;
            for (;;) {
               Object cur = s.getValue();
               if (s.compareAndSet(cur, SelsaRaUiState.copy((SelsaRaUiState) cur,
                  false, null, null, null, false, null, null, null, null, 0, null, null, null, null,
                  null, null, null, false, null, null, null, null, null, null, 0, null, null, null, null,
                  null, null, null, null, null, null, null, null, false, null, null, 0, null, null, null,
                  null, null, null, null, null, null, null, null, null, 0, false, null, false, null, null, 0,
                  0L, null, null, null, null, false, null, null, null, null, null, false, null, null, null,
                  null, false, null, null, null, null, null, false, null, false, null, 0, 0, false, false,
                  false, null, false, 0, null, null, 0, null, false, null, query, null, null, -1, -1, -1, 1791))) {
                  break;
               }
            }
            // Runs once, only after the new query is stored in uiState.
            vm.reloadEpg();
            return Unit.INSTANCE;
         }
         case 4: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            LiveSportMatchItem item = (LiveSportMatchItem) arg;
            Intrinsics.checkNotNullParameter(item, "p0");
            vm.loadSportMatchStreams(item);
            return Unit.INSTANCE;
         }
         case 5: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            LiveSportMatchItem item = (LiveSportMatchItem) arg;
            Intrinsics.checkNotNullParameter(item, "p0");
            vm.toggleSportReminder(item);
            return Unit.INSTANCE;
         }
         case 6: {
            // Mode 6: the argument is the set of changed table ids.
            InvalidationObservers tracker = (InvalidationObservers) this.receiver;
            Set tableIds = (Set) arg;
            Intrinsics.checkNotNullParameter(tableIds, "p0");
            ReentrantLock lock = tracker.lock;
            lock.lock();
            Iterable observers;
            try {
               // Observers are copied under the lock and notified after it is released, so the
               // remote calls below never run while holding it.
               observers = CollectionHelpers.toList(tracker.observers.values());
            } finally {
               lock.unlock();
            }
            Iterator it = observers.iterator();
            while (it.hasNext()) {
               InvalidationObserver obs = (InvalidationObserver) it.next();
               int[] ids = obs.tableIds;
               int len = ids.length;
               Object tables;
               // Chooses which of this observer's table names changed: none when it has no ids,
               // the prebuilt allTables when its single id matches, or, for several ids, the names
               // at the positions whose ids matched.
               if (len == 0) {
                  tables = kotlin.collections.SetsKt.emptySet();
               } else if (len != 1) {
                  ResultList list = new ResultList();
                  int j = 0;
                  int[] arr = ids;
                  int cnt = arr.length;
                  int k = 0;
                  // tableNames is read at the same index as tableIds, so the two arrays must line
                  // up. For example, ids [3, 7, 9] with names [a, b, c] and changed ids {7, 9}
                  // give [b, c].
                  while (k < cnt) {
                     int id = arr[k];
                     k++;
                     if (tableIds.contains(id)) {
                        list.add(obs.tableNames[j]);
                     }
                     j++;
                  }
                  tables = CollectionHelpers.toList(list);
               } else if (tableIds.contains(ids[0])) {
                  tables = obs.allTables;
               } else {
                  tables = kotlin.collections.SetsKt.emptySet();
               }
               if (!((Collection) tables).isEmpty()) {
                  InvalidationObserver.Holder holder = obs.holder;
                  Intrinsics.checkNotNullParameter(tables, "tables");
                  MultiInstanceClient conn = (MultiInstanceClient) holder.secondary;
                  // Nothing is sent once the connection is closed or while its service is null;
                  // such observers are passed over without a log entry.
                  if (!conn.closed.get()) {
                     try {
                        BroadcastService service = conn.service;
                        if (service != null) {
                           String[] arr = (String[]) ((Collection) tables).toArray(new String[0]);
                           service.broadcastInvalidation(conn.cookie, arr);
                        }
                     } catch (RemoteException e) {
                        // A failed remote call is logged, and the loop moves on to the next
                        // observer.
                        Log.w("ROOM", "Cannot broadcast invalidation", e);
                     }
                  }
               }
            }
            return Unit.INSTANCE;
         }
         case 7: {
            // Mode 7: cause is passed on without a null check, unlike most branches, so a null
            // cause reaches onCompletion.
            CompletionNode node = (CompletionNode) this.receiver;
            Throwable cause = (Throwable) arg;
            node.onCompletion(cause);
            return Unit.INSTANCE;
         }
         case 8: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            MediaCategoryEntity category = (MediaCategoryEntity) arg;
            Intrinsics.checkNotNullParameter(category, "p0");
            vm.updateCategoryControl(category);
            return Unit.INSTANCE;
         }
         case 9: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            // Mode 9: any Number is accepted and truncated to int, so 1.9 becomes 1. A null
            // argument throws NullPointerException on unboxing.
            int delta = ((Number) arg).intValue();
            vm.switchChannelBy(delta);
            return Unit.INSTANCE;
         }
         case 10: {
            // For modes 10 to 16, the reflective names set by the second constructor are metadata
            // only; the body still calls the MainViewModel method written here.
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            String query = (String) arg;
            Intrinsics.checkNotNullParameter(query, "p0");
            vm.searchChannels(query);
            return Unit.INSTANCE;
         }
         case 11: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            LiveChannelEntity channel = (LiveChannelEntity) arg;
            Intrinsics.checkNotNullParameter(channel, "p0");
            vm.updateChannelControl(channel);
            return Unit.INSTANCE;
         }
         case 12: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            LiveChannelEntity channel = (LiveChannelEntity) arg;
            Intrinsics.checkNotNullParameter(channel, "p0");
            vm.toggleFavorite(channel);
            return Unit.INSTANCE;
         }
         case 13: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            LiveChannelEntity channel = (LiveChannelEntity) arg;
            Intrinsics.checkNotNullParameter(channel, "p0");
            vm.toggleFavorite(channel);
            return Unit.INSTANCE;
         }
         case 14: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            String query = (String) arg;
            Intrinsics.checkNotNullParameter(query, "p0");
            vm.searchChannels(query);
            return Unit.INSTANCE;
         }
         case 15: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            LiveChannelEntity channel = (LiveChannelEntity) arg;
            Intrinsics.checkNotNullParameter(channel, "p0");
            vm.updateChannelControl(channel);
            return Unit.INSTANCE;
         }
         case 16: {
            MainViewModel vm = (MainViewModel) (MainViewModel) this.receiver;
            LiveChannelEntity channel = (LiveChannelEntity) arg;
            Intrinsics.checkNotNullParameter(channel, "p0");
            vm.toggleFavorite(channel);
            return Unit.INSTANCE;
         }
         case 17: {
            MainViewModel vm = (MainViewModel) this.receiver;
            // Numeric arguments arrive boxed as Number and are unboxed with floatValue or
            // intValue; a null value throws NullPointerException.
            float speed = ((Number) arg).floatValue();
            vm.setPlaybackSpeed(speed);
            return Unit.INSTANCE;
         }
         case 18: {
            MainViewModel vm = (MainViewModel) this.receiver;
            AudioSoundMode mode = (AudioSoundMode) arg;
            Intrinsics.checkNotNullParameter(mode, "p0");
            vm.setAudioSoundMode(mode);
            return Unit.INSTANCE;
         }
         case 19: {
            MainViewModel vm = (MainViewModel) this.receiver;
            int columns = ((Number) arg).intValue();
            vm.setGridColumns(columns);
            return Unit.INSTANCE;
         }
         case 20: {
            MainViewModel vm = (MainViewModel) this.receiver;
            float speed = ((Number) arg).floatValue();
            vm.setSubtitleFontSizeSp(speed);
            return Unit.INSTANCE;
         }
         case 21: {
            MainViewModel vm = (MainViewModel) this.receiver;
            AudioSoundMode mode = (AudioSoundMode) arg;
            Intrinsics.checkNotNullParameter(mode, "p0");
            vm.setAudioSoundMode(mode);
            return Unit.INSTANCE;
         }
         case 22: {
            MainViewModel vm = (MainViewModel) this.receiver;
            int columns = ((Number) arg).intValue();
            vm.setAudioBoostPercent(columns);
            return Unit.INSTANCE;
         }
         case 23: {
            MainViewModel vm = (MainViewModel) this.receiver;
            PlayerEngineMode engine = (PlayerEngineMode) arg;
            Intrinsics.checkNotNullParameter(engine, "p0");
            vm.setEngineMode(engine);
            return Unit.INSTANCE;
         }
         case 24: {
            MainViewModel vm = (MainViewModel) this.receiver;
            BufferProfile profile = (BufferProfile) arg;
            Intrinsics.checkNotNullParameter(profile, "p0");
            vm.setBufferProfile(profile);
            return Unit.INSTANCE;
         }
         case 25: {
            MainViewModel vm = (MainViewModel) this.receiver;
            AspectRatioMode aspectRatio = (AspectRatioMode) arg;
            Intrinsics.checkNotNullParameter(aspectRatio, "p0");
            vm.setAspectRatio(aspectRatio);
            return Unit.INSTANCE;
         }
         case 26: {
            MainViewModel vm = (MainViewModel) this.receiver;
            // A null Boolean throws NullPointerException when unboxed, as in mode 0.
            boolean enabled = (Boolean) arg;
            vm.setSubtitleBackgroundEnabled(enabled);
            return Unit.INSTANCE;
         }
         case 27: {
            MainViewModel vm = (MainViewModel) this.receiver;
            LiveSportMatchItem item = (LiveSportMatchItem) arg;
            Intrinsics.checkNotNullParameter(item, "p0");
            vm.toggleSportReminder(item);
            return Unit.INSTANCE;
         }
         case 28: {
            MainViewModel vm = (MainViewModel) this.receiver;
            LiveChannelEntity channel = (LiveChannelEntity) arg;
            Intrinsics.checkNotNullParameter(channel, "p0");
            vm.playLiveChannelNow(channel);
            return Unit.INSTANCE;
         }
         default: {
            // Any mode not listed, such as 29, sets the engine through setPlayerEngine, whereas
            // mode 23 uses setEngineMode.
            MainViewModel vm = (MainViewModel) this.receiver;
            PlayerEngineMode engine = (PlayerEngineMode) arg;
            Intrinsics.checkNotNullParameter(engine, "p0");
            vm.setPlayerEngine(engine);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Binds a MainViewModel with arity 1 and flags 0, taking name and signature from the mode. Any
    * mode is accepted, but only 10 to 16 get their own names.
    */
   public PlayerCommandAdapter(MainViewModel cap, int mode) {
      super(1, cap, MainViewModel.class, callbackName(mode), callbackSignature(mode), 0);
      this.perfMode = mode;
   }

   /**
    * Modes 10/14, 11/15 and 12/13/16 map to three names; every other mode, for example 9, falls
    * back to zapChannelDelta.
    */
   private static String callbackName(int mode) {
      switch (mode) {
         case 10:
         case 14:
            return "updateLiveFilterQuery";
         case 11:
         case 15:
            return "openChannelLongPressMenu";
         case 12:
         case 13:
         case 16:
            return "toggleChannelFavorite";
         default:
            return "zapChannelDelta";
      }
   }

   /**
    * Must stay in step with callbackName: each case returns the JVM descriptor for that name, such
    * as (I)V for one int argument returning void.
    */
   private static String callbackSignature(int mode) {
      switch (mode) {
         case 10:
         case 14:
            return "updateLiveFilterQuery(Ljava/lang/String;)V";
         case 11:
         case 15:
            return "openChannelLongPressMenu(Lcom/selsara/app/data/model/LiveChannelEntity;)V";
         case 12:
         case 13:
         case 16:
            return "toggleChannelFavorite(Lcom/selsara/app/data/model/LiveChannelEntity;)V";
         default:
            return "zapChannelDelta(I)V";
      }
   }
}
