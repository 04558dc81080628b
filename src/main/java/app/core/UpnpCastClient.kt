/*
 * Finds UPnP media renderers on the local network and drives them through the AVTransport SOAP
 * service. discover sends one SSDP search over UDP, fetches each answering device's description
 * over HTTP and publishes the parsed devices as they arrive. startPlayback and stop then post
 * SetAVTransportURI and Play, or Stop, envelopes to a device's resolved control URL. State lives
 * in MutableStateFlows exposed read-only: the device list, a discovering flag, the selected device
 * and the last error, the last two also writable through their @JvmField fields. The companion
 * exposes the private XML helpers as static calls that take a client.
 */
package app.core

import android.content.Context
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.remote.NetworkClient
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class UpnpCastClient(context: SelsaRaApplication) {
  private val appContext: Context = context.applicationContext
  private val devices = MutableStateFlow<List<CastDevice>>(emptyList())
  val availableDevices: StateFlow<List<CastDevice>> = devices.asStateFlow()
  private val busy = MutableStateFlow(false)
  val isDiscovering: StateFlow<Boolean> = busy.asStateFlow()
  @JvmField val selectedState = MutableStateFlow<CastDevice?>(null)
  val selectedDevice: StateFlow<CastDevice?> = selectedState.asStateFlow()
  @JvmField val errorState = MutableStateFlow<String?>(null)
  val lastError: StateFlow<String?> = errorState.asStateFlow()

  /**
   * Sends SetAVTransportURI and then Play on instance 0. check turns a non-2xx status into an
   * IllegalStateException, and runCatching turns that or any network error into a failed Result
   * instead of throwing. The stream URL is escaped because it sits inside element text, and the
   * metadata element is sent empty.
   */
  suspend fun startPlayback(device: CastDevice, req: PlaybackRequest): Result<Unit> = withContext(Dispatchers.IO) {
    runCatching {
      val setUrlBody = """
        <InstanceID>0</InstanceID>
        <CurrentURI>${req.streamUrl.toXmlEscaped()}</CurrentURI>
        <CurrentURIMetaData></CurrentURIMetaData>
      """.trimIndent()
      check(sendSoapAction(device.controlUrl, "SetAVTransportURI", buildSoapEnvelope("SetAVTransportURI", setUrlBody)))
      val playBody = """
        <InstanceID>0</InstanceID>
        <Speed>1</Speed>
      """.trimIndent()
      // Play is only sent after SetAVTransportURI succeeded, because a failed first check ends the
      // block.
      check(sendSoapAction(device.controlUrl, "Play", buildSoapEnvelope("Play", playBody)))
    }
  }

  /**
   * Looks for renderers with an SSDP M-SEARCH for the AVTransport service and reads each answer's
   * device description; the devices found so far show in availableDevices while it runs. The
   * search goes to the address in the setting `selsara.ssdp.target` ("host:port"), by default the
   * SSDP multicast group.
   */
  suspend fun discover(timeoutMs: Long = 3_000L) = withContext(Dispatchers.IO) {
    busy.value = true
    try {
      val found = LinkedHashMap<String, CastDevice>()
      val target = System.getProperty("selsara.ssdp.target", "239.255.255.250:1900")
      val host = target.substringBeforeLast(':')
      val port = target.substringAfterLast(':').toIntOrNull() ?: 1900
      // MX: 2 asks responders to answer within two seconds, inside the default 3000 ms window, and
      // the ST line limits answers to AVTransport services.
      val search = "M-SEARCH * HTTP/1.1\r\nHOST: $host:$port\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\n" +
        "ST: urn:schemas-upnp-org:service:AVTransport:1\r\n\r\n"
      DatagramSocket().use { socket ->
        socket.soTimeout = 300
        val bytes = search.toByteArray()
        socket.send(DatagramPacket(bytes, bytes.size, InetSocketAddress(host, port)))
        val end = System.currentTimeMillis() + timeoutMs
        // One buffer is reused for every packet, and only packet.length bytes of each reply are
        // read.
        val buffer = ByteArray(2048)
        val seen = HashSet<String>()
        while (System.currentTimeMillis() < end) {
          val packet = DatagramPacket(buffer, buffer.size)
          try {
            socket.receive(packet)
          } catch (_: SocketTimeoutException) {
            continue
          }
          // The LOCATION header names the device description; each is read once.
          val location = String(packet.data, 0, packet.length).lineSequence()
            .firstOrNull { it.startsWith("LOCATION:", ignoreCase = true) }
            ?.substringAfter(':')?.trim() ?: continue
          if (!seen.add(location)) continue
          // A description that fails to load or has no AVTransport control URL is skipped. The
          // fetch runs inside the receive loop, so a slow device delays reading further replies.
          val device = runCatching { fetchDeviceInfo(location) }.getOrNull() ?: continue
          // Keyed by deviceId, so two locations that report the same UDN leave one entry, with the
          // later one replacing the earlier.
          found[device.deviceId] = device
          devices.value = found.values.toList()
        }
      }
      // Published again after the socket closes, which also sets an empty list when nothing
      // answered.
      devices.value = found.values.toList()
    } finally {
      // Clears the flag even when creating the socket or sending the search throws.
      busy.value = false
    }
  }

  /** Stops playback on the selected renderer and forgets it; a failed Stop is only reported. */
  suspend fun stop() = withContext(Dispatchers.IO) {
    // With no selected device this returns without touching the error state.
    val device = selectedState.value ?: return@withContext
    runCatching { check(sendSoapAction(device.controlUrl, "Stop", buildSoapEnvelope("Stop", "<InstanceID>0</InstanceID>"))) }
      .onFailure { errorState.value = "Stop failed: ${it.message}" }
    // The selection is cleared whether or not Stop succeeded.
    selectedState.value = null
  }

  /**
   * Posts the envelope with a quoted SOAPAction header naming the AVTransport action. It returns
   * true only for a 2xx response, while network failures throw out of execute.
   */
  private fun sendSoapAction(controlUrl: String, action: String, body: String): Boolean {
    val req = Request.Builder()
      .url(controlUrl)
      .header("Content-Type", "text/xml; charset=\"utf-8\"")
      .header("SOAPAction", "\"urn:schemas-upnp-org:service:AVTransport:1#$action\"")
      .post(body.toRequestBody(xmlMediaType))
      .build()
    return NetworkClient.apiHttpClient.newCall(req).execute().use { it.isSuccessful }
  }

  /**
   * The body is inserted unescaped, so callers escape any text it holds; trimStart keeps
   * whitespace from coming before the XML declaration.
   */
  private fun buildSoapEnvelope(action: String, body: String): String = """
            <?xml version="1.0" encoding="utf-8"?>
            <s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/">
              <s:Body>
                <u:$action xmlns:u="urn:schemas-upnp-org:service:AVTransport:1">
                  $body
                </u:$action>
              </s:Body>
            </s:Envelope>
        """.trimIndent().trimStart()

  /**
   * Replaces the five predefined XML entity characters, so "a&b" becomes "a&amp;b". The extra 16
   * characters of capacity leave room for a few expansions.
   */
  private fun String.toXmlEscaped(): String = buildString(length + 16) {
    for (ch in this@toXmlEscaped) {
      when (ch) {
        '<' -> append("&lt;")
        '>' -> append("&gt;")
        '&' -> append("&amp;")
        '"' -> append("&quot;")
        '\'' -> append("&apos;")
        else -> append(ch)
      }
    }
  }

  // Reads the UPnP device description and picks the AVTransport control URL.
  @Throws(IOException::class, XmlPullParserException::class)
  private fun fetchDeviceInfo(location: String): CastDevice? {
    val req = Request.Builder().url(location).header("User-Agent", "TiviMates").get().build()
    val xml = NetworkClient.apiHttpClient.newCall(req).execute().use { resp ->
      if (!resp.isSuccessful) return null
      // A missing body becomes an empty string, and the blank check below turns that into null.
      resp.body?.string().orEmpty()
    }
    if (xml.isBlank()) return null
    val factory = XmlPullParserFactory.newInstance()
    // With namespace awareness, parser.name is the local name without a prefix, so tags match
    // whatever prefix the description uses.
    factory.isNamespaceAware = true
    val parser = factory.newPullParser()
    parser.setInput(xml.reader())
    var eventType = parser.eventType
    var currentTag = ""
    var friendlyName = ""
    var modelName = ""
    var controlUrl = ""
    var serviceType = ""
    var inService = false
    // The location URL serves as the device id when the description has no UDN.
    var udn = location
    while (eventType != XmlPullParser.END_DOCUMENT) {
      when (eventType) {
        XmlPullParser.START_TAG -> {
          currentTag = parser.name.lowercase()
          if (currentTag == "service") {
            inService = true
            // serviceType is reset for each service element, so a controlURL is judged only by the
            // type inside the same service.
            serviceType = ""
          }
        }
        XmlPullParser.TEXT -> {
          val text = parser.text?.trim().orEmpty()
          if (text.isNotEmpty()) {
            when {
              // Outside service elements the first friendlyName and modelName are kept, while each
              // later UDN replaces the earlier one.
              !inService && currentTag == "friendlyname" && friendlyName.isEmpty() -> friendlyName = text
              !inService && currentTag == "modelname" && modelName.isEmpty() -> modelName = text
              !inService && currentTag == "udn" -> udn = text
              inService && currentTag == "servicetype" -> serviceType = text
              // A controlURL is taken only when the serviceType before it in the same service
              // contains AVTransport; if several services match, the last one wins.
              inService && currentTag == "controlurl" && serviceType.contains("AVTransport", ignoreCase = true) -> controlUrl = text
            }
          }
        }
        XmlPullParser.END_TAG -> {
          if (parser.name.equals("service", ignoreCase = true)) { inService = false }
          // Clearing the tag on every end tag stops text that follows a closed element from being
          // read as that element's value.
          currentTag = ""
        }
      }
      eventType = parser.next()
    }
    if (controlUrl.isBlank()) return null
    val resolvedControl = when {
      controlUrl.startsWith("http://", ignoreCase = true) || controlUrl.startsWith("https://", ignoreCase = true) -> controlUrl
      else -> try {
        val base = URI(location)
        val port = if (base.port > 0) ":${base.port}" else ""
        if (controlUrl.startsWith("/")) "${base.scheme}://${base.host}$port$controlUrl" else base.resolve(controlUrl).toString()
      } catch (_: Throwable) { location }
    }
    return CastDevice(
      deviceId = udn,
      friendlyName = friendlyName.ifBlank { modelName.ifBlank { "Smart TV" } },
      modelName = modelName,
      locationUrl = location,
      controlUrl = resolvedControl,
    )
  }

  companion object {
    /**
     * The media type given to every SOAP request body.
     */
    private val xmlMediaType = "text/xml; charset=utf-8".toMediaType()

    // The static forms that PlaybackCoroutine's cast body calls.
    @JvmStatic fun escapeXml(client: UpnpCastClient, text: String): String = with(client) { text.toXmlEscaped() }
    @JvmStatic fun buildEnvelope(client: UpnpCastClient, action: String, body: String): String = client.buildSoapEnvelope(action, body)
    @JvmStatic fun sendAction(client: UpnpCastClient, controlUrl: String, action: String, body: String): Boolean =
      client.sendSoapAction(controlUrl, action, body)
  }
}
