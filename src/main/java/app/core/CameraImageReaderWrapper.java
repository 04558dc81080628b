/*
 * Multiplexes six unrelated roles behind one class. The constructor picks the role and records it
 * in kind: a lock-guarded ImageReader proxy (0), a dynamic-range resolver over camera
 * characteristics (1), a lookup over tagged entries (2), a quirk-aware executor holder (3), a
 * selection layout description (4) and a selection drag tracker (5). The fields target, lock and
 * flag change meaning with the role, so each instance method expects an instance built by the
 * matching constructor. The static dynamic-range helpers serve resolveDynamicRanges, which narrows
 * a set of allowed ranges one request at a time.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.view.Surface;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CameraImageReaderWrapper implements ImageReaderProxy {
    /**
     * Role selector, set once by each constructor. Only toString reads it, and it gives custom
     * text for role 4 alone.
     */
    public final int kind;
    /**
     * Role-specific subject: the ImageReader (0), the camera characteristics source (1), a
     * ReaderHolder (2), a possibly serialized executor (3), a ModeHolder (4), or the
     * SelectionState that updateSelection compares against (5). The role-5 constructor leaves it
     * null.
     */
    public Object target;
    /**
     * Monitor for role 0. In the other roles it carries the main collaborator: dynamic-range
     * constraints (1), a TaggedHolder (2), the quirk collection (3), a Clock (4) or a
     * ReminderController (5).
     */
    public final Object lock;
    /**
     * Role-specific boolean: true while no image listener is registered (0), capability 18
     * advertised (1), IncorrectJpegMetadataQuirk present (3), the start-handle marker (4), or the
     * selection unchanged so far (5). Role 2 leaves it false.
     */
    public boolean flag;

    /**
     * Every ImageReader accessor holds lock, so it cannot interleave with close or a listener swap
     * made on another thread.
     */
    @Override
    public Surface getSurface() {
        synchronized (this.lock) {
            return ((ImageReader) this.target).getSurface();
        }
    }

    @Override
    public int getWidth() {
        synchronized (this.lock) {
            return ((ImageReader) this.target).getWidth();
        }
    }

    @Override
    public int getHeight() {
        synchronized (this.lock) {
            return ((ImageReader) this.target).getHeight();
        }
    }

    @Override
    public int getImageFormat() {
        synchronized (this.lock) {
            return ((ImageReader) this.target).getImageFormat();
        }
    }

    @Override
    public int getMaxImages() {
        synchronized (this.lock) {
            return ((ImageReader) this.target).getMaxImages();
        }
    }

    /**
     * Returns null both when the reader has no image and when it throws with the not-initialized
     * message; any other RuntimeException reaches the caller. Each non-null Image gets a new
     * ImageProxyImpl wrapper.
     */
    @Override
    public ImageProxy acquireLatestImage() {
        Image imageAcquireLatestImage;
        synchronized (this.lock) {
            try {
                imageAcquireLatestImage = ((ImageReader) this.target).acquireLatestImage();
            } catch (RuntimeException e) {
                // An internal reader failure before it is ready counts as no image available.
                String message = e.getMessage();
                if ("ImageReaderContext is not initialized".equals(message)) {
                    imageAcquireLatestImage = null;
                } else {
                    throw e;
                }
            }
            if (imageAcquireLatestImage == null) {
                return null;
            }
            return new ImageProxyImpl(imageAcquireLatestImage);
        }
    }

    /**
     * Follows the same null and exception rules as acquireLatestImage, but takes the oldest queued
     * image rather than skipping to the newest.
     */
    @Override
    public ImageProxy acquireNextImage() {
        Image imageAcquireNextImage;
        synchronized (this.lock) {
            try {
                imageAcquireNextImage = ((ImageReader) this.target).acquireNextImage();
            } catch (RuntimeException e) {
                // An internal reader failure before it is ready counts as no image available.
                String message = e.getMessage();
                if ("ImageReaderContext is not initialized".equals(message)) {
                    imageAcquireNextImage = null;
                } else {
                    throw e;
                }
            }
            if (imageAcquireNextImage == null) {
                return null;
            }
            return new ImageProxyImpl(imageAcquireNextImage);
        }
    }

    /**
     * Closing under the lock orders it after any acquire already in progress.
     */
    @Override
    public void close() {
        synchronized (this.lock) {
            ((ImageReader) this.target).close();
        }
    }

    /**
     * Clears flag before registering. The listener and its executor are wrapped in an
     * ImageAvailableWrapper that also receives this instance. The reader delivers its callbacks on
     * the handler from ModifierUtil.mainHandler(), not on the executor.
     */
    @Override
    public void setOnImageAvailableListener(ImageAvailableListener onImageAvailableListener, Executor executor) {
        synchronized (this.lock) {
            this.flag = false;
            ImageAvailableWrapper imageAvailableWrapper = new ImageAvailableWrapper(this, executor, onImageAvailableListener);
            ((ImageReader) this.target).setOnImageAvailableListener(imageAvailableWrapper, ModifierUtil.mainHandler());
        }
    }

    /**
     * Sets flag back to true, then detaches the reader's listener by passing null for both the
     * listener and the handler.
     */
    @Override
    public void clearOnImageAvailableListener() {
        synchronized (this.lock) {
            this.flag = true;
            ((ImageReader) this.target).setOnImageAvailableListener(null, null);
        }
    }

    /**
     * Role 0: flag starts true because no listener is registered yet, and the monitor is a fresh
     * private object.
     */
    public CameraImageReaderWrapper(ImageReader imageReader) {
        this.kind = 0;
        this.lock = new Object();
        this.flag = true;
        this.target = imageReader;
    }

    /**
     * Compares the Clock's two slots. Start 3 with end 7 gives NOT_CROSSED, start 7 with end 3
     * gives CROSSED, and 5 with 5 gives COLLAPSED. It needs role 4, where lock is the Clock.
     */
    public CrossingState getCrossingState() {
        int i = ((Clock) this.lock).startSlot;
        int i5 = ((Clock) this.lock).endSlot;
        return i < i5 ? CrossingState.NOT_CROSSED : i > i5 ? CrossingState.CROSSED : CrossingState.COLLAPSED;
    }

    /**
     * Role 5: asks ReminderController.computeSelection for the new packed selection, with both
     * boolean switches off. Any result whose range differs from target clears flag for good, which
     * stops finishSelectionDrag from committing. The handle shows Cursor for a collapsed result
     * and Selection otherwise, and the packed value is returned as computed.
     */
    public long updateSelection(TouchPoint pointerPosition, long previousRawOffset, boolean isStartHandle, SelectionCallback callback) {
        ReminderController reminderController = (ReminderController) this.lock;
        long jLongValue = ReminderController.computeSelection(reminderController, pointerPosition, previousRawOffset, isStartHandle, false, callback, false);
        if (!SelectionState.rangeEquals(jLongValue, (SelectionState) this.target)) {
            this.flag = false;
        }
        reminderController.setHandleState(SelectionState.isCollapsed(jLongValue) ? CursorKind.Cursor : CursorKind.Selection);
        return jLongValue;
    }

    /**
     * Commits target through the controller only if no updateSelection call produced a range that
     * differed from it.
     */
    public void finishSelectionDrag() {
        if (this.flag) {
            ReminderController.commitSelection((ReminderController) this.lock, (SelectionState) this.target);
        }
    }

    @Override
    public String toString() {
        // Only role 4 reports its start-handle flag, crossing state and Clock; every other role
        // falls back to Object.toString.
        switch (this.kind) {
            case 4:
                return "SingleSelectionLayout(isStartHandle=" + this.flag + ", crossed=" + getCrossingState() + ", info=\n\t" + ((Clock) this.lock) + ')';
            default:
                return super.toString();
        }
    }

    /**
     * Role 4: z is stored in flag, which toString reports as isStartHandle.
     */
    public CameraImageReaderWrapper(boolean z, ModeHolder modeHolder, Clock clock) {
        this.kind = 4;
        this.flag = z;
        this.target = modeHolder;
        this.lock = clock;
    }

    /**
     * Role 5: flag starts true, so a drag with no differing update still commits; target stays
     * null.
     */
    public CameraImageReaderWrapper(ReminderController reminderController) {
        this.kind = 5;
        this.lock = reminderController;
        this.flag = true;
    }

    /**
     * Role 1: flag is true only when the capabilities array contains 18, and a missing array
     * yields false. The constraints object placed in lock is built from the same source;
     * resolveDynamicRanges later reads it as a ConstraintsHolder.
     */
    public CameraImageReaderWrapper(CameraCharacteristicsSource cameraCharacteristicsSource) {
        this.kind = 1;
        Checks.checkParameterNotNull(cameraCharacteristicsSource, "cameraMetadata");
        this.target = cameraCharacteristicsSource;
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
        Checks.checkNotNullNamed(key, "REQUEST_AVAILABLE_CAPABILITIES");
        int[] iArr = (int[]) ((MetadataAccessor) cameraCharacteristicsSource).get(key);
        this.flag = iArr != null ? ByteArrayUtils.contains(iArr, 18) : false;
        this.lock = CameraMetadataHelper.createDynamicRangeConstraints(cameraCharacteristicsSource);
    }

    /**
     * Role 2: containsHdrRange reads the TaggedHolder stored in lock.
     */
    public CameraImageReaderWrapper(ReaderHolder readerHolder, TaggedHolder taggedHolder) {
        this.kind = 2;
        this.target = readerHolder;
        this.lock = taggedHolder;
    }

    /**
     * Role 3: when LowMemoryQuirk is registered, the executor is wrapped in a SerialExecutor;
     * otherwise it is kept as given. LowMemoryQuirk must match its class exactly, while the JPEG
     * quirk check behind flag also matches subclasses.
     */
    public CameraImageReaderWrapper(Executor executor, CameraCharacteristics cameraCharacteristics) {
        this.kind = 3;
        ItemCollection itemCollection = QuirkRegistry.quirks;
        if (QuirkRegistry.quirks.findByExactClass(LowMemoryQuirk.class) != null) {
            this.target = new SerialExecutor(executor);
        } else {
            this.target = executor;
        }
        this.lock = itemCollection;
        this.flag = ((ItemCollection) this.lock).containsInstanceOf(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Searches the TaggedHolder's primary list in order for the first entry whose id matches j
     * under AspectRatioModifiers.idEquals. It returns that entry's active field, or false when no
     * entry matches or the list is empty.
     */
    public boolean containsHdrRange(long j) {
        Object next;
        Iterator it = ((List) ((TaggedHolder) this.lock).primary).iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (AspectRatioModifiers.idEquals(((TaggedEntry) next).id, j)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        TaggedEntry taggedEntry = (TaggedEntry) next;
        if (taggedEntry != null) {
            return taggedEntry.active;
        }
        return false;
    }

    /**
     * Throws unless other is fully specified. The encoding check passes when self's encoding is 0,
     * equals other's, or is 2, except 2 against 1; the bit-depth check passes when self's depth is
     * 0 or equal to other's. Example: self (2, 10) with other (3, 10) is compatible, self (2, 0)
     * with other (1, 8) is not, and self (0, 8) with other (4, 10) fails on depth.
     */
    public static boolean isCompatible(DynamicRange self, DynamicRange other) {
        if (!other.isFullySpecified()) {
            throw new IllegalStateException(("Fully specified range " + other + " not actually fully specified.").toString());
        }
        int i = self.encoding;
        int i5 = other.encoding;
        if ((i != 2 || i5 != 1) && (i == 2 || i == 0 || i == i5)) {
            int i6 = self.bitDepth;
            if (i6 == 0 || i6 == other.bitDepth) {
                return true;
            }
        }
        return false;
    }

    /**
     * Intersects the allowed set in place with the constraints declared for dynamicRange; an empty
     * constraint set leaves it untouched. The set must be non-empty on entry. The copy taken
     * before retainAll serves only the error message, which is thrown when the intersection
     * empties the set; the set stays empty in that case.
     */
    public static void applyDynamicRangeConstraints(Set dynamicRangeMap, DynamicRange dynamicRange, ConstraintsHolder controller) {
        Collection collection = (Collection) dynamicRangeMap;
        Executors2.checkState("Cannot update already-empty constraints.", !collection.isEmpty());
        Checks.checkParameterNotNull(dynamicRange, "dynamicRange");
        Set setC = ((DynamicRangeConstraints) controller.profiles).constraintsFor(dynamicRange);
        if (!((Collection) setC).isEmpty()) {
            Set setH0 = CollectionsKt.toSet((Iterable) dynamicRangeMap);
            dynamicRangeMap.retainAll((Collection) setC);
            if (collection.isEmpty()) {
                throw new IllegalArgumentException(("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  " + dynamicRange + "\nConstraints:\n  " + setC + "\nExisting constraints:\n  " + setH0).toString());
            }
        }
    }

    /**
     * Returns null at once for a request with encoding 1. Otherwise it walks the candidates in
     * insertion order, throws on any that is not fully specified, and skips those with encoding 1.
     * It returns the first candidate still in the allowed set that passes isCompatible, or null
     * when none does.
     */
    public static DynamicRange findCompatibleDynamicRange(DynamicRange dynamicRange, LinkedHashSet linkedHashSet, Set set) {
        boolean zCheck;
        if (dynamicRange.encoding == 1) {
            return null;
        }
        for (DynamicRange dynamicRange2 : (LinkedHashSet<DynamicRange>) linkedHashSet) {
            int i = dynamicRange2.encoding;
            if (!dynamicRange2.isFullySpecified()) {
                throw new IllegalStateException("Fully specified DynamicRange must have fully defined encoding.");
            }
            if (i != 1) {
                if (!set.contains(dynamicRange2)) {
                    if (CinemaUiUtils.logDebug("CXCP")) {
                        Objects.toString(dynamicRange);
                        Objects.toString(dynamicRange2);
                    }
                    zCheck = false;
                } else {
                    zCheck = isCompatible(dynamicRange, dynamicRange2);
                }
                if (zCheck) {
                    return dynamicRange2;
                }
            }
        }
        return null;
    }

    /**
     * Maps each use case picked by useCasePositions, a list of indices into list, to one fully
     * specified range. The ranges already held by the items in arrayList first narrow a copy of
     * the supported set, and each resolved range narrows it further. Later requests therefore see
     * only ranges that are allowed alongside the earlier picks. Throws IllegalArgumentException
     * when a request cannot be met.
     */
    public LinkedHashMap resolveDynamicRanges(ArrayList arrayList, List list, List useCasePositions) {
        ConstraintsHolder constraintsHolder = (ConstraintsHolder) this.lock;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        int size = arrayList.size();
        for (int i5 = 0; i5 < size; i5++) {
            DynamicRange dynamicRange = ((ResultItem) arrayList.get(i5)).dynamicRange;
            Checks.checkNotNullNamed(dynamicRange, "getDynamicRange(...)");
            linkedHashSet.add(dynamicRange);
        }
        // A mutable copy is narrowed instead, so the supported set stays intact for the error
        // message.
        Set setBuildSet = ((DynamicRangeConstraints) constraintsHolder.profiles).supportedDynamicRanges();
        Set linkedHashSetG0 = CollectionsKt.toMutableSet((Iterable) setBuildSet);
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            applyDynamicRangeConstraints(linkedHashSetG0, (DynamicRange) it.next(), constraintsHolder);
        }
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        // Sorts requests into three buckets: UNSPECIFIED, partially specified and the rest.
        // Example: encoding 3 with depth 10 goes to arrayList3, while encoding 2 with any depth,
        // encoding 3 with depth 0, or encoding 0 with depth 8 goes to arrayList2.
        Iterator it2 = useCasePositions.iterator();
        while (it2.hasNext()) {
            UseCaseEntry useCaseEntry = (UseCaseEntry) list.get(((Number) it2.next()).intValue());
            DynamicRange dynamicRangeE = useCaseEntry.getDynamicRange();
            if (dynamicRangeE.equals(DynamicRange.UNSPECIFIED)) {
                arrayList4.add(useCaseEntry);
            } else {
                int i6 = dynamicRangeE.encoding;
                int i7 = dynamicRangeE.bitDepth;
                if (i6 != 2 && (i6 == 0 || i7 != 0) && (i6 != 0 || i7 == 0)) {
                    arrayList3.add(useCaseEntry);
                } else {
                    arrayList2.add(useCaseEntry);
                }
            }
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // Resolution order is arrayList3, then arrayList2, then UNSPECIFIED, so the most specific
        // requests narrow the allowed set before vaguer ones choose from it.
        ArrayList arrayList5 = new ArrayList();
        arrayList5.addAll(arrayList3);
        arrayList5.addAll(arrayList2);
        arrayList5.addAll(arrayList4);
        for (Object obj : arrayList5) {
            UseCaseEntry useCaseEntry2 = (UseCaseEntry) obj;
            DynamicRange dynamicRangeE2 = useCaseEntry2.getDynamicRange();
            Checks.checkNotNullNamed(useCaseEntry2.getTargetName(), "getTargetName(...)");
            DynamicRange dynamicRangeInvoke;
            resolve:
            {
                // A partially specified request tries, in order: a range the existing items
                // already use, then a range picked earlier in this call, then SDR if compatible.
                // For encoding 2 with depth 10 or 0 it next tries the preferred HDR range on API
                // 33+ and then DEFAULT_HDR. Last comes any allowed non-SDR range, in set order.
                if (!dynamicRangeE2.isFullySpecified()) {
                    int i8 = dynamicRangeE2.encoding;
                    int i9 = dynamicRangeE2.bitDepth;
                    DynamicRange dynamicRange2 = DynamicRange.SDR;
                    // Encoding 1 with depth 0 can only become SDR, and resolves to null if SDR is
                    // no longer allowed.
                    if (i8 == 1 && i9 == 0) {
                        dynamicRangeInvoke = linkedHashSetG0.contains(dynamicRange2) ? dynamicRange2 : null;
                    } else {
                        dynamicRangeInvoke = findCompatibleDynamicRange(dynamicRangeE2, linkedHashSet, linkedHashSetG0);
                        if (dynamicRangeInvoke != null) {
                            if (CinemaUiUtils.logDebug("CXCP")) {
                                dynamicRangeE2.toString();
                                dynamicRangeInvoke.toString();
                            }
                        } else {
                            dynamicRangeInvoke = findCompatibleDynamicRange(dynamicRangeE2, linkedHashSet2, linkedHashSetG0);
                            if (dynamicRangeInvoke != null) {
                                if (CinemaUiUtils.logDebug("CXCP")) {
                                    dynamicRangeE2.toString();
                                    dynamicRangeInvoke.toString();
                                }
                            } else {
                                boolean zCheck;
                                if (!linkedHashSetG0.contains(dynamicRange2)) {
                                    if (CinemaUiUtils.logDebug("CXCP")) {
                                        Objects.toString(dynamicRangeE2);
                                        Objects.toString(dynamicRange2);
                                    }
                                    zCheck = false;
                                } else {
                                    zCheck = isCompatible(dynamicRangeE2, dynamicRange2);
                                }
                                if (!zCheck) {
                                    if (i8 == 2 && (i9 == 10 || i9 == 0)) {
                                        // The preferred range is tried before DEFAULT_HDR because
                                        // the set keeps insertion order.
                                        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            DynamicRange dynamicRangeH = CameraMetadataHelper.getPreferredHdrRange((CameraCharacteristicsSource) this.target);
                                            if (dynamicRangeH != null) {
                                                linkedHashSet3.add(dynamicRangeH);
                                            }
                                        }
                                        linkedHashSet3.add(DynamicRange.DEFAULT_HDR);
                                        dynamicRangeInvoke = findCompatibleDynamicRange(dynamicRangeE2, linkedHashSet3, linkedHashSetG0);
                                        if (dynamicRangeInvoke != null) {
                                            if (CinemaUiUtils.logDebug("CXCP")) {
                                                dynamicRangeE2.toString();
                                                dynamicRangeInvoke.toString();
                                            }
                                            break resolve;
                                        }
                                    }
                                    // Last resort: the first allowed range other than SDR that
                                    // passes isCompatible. Every candidate seen on the way must be
                                    // fully specified, or the method throws.
                                    Iterator it3 = linkedHashSetG0.iterator();
                                    while (it3.hasNext()) {
                                        dynamicRangeInvoke = (DynamicRange) it3.next();
                                        if (!dynamicRangeInvoke.isFullySpecified()) {
                                            throw new IllegalStateException("Candidate dynamic range must be fully specified.");
                                        }
                                        if (dynamicRangeInvoke.equals(dynamicRange2) || !isCompatible(dynamicRangeE2, dynamicRangeInvoke)) {
                                            continue;
                                        }
                                        if (CinemaUiUtils.logDebug("CXCP")) {
                                            dynamicRangeE2.toString();
                                            dynamicRangeInvoke.toString();
                                        }
                                        break resolve;
                                    }
                                    dynamicRangeInvoke = null;
                                } else {
                                    if (CinemaUiUtils.logDebug("CXCP")) {
                                        dynamicRangeE2.toString();
                                        dynamicRange2.toString();
                                    }
                                    dynamicRangeInvoke = dynamicRange2;
                                }
                            }
                        }
                    }
                } else if (linkedHashSetG0.contains(dynamicRangeE2)) {
                    // A fully specified request is used as is, but only if it is still in the
                    // narrowed set.
                    dynamicRangeInvoke = dynamicRangeE2;
                } else {
                    dynamicRangeInvoke = null;
                }
            }
            // A null result from either branch aborts the whole call, and the narrowing already
            // applied to the local set is discarded with it.
            if (dynamicRangeInvoke == null) {
                throw new IllegalArgumentException("Unable to resolve supported dynamic range. The dynamic range may not be supported on the device or may not be allowed concurrently with other attached use cases.\nUse case:\n  " + useCaseEntry2.getTargetName() + "\nRequested dynamic range:\n  " + dynamicRangeE2 + "\nSupported dynamic ranges:\n  " + setBuildSet + "\nConstrained set of concurrent dynamic ranges:\n  " + linkedHashSetG0);
            }
            // Narrowing after each choice keeps later picks combinable with this one.
            applyDynamicRangeConstraints(linkedHashSetG0, dynamicRangeInvoke, constraintsHolder);
            linkedHashMap.put(useCaseEntry2, dynamicRangeInvoke);
            // Only ranges new to this call go into linkedHashSet2, which the second lookup step
            // searches for later requests.
            if (!linkedHashSet.contains(dynamicRangeInvoke)) {
                linkedHashSet2.add(dynamicRangeInvoke);
            }
        }
        return linkedHashMap;
    }
}
