// Kotlin standard library names under the names the decompiled files use.
package app.core

typealias ColorStop2 = Pair<Any?, Any?>

typealias F1BoundaryMatcher = Regex

/** kotlin.jvm.functions.Function0..3 under their minified names, untyped as the lowered callers hold them. */
typealias yf1 = Function0<Any?>

typealias zf1 = Function1<Any?, Any?>

typealias cg1 = Function2<Any?, Any?, Any?>

typealias fg1 = Function3<Any?, Any?, Any?, Any?>

/** kotlin.coroutines.Continuation (minified). */
typealias zf4 = kotlin.coroutines.Continuation<Any?>

/** kotlin.NoWhenBranchMatchedException (R8 merged exception class; kind is the merged case). */
class ue0(@Suppress("UNUSED_PARAMETER") kind: Int) : NoWhenBranchMatchedException()

/** A no-argument callback (kotlin.jvm.functions.Function0), as the Kotlin callers hold it. */
typealias ContentValueSource = () -> Any?
