/*
 * Value object for a failed image load: it keeps the source, the config it was requested with and
 * the throwable, exposes the first two through ImageResult, and compares, hashes and prints all
 * three fields.
 */
package app.core;

public final class ErrorImageResult implements ImageResult {
    public final MediaSource2 image;
    public final PlaybackConfig request;
    public final Throwable throwable;

    public ErrorImageResult(MediaSource2 image, PlaybackConfig request, Throwable throwable) {
        this.image = image;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final PlaybackConfig getRequest() {
        return this.request;
    }

    @Override
    public final MediaSource2 getImage() {
        return this.image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorImageResult)) {
            return false;
        }
        ErrorImageResult errorImageResult = (ErrorImageResult) obj;
        // Equal only when image, request and throwable all match under Checks.areEqual.
        if (Checks.areEqual(this.image, errorImageResult.image) && Checks.areEqual(this.request, errorImageResult.request) && Checks.areEqual(this.throwable, errorImageResult.throwable)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        MediaSource2 mediaSource2 = this.image;
        // Only image is null-checked; request and throwable are dereferenced, so both must be
        // non-null. Example: null image, request hash 2, throwable hash 5 gives (0*31+2)*31+5 =
        // 67.
        return this.throwable.hashCode() + ((this.request.hashCode() + ((mediaSource2 == null ? 0 : mediaSource2.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ErrorResult(image=" + this.image + ", request=" + this.request + ", throwable=" + this.throwable + ')';
    }
}
