/*
 * Records a camera that has closed: its id and close reason are required, while the retry count,
 * timings, exception and error code may each be null. Equality compares every field, hashing
 * combines them in the same order with the factor 31, and toString prints them under
 * camera-prefixed labels.
 */
package app.core;

public final class CameraClosedState extends CameraState {
    public final String cameraId;
    public final CameraClosedReason cameraClosedReason;
    public final Integer retryCount;
    public final NanoDuration retryDurationNs;
    public final Throwable cameraException;
    public final NanoDuration openDurationNs;
    public final NanoDuration activeDurationNs;
    public final NanoDuration closingDurationNs;
    public final CameraErrorCode errorCode;

    public CameraClosedState(
            String cameraId,
            CameraClosedReason cameraClosedReason,
            Integer retryCount,
            NanoDuration retryDurationNs,
            Throwable cameraException,
            NanoDuration openDurationNs,
            NanoDuration activeDurationNs,
            NanoDuration closingDurationNs,
            CameraErrorCode errorCode) {
        super();
        // Only these two are null-checked, which is what lets hashCode call cameraId.hashCode and
        // cameraClosedReason.hashCode without guarding them.
        ComposeSupport.checkParameterNotNull(cameraId, "cameraId");
        ComposeSupport.checkParameterNotNull(cameraClosedReason, "cameraClosedReason");

        this.cameraId = cameraId;
        this.cameraClosedReason = cameraClosedReason;
        this.retryCount = retryCount;
        this.retryDurationNs = retryDurationNs;
        this.cameraException = cameraException;
        this.openDurationNs = openDurationNs;
        this.activeDurationNs = activeDurationNs;
        this.closingDurationNs = closingDurationNs;
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraClosedState)) {
            return false;
        }

        CameraClosedState o = (CameraClosedState) other;

        if (!ComposeSupport.areEqual(this.cameraId, o.cameraId)) return false;
        // The reason is compared by reference, so two states match only when they hold the same
        // reason instance.
        if (this.cameraClosedReason != o.cameraClosedReason) return false;
        if (!ComposeSupport.areEqual(this.retryCount, o.retryCount)) return false;
        if (!ComposeSupport.areEqual(this.retryDurationNs, o.retryDurationNs)) return false;
        if (!ComposeSupport.areEqual(this.cameraException, o.cameraException)) return false;
        if (!ComposeSupport.areEqual(this.openDurationNs, o.openDurationNs)) return false;
        if (!ComposeSupport.areEqual(this.activeDurationNs, o.activeDurationNs)) return false;
        if (!ComposeSupport.areEqual(this.closingDurationNs, o.closingDurationNs)) return false;
        if (!ComposeSupport.areEqual(this.errorCode, o.errorCode)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Every field compared in equals must also feed this hash to keep the equals and hashCode
        // contract; each nullable field contributes 0 when null.
        int result = this.cameraId.hashCode();
        result = (result * 31) + this.cameraClosedReason.hashCode();
        result = (result * 31) + (this.retryCount == null ? 0 : this.retryCount.hashCode());
        // Durations are hashed from their raw value through NanoDuration.hashValue, and the error
        // code contributes its int value directly.
        result = (result * 31) + (this.retryDurationNs == null ? 0 : NanoDuration.hashValue(this.retryDurationNs.value));
        result = (result * 31) + (this.cameraException == null ? 0 : this.cameraException.hashCode());
        result = (result * 31) + (this.openDurationNs == null ? 0 : NanoDuration.hashValue(this.openDurationNs.value));
        result = (result * 31) + (this.activeDurationNs == null ? 0 : NanoDuration.hashValue(this.activeDurationNs.value));
        result = (result * 31) + (this.closingDurationNs == null ? 0 : NanoDuration.hashValue(this.closingDurationNs.value));
        result = (result * 31) + (this.errorCode == null ? 0 : this.errorCode.value);
        return result;
    }

    @Override
    public String toString() {
        // The printed class label and field labels differ from the Java names, and the id passes
        // through CameraIdFormat.describe instead of being printed raw.
        return "CameraStateClosed(cameraId=" + CameraIdFormat.describe(this.cameraId) +
                ", cameraClosedReason=" + this.cameraClosedReason +
                ", cameraRetryCount=" + this.retryCount +
                ", cameraRetryDurationNs=" + this.retryDurationNs +
                ", cameraException=" + this.cameraException +
                ", cameraOpenDurationNs=" + this.openDurationNs +
                ", cameraActiveDurationNs=" + this.activeDurationNs +
                ", cameraClosingDurationNs=" + this.closingDurationNs +
                ", cameraErrorCode=" + this.errorCode +
                ")";
    }
}
