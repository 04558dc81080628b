/*
 * Value pair of a request number and a signal.
 */
package app.core;

public final class RequestSignal {
    public final int requestNo;
    public final Signal signal;

    public RequestSignal(int i, CompletableSignal signal2) {
        // Rejecting a null signal here is what lets hashCode and toString use signal without a
        // null check.
        Checks.checkParameterNotNull(signal2, "signal");
        this.requestNo = i;
        this.signal = signal2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestSignal)) {
            return false;
        }
        RequestSignal requestSignal = (RequestSignal) obj;
        if (this.requestNo != requestSignal.requestNo) {
            return false;
        }
        // Two instances are equal only when both the number and the signal match.
        return Checks.areEqual(this.signal, requestSignal.signal);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. Example: requestNo 2 adds 62 to the signal's hash.
        return this.signal.hashCode() + (this.requestNo * 31);
    }

    @Override
    public final String toString() {
        return "RequestSignal(requestNo=" + this.requestNo + ", signal=" + this.signal + ")";
    }
}
