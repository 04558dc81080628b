/*
 * Collects flow into a ChannelCloser for target: run passes mode 1, runAlt passes mode 3.
 */
package app.core

class FlowCollectorJob(
    val flow: Flow2,
    val target: ComposeContentSource
) {
    suspend inline fun run() {
        flow.collect(ChannelCloser(target, 1))
    }

    suspend inline fun runAlt() {
        flow.collect(ChannelCloser(target, 3))
    }

}
