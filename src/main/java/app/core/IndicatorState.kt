package app.core

/** The state of a transient on-screen indicator; ActionLambda2 kind 1 puts it back to NONE. */
enum class IndicatorState { NONE }
