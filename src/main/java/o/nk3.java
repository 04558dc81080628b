/*
 * Interface with members that take a cancellation exception, return an ObserverLoop as iterator,
 * and accept a continuation or a SeriesDownloadAction.
 */
package o;

import app.core.ObserverLoop;
import app.core.SeriesDownloadAction;

import java.util.concurrent.CancellationException;

public interface nk3 {
    void j(CancellationException cancellationException);

    ObserverLoop iterator();

    Object a();

    Object d(ld0 continuation);

    Object e(SeriesDownloadAction seriesDownloadAction);
}
