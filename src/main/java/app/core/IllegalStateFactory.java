package app.core;

import kotlin.NoWhenBranchMatchedException;

/** The exception an exhaustive when over an enum throws on a value it does not know. */
public final class IllegalStateFactory extends NoWhenBranchMatchedException {
    public IllegalStateFactory(int unused) {
        super();
    }
}
