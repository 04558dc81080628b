package app.core;

import kotlin.jvm.functions.Function0;

/** A merged Function0 lambda whose body R8 named execute: invoke hands on to it. */
public interface ContentValueSource extends Function0<Object> {
    Object execute();

    @Override
    default Object invoke() {
        return execute();
    }
}
