// Stand-ins for what the library kinds of ActionHandler read. R8 merged library Function1 lambdas into
// that class next to the app's own kinds: kind 0 is foundation's scroll delta dispatch, kind 1 a
// waiter batch completion, kind 2 CameraX's config merge per stream, kind 3 a scaled size state,
// kinds 4 and 5 drawWithCache's outline and drawOutline, kinds 6 and 11-14 dispose handles and
// gesture/handler registries, kind 7 a handler and closeable, kinds 8 and 9 foundation's text-link
// clip path and style merge, kind 10 property sink writes, kind 20 a cache entry update, kind 21 a
// pending delta flush and the default kind a job tracker removal. Nothing in the app creates those
// kinds (the app's are 15-19); the real libraries run their own code. Each stand-in has only the
// members those kinds call; ActionHandler imports them one by one, so they do not stand for any
// app.core class of the same name.
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActionHandlerCaptures {
    private ActionHandlerCaptures() {
    }

    /** Kind 0: the scroll scope; a(source, offset) scrolls by the offset. */
    public static class zx3 {
        public void a(int source, long offset) {
        }
    }

    /** Kind 0: the packed offset helpers (copy with one axis and times). */
    public static final class j03 {
        public static long a(int mask, long packed, float value) {
            return packed;
        }

        public static long g(long packed, float factor) {
            return packed;
        }
    }

    public enum Axis { Horizontal, Vertical }

    public static class CoroutineContextHolder {
        public Axis orientation;
    }

    public static class DeltaEvent {
        public boolean reversed;
        public long offset;
    }

    /** Kind 1: the waiters and their registry. */
    public interface Waiter {
    }

    public static class WaiterImpl implements Waiter {
        public void fail(Throwable cause) {
        }

        public void resume(Object value) {
        }
    }

    public static class WaiterRegistry {
        public final Object lock = new Object();
        public final Set<Object> pending = new HashSet<>();
    }

    /** Kind 2: CameraX's stream node and the configs it merges. */
    public static class ConfigSource {
    }

    public static class MergedConfig {
    }

    public static class ConfigTuple {
        public Object first;
        public Object second;
    }

    public static class StreamNode {
        public MergedConfig mergeConfigs(ConfigSource source, Object first, Object second) {
            return new MergedConfig();
        }
    }

    /** Kinds 3 and 6: state read and written through getValue/setValue. */
    public static class StateFlowSource {
        public Object getValue() {
            return 0f;
        }
    }

    public static class StateHolder {
        private Object value;

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    public static class SizeUtils {
        public final long packed;

        public SizeUtils(long packed) {
            this.packed = packed;
        }
    }

    public static class StateSlot {
    }

    /** Kinds 4 and 5: drawWithCache's shape, paint, cache scope and outline. */
    public static class OutlineShape {
        public ChannelDetailContent outlineFor(long size, Object layoutDirection, JobShape scope) {
            return new ChannelDetailContent();
        }
    }

    public static class PaintSource {
        public Object value() {
            return null;
        }
    }

    public static class DrawParams {
        public long size() {
            return 0L;
        }

        public Object getLayoutDirection() {
            return null;
        }
    }

    public static class JobShape {
        public final DrawParams params = new DrawParams();

        public Object record(LambdaAdapter block) {
            return block;
        }
    }

    public static class LambdaAdapter {
        public LambdaAdapter(int kind, Object block) {
        }
    }

    public static class ChannelDetailContent {
    }

    public static class DrawScope2 {
    }

    /** Kind 5: drawOutline(drawScope, outline, paint). */
    public static final class e6 {
        public static void q(DrawScope2 scope, ChannelDetailContent outline, Object paint) {
        }
    }

    /** Kinds 6 and 12-14: the handle that undoes a registration. */
    public static class DisposeHandle {
        public DisposeHandle(Object owner, Object item, int kind) {
        }
    }

    /** Kinds 7 and 10: handlers and the closeable. */
    public static class ClickHandler {
        public Object invoke() {
            return null;
        }
    }

    public static class Closeable3 {
        public void close() {
        }
    }

    /** Kind 8: foundation's text-link layout tracker and the clip it builds. */
    public static class ImageData {
    }

    public static class ObservableValue {
        public Object getValue() {
            return null;
        }
    }

    public static class ScoredItem {
        public int start;
        public int end;
        public Object value;
    }

    public static class LayoutInput {
        public ImageData source;
    }

    public static class ParagraphSet {
        public int lineOf(int offset) {
            return 0;
        }
    }

    public static class Bounds {
        public float left;
        public float top;
    }

    public static class PathShape {
        public Matrix matrix;
        public final Path path = new Path();
    }

    public static class PathOutline {
        public PathOutline(PathShape shape) {
        }
    }

    public static class LayoutResult {
        public LayoutInput input;
        public ParagraphSet paragraphs;

        public PathShape pathForRange(int start, int end) {
            return new PathShape();
        }

        public Bounds boundsAt(int offset) {
            return new Bounds();
        }
    }

    public static class LayoutTracker {
        public ImageData currentKey;
        public ObservableValue layoutState;

        public static ScoredItem rangeFor(ScoredItem range, LayoutResult layout) {
            return null;
        }
    }

    public static class LayerScope {
        public void setShape(PathOutline shape) {
        }

        public void setClip(boolean clip) {
        }
    }

    /** Kind 9: foundation's TextLinkScope style merge. */
    public static class FlagSource {
        public int mask() {
            return 0;
        }
    }

    public static class TaskRunner2 {
        public FlagSource flags;
    }

    public static class Style {
        public Style merge(Style other) {
            return this;
        }
    }

    public static class StyleLayers {
        public Style base;
        public Style first;
        public Style second;
        public Style third;
    }

    public static class StyleSource {
        public StyleLayers current() {
            return null;
        }
    }

    public static class Registrar {
        public Object register(Object block) {
            return block;
        }
    }

    public static class RefHolder {
        public Object result;
        public Registrar source;
    }

    public static class bm3 {
        public bm3(int kind) {
        }
    }

    public static class LambdaTask {
        public LambdaTask(bm3 ref, ScoredItem item, Style style, int kind) {
        }
    }

    /** Kind 10: the property sink and what it writes. */
    public static class PropertyKey {
    }

    public static class PackedOffset {
        public long packed;
    }

    public static class ColorStop2 {
        public Object first;
        public Object second;
    }

    public static class PropertySink {
        public static void put(PropertySink sink, PropertyKey key, long value) {
        }
    }

    /** Kinds 11-14: the gesture registry and its disposables. */
    public static class cm0 {
    }

    public enum StartMode { UNDISPATCHED }

    public static class GestureRegistry {
        public final List<Object> handlers = new ArrayList<>();
        public final List<Object> listeners = new ArrayList<>();
    }

    public static class GestureHandler {
    }

    public static class GestureDetector {
    }

    public static class PointerTask {
        public PointerTask(GestureRegistry registry, Object continuation) {
        }
    }

    public static final class Launcher {
        public static Object launch(cm0 scope, Object context, StartMode start, PointerTask block, int mask) {
            return null;
        }
    }

    public static class SimpleDisposable {
        public SimpleDisposable(int kind) {
        }
    }

    /** Kind 20: the cache and its entries. */
    public static class CacheLock {
    }

    public static class EntryMap extends HashMap<Object, Object> {
    }

    public static class EntryKey {
    }

    public static class CacheEntry {
        public boolean isValid() {
            return false;
        }
    }

    public static class EntryCache {
        public final Object lock = new CacheLock();
        public final Object entries = new EntryMap();
    }

    /** Kind 21 and the default kind: the pending amount, the job tracker and its jobs. */
    public static class FloatAnimator {
        public float pending;
    }

    public static class w42 {
    }

    public static class JobTracker {
        public final Object lock = new Object();
        public final Set<Object> activeJobs = new HashSet<>();
    }
}
