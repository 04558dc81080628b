/*
 * Continuation object for the suspending MainViewModel.resolveEpisodeUrl: it holds the series,
 * episode, strings and state label that are kept across suspensions. On resumption it stores the
 * result and re-enters that method.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.selsara.app.data.model.EpisodeItem;
import com.selsara.app.data.model.SeriesEntity;

public final class SeriesLoadContinuation extends ContinuationImpl {
    public SeriesEntity series;
    public EpisodeItem episode;
    public String label;
    public String title;
    public Object result;
    public int continuationState;
    public final MainViewModel viewModel;

    public SeriesLoadContinuation(MainViewModel viewModel, ContinuationImpl sk) {
        super(sk);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, then re-enters resolveEpisodeUrl with null for its four other
        // arguments and this object as the continuation. Whatever that call returns is returned
        // from here.
        this.continuationState |= Integer.MIN_VALUE;
        return MainViewModel.resolveEpisodeUrl(this.viewModel, null, null, null, null, this);
    }
}
