// Stand-ins for what the library kinds of PlaybackActionDispatcher read. R8 merged library Function0
// lambdas into that class next to the app's own kinds: kind 2 releases a loader slot (a 4-bit index
// packed in an atomic counter), kinds 3 and 5 belong to Compose foundation's bring-into-view node
// (BringIntoViewResponder's rectangle, ContentInViewNode's request queue and scroll delta), kind 4 to
// the Compose runtime's composer (a nested composition that saves and restores its state), kinds 6
// and 8 to library callbacks (a dispose plus recompose-scope invalidation; an accessibility click
// action), kind 12 to a modal sheet's state factory, kind 15 to the Compose runtime's stack trace
// frames, and the default kind to CameraX camera2-pipe's session operating mode. The objects they
// capture are internal to those libraries; the real libraries run their own code. Nothing in the app
// creates those kinds (it creates kinds 0, 10, 14, 16, 18 and 19; kind 9 is created nowhere either).
// Each stand-in has only the members those kinds use; PlaybackActionDispatcher imports them one by
// one, so they do not stand for any app.core class of the same name.
package app.core;

import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.compose.runtime.RecomposeScope;
import kotlin.coroutines.Continuation;

public final class PlaybackActionDispatcherCaptures {
    private PlaybackActionDispatcherCaptures() {
    }

    /** A value read through getValue(), as the library's State objects are. */
    public interface StateSource {
        Object getValue();
    }

    /** A provider the library calls for its current value. */
    public interface Provider {
        Object run();
    }

    // ── Kind 2: a loader slot ────────────────────────────────────────────

    /** The slot's resource, closed first. */
    public interface ClosableResource {
        void close();
    }

    /** The loader's counter; bits 27..30 hold the index of the current batch. */
    public static class AtomicCounter extends AtomicInteger {
    }

    public static class ItemsLoader {
        public Object counter = new AtomicCounter();
    }

    public static class ItemIndex {
        public int index;
    }

    // ── Kinds 3 and 5: bring into view ───────────────────────────────────

    /** A rectangle in root coordinates. */
    public static class LayoutRect {
        /** The rectangle moved by a packed offset. */
        public LayoutRect translate(long offset) {
            return this;
        }
    }

    public static class FocusRequest {
    }

    public static class PlacementParams {
    }

    public static class BringIntoViewResponder {
        public BringIntoViewNode bringIntoViewNode;

        /** The requested rectangle in root coordinates, or null when there is none. */
        public static LayoutRect access$calculateRectInRoot(BringIntoViewResponder responder, FocusRequest request,
                PlacementParams params) {
            return null;
        }
    }

    public static class BringIntoViewNode {
        public long viewportSize;
        public RequestQueue requestQueue = new RequestQueue();
        public boolean trackingFocusedChild;
        public Provider viewportRectProvider;

        /** The offset of the parent in the root, packed as an Offset. */
        public long offsetInRoot(LayoutRect rect, long viewportSize, long origin) {
            return 0L;
        }

        public static boolean isFullyVisible(BringIntoViewNode node, LayoutRect rect, long size, long origin, int mask) {
            return true;
        }

        public static float calculateScrollDelta(BringIntoViewNode node, AnimationBounds bounds, long size) {
            return 0f;
        }
    }

    /** IntSize's packed comparison. */
    public static final class PackedSize {
        private PackedSize() {
        }

        public static boolean sizesEqual(long first, long second) {
            return first == second;
        }
    }

    public static final class Logger {
        private Logger() {
        }

        public static void error(String message) {
            Log.e("Compose", message);
        }
    }

    /** The scroll animation whose target value kind 5 writes. */
    public static class FloatAnimator {
        public float value;
    }

    public static class AnimationBounds {
    }

    public static class RequestQueue {
        public ItemVector vector = new ItemVector();
    }

    /** A MutableVector of pending requests. */
    public static class ItemVector {
        public int size;
        public Object[] content = new Object[0];

        public Object removeAt(int index) {
            Object item = content[index];
            System.arraycopy(content, index + 1, content, index, size - index - 1);
            content[--size] = null;
            return item;
        }
    }

