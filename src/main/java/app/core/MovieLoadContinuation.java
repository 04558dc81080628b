/*
 * Continuation object for MainViewModel.resolveMovieUrl that stores the suspended call's locals,
 * its result and its state label, and re-enters that function when the coroutine resumes.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.selsara.app.data.model.VodMovieEntity;

public final class MovieLoadContinuation extends ContinuationImpl {
    public VodMovieEntity movie;
    public String name;
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public MovieLoadContinuation(MainViewModel mainViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label is the Kotlin state-machine marker that tells
        // resolveMovieUrl it is being resumed through this continuation rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.resolveMovieUrl(this.viewModel, null, null, null, this);
    }
}
