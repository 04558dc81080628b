/*
 * Stand-in for the outside hosts the Home live hub names and which can't be reached here: the
 * geo-IP lookup (ipwho.is), the Open-Meteo forecast (api.open-meteo.com) and TMDB's story translations
 * (api.themoviedb.org/3/{movie|tv}/{id}/translations, asked only when a TMDB key or token is set). Plain HTTP on
 * 127.0.0.1; the app reaches it through the setting "selsara.fixed.hosts" (NetworkClient.fixedHostUrl
 * sends the hosts the code names to BASE/<host>/<path>). Places and their observations come from
 * stubs/standin/outside/data/outside.json; a forecast answers for the stored place nearest to the
 * coordinates asked, with the daily dates counted from today in that place's time zone; a title's translations are
 * its stored rows ("tmdbTranslations", keyed "type/id"), 404 for a title with none. Every
 * other host and path answers 404.
 */
package standin.outside

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

class OutsideStandIn(
    dataFile: File = File(System.getProperty("selsara.stubs.dir", "stubs"), "standin/outside/data/outside.json"),
    port: Int = 0,
) : AutoCloseable {

    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The value for the setting "selsara.fixed.hosts". */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { ex -> ex.use { handle(it) } }
        server.start()
    }

    private fun handle(ex: HttpExchange) {
        val segments = ex.requestURI.rawPath.trim('/').split('/')
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when {
            segments.first() == "ipwho.is" -> send(ex, 200, JsonObject(data["device"]!!.jsonObject + ("success" to JsonPrimitive(true))))
            segments.first() == "api.open-meteo.com" && segments.drop(1) == listOf("v1", "forecast") ->
                forecast(query["latitude"]?.toDoubleOrNull(), query["longitude"]?.toDoubleOrNull())
                    ?.let { send(ex, 200, it) } ?: send(ex, 400, JsonObject(mapOf("error" to JsonPrimitive(true))))
            segments.first() == "api.themoviedb.org" && segments.size == 5 && segments[1] == "3" && segments[4] == "translations" ->
                translations(segments[2], segments[3])?.let { send(ex, 200, it) }
                    ?: send(ex, 404, JsonObject(mapOf("status_message" to JsonPrimitive("The resource you requested could not be found."))))
            else -> send(ex, 404, JsonObject(mapOf("error" to JsonPrimitive("unknown host or path"))))
        }
    }

    private fun forecast(lat: Double?, lon: Double?): JsonObject? {
        if (lat == null || lon == null) return null
        val place = data["places"]!!.jsonArray.map { it.jsonObject }.minByOrNull {
            val dLat = it.num("latitude") - lat
            val dLon = it.num("longitude") - lon
            dLat * dLat + dLon * dLon
        } ?: return null
        val zone = ZoneId.of(place["timezone"]!!.jsonPrimitive.content)
        val hour = LocalTime.now(zone).hour
        val today = LocalDate.now(zone)
        val days = place["daily"]!!.jsonArray.map { it.jsonObject }
        fun column(f: (Int, JsonObject) -> JsonElement) = JsonArray(days.mapIndexed(f))
        val current = JsonObject(place["current"]!!.jsonObject + ("is_day" to JsonPrimitive(if (hour in 6..19) 1 else 0)))
        return JsonObject(mapOf(
            "latitude" to JsonPrimitive(place.num("latitude")),
            "longitude" to JsonPrimitive(place.num("longitude")),
            "timezone" to JsonPrimitive(zone.id),
            "current" to current,
            "daily" to JsonObject(mapOf(
                "time" to column { i, _ -> JsonPrimitive(today.plusDays(i.toLong()).toString()) },
                "temperature_2m_max" to column { _, d -> d["max"]!! },
                "temperature_2m_min" to column { _, d -> d["min"]!! },
                "weather_code" to column { _, d -> d["code"]!! },
            )),
        ))
    }

    /** TMDB's /3/{type}/{id}/translations: one row per stored language of that title, its overview under "data". */
    private fun translations(type: String, id: String): JsonObject? {
        val rows = data["tmdbTranslations"]?.jsonObject?.get("$type/$id")?.jsonArray ?: return null
        return JsonObject(mapOf(
            "id" to JsonPrimitive(id.toIntOrNull() ?: 0),
            "translations" to JsonArray(rows.map { it.jsonObject }.map { row ->
                JsonObject(mapOf(
                    "iso_639_1" to row["language"]!!, "iso_3166_1" to row["country"]!!,
                    "data" to JsonObject(mapOf("title" to row["title"]!!, "overview" to row["overview"]!!)),
                ))
            }),
        ))
    }

    private fun JsonObject.num(key: String) = this[key]!!.jsonPrimitive.double

    private fun send(ex: HttpExchange, code: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