    /** A bring-into-view request: its rectangle and the caller waiting for it. */
    public static class PendingRequest {
        public Provider rectProvider;
        public Continuation<Object> continuation;
    }

    // ── Kind 4: the composer ─────────────────────────────────────────────

    public static class PendingState {
    }

    public static class ScopeState {
    }

    public static class ComposerStateHolder {
        public PendingState pendingState;
        public boolean inProgress;
    }

    public static class ComposerCore {
        public ComposerStateHolder stateHolder = new ComposerStateHolder();
        public ScopeState scopeState;
        public int[] slotIndices;
        public SavedStateSnapshot savedSnapshot;
    }

    // ── Kinds 6 and 8: library callbacks ─────────────────────────────────

    /** A handle released with dispose(); kind 6 releases it as a kotlinx DisposableHandle. */
    public interface Disposable {
    }

    /** The recompose scope kind 6 invalidates and kind 8 asks to perform an action. */
    public interface Scope extends RecomposeScope {
    }

    public interface Callback {
    }

    public interface NodeOwner {
        Object performAction(int action, boolean fromUser);
    }

    /** kotlin.Result's failure value. */
    public static final class ResultFailure {
        private ResultFailure() {
        }
    }

    // ── Kind 9 (created nowhere in the app) ──────────────────────────────

    /**
     * Kind 11 of another merged suspend lambda class, launched on the state kind 9 passes; its body is
     * not in the sources, so the stand-in does nothing.
     */
    public static final class SetVolumeTask implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public SetVolumeTask(androidx.compose.runtime.MutableState state, Object completion, int kind) {
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return kotlin.Unit.INSTANCE;
        }
    }

    // ── Kind 12: a modal sheet's state ───────────────────────────────────

    public static class ModalSheetScope {
    }

    public interface ItemScope {
    }

    public interface ModalStateSource {
    }

    public static class CategoryRepository {
        public RepositoryState state;
    }

    public static class RepositoryState {
        public StateSource current;
    }

    public static class ModalStateHolder {
        public ModalStateHolder(ModalStateSource source, ModalSheetScope scope) {
        }
    }

    public static class ModalSheetState {
        public ModalSheetState(CategoryRepository repository, ModalSheetScope scope, ItemScope itemScope,
                ModalStateHolder holder) {
        }
    }

    // ── Kind 15: stack trace frames ──────────────────────────────────────

    public static class TimeHandle {
    }

    /** A reader over the slot table: its position and the groups it can move to. */
    public static class TimeLine {
        public int position;

        public void advance(int amount) {
            position += amount;
        }

        public int indexOf(TimeHandle anchor) {
            return position;
        }
    }

    public static class Matcher {
        public List groupsFor(Integer groupKey) {
            return Collections.emptyList();
        }
    }

    public static final class SegmentSearch {
        private SegmentSearch() {
        }

        /** The frames of the current leaf group. */
        public static List collect(TimeLine timeline, Object parent, int position, Object until) {
            return Collections.emptyList();
        }
    }

    /** One stack trace frame: its source offset and group key. */
    public static class ComposeFrameKey {
        public final int offset;
        public final Integer groupKey;

        public ComposeFrameKey(int offset, Object sourceInfo, Integer groupKey) {
            this.offset = offset;
            this.groupKey = groupKey;
        }
    }

    public static class MergedResult {
        public final List frames;

        public MergedResult(List frames) {
            this.frames = frames;
        }
    }

    // ── Default kind: camera2-pipe's session operating mode ──────────────

    public interface SessionStatus {
        boolean isConfigured();
    }

    public static class CXCP_SessionState {
        public int sessionType;
    }

    public static class Extras {
    }

    public static class SessionConfigTracker {
        public StateSource statusState;
        public StateSource sessionState;
        public StateSource streamConfigs;
        public StateSource sessionParameters;
    }

    public interface ModeResolver {
        Object resolve(int mode, CXCP_SessionState session, boolean highSpeed, Extras extras, Object defaults,
                Map streamConfigs, Map sessionParameters);
    }
}
