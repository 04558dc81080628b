/*
 * Static no-op hook that accepts a binary-search timestamp seeker.
 */
package app.core;

import androidx.media3.extractor.BinarySearchSeeker;

public abstract class SeekerUtil {
    // Intentionally does nothing.
    public static void finish(BinarySearchSeeker.TimestampSeeker seeker) {
    }
}
