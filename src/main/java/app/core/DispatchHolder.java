/*
 * Multi-role holder whose kind decides what primary and secondary hold and which methods apply.
 * With a CharSequence and a BoundaryIterator, it walks segment boundaries while skipping
 * whitespace. With kind 8, it keeps per-key InfoRecords carrying pre and post info bits. With kind
 * 7, it tests child view extents against the container's padded bounds through a BoundsCheckFlags
 * helper, and kind 10 keeps inset lower and upper bounds for toString. As a FutureCallback, kinds
 * 0, 1 and 2 and all other values each route success and failure to a different completer,
 * consumer or texture.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsetsAnimation;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.CancellationException;

public final class DispatchHolder implements FutureCallback, TextSegmentFinder {

    public final int kind;
    /**
     * Both slots are untyped, and every method casts them to the types its role expects, so a call
     * on a holder built for another role fails with ClassCastException when the stored objects
     * have other types.
     */
    public Object primary;
    public Object secondary;

    public DispatchHolder(int kind, Object primary, Object secondary, boolean ignored) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public DispatchHolder(int kind) {
        this.kind = kind;
        // Only kinds 5, 8 and 9 get stores here; for any other kind both slots stay null.
        switch (kind) {
            case 5:
                this.primary = new PrimaryStore(11);
                this.secondary = new BucketStore(16);
                break;
            case 8:
                this.primary = new IndexedArrayMap(0);
                this.secondary = new SparseValueArray(null);
                break;
            case 9:
                this.primary = new NodeVector(new Reference[16]);
                this.secondary = new ReferenceQueue();
                break;
        }
    }

    public DispatchHolder(LayoutOrientationHelper horizontal) {
        this.kind = 7;
        this.primary = horizontal;
        // The helper's flags start at 0 and are overwritten before each bounds test.
        BoundsCheckFlags helper = new BoundsCheckFlags();
        helper.flags = 0;
        this.secondary = helper;
    }

    public DispatchHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 10;
        // Keeps the insets' lower and upper values, which toString prints for kind 10.
        this.primary = InsetsBoundsCompat.lowerBound(bounds);
        this.secondary = InsetsBoundsCompat.upperBound(bounds);
    }

    public DispatchHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    // Segment boundaries that skip over whitespace
    @Override
    public int findNextNonWhitespace(int index) {
        CharSequence seq = (CharSequence) this.primary;
        BoundaryIterator iterator = (BoundaryIterator) this.secondary;
        // Keeps advancing until a boundary lands on a non-whitespace character, and returns -1 on
        // -1 or at the text end. In "a  b", if the iterator yields 1 and then 3, boundary 1 is a
        // space and 3 is returned.
        while (true) {
            index = iterator.nextBoundary(index);
            if (index == -1 || index == seq.length()) {
                return -1;
            }
            if (!Character.isWhitespace(seq.charAt(index))) {
                return index;
            }
        }
    }

    @Override
    public int findPreviousNonWhitespace(int index) {
        BoundaryIterator iterator = (BoundaryIterator) this.secondary;
        while (true) {
            index = iterator.previousBoundary(index);
            if (index == -1 || index == 0) {
                return -1;
            }
            // Unlike the forward search, this tests the character just before the boundary, and
            // boundary 0 counts as not found because no character precedes it.
            if (!Character.isWhitespace(((CharSequence) this.primary).charAt(index - 1))) {
                return index;
            }
        }
    }

    @Override
    public int findPreviousNonWhitespaceInclusive(int index) {
        BoundaryIterator iterator = (BoundaryIterator) this.secondary;
        while (true) {
            index = iterator.previousBoundary(index);
            if (index == -1) {
                return -1;
            }
            // Tests the character at the boundary itself rather than the one before it.
            if (!Character.isWhitespace(((CharSequence) this.primary).charAt(index))) {
                return index;
            }
        }
    }

    @Override
    public int findNextNonWhitespaceInclusive(int index) {
        BoundaryIterator iterator = (BoundaryIterator) this.secondary;
        while (true) {
            index = iterator.nextBoundary(index);
            if (index == -1) {
                return -1;
            }
            // Tests the character before the boundary, the mirror pairing of
            // findPreviousNonWhitespaceInclusive.
            if (!Character.isWhitespace(((CharSequence) this.primary).charAt(index - 1))) {
                return index;
            }
        }
    }

    public void recordPostInfo(androidx.recyclerview.widget.g key, HolderInfo info) {
        IndexedArrayMap index = (IndexedArrayMap) this.primary;
        InfoRecord record = (InfoRecord) index.get(key);
        // A key without a record gets one from InfoRecord.obtain, and it is stored in the map
        // before postInfo is set.
        if (record == null) {
            record = InfoRecord.obtain();
            index.put(key, record);
        }
        record.postInfo = info;
        // Bit value 8 marks post info as present; popInfoForFlag(key, 8) later reads and clears
        // it.
        record.flags |= 8;
    }

    public View findFirstMatchingChild(int start, int end, int acceptMask1, int acceptMask2) {
        BoundsCheckFlags helper = (BoundsCheckFlags) this.secondary;
        LayoutOrientationHelper manager = (LayoutOrientationHelper) this.primary;
        int containerStart = manager.getStartAfterPadding();
        int containerEnd = manager.getEndAfterPadding();
        // Walks from start toward end, with end excluded, in either direction; when start equals
        // end nothing is checked and null is returned.
        int direction = end > start ? 1 : -1;
        View match = null;
        for (int i = start; i != end; i += direction) {
            View candidate;
            switch (manager.orientation) {
                case 0:
                    candidate = manager.layoutManager.getChildAt(i);
                    break;
                default:
                    candidate = manager.layoutManager.getChildAt(i);
                    break;
            }
            int viewStart = manager.getDecoratedStart(candidate);
            int viewEnd = manager.getDecoratedEnd(candidate);
            helper.parentStart = containerStart;
            helper.parentEnd = containerEnd;
            helper.childStart = viewStart;
            helper.childEnd = viewEnd;
            // A match on acceptMask1 returns at once. A match on acceptMask2 only replaces the
            // fallback, so when no acceptMask1 match exists, the last acceptMask2 child met on the
            // walk wins. A zero mask disables its test.
            if (acceptMask1 != 0) {
                helper.flags = acceptMask1;
                if (helper.boundsMatch()) {
                    return candidate;
                }
            }
            if (acceptMask2 != 0) {
                helper.flags = acceptMask2;
                if (helper.boundsMatch()) {
                    match = candidate;
                }
            }
        }
        return match;
    }

    public boolean isViewCompletelyVisible(View view) {
        BoundsCheckFlags helper = (BoundsCheckFlags) this.secondary;
        LayoutOrientationHelper manager = (LayoutOrientationHelper) this.primary;
        int containerStart = manager.getStartAfterPadding();
        int containerEnd = manager.getEndAfterPadding();
        int viewStart = manager.getDecoratedStart(view);
        int viewEnd = manager.getDecoratedEnd(view);
        helper.parentStart = containerStart;
        helper.parentEnd = containerEnd;
        helper.childStart = viewStart;
        helper.childEnd = viewEnd;
        // The fixed flag value 24579 goes to the same bounds test that findFirstMatchingChild
        // uses.
        helper.flags = 24579;
        return helper.boundsMatch();
    }

    public HolderInfo popInfoForFlag(androidx.recyclerview.widget.g key, int flag) {
        IndexedArrayMap index = (IndexedArrayMap) this.primary;
        int slot = index.indexOfKey(key);
        if (slot >= 0) {
            InfoRecord record = (InfoRecord) index.valueAt(slot);
            // Needs the key to be present and at least one requested bit to be set; otherwise null
            // is returned and nothing changes.
            if (record != null && (flag & record.flags) != 0) {
                int remaining = record.flags & ~flag;
                record.flags = remaining;
                HolderInfo info;
                if (flag == 4) {
                    info = record.preInfo;
                } else if (flag == 8) {
                    info = record.postInfo;
                } else {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                // Only bits 4 and 8 keep a record alive. With flags 12, popping 4 leaves 8 and the
                // record stays; popping 8 then leaves 0, so the entry is removed, wiped and
                // released to the pool. A leftover bit 1 on its own does not keep the record.
                if ((remaining & 12) == 0) {
                    index.removeAt(slot);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    InfoRecord.pool.release(record);
                }
                return info;
            }
        }
        return null;
    }

    public void clearAppearedFlag(androidx.recyclerview.widget.g key) {
        IndexedArrayMap index = (IndexedArrayMap) this.primary;
        InfoRecord record = (InfoRecord) index.get(key);
        if (record != null) {
            // Clears only bit value 1; a missing key is ignored.
            record.flags &= -2;
        }
    }

    public void removeFromTracking(androidx.recyclerview.widget.g key) {
        SparseValueArray values = (SparseValueArray) this.secondary;
        // Compares values by identity, scanning from the end, and marks only the first match
        // found. The slot is overwritten with DELETED and garbage is set, so the arrays are not
        // shifted here.
        for (int i = values.size() - 1; i >= 0; i--) {
            if (key == values.valueAt(i)) {
                Object sentinel = ContainerConstants.DELETED;
                if (values.values[i] != sentinel) {
                    values.values[i] = sentinel;
                    values.garbage = true;
                }
                break;
            }
        }
        IndexedArrayMap index = (IndexedArrayMap) this.primary;
        // The key is then dropped from the record map as well, and its record is cleared and
        // released back to the pool.
        InfoRecord record = (InfoRecord) index.remove(key);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            InfoRecord.pool.release(record);
        }
    }

    // FutureCallback interface
    @Override
    public void onFailure(Throwable throwable) {
        switch (this.kind) {
            case 0:
                int state = ((OutputEdge) this.primary).targets;
                // Target value 2 failing with a cancellation is logged only at debug level; any
                // other failure logs a warning naming the target.
                if (state == 2 && throwable instanceof CancellationException) {
                    LogHelper.logDebugTag("SurfaceProcessorNode");
                } else {
                    LogHelper.logWarningWithError("SurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + TargetNames.readableName(state), throwable);
                }
                break;
            case 1:
                // A failure that is not a request cancellation still completes the completer with
                // null. A cancellation instead cancels the secondary future without interrupting
                // it.
                if (!(throwable instanceof RequestCancelledException)) {
                    DispatchUtils.checkState(null, ((ResultCompleter) this.primary).set(null));
                } else {
                    DispatchUtils.checkState(null, ((CancellableFuture) this.secondary).cancel(false));
                }
                break;
            case 2:
                String errorMsg = "Camera surface session should only fail with request cancellation. Instead failed due to:\n"
                        + throwable;
                // The cancellation test goes to checkState with the error message; after that,
                // result code 1 is reported for the held surface.
                DispatchUtils.checkState(errorMsg, (throwable instanceof RequestCancelledException));
                ((EventConsumer) this.primary).accept(new SurfaceResult(1, (Surface) this.secondary));
                break;
            default:
                // Any kind other than 0, 1 and 2 treats every failure as fatal.
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", throwable);
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                OutputSurface edgeInfo = (OutputSurface) result;
                // getClass() throws NullPointerException on a null result before it is forwarded
                // to the receiver.
                edgeInfo.getClass();
                ((SurfaceOutputConsumer) ((CallbackHolder) this.secondary).receiver).onOutput(edgeInfo);
                break;
            case 1:
                Void voidResult = (Void) result;
                DispatchUtils.checkState(null, ((ResultCompleter) this.primary).set(null));
                break;
            case 2:
                // Success reports code 0 for the same surface that a failure reports with code 1.
                Void nothing = (Void) result;
                ((EventConsumer) this.primary).accept(new SurfaceResult(0, (Surface) this.secondary));
                break;
            default:
                SurfaceResult outcome = (SurfaceResult) result;
                // Result code 3 fails the check; otherwise the texture is released and the owner's
                // pending reference is cleared.
                DispatchUtils.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.",
                        outcome.code != 3);
                LogHelper.logDebugTag("TextureViewImpl");
                ((SurfaceTexture) this.primary).release();
                SurfaceTextureCallback texture = (SurfaceTextureCallback) this.secondary;
                TextureViewSurface provider = texture.owner;
                if (provider.pending != null) {
                    provider.pending = null;
                }
                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 10:
                return "Bounds{lower=" + ((InsetValues) primary) + " upper=" + ((InsetValues) secondary) + "}";
            default:
                return super.toString();
        }
    }
}
