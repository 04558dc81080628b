/*
 * Holds nine settings for an image request (three coroutine contexts, three factories, a size
 * resolver, a scale and a precision) and gives them value semantics. equals compares all nine
 * fields, hashCode folds all nine into one number, and toString prints them alongside fixed
 * entries.
 */
package app.core;

public final class DefinedConfig {
    public final CoroutineContextNode interceptorContext;
    public final CoroutineContextNode fetcherContext;
    public final CoroutineContextNode decoderContext;
    public final ComposeFunction1 placeholderFactory;
    public final ComposeFunction1 errorFactory;
    public final ComposeFunction1 fallbackFactory;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final Precision precision;

    public DefinedConfig(
        CoroutineContextNode interceptorCoroutineContext,
        CoroutineContextNode fetcherCoroutineContext,
        CoroutineContextNode decoderCoroutineContext,
        ComposeFunction1 placeholderFactory,
        ComposeFunction1 errorFactory,
        ComposeFunction1 fallbackFactory,
        SizeResolver sizeResolver,
        Scale scale,
        Precision precision) {
        this.interceptorContext = interceptorCoroutineContext;
        this.fetcherContext = fetcherCoroutineContext;
        this.decoderContext = decoderCoroutineContext;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance returns true at once, and anything that is not a DefinedConfig returns
        // false. Otherwise the first differing field ends the comparison with false.
        if (this != o) {
            if (o instanceof DefinedConfig) {
                DefinedConfig defined = (DefinedConfig) o;
                // The seven object fields are compared through Checks.areEqual, while scale and
                // precision are compared by reference with !=.
                if (!Checks.areEqual(interceptorContext, defined.interceptorContext) ||
                    !Checks.areEqual(fetcherContext, defined.fetcherContext) ||
                    !Checks.areEqual(decoderContext, defined.decoderContext) ||
                    !Checks.areEqual(placeholderFactory, defined.placeholderFactory) ||
                    !Checks.areEqual(errorFactory, defined.errorFactory) ||
                    !Checks.areEqual(fallbackFactory, defined.fallbackFactory) ||
                    !Checks.areEqual(sizeResolver, defined.sizeResolver) ||
                    scale != defined.scale ||
                    precision != defined.precision) return false;
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = interceptorContext == null ? 0 : interceptorContext.hashCode();
        // Each field is folded in with the usual multiply-by-31 step. After decoderContext,
        // however, the running value is multiplied by 923521, which is 31 to the fourth power and
        // equals folding in three extra zero terms before placeholderFactory.
        int hashCode2 = ((((hashCode * 31) + ((fetcherContext == null) ? 0 : fetcherContext.hashCode())) * 31) + ((decoderContext == null) ? 0 : decoderContext.hashCode())) * 923521;
        int hashCode3 = placeholderFactory == null ? 0 : placeholderFactory.hashCode();
        int i1 = hashCode2 + hashCode3;
        int i2 = i1 * 31;
        int hashCode4 = errorFactory == null ? 0 : errorFactory.hashCode();
        int i3 = i2 + hashCode4;
        int i4 = i3 * 31;
        int hashCode5 = fallbackFactory == null ? 0 : fallbackFactory.hashCode();
        // Null fields contribute 0. A config with every field null therefore hashes to 0, and one
        // where only precision is set hashes to precision.hashCode().
        return (((((((i4 + hashCode5) * 31) + ((sizeResolver == null) ? 0 : sizeResolver.hashCode())) * 31) + ((scale == null) ? 0 : scale.hashCode())) * 31) + ((precision != null) ? precision.hashCode() : 0));
    }

    @Override
    public final String toString() {
        // fileSystem and the three cache policies are not fields of this class and always print as
        // null.
        return "Defined(fileSystem=null, interceptorCoroutineContext=" + interceptorContext
                + ", fetcherCoroutineContext=" + fetcherContext
                + ", decoderCoroutineContext=" + decoderContext
                + ", memoryCachePolicy=null, diskCachePolicy=null, networkCachePolicy=null, placeholderFactory=" + placeholderFactory
                + ", errorFactory=" + errorFactory + ", fallbackFactory=" + fallbackFactory
                + ", sizeResolver=" + sizeResolver + ", scale=" + scale
                + ", precision=" + precision + ")";
    }
}
