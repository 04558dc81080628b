/*
 * Classifies a pointer sequence: GestureCoroutine waits up to timeout through tx0.c and reports
 * Drag when a change arrives while tracker.U is specified; otherwise it returns Up or Cancel
 * according to sk2.u on the change that fc0.l0 takes from scope.Z.n0.a.
 */
package app.core

import app.core.cd
import app.core.eg4
import app.core.em3
import app.core.fc0
import app.core.ow0
import app.core.qh4
import app.core.sk2
import app.core.tx0
import app.core.vb3

suspend fun GestureCoroutine(tracker: em3, timeout: Long, scope: eg4): ow0 {
    val change = tx0.c(scope, timeout, cd(15, tracker)) as vb3?
    // An unspecified offset has both packed halves set to NaN
    if (change != null && (tracker.U and 0x7fffffff7fffffffL) != 9205357640488583168L) {
        return ow0.Drag
    }
    val vb = fc0.l0(scope.Z.n0.a as List<*>) as vb3
    return if (sk2.u(vb)) {
        vb.a()
        ow0.Up
    } else {
        ow0.Cancel
    }
}

suspend fun GestureCoroutineWait(firstUp: vb3, scope: eg4): vb3 {
    val uptime = firstUp.b
    scope.d()
    val minUptime = 40L + uptime
    var change: vb3
    do {
        change = qh4.c(scope) as vb3
    } while (change.b < minUptime)
    return change
}
