package app.core;

import kotlin.jvm.functions.Function4;

/** A composable lambda of four arguments as compiled (a lazy list's item content: scope, index, composer, changed flags). */
public interface ComposableFunction extends Function4<Object, Object, Object, Object, Object> {
}
