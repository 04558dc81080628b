/*
 * Forwards each input to the MapFunction held in the holder's value field. That value is read
 * again on every apply call, not captured when the object is built.
 */
package app.core;

public final class DelegatingFunction implements MapFunction {
    public final ValueHolder source;
    public final Object argument;

    public DelegatingFunction(ValueHolder thenInputWrapper, Object argument) {
        this.source = thenInputWrapper;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object input) {
        return ((MapFunction) this.source.value).apply(input);
    }
}
