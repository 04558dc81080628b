package app.core;

import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureResult;

import com.selsara.app.qr.QrCameraScannerModalKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

/**
 * Single-method handler whose behaviour is chosen by kind. Each branch casts capture and the
 * argument to a different type, so kind and capture must be paired correctly or invoke throws
 * ClassCastException.
 */
public final class FunctionHandler implements zf1 {
    public final int kind;
    public final Object capture;

    public FunctionHandler(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    /**
     * Wraps the completion cause in a CancellationException. Under the lock on c, a live job d
     * moves the state to ShuttingDown and is cancelled, and r is cleared before the completion
     * handler is attached. With no job, e keeps the exception and the state goes straight to
     * ShutDown.
     */
    private final Object invoke$onRecomposerCompleted(Object obj) {
        final uk3 recomposer = (uk3) this.capture;
        final Throwable th = (Throwable) obj;
        final CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
        cancellationException.initCause(th);
        synchronized (recomposer.c) {
            l42 job = recomposer.d;
            if (job != null) {
                wa4 mutableUiState = recomposer.u;
                rk3 recomposerState = rk3.ShuttingDown;
                mutableUiState.getClass();
                mutableUiState.k(null, recomposerState);
                job.j(cancellationException);
                recomposer.r = null;
                job.M(new p(recomposer, th, 29));
            } else {
                recomposer.e = cancellationException;
                wa4 mutableUiState2 = recomposer.u;
                rk3 recomposerState2 = rk3.ShutDown;
                mutableUiState2.getClass();
                mutableUiState2.k(null, recomposerState2);
            }
        }
        return wv4.a;
    }

    /**
     * Runs under the lock on g. The list in c is created on first use and registered through f.m
     * under scope, so later calls with the same pending changes reuse it.
     */
    private final Object invoke$onSnapshotApplied(Object obj) {
        y84 observerHolder = (y84) this.capture;
        synchronized (observerHolder.g) {
            x84 pendingChanges = observerHolder.i;
            x22.W(pendingChanges);
            Object scope = pendingChanges.b;
            x22.W(scope);
            int token = pendingChanges.d;
            nu2 observerList = pendingChanges.c;
            if (observerList == null) {
                observerList = new nu2();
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
            case 0:
                yn3 yieldNode = (yn3) captured;
                Throwable th = (Throwable) obj;
                yieldNode.b.R(wv4.a);
                return wv4.a;
            case 1:
                xh3 scannerState = (xh3) captured;
                x5 activeCamera = (x5) obj;
                x22.Z(activeCamera, "activeCamera");
                ju3 cameraChannels = scannerState.e;
                wn3 cameraEvent = new wn3(activeCamera);
                ((vw) cameraChannels.e).c(cameraEvent);
                return wv4.a;
            case 2:
                ((nm) ((ju3) captured).f).addLast(obj);
                return wv4.a;
            case 3:
                return QrCameraScannerModalKt.disposeExecutor((ExecutorService) captured, (wv0) obj);
            case 4:
                ((ih0) captured).z(obj);
                return wv4.a;
            case 5:
                return invoke$onRecomposerCompleted(obj);
            case 6:
                ((wk3) captured).a((s01) obj);
                return wv4.a;
            case 7:
                Map map = (Map) captured;
                zb frameMetadata = (zb) obj;
                x22.Z(frameMetadata, "frameMetadata");
                // Every key must match. The first mismatch returns false, and an empty map matches
                // any frame.
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    if (!fc0.g0((List) entry.getValue(), frameMetadata.c(key))) {
                        return false;
                    }
                }
                return true;
            case 8:
                uq3 roomDatabase = (uq3) captured;
                ce4 db = (ce4) obj;
                x22.Z(db, "db");
                roomDatabase.h = db;
                return wv4.a;
            case 9:
                zq3 databaseDelegate = (zq3) captured;
                xo0 openConfig = (xo0) obj;
                x22.Z(openConfig, "config");
                return databaseDelegate.createOpenHelper(openConfig);
            case 10:
                iv3 predicate = ((gv3) captured).W;
                // Without a predicate, everything is accepted.
                if (predicate != null) {
                    return predicate.b(obj);
                }
                return Boolean.TRUE;
            case 11:
                gx3 scrollState = (gx3) captured;
                float floatValue = (Float) obj;
                g63 valueState = scrollState.a;
                // The leftover fraction f from earlier calls is added back so sub-pixel scrolling
                // is not lost. Example: value 10, delta 2.7, f 0.2 and max 100 give target 12.9,
                // consumed 2.9, value 13 and f -0.1.
                float target = valueState.h() + floatValue + scrollState.f;
                float clamped = bj3.i(target, 0.0f, scrollState.e.h());
                boolean wasClamped = target != clamped;
                float consumed = clamped - valueState.h();
                int round = Math.round(consumed);
                valueState.i(valueState.h() + round);
                scrollState.f = consumed - round;
                // Returns the full delta unless clamped. For example, value 99, delta 5, f 0 and
                // max 100 return 1.
                return Float.valueOf(wasClamped ? consumed : floatValue);
            case 12:
                by3 offsetMapper = (by3) captured;
                j03 offset = (j03) obj;
                long mapped = offsetMapper.c(offsetMapper.k, offset.a, offsetMapper.j);
                return new j03(mapped);
            case 13:
                hc selectionManager = (hc) captured;
                vb3 pointerEvent = (vb3) obj;
                long position = pointerEvent.c;
                mk4 textState = (mk4) selectionManager.X;
                boolean handled = false;
                wc2 coordinates;
                // Selection starts only for non-empty text whose coordinates are present, and the
                // event is consumed only in that case.
                if (textState.k() && textState.n().a.V.length() != 0 && (coordinates = textState.d) != null
                        && coordinates.d() != null) {
                    selectionManager.p(textState.n(), position, false, mx2.m0);
                    handled = true;
                }
                if (handled) {
                    pointerEvent.a();
                }
                return wv4.a;
            case 14:
                bv2 scatterSet = (bv2) captured;
                if (obj instanceof bb4) {
                    ((bb4) obj).g(4);
                }
                scatterSet.a(obj);
                return wv4.a;
            case 15:
                return invoke$onSnapshotApplied(obj);
            case 16:
                cg1 callback = (cg1) captured;
                st4 converter = e63.i;
                zh animation = (zh) obj;
                callback.invoke(animation.e.getValue(), converter.b.invoke(animation.f));
                return wv4.a;
            case 17:
                Drawable drawable = (Drawable) captured;
                ny0 drawScope = (ny0) obj;
                q70 canvas = drawScope.Z().I();
                // drawScope.f() packs two floats, width in the high 32 bits and height in the low
                // 32. Each is truncated, so 100.7 becomes 100.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.f() >> 32)),
                        (int) Float.intBitsToFloat((int) (drawScope.f() & 0xffffffffL)));
                drawable.draw(z8.a(canvas));
                return wv4.a;
            case 18:
                ki4 receiverScope = (ki4) captured;
                ((zf1) obj).invoke(receiverScope);
                return wv4.a;
            case 19:
                FunctionHandler functionHandler = (FunctionHandler) captured;
                pp4 node = (pp4) obj;
                // Only z6 nodes may carry this key. Anything else throws.
                if (node instanceof z6) {
                    functionHandler.invoke(((z6) node).i0);
                    return Boolean.TRUE;
                }
                throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
            case 20:
                fk4 offsetState = (fk4) captured;
                float delta = (Float) obj;
                f63 currentOffset = offsetState.a;
                float newOffset = currentOffset.h() + delta;
                f63 maxOffset = offsetState.b;
                // Clamps the applied delta so the offset stays between 0 and b. With offset 30 and
                // max 50, delta 40 applies 20 and delta -40 applies -30. The applied value is
                // returned.
                if (newOffset > maxOffset.h()) {
                    delta = maxOffset.h() - currentOffset.h();
                } else if (newOffset < 0.0f) {
                    delta = -currentOffset.h();
                }
                currentOffset.i(currentOffset.h() + delta);
                return Float.valueOf(delta);
            case 21:
                ml4 linkStyles = (ml4) captured;
                mi scoredItem = (mi) obj;
                ji annotation = (ji) scoredItem.a;
                // Styles are filled in only where b is null, so links that already carry styles
                // pass through unchanged.
                if (annotation instanceof ue2) {
                    ue2 urlLink = (ue2) annotation;
                    if (urlLink.b == null) {
                        String url = urlLink.a;
                        return mi.a(scoredItem, new ue2(url, linkStyles), 0, 14);
                    }
                }
                if (annotation instanceof te2) {
                    te2 clickableLink = (te2) annotation;
                    if (clickableLink.b == null) {
                        String tag = clickableLink.a;
                        scoredItem = mi.a(scoredItem, new te2(tag, linkStyles), 0, 14);
                    }
                }
                return scoredItem;
            case 22:
                ((jo4) captured).j = null;
                return wv4.a;
            case 23:
                jp4 owner = (jp4) captured;
                wv0 disposableScope = (wv0) obj;
                return new m6(12, owner);
            default:
                ey4 graphFactory = (ey4) captured;
                j30 graphConfig = (j30) obj;
                x22.Z(graphConfig, "config");
                r40 cameraPipe = graphFactory.a;
                r30 graph;
                // Graph creation is serialized on c and refused once d is set. Each graph's label
                // takes the next counter value, so labels are distinct.
                synchronized (cameraPipe.c) {
                    if (cameraPipe.d) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ko counter = p30.b;
                    counter.getClass();
                    String label = "CameraGraph-" + ko.b.incrementAndGet(counter);
                    graph = cameraPipe.c(graphConfig, new p30(label));
                }
                return graph;
        }
    }

    /**
     * Always builds a kind 19 handler around functionHandler.
     */
    public FunctionHandler(FunctionHandler functionHandler, pk2 actionDispatcher) {
        this.kind = 19;
        this.capture = functionHandler;
    }
}
