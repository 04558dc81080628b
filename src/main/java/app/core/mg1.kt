package app.core

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * kotlin.jvm.internal.FunctionReferenceImpl as the minified build calls it: one more int after the
 * flags, and the bound receiver read as V.
 */
open class mg1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @Suppress("UNUSED_PARAMETER") extra: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    @JvmField
    val V: Any? = receiver

    /** The six-argument form (no extra int), as ActionDelegate calls it. */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, receiver, owner, name, signature, flags, 0)
}
