/*
 * Continuation that resumes ShaderCache.reset. It records the resumed result and sets the sign bit
 * of label while keeping its low bits, then calls reset again with itself.
 */
package app.core;

public final class ResetContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final ShaderCache owner;

    public ResetContinuation(ShaderCache shaderCache, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = shaderCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reset(this);
    }
}
