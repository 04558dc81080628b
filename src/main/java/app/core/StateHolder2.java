/*
 * Holds one state created through LazyUtils.stateOf, starting at PackedSize(0L).
 */
package app.core;

public final class StateHolder2 implements SizeHolder {
    public final j63 stateFlow = LazyUtils.stateOf(new PackedSize(0L));
}
