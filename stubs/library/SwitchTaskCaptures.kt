// Stand-ins for what SwitchTask's library kind reads: R8 merged OkHttp's HTTP/2 reader loop
// (Http2Connection.ReaderRunnable, kind 3) into that class, and the connection and frame reader it
// captures are internal to OkHttp. Nothing in the app creates that kind; OkHttp runs its own
// reader. Each stand-in has the members that kind calls.
package app.core

import java.io.Closeable
import java.io.IOException

/** The HTTP/2 connection: closed with a connection and a stream error code (1 no error, 2 protocol, 3 internal). */
open class Http2Session {
    open fun close(connectionCode: Int, streamCode: Int, cause: IOException?) {}

    open fun closeWithError(connectionCode: Int, streamCode: Int, cause: IOException?) = close(connectionCode, streamCode, cause)
}

/** The HTTP/2 frame reader: reads one frame into the handler; false at the end of the stream. */
open class Http2FrameReader : Closeable {
    open fun nextFrame(requireSettings: Boolean, handler: Any?): Boolean = false

    override fun close() {}
}
