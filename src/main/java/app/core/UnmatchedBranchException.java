package app.core;

/**
 * kotlin.NoWhenBranchMatchedException: a when over an enum met a constant it has no branch for. The
 * int constructor is R8's (its argument takes no part).
 */
public class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedBranchException() {
        super();
    }

    public UnmatchedBranchException(int unused) {
        super();
    }
}
