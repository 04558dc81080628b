/*
 * Implements one Function1 that carries two captured values and a kind code, and whose invoke
 * switches on that code to run one of many unrelated callbacks: delta events, config merging, size
 * scaling, outline drawing, text-range clipping, style layering, property writes, gesture
 * registration, DAO calls, series-detail state updates, and cache and waiter bookkeeping. The
 * constructor fixes kind, first and second, and each branch casts them and the single argument to
 * the types it expects, so a kind paired with the wrong captures fails with ClassCastException.
 * Some branches build further ActionHandlers; for example, kind 4 wraps a kind-5 handler for
 * drawing. Many branches return wv4.a, while others return a value, a DisposeHandle or a DAO
 * result.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

import com.selsara.app.data.local.SelsaRaDao_Impl;
import com.selsara.app.data.model.EpisodeWatchEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.SeasonInfo;
import com.selsara.app.data.model.SeriesDetailData;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.UserMediaControlEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import app.core.ActionHandlerCaptures.bm3;
import app.core.ActionHandlerCaptures.cm0;
import app.core.ActionHandlerCaptures.e6;
import app.core.fc0;
import app.core.ActionHandlerCaptures.j03;
import app.core.ActionHandlerCaptures.w42;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.wv4;
import app.core.x22;
import kotlin.jvm.functions.Function1;
import app.core.ActionHandlerCaptures.zx3;
import app.core.ActionHandlerCaptures.Axis;
import app.core.ActionHandlerCaptures.Bounds;
import app.core.ActionHandlerCaptures.CacheEntry;
import app.core.ActionHandlerCaptures.CacheLock;
import app.core.ActionHandlerCaptures.ChannelDetailContent;
import app.core.ActionHandlerCaptures.ClickHandler;
import app.core.ActionHandlerCaptures.Closeable3;
import app.core.ActionHandlerCaptures.ColorStop2;
import app.core.ActionHandlerCaptures.ConfigSource;
import app.core.ActionHandlerCaptures.ConfigTuple;
import app.core.ActionHandlerCaptures.CoroutineContextHolder;
import app.core.ActionHandlerCaptures.DeltaEvent;
import app.core.ActionHandlerCaptures.DisposeHandle;
import app.core.ActionHandlerCaptures.DrawParams;
import app.core.ActionHandlerCaptures.DrawScope2;
import app.core.ActionHandlerCaptures.EntryCache;
import app.core.ActionHandlerCaptures.EntryKey;
import app.core.ActionHandlerCaptures.EntryMap;
import app.core.ActionHandlerCaptures.FlagSource;
import app.core.ActionHandlerCaptures.FloatAnimator;
import app.core.ActionHandlerCaptures.GestureDetector;
import app.core.ActionHandlerCaptures.GestureHandler;
import app.core.ActionHandlerCaptures.GestureRegistry;
import app.core.ActionHandlerCaptures.ImageData;
import app.core.ActionHandlerCaptures.JobShape;
import app.core.ActionHandlerCaptures.JobTracker;
import app.core.ActionHandlerCaptures.LambdaAdapter;
import app.core.ActionHandlerCaptures.LambdaTask;
import app.core.ActionHandlerCaptures.Launcher;
import app.core.ActionHandlerCaptures.LayerScope;
import app.core.ActionHandlerCaptures.LayoutInput;
import app.core.ActionHandlerCaptures.LayoutResult;
import app.core.ActionHandlerCaptures.LayoutTracker;
import app.core.ActionHandlerCaptures.MergedConfig;
import app.core.ActionHandlerCaptures.ObservableValue;
import app.core.ActionHandlerCaptures.OutlineShape;
import app.core.ActionHandlerCaptures.PackedOffset;
import app.core.ActionHandlerCaptures.PaintSource;
import app.core.ActionHandlerCaptures.ParagraphSet;
import app.core.ActionHandlerCaptures.PathOutline;
import app.core.ActionHandlerCaptures.PathShape;
import app.core.ActionHandlerCaptures.PointerTask;
import app.core.ActionHandlerCaptures.PropertyKey;
import app.core.ActionHandlerCaptures.PropertySink;
import app.core.ActionHandlerCaptures.RefHolder;
import app.core.ActionHandlerCaptures.Registrar;
import app.core.ActionHandlerCaptures.ScoredItem;
import app.core.ActionHandlerCaptures.SimpleDisposable;
import app.core.ActionHandlerCaptures.SizeUtils;
import app.core.ActionHandlerCaptures.StartMode;
import app.core.ActionHandlerCaptures.StateFlowSource;
import app.core.ActionHandlerCaptures.StateHolder;
import app.core.ActionHandlerCaptures.StateSlot;
import app.core.ActionHandlerCaptures.StreamNode;
import app.core.ActionHandlerCaptures.Style;
import app.core.ActionHandlerCaptures.StyleLayers;
import app.core.ActionHandlerCaptures.StyleSource;
import app.core.ActionHandlerCaptures.TaskRunner2;
import app.core.ActionHandlerCaptures.Waiter;
import app.core.ActionHandlerCaptures.WaiterImpl;
import app.core.ActionHandlerCaptures.WaiterRegistry;

public final class ActionHandler implements Function1 {

    /**
     * Selects the branch in invoke: values 0 to 21 pick a case, and any other value falls to the
     * job-removal default.
     */
    public final int kind;

    /**
     * First captured value, whose type depends on kind: for example the HashMap for kind 2, the
     * key string for kind 16 or the DAO for kind 15.
     */
    public final Object first;

    /**
     * Second captured value, cast per kind; kind 7 accepts null here, and kind 10 accepts null for
     * either capture.
     */
    public final Object second;

    /**
     * Stores the captures in order; the caller must pick the kind whose branch expects these
     * types.
     */
    public ActionHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public ActionHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                zx3 scope = (zx3) this.first;
                CoroutineContextHolder holder = (CoroutineContextHolder) this.second;
                DeltaEvent event = (DeltaEvent) obj;
                // A reversed event flips the direction by using -1 as the multiplier.
                float f = event.reversed ? -1.0f : 1.0f;
                long position = event.offset;
                // Builds the value with selector 1 for a horizontal axis or 2 otherwise, the event
                // offset and 0, then passes it through j03.g with the sign before scope.a receives
                // it.
                scope.a(1, j03.g(holder.orientation == Axis.Horizontal ? j03.a(1, position, 0.0f) : j03.a(2, position, 0.0f), f));
                return wv4.a;
            }
            case 1:
                return dispatchCompletion(obj);
            case 2: {
                HashMap map = (HashMap) this.first;
                ConfigSource configSource = (ConfigSource) this.second;
                StreamNode it = (StreamNode) obj;
                x22.Z(it, "it");
                // A node with no entry, or one mapped to null, is rejected with
                // IllegalArgumentException rather than merged with defaults.
                Object found = map.get(it);
                if (found == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                ConfigTuple configTuple = (ConfigTuple) found;
                // The node itself merges the captured source with both parts of its tuple.
                MergedConfig merged = it.mergeConfigs(configSource, configTuple.first, configTuple.second);
                x22.Y(merged, "mergeConfigs(...)");
                return merged;
            }
            case 3: {
                StateFlowSource source = (StateFlowSource) this.first;
                StateHolder stateHolder = (StateHolder) this.second;
                SizeUtils sizeUtils = (SizeUtils) obj;
                // The scale is read again from the state source on every call.
                float scale = ((Number) source.getValue()).floatValue();
                long packedSize = sizeUtils.packed;
                // The packed size holds x as float bits in the high 32 bits and y in the low 32
                // bits; for example, size 100 by 50 with scale 1.5 gives 150 by 75.
                float scaledX = Float.intBitsToFloat((int) (packedSize >> 32)) * scale;
                float scaledY = Float.intBitsToFloat((int) (packedSize & 4294967295L)) * scale;
                // Writes only when either scaled component differs from the stored size, so an
                // unchanged result leaves the holder untouched.
                if (Float.intBitsToFloat((int) (((SizeUtils) stateHolder.getValue()).packed >> 32)) != scaledX || Float.intBitsToFloat((int) (((SizeUtils) stateHolder.getValue()).packed & 4294967295L)) != scaledY) {
                    // Repacks the scaled pair in the same high/low layout that was read.
                    long packedScaled = ((long) Float.floatToRawIntBits(scaledX) << 32) | (Float.floatToRawIntBits(scaledY) & 4294967295L);
                    stateHolder.setValue(new SizeUtils(packedScaled));
                }
                return wv4.a;
            }
            case 4: {
                OutlineShape shape = (OutlineShape) this.first;
                PaintSource paint = (PaintSource) this.second;
                JobShape drawScope = (JobShape) obj;
                // The outline depends on the current draw size and layout direction, so it is
                // recomputed on each call.
                ChannelDetailContent outline = shape.outlineFor(drawScope.params.size(), drawScope.params.getLayoutDirection(), drawScope);
                // The kind-5 handler captures this outline and the paint source, and
                // drawScope.record stores it, wrapped in LambdaAdapter 9, for later drawing.
                ActionHandler actionHandler = new ActionHandler(outline, paint, 5);
                return drawScope.record(new LambdaAdapter(9, actionHandler));
            }
            case 5:
                // The paint value is read at draw time, not when the outline was built.
                e6.q((DrawScope2) obj, (ChannelDetailContent) this.first, ((PaintSource) this.second).value());
                return wv4.a;
            case 6:
                // Returns a DisposeHandle of kind 5 over the holder and slot; the argument is not
                // used.
                return new DisposeHandle((StateHolder) this.first, (StateSlot) this.second, 5);
            case 7: {
                ClickHandler clickHandler = (ClickHandler) this.first;
                ClickHandler clickHandler2 = (ClickHandler) this.second;
                Closeable3 closeable = (Closeable3) obj;
                // The first handler always runs before any close decision.
                clickHandler.invoke();
                // With no second handler the closeable is always closed; otherwise it closes only
                // when the second handler returns true.
                if (clickHandler2 != null ? ((Boolean) clickHandler2.invoke()).booleanValue() : true) {
                    closeable.close();
                }
                return wv4.a;
            }
            case 8: {
                LayoutTracker tracker = (LayoutTracker) this.first;
                ScoredItem range = (ScoredItem) this.second;
                LayerScope layerScope = (LayerScope) obj;
                // Clipping applies only when x22.R accepts the tracker's current key and the
                // source of the last layout's input; a missing result or input counts as a null
                // key.
                ImageData currentKey = tracker.currentKey;
                ObservableValue layoutState = tracker.layoutState;
                LayoutResult result = (LayoutResult) layoutState.getValue();
                PathOutline pathOutline = null;
                ImageData resultKey;
                LayoutInput input;
                if (result != null && (input = result.input) != null) {
                    resultKey = input.source;
                } else {
                    resultKey = null;
                }
                PathShape pathShape;
                if (x22.R(currentKey, resultKey)) {
                    LayoutResult current = (LayoutResult) layoutState.getValue();
                    if (current != null) {
                        ParagraphSet paragraphs = current.paragraphs;
                        // rangeFor maps the captured range onto this layout, and a null result
                        // means no clip is set.
                        ScoredItem selected = LayoutTracker.rangeFor(range, current);
                        if (selected != null) {
                            int end = selected.end;
                            int start = selected.start;
                            pathShape = current.pathForRange(start, end);
                            Bounds startBounds = current.boundsAt(start);
                            // Index end - 1 supplies the bounds of the range's last character.
                            int last = end - 1;
                            Bounds lastBounds = current.boundsAt(last);
                            // When the first and last characters share a line, x is the smaller of
                            // their left edges; when the range spans lines, x stays 0.
                            float left = paragraphs.lineOf(start) == paragraphs.lineOf(last) ? Math.min(lastBounds.left, startBounds.left) : 0.0f;
                            float top = startBounds.top;
                            // flipping both sign bits negates the packed x and y
                            long offset = ((long) Float.floatToRawIntBits(left) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L;
                            Matrix matrix = pathShape.matrix;
                            // The shape's matrix is created once and reset on later calls, so a
                            // new translation never stacks on an earlier one.
                            if (matrix == null) {
                                pathShape.matrix = new Matrix();
                            } else {
                                x22.W(matrix);
                                matrix.reset();
                            }
                            Matrix matrix1 = pathShape.matrix;
                            x22.W(matrix1);
                            // Example: left 12 and top 40 give setTranslate(-12, -40), which moves
                            // the range's top-left corner to the origin.
                            matrix1.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                                    Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                            Path path = pathShape.path;
                            Matrix matrix2 = pathShape.matrix;
                            x22.W(matrix2);
                            // Transforms the path in place, so pathShape holds the shifted path
                            // afterwards.
                            path.transform(matrix2);
                        } else {
                            pathShape = null;
                        }
                    } else {
                        pathShape = null;
                    }
                } else {
                    pathShape = null;
                }
                if (pathShape != null) {
                    pathOutline = new PathOutline(pathShape);
                }
                // Without a path, the layer keeps whatever shape and clip it already had.
                if (pathOutline != null) {
                    layerScope.setShape(pathOutline);
                    layerScope.setClip(true);
                }
                return wv4.a;
            }
            case 9: {
                ScoredItem item = (ScoredItem) this.first;
                FlagSource flagSource = ((TaskRunner2) this.second).flags;
                RefHolder holder = (RefHolder) obj;
                StyleSource styleSource = (StyleSource) item.value;
                // Mask bits 1, 2 and 4 each enable one layer (first, second, third) on top of the
                // base. For example, mask 5 merges the base with first and then third, and the
                // second layer contributes null.
                StyleLayers layers = styleSource.current();
                Style baseStyle = layers != null ? layers.base : null;
                StyleLayers layers2 = (flagSource.mask() & 1) != 0 ? styleSource.current() : null;
                Style style = layers2 != null ? layers2.first : null;
                // Each merge uses the style built so far as its receiver and is called even when
                // the next layer is null; when the running style is null, the next layer replaces
                // it as is.
                if (baseStyle != null) {
                    style = baseStyle.merge(style);
                }
                StyleLayers layers3 = (flagSource.mask() & 2) != 0 ? styleSource.current() : null;
                Style style2 = layers3 != null ? layers3.second : null;
                if (style != null) {
                    style2 = style.merge(style2);
                }
                StyleLayers layers4 = (flagSource.mask() & 4) != 0 ? styleSource.current() : null;
                Style style3 = layers4 != null ? layers4.third : null;
                if (style2 != null) {
                    style3 = style2.merge(style3);
                }
                // A fresh bm3(0) ref goes into the task together with the item and the final
                // style, and the registration result is stored back on the holder.
                bm3 ref = new bm3(0);
                holder.result = holder.source.register(new LambdaTask(ref, item, style3, 21));
                return wv4.a;
            }
            case 10: {
                PropertySink sink = (PropertySink) obj;
                List list = (List) this.first;
                // Either list may be null and is then skipped.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ColorStop2 stop = (ColorStop2) list.get(i);
                        // Entries in the first list carry packed values that are written directly.
                        PropertySink.put(sink, (PropertyKey) stop.first, ((PackedOffset) stop.second).packed);
                    }
                }
                List list2 = (List) this.second;
                if (list2 != null) {
                    int size2 = list2.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        ColorStop2 stop2 = (ColorStop2) list2.get(i2);
                        PropertyKey key = (PropertyKey) stop2.first;
                        ClickHandler clickHandler3 = (ClickHandler) stop2.second;
                        // Entries in the second list carry suppliers that are invoked at this
                        // point; a null supplier writes 0.
                        PropertySink.put(sink, key, clickHandler3 != null ? ((PackedOffset) clickHandler3.invoke()).packed : 0L);
                    }
                }
                return wv4.a;
            }
            case 11:
                // Starts a PointerTask for the registry in scope cm0 with StartMode.UNDISPATCHED;
                // the returned SimpleDisposable(2) is built without any reference to the launched
                // task.
                Launcher.launch((cm0) this.first, null, StartMode.UNDISPATCHED, new PointerTask((GestureRegistry) this.second, null), 1);
                return new SimpleDisposable(2);
            case 12: {
                GestureRegistry registry = (GestureRegistry) this.first;
                GestureHandler gesture = (GestureHandler) this.second;
                // The handler is added at registration time, and the DisposeHandle of kind 9
                // receives the same registry and handler.
                registry.handlers.add(gesture);
                return new DisposeHandle(registry, gesture, 9);
            }
            case 13: {
                GestureRegistry registry2 = (GestureRegistry) this.first;
                GestureRegistry gesture2 = (GestureRegistry) this.second;
                // Same pattern for listeners, using DisposeHandle kind 7.
                registry2.listeners.add(gesture2);
                return new DisposeHandle(registry2, gesture2, 7);
            }
            case 14: {
                GestureRegistry registry3 = (GestureRegistry) this.first;
                GestureDetector gesture3 = (GestureDetector) this.second;
                // Unlike kinds 12 and 13, nothing is added here; only the handle of kind 8 is
                // built.
                return new DisposeHandle(registry3, gesture3, 8);
            }
            case 15:
                // Kinds 15 to 18 forward to static DAO helpers, passing the captures and the
                // connection that arrives as the argument; kind 16 passes the key string first.
                return SelsaRaDao_Impl.upsertUserMediaControl2((SelsaRaDao_Impl) this.first, (UserMediaControlEntity) this.second, (SQLiteConnection) obj);
            case 16:
                return SelsaRaDao_Impl.getUserMediaControlByKey2((String) this.first, (SelsaRaDao_Impl) this.second, (SQLiteConnection) obj);
            case 17:
                return SelsaRaDao_Impl.saveLiveChannel((SelsaRaDao_Impl) this.first, (LiveChannelEntity) this.second, (SQLiteConnection) obj);
            case 18:
                return SelsaRaDao_Impl.saveEpisodeWatch((SelsaRaDao_Impl) this.first, (EpisodeWatchEntity) this.second, (SQLiteConnection) obj);
            case 19: {
                MainViewModel mainViewModel = (MainViewModel) this.first;
                SeriesEntity seriesEntity = (SeriesEntity) this.second;
                SeriesDetailData seriesDetailData = (SeriesDetailData) obj;
                // Picks the first season whose number is positive; for example, seasons 0, 1, 2
                // give 1.
                Iterator<SeasonInfo> it2 = seriesDetailData.getSeasons().iterator();
                Object candidate;
                do {
                    if (!it2.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it2.next();
                } while (((SeasonInfo) candidate).getSeasonNumber() <= 0);
                SeasonInfo seasonInfo2 = (SeasonInfo) candidate;
                int seasonNumber;
                if (seasonInfo2 != null) {
                    seasonNumber = seasonInfo2.getSeasonNumber();
                } else {
                    // If no season is positive, the season returned by fc0.n0 is used, or 1 when
                    // that is null; for example, a lone season 0 gives 0.
                    SeasonInfo seasonInfo3 = (SeasonInfo) fc0.n0(seriesDetailData.getSeasons());
                    seasonNumber = seasonInfo3 != null ? seasonInfo3.getSeasonNumber() : 1;
                }
                MutableStateFlow stateFlow = mainViewModel.uiState;
                SelsaRaUiState selsaRaUiState;
                Object value;
                // Compare-and-set loop: it reads the state, builds the next value, and retries if
                // another writer changed the flow in between, so concurrent updates are not
                // overwritten. When the uids differ, the same value is compared and set, leaving
                // the state as it was.
                do {
                    value = stateFlow.getValue();
                    selsaRaUiState = (SelsaRaUiState) value;
                    SeriesDetailData activeDetail = selsaRaUiState.activeSeriesDetail;
                    String uid;
                    SeriesEntity series;
                    // A missing active detail or series yields a null uid.
                    if (activeDetail != null && (series = activeDetail.getSeries()) != null) {
                        uid = series.getUid();
                    } else {
                        uid = null;
                    }
                    // only apply the loaded details if they still belong to the shown series
                    if (x22.R(uid, seriesEntity.getUid())) {
                        // The loaded detail and seasonNumber sit at fixed positions in this
                        // positional copy call, so the call must change together with
                        // SelsaRaUiState's copy signature.
                        selsaRaUiState = SelsaRaUiState.copy(selsaRaUiState, false, null, null, null, false, null, null, null, null, 0, null, null, null,
                                null, null, null, null, false, null, null, null, null, null, null, 0, null, null,
                                null, null, null, null, null, null, null, null, null, null, false, null, null, 0,
                                null, null, null, null, null, null, null, null, null, null, null, seriesDetailData,
                                seasonNumber, false, null, false, null, null, 0, 0L, null, null, null, null, false,
                                null, null, null, null, null, false, null, null, null, null, false, null, null,
                                null, null, null, false, null, false, null, 0, 0, false, false, false, null, false,
                                0, null, null, 0, null, false, null, null, null, null, -1, -14680065, -1, 2047);
                    }
                } while (!stateFlow.compareAndSet(value, selsaRaUiState));
                return wv4.a;
            }
            case 20:
                return updateEntry(obj);
            case 21: {
                FloatAnimator floatAnimator = (FloatAnimator) this.first;
                Function1 callback = (Function1) this.second;
                ((Long) obj).longValue();
                // The frame-time argument is unboxed but not used. The accumulated amount is taken
                // and zeroed before the callback runs, so amounts added while the callback runs
                // are kept for the next call.
                float pending = floatAnimator.pending;
                floatAnimator.pending = 0.0f;
                callback.invoke(Float.valueOf(pending));
                return wv4.a;
            }
            default: {
                JobTracker tracker = (JobTracker) this.first;
                w42 job = (w42) this.second;
                Throwable cause = (Throwable) obj;
                // The cause is ignored: the job leaves activeJobs under the tracker's lock whether
                // it failed or not.
                synchronized (tracker.lock) {
                    tracker.activeJobs.remove(job);
                }
                return wv4.a;
            }
        }
    }

    /**
     * Completes every waiter in the captured list, failing each with the cause when one is given
     * and otherwise resuming it with wv4.a. Only then are the waiters removed from the registry's
     * pending set under its lock; an empty list notifies no waiter but still takes the lock.
     */
    private final Object dispatchCompletion(Object th) {
        List list = (List) this.first;
        WaiterRegistry registry = (WaiterRegistry) this.second;
        Throwable cause = (Throwable) th;
        if (cause != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((WaiterImpl) ((Waiter) it.next())).fail(cause);
            }
        } else {
            for (Waiter waiter : (List<Waiter>) list) {
                ((WaiterImpl) waiter).resume(wv4.a);
            }
        }
        synchronized (registry.lock) {
            registry.pending.removeAll(list);
        }
        return wv4.a;
    }

    /**
     * Under the cache lock, a valid entry is stored under the key, replacing any previous one,
     * while an invalid entry removes the key instead; both map results are discarded.
     */
    private final Object updateEntry(Object obj) {
        EntryCache cache = (EntryCache) this.first;
        EntryKey key = (EntryKey) this.second;
        CacheEntry entry = (CacheEntry) obj;
        synchronized ((CacheLock) cache.lock) {
            if (entry.isValid()) {
                CacheEntry previous = (CacheEntry) ((EntryMap) cache.entries).put(key, entry);
            } else {
                CacheEntry removed = (CacheEntry) ((EntryMap) cache.entries).remove(key);
            }
        }
        return wv4.a;
    }
}
