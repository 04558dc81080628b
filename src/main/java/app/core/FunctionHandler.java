/*
 * Bundles many single-argument callbacks into one Function1 class. The kind field picks a branch
 * in invoke, and capture holds the object that branch works on, cast to the type the branch
 * expects. Branches include recomposer shutdown, pending-change recording under a lock, camera
 * event forwarding, frame metadata matching, scroll delta handling, text selection on pointer
 * input, link styling, drawable painting and camera graph creation. Most branches act on capture
 * for their side effects and return wv4.a. A few return a computed Boolean, Float or new object
 * instead. If kind and capture do not match, the first cast fails with ClassCastException.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureResult;

import com.selsara.app.qr.QrCameraScannerModalKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FunctionHandler implements Function1 {
    /**
     * Chooses the branch in invoke. Values 0 to 23 have their own cases, and any other value falls
     * to the default graph-creation branch.
     */
    public final int kind;
    /**
     * The object the chosen branch operates on, and its type depends on kind: for example a Map
     * for kind 7, a Drawable for kind 17, or another FunctionHandler for kind 19.
     */
    public final Object capture;

    public FunctionHandler(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    /**
     * Called with the cause that ended the recomposer's effect job. While holding the lock in c, a
     * job still stored in d makes the state flow move to ShuttingDown. That job is then cancelled
     * with a CancellationException wrapping the cause, r is cleared, and a RecomposerShutdown
     * handler waits for the job to finish. With no job, the exception is kept in e and the state
     * jumps straight to ShutDown.
     */
    private final Object invoke$onRecomposerCompleted(Object obj) {
        final RecomposerRef recomposer = (RecomposerRef) this.capture;
        final Throwable th = (Throwable) obj;
        // The cause is attached so that code reading the cancellation can still reach the
        // throwable that ended the job.
        final CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
        cancellationException.initCause(th);
        // Locking c makes the check of d and the writes that follow a single step for any other
        // code that locks c.
        synchronized (recomposer.c) {
            Job job = recomposer.d;
            if (job != null) {
                MutableStateFlow mutableUiState = recomposer.u;
                Recomposer.State recomposerState = Recomposer.State.ShuttingDown;
                mutableUiState.getClass();
                mutableUiState.setValue(recomposerState);
                job.cancel(cancellationException);
                recomposer.r = null;
                job.invokeOnCompletion(new RecomposerShutdown(recomposer, th));
            } else {
                recomposer.e = cancellationException;
                MutableStateFlow mutableUiState2 = recomposer.u;
                Recomposer.State recomposerState2 = Recomposer.State.ShutDown;
                mutableUiState2.getClass();
                mutableUiState2.setValue(recomposerState2);
            }
        }
        return wv4.a;
    }

    /**
     * Passes obj to pendingChanges.b under the lock in g, along with the current scope, token and
     * observed set. The set in c is created only on first use and also handed to f.m with the
     * scope, so later calls for the same scope reuse it.
     */
    private final Object invoke$onSnapshotApplied(Object obj) {
        ObserverHolderRef observerHolder = (ObserverHolderRef) this.capture;
        synchronized (observerHolder.g) {
            PendingChangesRef pendingChanges = observerHolder.i;
            x22.W(pendingChanges);
            Object scope = pendingChanges.b;
            x22.W(scope);
            int token = pendingChanges.d;
            ObservedSetRef observerList = pendingChanges.c;
            if (observerList == null) {
                observerList = new ObservedSetRef();
                pendingChanges.c = observerList;
                pendingChanges.f.m(scope, observerList);
            }
            pendingChanges.b(obj, token, scope, observerList);
        }
        return wv4.a;
    }

    @Override
    public final Object invoke(Object obj) {
        Object captured = this.capture;
        switch (this.kind) {
            // The continuation in b is resumed with wv4.a whatever throwable arrives, so failure
            // and success resume it the same way.
            case 0:
                YieldNodeRef yieldNode = (YieldNodeRef) captured;
                Throwable th = (Throwable) obj;
                yieldNode.b.resumeWith(wv4.a);
                return wv4.a;
            case 1:
                // Wraps the camera argument in a CameraOpenedEvent and hands it to c on the sink
                // stored in the scanner state's channels.
                CameraStateRef scannerState = (CameraStateRef) captured;
                ActiveCameraRef activeCamera = (ActiveCameraRef) obj;
                x22.Z(activeCamera, "activeCamera");
                CameraChannelsRef cameraChannels = scannerState.e;
                CameraOpenedEvent cameraEvent = new CameraOpenedEvent(activeCamera);
                ((CameraEventSink) cameraChannels.e).c(cameraEvent);
                return wv4.a;
            case 2:
                ((kotlin.collections.ArrayDeque) ((CameraChannelsRef) captured).f).addLast(obj);
                return wv4.a;
            case 3:
                // Returns whatever disposeExecutor produces for the captured executor and the
                // dispose scope.
                return QrCameraScannerModalKt.disposeExecutor((ExecutorService) captured, (DisposableEffectScope) obj);
            case 4:
                ((ValueTargetRef) captured).z(obj);
                return wv4.a;
            case 5:
                return invoke$onRecomposerCompleted(obj);
            case 6:
                ((ConfigCallbackRef) captured).a(obj);
                return wv4.a;
            case 7:
                // Returns true only if, for every key in the map, the frame's value for that key
                // appears in that key's list. An empty map gives true, and the first mismatch
                // returns false at once. For example, {K: [1, 2]} with a frame value of 3 for K
                // gives false.
                Map map = (Map) captured;
                FrameMetadataRef frameMetadata = (FrameMetadataRef) obj;
                x22.Z(frameMetadata, "frameMetadata");
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    if (!((List) entry.getValue()).contains(frameMetadata.c(key))) {
                        return false;
                    }
                }
                return true;
            case 8:
                RoomDatabaseRef roomDatabase = (RoomDatabaseRef) captured;
                Object db = obj;
                x22.Z(db, "db");
                // Stores the given db object in field h of the captured holder.
                roomDatabase.h = db;
                return wv4.a;
            case 9:
                OpenHelperFactoryRef databaseDelegate = (OpenHelperFactoryRef) captured;
                Object openConfig = obj;
                x22.Z(openConfig, "config");
                return databaseDelegate.createOpenHelper(openConfig);
            case 10:
                PredicateRef predicate = ((PredicateHolderRef) captured).W;
                // With no predicate in W, every value is accepted.
                if (predicate != null) {
                    return predicate.b(obj);
                }
                return Boolean.TRUE;
            case 11:
                ScrollStateRef scrollState = (ScrollStateRef) captured;
                float floatValue = (Float) obj;
                IntStateRef valueState = scrollState.a;
                // Adds the fraction f carried over from earlier calls, so fractional deltas are
                // kept rather than dropped. For example, value 10, f 0.3 and delta 2.4 give a
                // target of 12.7. If bj3.i leaves it unchanged, consumed is 2.7 and round is 3, so
                // the value becomes 13, f becomes -0.3, and 2.4 is returned.
                float target = valueState.h() + floatValue + scrollState.f;
                float clamped = bj3.i(target, 0.0f, scrollState.e.h());
                boolean wasClamped = target != clamped;
                float consumed = clamped - valueState.h();
                int round = Math.round(consumed);
                valueState.i(valueState.h() + round);
                scrollState.f = consumed - round;
                // If bj3.i changed the target, only the amount actually applied (carry included)
                // is reported. Otherwise the caller gets back its full delta.
                return Float.valueOf(wasClamped ? consumed : floatValue);
            case 12:
                OffsetMapperRef offsetMapper = (OffsetMapperRef) captured;
                PackedOffsetRef offset = (PackedOffsetRef) obj;
                // Maps the offset's packed value through c, using the mapper's K and J, and wraps
                // the result in a new PackedOffsetRef.
                long mapped = offsetMapper.c(offsetMapper.getK(), offset.a, offsetMapper.getJ());
                return new PackedOffsetRef(mapped);
            case 13:
                SelectionManagerRef selectionManager = (SelectionManagerRef) captured;
                PointerChangeRef pointerEvent = (PointerChangeRef) obj;
                long position = pointerEvent.getC();
                TextStateRef textState = (TextStateRef) selectionManager.getX();
                boolean handled = false;
                CoordinatesRef coordinates;
                // Selection at the pointer position runs only when k() holds, the text is
                // non-empty, and both the coordinates and their d() are present. The pointer event
                // is consumed only in that case.
                if (textState.k() && textState.n().a.V.length() != 0 && (coordinates = textState.getD()) != null
                        && coordinates.d() != null) {
                    selectionManager.p(textState.n(), position, false, SelectionAdjustmentRef.m0);
                    handled = true;
                }
                if (handled) {
                    pointerEvent.a();
                }
                return wv4.a;
            case 14:
                ScatterSetRef scatterSet = (ScatterSetRef) captured;
                // Recompose scopes get g(4) first. Any obj, scope or not, is then added to the
                // set.
                if (obj instanceof RecomposeScopeRef) {
                    ((RecomposeScopeRef) obj).g(4);
                }
                scatterSet.a(obj);
                return wv4.a;
            case 15:
                return invoke$onSnapshotApplied(obj);
            case 16:
                Function2 callback = (Function2) captured;
                ConverterRef converter = ConverterDefaults.i;
                AnimationRef animation = (AnimationRef) obj;
                // Reports the animation's current value together with f converted through the b
                // function of ConverterDefaults.i.
                callback.invoke(animation.e.getValue(), converter.b.invoke(animation.f));
                return wv4.a;
            case 17:
                Drawable drawable = (Drawable) captured;
                DrawScope drawScope = (DrawScope) obj;
                Canvas canvas = drawScope.getDrawContext().getCanvas();
                // The size is a packed long whose high 32 bits hold the width's float bits and
                // whose low 32 bits hold the height's, each truncated to int. For example, 100.7
                // by 50.2 gives bounds 0, 0, 100, 50.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (DrawScopes.size(drawScope) >> 32)),
                        (int) Float.intBitsToFloat((int) (DrawScopes.size(drawScope) & 0xffffffffL)));
                drawable.draw(AndroidCanvas_androidKt.getNativeCanvas(canvas));
                return wv4.a;
            case 18:
                Object receiverScope = captured;
                ((Function1) obj).invoke(receiverScope);
                return wv4.a;
            case 19:
                FunctionHandler functionHandler = (FunctionHandler) captured;
                TraversableNodeRef node = (TraversableNodeRef) obj;
                // For a context-menu data node, its i0 data goes to the wrapped handler and TRUE
                // is returned. Any other node type throws.
                if (node instanceof ContextMenuDataNodeRef) {
                    functionHandler.invoke(((ContextMenuDataNodeRef) node).i0);
                    return Boolean.TRUE;
                }
                throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
            case 20:
                ScrollerPositionRef offsetState = (ScrollerPositionRef) captured;
                float delta = (Float) obj;
                FloatStateRef currentOffset = offsetState.a;
                // Limits the delta so the offset stays between 0 and b's value, and returns only
                // the part applied. For example, offset 90, max 100 and delta 25 give newOffset
                // 115, so delta becomes 10 and the offset ends at 100.
                float newOffset = currentOffset.h() + delta;
                FloatStateRef maxOffset = offsetState.b;
                if (newOffset > maxOffset.h()) {
                    delta = maxOffset.h() - currentOffset.h();
                } else if (newOffset < 0.0f) {
                    delta = -currentOffset.h();
                }
                currentOffset.i(currentOffset.h() + delta);
                return Float.valueOf(delta);
            case 21:
                LinkStylesRef linkStyles = (LinkStylesRef) captured;
                AnnotatedRangeRef scoredItem = (AnnotatedRangeRef) obj;
                // The captured styles are filled in only for URL or clickable annotations whose b
                // is null, keeping a and the range. Annotations that already have styles, and
                // other annotation types, are returned as they are.
                LinkAnnotationRef annotation = (LinkAnnotationRef) scoredItem.a;
                if (annotation instanceof UrlLinkRef) {
                    UrlLinkRef urlLink = (UrlLinkRef) annotation;
                    if (urlLink.b == null) {
                        String url = urlLink.a;
                        // URL links return here, so the clickable check below never sees them.
                        return AnnotatedRangeRef.a(scoredItem, new UrlLinkRef(url, linkStyles), 0, 14);
                    }
                }
                if (annotation instanceof ClickableLinkRef) {
                    ClickableLinkRef clickableLink = (ClickableLinkRef) annotation;
                    if (clickableLink.b == null) {
                        String tag = clickableLink.a;
                        scoredItem = AnnotatedRangeRef.a(scoredItem, new ClickableLinkRef(tag, linkStyles), 0, 14);
                    }
                }
                return scoredItem;
            case 22:
                ((ClearableRef) captured).j = null;
                return wv4.a;
            case 23:
                Object owner = captured;
                DisposableEffectScope disposableScope = (DisposableEffectScope) obj;
                // Returns a DisposeResultRef built from the value 12 and the captured owner.
                return new DisposeResultRef(12, owner);
            default:
                GraphFactoryRef graphFactory = (GraphFactoryRef) captured;
                Object graphConfig = obj;
                x22.Z(graphConfig, "config");
                CameraPipeRef cameraPipe = graphFactory.a;
                Object graph;
                synchronized (cameraPipe.c) {
                    // Creation throws IllegalStateException once d is set on the pipe. The check
                    // and the counter increment both happen under the lock in cameraPipe.c.
                    if (cameraPipe.d) {
                        throw new IllegalStateException("Check failed.");
                    }
                    GraphCounterRef counter = GraphIdRef.b;
                    counter.getClass();
                    // Each graph is labelled with the prefix plus the next value of the shared
                    // counter in GraphIdRef.b.
                    String label = "CameraGraph-" + GraphCounterRef.b.incrementAndGet(counter);
                    graph = cameraPipe.c(graphConfig, new GraphIdRef(label));
                }
                return graph;
        }
    }

    /**
     * Builds a kind 19 handler whose capture is the given handler, which then receives the data of
     * each context-menu node visited.
     */
    public FunctionHandler(FunctionHandler functionHandler, Object actionDispatcher) {
        this.kind = 19;
        this.capture = functionHandler;
    }
}
