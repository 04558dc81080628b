package app.core;

import kotlin.jvm.functions.Function1;

/** The initial height of expandVertically, as its default: every paragraph expands from 0. kind names the call site. */
public final class ParagraphItemStub implements Function1 {
    public final int kind;

    public ParagraphItemStub(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fullHeight) {
        return Integer.valueOf(0);
    }
}
