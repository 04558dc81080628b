// Kotlin standard library names under the names the decompiled files use.
package app.core

typealias ColorStop2 = Pair<Any?, Any?>

typealias F1BoundaryMatcher = Regex
