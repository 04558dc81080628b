/*
 * Runnable with two jobs chosen by kind. Kind 1 passes a context, label, session token, controller
 * and extra object to a static SessionToken call. Kind 0 measures a text paragraph inside a trace
 * section named BackgroundTextMeasurement. The measurement runs in a mutable snapshot taken from
 * the current one; the snapshot is entered, then applied and disposed, or disposed alone on
 * failure. Each constructor fixes kind and fills the generic fields in its own order, so the casts
 * in run depend on which constructor built the task.
 */
package app.core;

import android.content.Context;
import android.os.Trace;

import androidx.media3.session.SessionToken;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

public final class TraceTask
implements Runnable {
    /**
     * Set to 1 by the session constructor and 0 by the text constructor. Any value other than 1
     * takes the measuring path.
     */
    public final int kind;
    public final Object first;
    public final String label;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TraceTask(Context context, String string, MediaSessionCompat.Token token, MediaControllerCompat mediaControllerCompat, PlaceholderSubclass placeholderSubclass) {
        this.kind = 1;
        this.first = context;
        this.label = string;
        this.second = token;
        this.third = mediaControllerCompat;
        this.fourth = placeholderSubclass;
    }

    public TraceTask(TextStyleHolder textStyleHolder, Direction direction, String string, DensityScope density, FontResolver fontResolver) {
        this.kind = 0;
        this.first = textStyleHolder;
        this.second = direction;
        this.label = string;
        this.third = density;
        this.fourth = fontResolver;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                TextStyleHolder textStyleHolder = (TextStyleHolder)this.first;
                Direction direction = (Direction)this.second;
                String string = this.label;
                DensityScope density = (DensityScope)this.third;
                FontResolver fontResolver = (FontResolver)this.fourth;
                // Every exit below ends this section once, whether run returns normally or
                // rethrows.
                Trace.beginSection("BackgroundTextMeasurement");
                WritableSnapshot snapshot;
                try {
                    StateSnapshot current = CoroutineScopeHolder.currentSnapshot();
                    WritableSnapshot writable = current instanceof WritableSnapshot ? (WritableSnapshot)current : null;
                    // A writable current snapshot is required. If the current snapshot is
                    // read-only or takeMutableSnapshot yields null, an IllegalStateException is
                    // thrown after the section ends.
                    if (writable == null || (snapshot = writable.takeMutableSnapshot(null, null)) == null) throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                }
                catch (Throwable throwable) {
                    Trace.endSection();
                    throw throwable;
                }
                try {
                    // enter makes this snapshot current for the thread and returns the previous
                    // one, which the finally restores even if measuring throws.
                    StateSnapshot previous = snapshot.enter();
                    try {
                        TextStyleHolder resolvedStyle = SystemBarsController.resolveDefaults(textStyleHolder, direction);
                        EmptyItems emptyItems = EmptyItems.INSTANCE;
                        // The style is first resolved with defaults for the given direction, both
                        // list arguments are empty, and the measured paragraph is not stored.
                        new ParagraphMeasurer(string, resolvedStyle, emptyItems, emptyItems, fontResolver, density).measure();
                    }
                    finally {
                        StateSnapshot.restoreCurrent(previous);
                    }
                }
                catch (Throwable throwable) {
                    // On failure the snapshot is disposed without being applied, and the original
                    // exception propagates after the section ends. It also propagates if dispose
                    // itself throws.
                    try {
                        throw throwable;
                    }
                    catch (Throwable throwable2) {
                        try {
                            snapshot.dispose();
                            throw throwable2;
                        }
                        catch (Throwable throwable3) {
                            Trace.endSection();
                            throw throwable3;
                        }
                    }
                }
                try {
                    // check throws if applying to the parent failed, and the catch below then ends
                    // the section before the exception leaves.
                    snapshot.apply().check();
                    snapshot.dispose();
                }
                catch (Throwable throwable) {
                    Trace.endSection();
                    throw throwable;
                }
                Trace.endSection();
                return;
            }
            case 1: 
        }
        SessionToken.a((Context)this.first, this.label, (MediaSessionCompat.Token)this.second, (MediaControllerCompat)this.third, (PlaceholderSubclass)this.fourth);
    }
}
