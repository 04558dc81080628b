/*
 * Stand-in for a UPnP/DLNA media renderer (a smart TV) on the network, on 127.0.0.1: it answers an
 * SSDP M-SEARCH for the AVTransport service on its UDP port with the LOCATION of its device
 * description, serves that description over HTTP, and takes the AVTransport SOAP actions
 * SetAVTransportURI, Play, Pause and Stop, keeping the current URI and transport state. The app
 * finds it when the setting "selsara.ssdp.target" is "127.0.0.1:<ssdpPort>".
 */
package standin.upnp

import com.sun.net.httpserver.HttpServer
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import kotlin.concurrent.thread

class UpnpRendererStandIn(private val friendlyName: String = "Stand-in TV") {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val ssdp = DatagramSocket(InetSocketAddress(InetAddress.getLoopbackAddress(), 0))

    /** Each SOAP action received, in order, as (action, request body). */
    val actions: MutableList<Pair<String, String>> = Collections.synchronizedList(ArrayList())

    @Volatile var currentUri: String = ""
        private set

    /** STOPPED, PLAYING or PAUSED_PLAYBACK. */
    @Volatile var transportState: String = "STOPPED"
        private set

    val ssdpPort: Int get() = ssdp.localPort
    val descriptionUrl: String get() = "http://127.0.0.1:${http.address.port}/description.xml"
    val udn = "uuid:stand-in-renderer-1"

    fun start(): UpnpRendererStandIn {
        http.createContext("/description.xml") { exchange ->
            val body = """
                <?xml version="1.0"?>
                <root xmlns="urn:schemas-upnp-org:device-1-0">
                  <device>
                    <deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>
                    <friendlyName>$friendlyName</friendlyName>
                    <modelName>Stand-in Renderer</modelName>
                    <UDN>$udn</UDN>
                    <serviceList>
                      <service>
                        <serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType>
                        <controlURL>/upnp/control/AVTransport1</controlURL>
                      </service>
                    </serviceList>
                  </device>
                </root>
            """.trimIndent().toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/xml")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.createContext("/upnp/control/AVTransport1") { exchange ->
            val action = exchange.requestHeaders.getFirst("SOAPAction").orEmpty().trim('"').substringAfter('#')
            val request = exchange.requestBody.readBytes().decodeToString()
            actions += action to request
            val ok = when (action) {
                "SetAVTransportURI" -> {
                    currentUri = unescape(request.substringAfter("<CurrentURI>", "").substringBefore("</CurrentURI>"))
                    currentUri.isNotBlank()
                }
                "Play" -> (currentUri.isNotBlank()).also { if (it) transportState = "PLAYING" }
                "Pause" -> true.also { transportState = "PAUSED_PLAYBACK" }
                "Stop" -> true.also { transportState = "STOPPED" }
                else -> false
            }
            val reply = if (ok) {
                """<?xml version="1.0"?><s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/"><s:Body>""" +
                    """<u:${action}Response xmlns:u="urn:schemas-upnp-org:service:AVTransport:1"/></s:Body></s:Envelope>"""
            } else {
                """<?xml version="1.0"?><s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/"><s:Body><s:Fault>""" +
                    """<faultstring>UPnPError</faultstring></s:Fault></s:Body></s:Envelope>"""
            }
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 500, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        http.start()
        thread(isDaemon = true, name = "upnp-stand-in-ssdp") {
            val buffer = ByteArray(2048)
            while (!ssdp.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                try {
                    ssdp.receive(packet)
                } catch (_: Exception) {
                    break
                }
                val message = String(packet.data, 0, packet.length)
                val st = message.lineSequence().firstOrNull { it.startsWith("ST:", ignoreCase = true) }?.substringAfter(':')?.trim()
                if (!message.startsWith("M-SEARCH") ||
                    (st != "ssdp:all" && st != "urn:schemas-upnp-org:service:AVTransport:1" && st != "urn:schemas-upnp-org:device:MediaRenderer:1")
                ) continue
                val answer = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nLOCATION: $descriptionUrl\r\n" +
                    "ST: $st\r\nUSN: $udn::$st\r\n\r\n"
                val bytes = answer.toByteArray()
                runCatching { ssdp.send(DatagramPacket(bytes, bytes.size, packet.socketAddress)) }
            }
        }
        return this
    }

    fun stop() {
        ssdp.close()
        http.stop(0)
    }

    private fun unescape(text: String) = text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
        .replace("&apos;", "'").replace("&amp;", "&")

    companion object {
        /** Runs the stand-in until the process ends and prints where it listens. */
        @JvmStatic
        fun main(args: Array<String>) {
            val renderer = UpnpRendererStandIn(args.firstOrNull() ?: "Stand-in TV").start()
            println("UPnP renderer stand-in: ssdp 127.0.0.1:${renderer.ssdpPort}, ${renderer.descriptionUrl}")
            Thread.currentThread().join()
        }
    }
}
