/*
 * Finds the app's cloud hosts and server-code catalog through DNS and HTTP lookups, and builds the
 * ordered lists of candidate URLs that other code fetches from. refreshFromDns resolves a PTR
 * record by racing UDP servers and DoH JSON endpoints, stores the result in currentHosts, loads
 * the server-code catalog over HTTP, and then completes initialLookupLatch so that
 * awaitInitialLookup callers stop waiting. refreshLiveZoneAndServerCodes uses that zone to read
 * encrypted CNAME slots through VaultBridge, which update single hosts and reveal new codes. Codes
 * reach the shared serverCodesMap mostly through mergeServerCodeEntry, and the URL builders read
 * that map for stored URLs and cache-busting stamps; wipeResolveCache resets the hosts, the map
 * and the latch together. DNS packets are built and parsed by hand, and a truncated UDP reply is
 * retried over TCP.
 */
package com.selsara.app.data.remote

import android.content.Context
import android.net.Uri
import com.selsara.app.data.model.ServerCodeEntry
import com.selsara.app.data.model.UserCustomTurboInfo
import com.selsara.app.security.VaultBridge
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import okhttp3.Request

/**
 * Endpoint discovery through DNS.
 *
 * A PTR lookup yields the zone and server-code geometry; encrypted CNAME slots
 * carry single endpoints. Lookups race plain UDP (with TCP fallback on the TC bit)
 * and DNS-over-HTTPS JSON endpoints.
 */
object DnsBootstrapResolver {

    /**
     * Wire type numbers, used both in the query packets and to filter answers by type in the UDP,
     * TCP and DoH parsers.
     */
    private const val QTYPE_CNAME = 5
    private const val QTYPE_PTR = 12

    @Volatile var currentHosts: ResolvedCloudHosts? = null
        internal set

    /**
     * resolvePtrZone and extractServerCodesFromPtr compare upper-cased record tokens against this
     * set.
     */
    private val INFRA_TAG_MARKERS = setOf("", "", "", "", "", "", "", "")

    /**
     * The final shape check for host names in isValidHost and decodePtrEndpoint.
     */
    private val SAFE_HOSTNAME_REGEX = Regex("")

    /**
     * In decodePtrEndpoint, group 1 of a match supplies the port and the start of the match marks
     * where the host name ends.
     */
    private val PORT_SUFFIX_REGEX = Regex("", RegexOption.IGNORE_CASE)

    /**
     * These servers are raced in parallel in the PTR lookup and in the CNAME-slot fast race, each
     * with a 1200 ms socket timeout.
     */
    internal val fastRaceUdpServers = listOf(
        "1.1.1.1", "8.8.8.8", "9.9.9.9", ""
    )

    /**
     * These are tried only one after another, and only once the CNAME-slot fast race and the
     * remaining DoH endpoints have all given no usable answer.
     */
    private val secondaryUdpServers = listOf(
        "1.0.0.1", "8.8.4.4", "", ""
    )

    /**
     * DoH endpoints answering in the JSON format.
     */
    internal val dohBaseEndpoints = listOf(
        "https://cloudflare-dns.com/dns-query",
        "https://1.1.1.1/dns-query",
        "https://dns.google/resolve",
        "https://8.8.8.8/resolve",
        "https://dns.quad9.net:5053/dns-query"
    )

    /**
     * Keys are upper-case codes. Writers are mergeServerCodeEntry and the direct assignments in
     * refreshLiveZoneAndServerCodes. getServerCodesMap hands out this same instance, so every
     * caller sees the same live map.
     */
    internal val serverCodesMap = ConcurrentHashMap<String, ServerCodeEntry>()

    /**
     * refreshFromDns completes this in its finally block, and wipeResolveCache replaces it with a
     * new incomplete one. Only the first complete call on an instance has any effect, so repeat
     * refreshes leave it as it is until a wipe.
     */
    @Volatile internal var initialLookupLatch: kotlinx.coroutines.CompletableDeferred<ResolvedCloudHosts?> =
        kotlinx.coroutines.CompletableDeferred()

    /**
     * Refreshes the pair/web/intro hosts and the server codes from the current encrypted DNS zone.
     * Hosts that fail to resolve or look invalid keep their current value.
     * Returns whether anything was updated.
     */
    suspend fun refreshLiveZoneAndServerCodes(): Boolean {
        // The PTR zone from the last lookup is preferred and the vault default is used otherwise;
        // takeIf makes a blank stored zone count as missing.
        val zone = currentHosts?.ptrZone?.takeIf { it.isNotBlank() }
            ?: VaultBridge.defaultPtrZone()
        // No slot name can be derived without a zone, so nothing is queried and the method reports
        // no change.
        if (zone.isBlank()) return false

        var changed = false
        // The three slots are resolved one after another. A failed lookup becomes an empty string,
        // which the checks below reject, so the old host stays.
        val pair = runCatching { resolveEncryptedCnameSlot(zone, "pair") }.getOrDefault("").trim()
        val web = runCatching { resolveEncryptedCnameSlot(zone, "web") }.getOrDefault("").trim()
        val intro = runCatching { resolveEncryptedCnameSlot(zone, "intro") }.getOrDefault("").trim()
        val hosts = currentHosts
        // The slots are still queried when currentHosts is null, but their results are then
        // dropped; only the server-code part below can report a change.
        if (hosts != null) {
            // The pair and intro hosts need only a dot and no space, while the web host must pass
            // isValidHost. For example, "a.b" is accepted as a pair host but fails the 4-character
            // minimum for the web host.
            val pairHost = pair.takeIf { it.contains('.') && !it.contains(' ') } ?: hosts.pairHost
            val webHost = web.takeIf { isValidHost(it) } ?: hosts.webHost
            val introHost = intro.takeIf { it.contains('.') && !it.contains(' ') } ?: hosts.introHost
            // currentHosts is written only when a host really differs, so changed reflects a real
            // update.
            if (pairHost != hosts.pairHost || webHost != hosts.webHost || introHost != hosts.introHost) {
                currentHosts = hosts.copy(
                    webHost = webHost,
                    pairHost = pairHost,
                    introHost = introHost,
                )
                changed = true
            }
        }

        // The sc_list slot holds codes separated by commas, semicolons or spaces. For example,
        // "ab, cd;AB" becomes AB and CD after upper-casing, dropping blanks and removing
        // duplicates.
        val raw = runCatching { resolveEncryptedCnameSlot(zone, "sc_list") }.getOrDefault("")
        val codes = raw.split(',', ';', ' ')
            .map { it.trim().uppercase(Locale.ROOT) }
            .filter { it.isNotBlank() }
            .distinct()
        // Only codes that are not known yet get resolved.
        val newCodes = (codes - serverCodesMap.keys).distinct()
        // New codes are resolved concurrently. coroutineScope returns only after all of them
        // finish.
        if (newCodes.isNotEmpty()) {
            coroutineScope {
                // runCatching inside each async turns a failure into null, so one failing code
                // cannot cancel its siblings through the scope.
                val results = newCodes.map { code ->
                    async { runCatching { resolveServerCodeViaCname(zone, code) }.getOrNull() }
                }.awaitAll()
                // awaitAll keeps the input order, so zip pairs each code with its own result. Null
                // results leave the map untouched.
                newCodes.zip(results).forEach { (code, entry) ->
                    if (entry != null) {
                        // This assignment skips mergeServerCodeEntry. These codes were missing
                        // from the map when newCodes was computed.
                        serverCodesMap[code] = entry
                        changed = true
                    }
                }
            }
        }
        // The HTTP catalog refresh always runs after the slots. Its errors are ignored and its
        // merges do not affect the returned flag.
        runCatching { refreshServerCodesFromCloud(currentHosts) }
        return changed
    }

    /**
     * Resolves a single server code through the CNAME records of the given zone.
     */
    suspend fun resolveServerCodeBundle(
        context: android.content.Context,
        activeZone: String,
        code: String,
    ): Result<ServerCodeEntry?> = runCatching {
        // Any exception from the CNAME lookup comes back as a failed Result instead of being
        // thrown. The context argument is not read.
        resolveServerCodeViaCname(activeZone, code)
    }

    /**
     * Returns candidates in priority order: the intro host from DNS, then the fixed URL, then one
     * media path per cloud endpoint. distinct keeps the first of any repeats.
     */
    fun activeIntroAudioUrls(): List<String> {
        val introHost = currentHosts?.introHost?.trim()?.trimEnd('/') ?: ""
        val urls = mutableListOf<String>()
        if (introHost.isNotBlank()) {
            // The scheme check ignores case. A bare host gets https.
            val prefixed = if (introHost.startsWith("http://", true) ||
                introHost.startsWith("https://", true)) introHost else "https://$introHost"
            if (prefixed.endsWith("", ignoreCase = true)) {
                urls += prefixed
            } else {
                urls += "$prefixed/intro.mp3"
            }
        }
        // The fixed intro URL; the setting selsara.intro.url points it elsewhere (at this machine, for the stand-ins).
        urls += System.getProperty("selsara.intro.url", "https://intro.streamportal.example/intro.mp3")
        // Blank cloud endpoints are skipped so no URL starts with a bare path.
        for (cloud in NetworkClient.cloudEndpoints) {
            if (cloud.isNotBlank()) {
                urls += "${cloud.trimEnd('/')}/api/v2/media/intro.mp3"
            }
        }
        // distinct removes repeats, such as an intro host that equals a cloud endpoint's media
        // URL.
        return urls.distinct()
    }

    /**
     * Puts the resolver back to its startup state. Preferences are cleared only when a context is
     * given; commit writes synchronously, and any failure there is ignored.
     */
    fun wipeResolveCache(context: Context? = null) {
        currentHosts = null
        serverCodesMap.clear()
        // A fresh, incomplete latch makes later callers wait for the next lookup.
        initialLookupLatch = kotlinx.coroutines.CompletableDeferred()
        if (context != null) {
            runCatching {
                context.applicationContext
                    .getSharedPreferences("selsara_dns_bootstrap", Context.MODE_PRIVATE)
                    .edit().clear().commit()
            }
        }
        // After the caches are gone, the shared connection pool is told to evict. Errors from that
        // call are swallowed.
        runCatching { NetworkClient.sharedConnectionPool.evictAll() }
    }

    /**
     * Fallback order: the pair portal URL from the cloud hosts, then the vault's pair fallback
     * host, then the web portal URL (or a fixed default) with "/pair" appended.
     */
    fun activePairPortalUrl(): String {
        val fromCloud = currentHosts?.pairPortalUrl?.takeUnless { it.isBlank() }
        if (fromCloud != null) return fromCloud.trimEnd('/')
        val fallback = VaultBridge.pairFallbackHost().trim().trimEnd('/')
        if (fallback.isNotBlank()) {
            if (fallback.startsWith("http://", true) || fallback.startsWith("https://", true)) return fallback
            return "https://$fallback"
        }
        return (currentHosts?.webPortalUrl ?: "https://streamportal.example") + "/pair"
    }

    /**
     * The latch is read once, so a wipe during the wait does not change which instance is awaited.
     * The result is always read from currentHosts, not from the latch. A timeout leaves hosts
     * null, and the method then returns whatever currentHosts holds, which may also be null.
     */
    suspend fun awaitInitialLookup(timeoutMs: Long = 1_800L): ResolvedCloudHosts? {
        val latch = initialLookupLatch
        if (latch.isCompleted) return currentHosts
        val hosts = withTimeoutOrNull(timeoutMs) {
            latch.await()
            currentHosts
        }
        return hosts ?: currentHosts
    }

    /**
     * An empty code returns the portal base unchanged. Otherwise the code is URL-encoded and
     * attached in one of three ways, depending on the base.
     */
    fun buildPairSessionUrl(code: String): String {
        val base = activePairPortalUrl().trimEnd('/')
        val normalizedCode = code.trim()
        if (normalizedCode.isEmpty()) return base
        // If parsing fails, the path counts as empty, which leads to the "/pair" branch below.
        val path = runCatching { Uri.parse(base).path.orEmpty() }.getOrDefault("")
        return when {
            base.contains('?') -> "$base&code=${Uri.encode(normalizedCode)}"
            path.isNotBlank() && path != "/" -> "$base?code=${Uri.encode(normalizedCode)}"
            else -> "$base/pair?code=${Uri.encode(normalizedCode)}"
        }
    }

    /**
     * Returns an empty string for anything that cannot be a code. A prefix is removed first; then
     * the checks for separators, the character filter and the length bounds are applied.
     */
    fun normalizeServerCodeToken(raw: String): String {
        var token = raw.trim()
        if (token.isEmpty()) return ""
        token = when {
            token.startsWith("", ignoreCase = true) -> token.substring(3).trim()
            token.startsWith("code:", ignoreCase = true) -> token.substring(5).trim()
            token.startsWith("#") -> token.removePrefix("#").trim()
            token.startsWith("http://", ignoreCase = true) || token.startsWith("https://", ignoreCase = true) -> {
                val host = runCatching { Uri.parse(token).host.orEmpty() }.getOrDefault("")
                // Only a single-label URL host is taken as a code. A blank host or a dotted host
                // gives an empty result at once.
                if (host.isBlank() || host.contains('.')) return ""
                host
            }
            else -> token
        }
        // This runs before filtering, so a host name or a path cannot shrink into a code by losing
        // its separators; "a.b" would otherwise become "AB".
        if (token.contains('.') || token.contains('/') || token.contains(' ')) return ""
        // Characters other than letters, digits, hyphen and underscore are dropped. For example,
        // "ab+1" becomes "AB1".
        val filtered = token.filter { it.isLetterOrDigit() || it == '-' || it == '_' }.uppercase()
        // A result of 2 to 24 characters is kept. A single character or 25 and more give an empty
        // string.
        return if (filtered.length < 2 || filtered.length >= 25) "" else filtered
    }

    /**
     * Returns the live map, not a copy, so writes through it skip mergeServerCodeEntry.
     */
    fun getServerCodesMap(): ConcurrentHashMap<String, ServerCodeEntry> = serverCodesMap

    /**
     * Runs on the IO dispatcher. A failed or empty DNS lookup keeps the previous hosts, and
     * exceptions still reach the caller after the finally block.
     */
    suspend fun refreshFromDns(context: Context? = null): ResolvedCloudHosts? = withContext(Dispatchers.IO) {
        try {
            val freshHosts = resolveLiveTwoStageBundle()
            if (freshHosts != null) {
                currentHosts = freshHosts
            }
            // The catalog refresh uses whatever hosts are current, even when the DNS lookup just
            // failed.
            refreshServerCodesFromCloud(currentHosts)
            currentHosts
        } finally {
            // The latch is completed in finally, so awaiters are released even when the lookup
            // throws.
            initialLookupLatch.complete(currentHosts)
        }
    }

    /**
     * Two-stage bundle resolve: PTR zone lookup turned into the current cloud hosts.
     */
    internal suspend fun resolveLiveTwoStageBundle(): ResolvedCloudHosts? = coroutineScope {
        // Only the first two parts of the Triple are used; the source label is rebuilt below. The
        // previous zone is passed as a fallback, so it comes back when no answer qualifies.
        val (publicDomain, logicalHost) = resolvePtrZone(currentHosts?.ptrZone.orEmpty())
        // A blank domain means neither the DNS answers nor the fallback gave a zone. Null then
        // tells refreshFromDns to keep its current hosts.
        if (publicDomain.isBlank()) return@coroutineScope null
        // Only these four properties are set, and the rest take their constructor defaults.
        // Because refreshFromDns replaces the whole object, hosts filled in by
        // refreshLiveZoneAndServerCodes are reset until that method runs again.
        ResolvedCloudHosts(
            apiHost = VaultBridge.apiFallbackHost(),
            ptrZone = publicDomain,
            rawPtr = logicalHost,
            source = "ptr:$publicDomain"
        )
    }

    /**
     * Lookups get more expensive in order: the cached map, then the HTTP catalog refresh, then a
     * CNAME lookup under the current zone.
     */
    suspend fun resolveServerCodeEntry(code: String): ServerCodeEntry? = withContext(Dispatchers.IO) {
        val normalizedCode = code.trim().uppercase()
        if (normalizedCode.isEmpty()) return@withContext null

        serverCodesMap[normalizedCode]?.let { return@withContext it }

        // This is a blocking catalog fetch on the IO dispatcher; the map is checked again
        // afterwards because the refresh may have merged the code.
        refreshServerCodesFromCloud(currentHosts)
        serverCodesMap[normalizedCode]?.let { return@withContext it }

        val ptrZone = currentHosts?.ptrZone
        // Without a known zone, the CNAME lookup has no parent to query.
        if (ptrZone.isNullOrBlank()) return@withContext null
        resolveServerCodeViaCname(ptrZone, normalizedCode)
    }

    /**
     * Blocking. Candidate URLs are tried in order, and the loop stops at the first one that merges
     * at least one entry. Every candidate in one call shares the same t timestamp, which keeps
     * caches from serving an old catalog.
     */
    internal fun refreshServerCodesFromCloud(hosts: ResolvedCloudHosts?) {
        val now = System.currentTimeMillis()
        // The vault edge host is used when hosts is null or its edge host is blank.
        val edgeHost = hosts?.edgeHost?.ifBlank { VaultBridge.edgeFallbackHost() } ?: VaultBridge.edgeFallbackHost()
        val candidates = buildList {
            if (edgeHost.isNotBlank()) {
                // The edge URL goes first, so it is preferred over the catalog APIs.
                add("https://$edgeHost/edge/server-codes?t=$now")
            }
            val mcBase = hosts?.mcBaseUrl?.trimEnd('/').orEmpty()
            if (mcBase.isNotBlank()) {
                add("$mcBase/api/v2/server-codes/catalog?t=$now")
            }
            val apiBase = hosts?.apiBaseUrl?.trimEnd('/').orEmpty()
            if (apiBase.isNotBlank()) {
                add("$apiBase/api/v2/server-codes/catalog?t=$now")
                add("$apiBase/storage/config/server_codes.json?t=$now")
            }
            for (endpoint in NetworkClient.cloudEndpoints) {
                if (endpoint.isNotBlank()) {
                    add("${endpoint.trimEnd('/')}/api/v2/server-codes/catalog?t=$now")
                }
            }
        }.distinct()

        for (url in candidates) {
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "StreamPortal")
                .header("Cache-Control", "no-cache")
                .get()
                .build()
            // Any exception, whether from the network or from JSON decoding, counts as a failed
            // candidate, and the next URL is tried.
            val loaded = runCatching {
                NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use false
                    val raw = response.body?.string()?.trim().orEmpty()
                    if (raw.isEmpty()) return@use false
                    val element = NetworkClient.json.decodeFromString(JsonElement.serializer(), raw)
                    // Accepts either a bare array or an object holding a "serverCodes" or "items"
                    // array. Anything else fails this candidate.
                    val items = when (element) {
                        is JsonArray -> element
                        is JsonObject -> element["serverCodes"] as? JsonArray ?: element["items"] as? JsonArray
                        else -> null
                    } ?: return@use false
                    var merged = 0
                    for (item in items) {
                        val obj = item as? JsonObject ?: continue
                        val entry = parseServerCodeJson(obj) ?: continue
                        // An entry without hosts may only update a code that is already known, so
                        // a new code never enters the map without hosts.
                        if (entry.hosts.isEmpty() && !serverCodesMap.containsKey(entry.code)) continue
                        mergeServerCodeEntry(entry)
                        merged++
                    }
                    // A response made only of skipped entries counts as failure, so the next
                    // candidate is tried.
                    merged > 0
                }
            }.getOrDefault(false)
            if (loaded) break
        }
    }

    /**
     * Resolves the zone from the vault PTR domain. Returns (public domain, logical host, source).
     */
    private suspend fun resolvePtrZone(fallbackZone: String): Triple<String, String, String> {
        // If the vault gives no PTR domain, nothing is queried and the fallback zone is returned
        // with the "vault-default" label.
        val ptrDomain = VaultBridge.bootstrapPtrDomain()
        if (ptrDomain.isBlank()) {
            return Triple(fallbackZone, "", "vault-default")
        }
        // All probes share a 1.4 s cap, and each UDP probe has its own 1.2 s socket timeout. If no
        // probe wins, the result is null and the fallback below applies.
        val winner = withTimeoutOrNull(1400L) {
            this@DnsBootstrapResolver.raceGeneric(
                fastRaceUdpServers.map { server ->
                    "udp:$server" to suspend {
                        // A probe returns null when it has no non-blank answer, so an empty reply
                        // loses the race instead of winning it.
                        queryUdpDnsAll(server, ptrDomain, QTYPE_PTR, 1200)
                            .filter { it.isNotBlank() }
                            .takeIf { it.isNotEmpty() }
                    }
                } + dohBaseEndpoints.map { dohBase ->
                    "doh:$dohBase" to suspend {
                        queryDohDnsAll(dohBase, ptrDomain, "PTR", QTYPE_PTR)
                            .filter { it.isNotBlank() }
                            .takeIf { it.isNotEmpty() }
                    }
                }
            )
        }
        // Without a winner the list is empty, the loop is skipped, and the fallback zone is
        // returned with the "default-zone" label.
        val (txtSource, txtList) = winner ?: ("fallback" to emptyList())
        var resolvedZone = ""

        for (txt in txtList) {
            // Quotes and the trailing root dot are stripped. For example, "\"zone.a.b.\"" becomes
            // "zone.a.b".
            val decoded = txt.trim().trim('"', '\'').trimEnd('.').trim()
            if (decoded.isEmpty()) continue
            // The first non-empty answer is kept as the logical host even if no answer passes the
            // zone checks.
            if (resolvedZone.isEmpty()) resolvedZone = decoded

            // Server codes are merged from every answer before the zone check, so they are kept
            // even from answers rejected as a zone. Each one is merged with turboEnabled set.
            val foundServerCodes = extractServerCodesFromPtr(decoded)
            for ((code, hosts) in foundServerCodes) {
                mergeServerCodeEntry(ServerCodeEntry(code = code, hosts = hosts, turboEnabled = true))
            }

            val cleanParts = decoded.split(*charArrayOf()).filter { it.isNotBlank() }
            // An answer qualifies as a zone only if it splits into 2 to 6 parts and none of them
            // is a marker token.
            val isZoneShapeValid = cleanParts.none { p -> p.uppercase() in INFRA_TAG_MARKERS || p.uppercase() == "" } && cleanParts.size in 2..6
            if (isZoneShapeValid && isValidHost(decoded)) {
                // The first answer that qualifies wins. The public domain is lower-cased, and the
                // logical host keeps the answer's original case.
                return Triple(decoded.lowercase(), decoded, txtSource)
            }
        }

        // The source label records which probe answered, even when the fallback zone is used.
        return Triple(fallbackZone, resolvedZone, if (resolvedZone.isNotEmpty()) "$txtSource->default-zone" else "default-zone")
    }

    /**
     * Runs all candidates concurrently; the first non-null result wins and the rest are cancelled.
     */
    internal suspend fun <T> raceGeneric(candidates: List<Pair<String, suspend () -> T?>>): Pair<String, T>? =
        coroutineScope {
            // complete takes effect only on its first call, so the first non-null value wins. A
            // query that throws counts as null.
            val winner = CompletableDeferred<Pair<String, T>?>()
            // The jobs run in their own CoroutineScope, not as children of coroutineScope, which
            // is why they are cancelled explicitly once a result is known.
            val jobs = candidates.map { (label, query) ->
                CoroutineScope(Dispatchers.IO).launch {
                    val value = runCatching { query() }.getOrNull()
                    if (value != null) winner.complete(label to value)
                }
            }
            // If every job ends without a value, the watcher completes the race with null, so
            // await never waits forever.
            val watcher = launch {
                jobs.joinAll()
                winner.complete(null)
            }
            val result = winner.await()
            jobs.forEach { it.cancel() }
            // The watcher is a child coroutine, so it is cancelled here; otherwise coroutineScope
            // would wait for it and for all the jobs it joins.
            watcher.cancel()
            result
        }

    /** One PTR probe of the zone race in resolvePtrZoneWinner: the first answer of one UDP server. */
    internal fun resolvePtrZoneUdpProbe(server: String, ptrDomain: String): String? =
        queryUdpDnsAll(server, ptrDomain, QTYPE_PTR, 1200).firstOrNull { it.isNotBlank() }

    /** The same over one DoH endpoint. */
    internal fun resolvePtrZoneDohProbe(dohBase: String, ptrDomain: String): String? =
        queryDohDnsAll(dohBase, ptrDomain, "PTR", QTYPE_PTR).firstOrNull { it.isNotBlank() }

    /**
     * Returns the offset just past a name, or -1 if the name runs past limit. A zero label ends
     * the name in 1 byte, and a compression pointer ends it in 2 bytes. For example, the bytes 03
     * a b c 00 at offset 12 return 17. The loop stops after 128 labels.
     */
    private fun skipDnsName(body: ByteArray, limit: Int, start: Int): Int {
        var cursor = start
        var jumps = 0
        while (cursor < limit && jumps++ < 128) {
            val len = body[cursor].toInt() and 0xFF
            when {
                len == 0 -> return cursor + 1
                (len and 0xC0) == 0xC0 -> return if (cursor + 1 < limit) cursor + 2 else -1
                else -> cursor += (1 + len)
            }
        }
        return -1
    }

    /** Decodes a possibly compressed name; returns the name and the offset after it. */
    private fun decodeDnsName(body: ByteArray, limit: Int, start: Int): Pair<String, Int>? {
        // Pointers are followed up to 32 times. nextOffset records the position after the first
        // pointer or terminator in the original stream, not in the bytes the pointer leads to.
        val labels = ArrayList<String>(12)
        var cursor = start
        var jumps = 0
        var nextOffset = -1

        while (cursor < limit && jumps < 32) {
            val len = body[cursor].toInt() and 0xFF
            when {
                len == 0 -> {
                    if (nextOffset == -1) {
                        nextOffset = cursor + 1
                    }
                    break
                }
                (len and 0xC0) == 0xC0 -> {
                    if (cursor + 1 >= limit) return null
                    if (nextOffset == -1) nextOffset = cursor + 2
                    // The low 6 bits of the first byte and the whole second byte form a 14-bit
                    // offset; for example, C0 0C jumps to offset 12.
                    cursor = ((len and 0x3F) shl 8) or (body[cursor + 1].toInt() and 0xFF)
                    jumps++
                }
                else -> {
                    val end = cursor + 1 + len
                    if (end > limit) return null
                    // Label bytes are decoded as UTF-8 text.
                    labels += body.decodeToString(cursor + 1, end)
                    cursor = end
                }
            }
        }
        // A root-only name has no labels and gives null, so a bare "." answer is dropped.
        return if (labels.isEmpty()) null else Pair(labels.joinToString("."), nextOffset)
    }

    private fun isValidHost(value: String): Boolean {
        // The cheap length and dot checks run before the regex. For example, "a.b" fails at 3
        // characters and ".a.b" fails on its leading dot.
        if (value.length !in 4..253 || !value.contains('.') || value.startsWith('.') || value.endsWith('.')) return false
        return SAFE_HOSTNAME_REGEX.matches(value)
    }

    /**
     * Returns the first answer whose decrypted text is non-empty. Null signals a loss to
     * raceGeneric and to the fallback loops.
     */
    private fun firstDecryptedCname(answers: List<String>, hashId: String): String? {
        for (answer in answers) {
            // The trailing root dot is removed before decryption, because DoH data usually carries
            // one.
            val cleaned = answer.trim().trimEnd('.')
            if (cleaned.isEmpty()) continue
            val decrypted = VaultBridge.decryptCnameTarget(cleaned, hashId).trim()
            if (decrypted.isNotEmpty()) return decrypted
        }
        return null
    }

    /**
     * Returns URLs in this order: endpoints with the filtered domain suffix, then the entry's
     * stored database URLs, then every endpoint's database and storage paths. distinct removes the
     * later copies of the first group, which keeps the suffix endpoints first.
     */
    fun buildTurboSqliteDbUrls(
        code: String,
        entry: ServerCodeEntry? = serverCodesMap[code]
    ): List<String> {
        val normalized = code.trim().uppercase()
        if (normalized.isEmpty()) return emptyList()
        val codeLower = normalized.lowercase()
        // A stamp is built only from a positive updatedAt; a zero or missing value leaves the URLs
        // without one.
        val stamp = entry?.updatedAt?.takeIf { it > 0L }?.let { "" + it }.orEmpty()
        return buildList {
            NetworkClient.turboContainerEndpoints
                .filter { it.isNotBlank() && it.contains(".bunny.run") }
                .forEach { endpoint ->
                    add("${endpoint.trimEnd('/')}/api/v2/turbo/db/${Uri.encode(normalized)}$stamp")
                }
            entry?.turboDbUrl?.trim()?.takeIf { it.isNotEmpty() }?.let(::add)
            entry?.turboStorageDbUrl?.trim()?.takeIf { it.isNotEmpty() }?.let(::add)
            NetworkClient.turboContainerEndpoints
                .filter { it.isNotBlank() }
                .forEach { endpoint ->
                    add("${endpoint.trimEnd('/')}/api/v2/turbo/db/${Uri.encode(normalized)}$stamp")
                    // The storage catalog path uses the lower-case code, while the database path
                    // uses the encoded upper-case code.
                    add("${endpoint.trimEnd('/')}/api/v2/storage/catalogs/sc_${codeLower}$stamp")
                }
        }.distinct()
    }

    /**
     * Same ordering as the database list, but with no stamp, because the meta path ends the URL.
     */
    fun buildTurboSqliteMetaUrls(
        code: String,
        entry: ServerCodeEntry? = serverCodesMap[code]
    ): List<String> {
        val normalized = code.trim().uppercase()
        if (normalized.isEmpty()) return emptyList()
        return buildList {
            NetworkClient.turboContainerEndpoints
                .filter { it.isNotBlank() && it.contains(".bunny.run") }
                .forEach { endpoint ->
                    add("${endpoint.trimEnd('/')}/api/v2/turbo/db/${Uri.encode(normalized)}/meta")
                }
            entry?.turboDbMetaUrl?.trim()?.takeIf { it.isNotEmpty() }?.let(::add)
            NetworkClient.turboContainerEndpoints
                .filter { it.isNotBlank() }
                .forEach { endpoint ->
                    add("${endpoint.trimEnd('/')}/api/v2/turbo/db/${Uri.encode(normalized)}/meta")
                }
        }.distinct()
    }

    /**
     * Keys that start with CUST_ after upper-casing, such as "cust_1", get the user-db path
     * segment; other keys get an empty segment. The stored URLs from info come between the
     * suffix-filtered endpoints and all endpoints.
     */
    fun buildUserCustomTurboDbUrls(
        customKey: String,
        info: UserCustomTurboInfo? = null
    ): List<String> {
        val normalized = customKey.trim().uppercase()
        if (normalized.isEmpty()) return emptyList()
        // builtAt plays the role updatedAt plays for server codes, and a stamp is added only when
        // it is positive.
        val stamp = info?.builtAt?.takeIf { it > 0L }?.let { "" + it }.orEmpty()
        val prefix = if (normalized.startsWith("CUST_")) "user-db" else ""
        return buildList {
            NetworkClient.turboContainerEndpoints
                .filter { it.isNotBlank() && it.contains(".bunny.run") }
                .forEach { endpoint ->
                    add("${endpoint.trimEnd('/')}/api/v2/turbo/$prefix/${Uri.encode(normalized)}$stamp")
                }
            // The stored URLs are tried in this order: API, direct, then storage.
            info?.apiDbUrl?.trim()?.takeIf { it.isNotEmpty() }?.let(::add)
            info?.dbUrl?.trim()?.takeIf { it.isNotEmpty() }?.let(::add)
            info?.storageDbUrl?.trim()?.takeIf { it.isNotEmpty() }?.let(::add)
            NetworkClient.turboContainerEndpoints
                .filter { it.isNotBlank() }
                .forEach { endpoint ->
                    add("${endpoint.trimEnd('/')}/api/v2/turbo/$prefix/${Uri.encode(normalized)}$stamp")
                }
        }.distinct()
    }

    /**
     * The meta variant of the user database list. It has the same prefix rule and no stamp.
     */
    fun buildUserCustomTurboMetaUrls(
        customKey: String,
        info: UserCustomTurboInfo? = null
    ): List<String> {
        val normalized = customKey.trim().uppercase()
        if (normalized.isEmpty()) return emptyList()
        val prefix = if (normalized.startsWith("CUST_")) "user-db" else ""
        return buildList {
            NetworkClient.turboContainerEndpoints
                .filter { it.isNotBlank() && it.contains(".bunny.run") }
                .forEach { endpoint ->
                    add("${endpoint.trimEnd('/')}/api/v2/turbo/$prefix/${Uri.encode(normalized)}/meta")
                }
            info?.metaUrl?.trim()?.takeIf { it.isNotEmpty() }?.let(::add)
            NetworkClient.turboContainerEndpoints
                .filter { it.isNotBlank() }
                .forEach { endpoint ->
                    add("${endpoint.trimEnd('/')}/api/v2/turbo/$prefix/${Uri.encode(normalized)}/meta")
                }
        }.distinct()
    }

    /**
     * The entry's stored catalog URL comes first. Each cloud endpoint then adds a gzip catalog
     * with the stamp and a server-code API path without one.
     */
    fun buildTurboCatalogCandidateUrls(
        code: String,
        entry: ServerCodeEntry? = serverCodesMap[code]
    ): List<String> {
        val normalized = code.trim().uppercase()
        if (normalized.isEmpty()) return emptyList()
        val codeLower = normalized.lowercase()
        val stamp = entry?.updatedAt?.takeIf { it > 0L }?.let { "" + it }.orEmpty()
        return buildList {
            entry?.turboCatalogUrl?.trim()?.takeIf { it.isNotEmpty() }?.let { add(it) }
            NetworkClient.cloudEndpoints
                .filter { it.isNotBlank() }
                .forEach { endpoint ->
                    val base = endpoint.trimEnd('/')
                    add("$base/storage/catalogs/sc_$codeLower.json.gz$stamp")
                    add("$base/api/v2/server-codes/turbo/${Uri.encode(normalized)}")
                }
        }.distinct()
    }

    /**
     * Returns an ordered list of edge URLs for a Turbo section fetch: the fast
     * endpoints first and, when no prefixes are given, the full gzip catalogs.
     *
     * @param code             Server code (auto-uppercased)
     * @param section          Section name (auto-lowercased)
     * @param allowedPrefixes  Optional category prefixes for a targeted fetch
     * @param entry            Server-code entry whose update time is used for cache-busting
     */
    fun buildFastTurboSectionUrls(
        code: String,
        section: String,
        allowedPrefixes: List<String> = emptyList(),
        entry: ServerCodeEntry? = serverCodesMap[code]
    ): List<String> {
        // An empty code or an empty section gives no URLs.
        val normalizedCode = code.trim().uppercase()
        val normalizedSection = section.trim().lowercase()
        if (normalizedCode.isEmpty() || normalizedSection.isEmpty()) return emptyList()

        // Prefixes are joined with commas and then encoded; for example, A and B become
        // "&prefixes=A%2CB". The leading "&" works because "?section=" always comes first.
        val prefixQuery = if (allowedPrefixes.isNotEmpty() && normalizedSection != "") {
            "&prefixes=" + Uri.encode(allowedPrefixes.joinToString(","))
        } else ""
        val stamp = entry?.updatedAt?.takeIf { it > 0L }?.let { "" + it }.orEmpty()

        // Fast section URLs come before the gzip fallbacks. The section text is added without
        // encoding.
        return buildList {
            NetworkClient.turboContainerEndpoints
                .filter { it.isNotBlank() }
                .forEach { endpoint ->
                    add(
                        endpoint.trimEnd('/') +
                            "/api/v2/turbo/fast/" + Uri.encode(normalizedCode) +
                            "?section=" + normalizedSection + prefixQuery + stamp
                    )
                }
            // Full catalog gzip fallback.
            if (allowedPrefixes.isEmpty()) {
                NetworkClient.turboContainerEndpoints
                    .filter { it.isNotBlank() }
                    .forEach { endpoint ->
                        val base = endpoint.trimEnd('/')
                        add("$base/api/v2/storage/catalogs/sc_${normalizedCode.lowercase()}_$normalizedSection.tsv.gz$stamp")
                    }
            }
        }.distinct()
    }

    fun decodePtrEndpoint(encoded: String): String? {
        // Surrounding dots are trimmed and the text is lower-cased before the regex check. A null
        // result means the text cannot become an endpoint.
        var normalized = encoded.trim().trim('.').lowercase()
        if (normalized.isEmpty() || !SAFE_HOSTNAME_REGEX.matches(normalized)) return null
        var scheme = "http"
        if (normalized.startsWith("")) {
            normalized = normalized.removePrefix("")
            scheme = "https"
        }
        var pathSuffix = ""
        if (normalized.contains("")) {
            val segs = normalized.split("").filter { it.isNotBlank() }
            if (segs.isEmpty()) return null
            normalized = segs[0]
            // Segments after the first are joined with slashes and added as a path after the host.
            if (segs.size > 1) pathSuffix = "/" + segs.subList(1, segs.size).joinToString("/")
        }
        var port = ""
        val portMatch = PORT_SUFFIX_REGEX.find(normalized)
        if (portMatch != null) { port = portMatch.groupValues[1]; normalized = normalized.substring(0, portMatch.range.first) }
        else if (scheme != "https") port = "80"
        // The host is checked only after the scheme, path and port are removed, so those parts are
        // not held to host-name rules.
        if (!isValidHost(normalized)) return null
        return "$scheme://$normalized" + (if (port.isNotBlank()) ":$port" else "") + pathSuffix
    }

    /**
     * Groups endpoint hosts under server codes found in one record. Endpoints that fail
     * decodePtrEndpoint are dropped, and so are codes left with no endpoints.
     */
    fun extractServerCodesFromPtr(rawPtr: String): Map<String, List<String>> {
        val record = rawPtr.trim().trim('"', '\'').trimEnd('.').trim()
        if (record.isEmpty()) return emptyMap()

        val rawParts = record.split(*charArrayOf()).filter { it.isNotBlank() }
        // A record of fewer than three parts cannot hold a marker, a code and an endpoint.
        if (rawParts.size < 3) return emptyMap()

        val result = LinkedHashMap<String, MutableList<String>>()
        var i = 0
        while (i < rawParts.size) {
            if (rawParts[i].equals("", ignoreCase = true) && i + 1 < rawParts.size) {
                val currentCode = rawParts[i + 1].trim().uppercase()
                i += 2

                val buffer = ArrayList<String>(4)
                // getOrPut makes repeated occurrences of a code share one list, and the decoded
                // !in urls check keeps duplicates out.
                val urls = result.getOrPut(currentCode) { ArrayList() }

                while (i < rawParts.size) {
                    val token = rawParts[i]
                    val tokenU = token.uppercase()

                    // A group ends at an end token, or at a marker once at least two host labels
                    // are buffered, so a marker can still act as a label in a short host.
                    if (tokenU == "" || (tokenU in INFRA_TAG_MARKERS && buffer.size >= 2)) {
                        break
                    }

                    if (tokenU == "" && buffer.isNotEmpty()) {
                        // The buffered labels are joined with dots into one encoded host before
                        // decoding, and the buffer is then reset for the next host.
                        val decoded = decodePtrEndpoint(buffer.joinToString("."))
                        if (decoded != null && decoded !in urls) urls.add(decoded)
                        buffer.clear()
                    } else {
                        buffer.add(token)
                    }
                    i++
                }

                // When the record ends, the last host still in the buffer is flushed.
                if (buffer.isNotEmpty()) {
                    val decoded = decodePtrEndpoint(buffer.joinToString("."))
                    if (decoded != null && decoded !in urls) urls.add(decoded)
                }
            } else {
                i++
            }
        }

        // Drops codes whose hosts all failed decoding. LinkedHashMap keeps the codes in the order
        // they appear in the record.
        return result.filterValues { it.isNotEmpty() }
    }

    /**
     * Synchronized, so merges from parallel lookups cannot lose each other's fields. On first
     * sight the entry is stored as is, without normalizing its hosts.
     */
    @Synchronized
    internal fun mergeServerCodeEntry(entry: ServerCodeEntry, forceOverwriteHosts: Boolean = false) {
        val existing = serverCodesMap[entry.code]
        if (existing == null) {
            serverCodesMap[entry.code] = entry
            return
        }
        // Incoming hosts win when present; forceOverwriteHosts does not change the outcome.
        val mergedHosts = entry.hosts.ifEmpty { existing.hosts }
            .map { NetworkClient.normalizeIptvBaseUrl(it).trimEnd('/') }
            .filter { it.isNotBlank() }
            .distinct()
        // Strings and lists keep the incoming value unless it is blank or empty, flags are OR-ed,
        // and size and updatedAt take the maximum. For example, an existing updatedAt of 200 beats
        // an incoming 100. Fields not named here come from the incoming entry through copy.
        serverCodesMap[entry.code] = entry.copy(
            label = entry.label.ifBlank { existing.label },
            hosts = mergedHosts,
            turboEnabled = entry.turboEnabled || existing.turboEnabled,
            turboCatalogUrl = entry.turboCatalogUrl.ifBlank { existing.turboCatalogUrl },
            turboCatalogPath = entry.turboCatalogPath.ifBlank { existing.turboCatalogPath },
            turboFastBootUrl = entry.turboFastBootUrl.ifBlank { existing.turboFastBootUrl },
            turboDbUrl = entry.turboDbUrl.ifBlank { existing.turboDbUrl },
            turboStorageDbUrl = entry.turboStorageDbUrl.ifBlank { existing.turboStorageDbUrl },
            turboDbMetaUrl = entry.turboDbMetaUrl.ifBlank { existing.turboDbMetaUrl },
            turboDbReady = entry.turboDbReady || existing.turboDbReady,
            turboDbSizeBytes = maxOf(entry.turboDbSizeBytes, existing.turboDbSizeBytes),
            catPrefixes = entry.catPrefixes.ifEmpty { existing.catPrefixes },
            updatedAt = maxOf(entry.updatedAt, existing.updatedAt)
        )
    }

    /**
     * Both sides are normalized and lower-cased before comparing. If two codes share a host, which
     * one is returned depends on the map's iteration order, which ConcurrentHashMap does not
     * define.
     */
    fun findServerCodeMatchingHost(rawServerUrl: String): ServerCodeEntry? {
        val hostOnly = NetworkClient.normalizeIptvBaseUrl(rawServerUrl).trimEnd('/').lowercase()
        if (hostOnly.isBlank()) return null
        return serverCodesMap.values.firstOrNull { entry ->
            entry.hosts.any { host ->
                NetworkClient.normalizeIptvBaseUrl(host).trimEnd('/').lowercase() == hostOnly
            }
        }
    }

    internal fun parseServerCodeJson(obj: JsonObject): ServerCodeEntry? {
        // The code is required. A missing, non-primitive or blank code gives null.
        val code = (obj["code"] as? JsonPrimitive)?.contentOrNull?.trim()?.uppercase() ?: ""
        if (code.isEmpty()) return null
        // Non-string array elements are skipped. Hosts are normalized like merged hosts, so later
        // comparisons match.
        val hosts = (obj["hosts"] as? JsonArray)?.mapNotNull { el ->
            (el as? JsonPrimitive)?.contentOrNull?.trim()
        }?.map { NetworkClient.normalizeIptvBaseUrl(it).trimEnd('/') }
            ?.filter { it.isNotBlank() }
            ?.distinct()
            ?: emptyList()
        val catPrefixes = (obj["catPrefixes"] as? JsonArray)?.mapNotNull {
            (it as? JsonPrimitive)?.contentOrNull?.trim()?.uppercase()
        }?.filter { it.isNotBlank() }
            ?: emptyList()
        // Missing or mistyped fields fall back to an empty string, false or zero, so one bad field
        // does not reject the entry.
        return ServerCodeEntry(
            code = code,
            label = (obj["label"] as? JsonPrimitive)?.contentOrNull ?: "",
            hosts = hosts,
            turboEnabled = (obj["turboEnabled"] as? JsonPrimitive)?.booleanOrNull ?: false,
            turboCatalogUrl = (obj["turboCatalogUrl"] as? JsonPrimitive)?.contentOrNull.orEmpty(),
            turboCatalogPath = (obj["turboCatalogPath"] as? JsonPrimitive)?.contentOrNull.orEmpty(),
            turboFastBootUrl = (obj["turboFastBootUrl"] as? JsonPrimitive)?.contentOrNull.orEmpty(),
            turboDbUrl = (obj["turboDbUrl"] as? JsonPrimitive)?.contentOrNull.orEmpty(),
            turboStorageDbUrl = (obj["turboStorageDbUrl"] as? JsonPrimitive)?.contentOrNull.orEmpty(),
            turboDbMetaUrl = (obj["turboDbMetaUrl"] as? JsonPrimitive)?.contentOrNull.orEmpty(),
            turboDbReady = (obj["turboDbReady"] as? JsonPrimitive)?.booleanOrNull ?: false,
            turboDbSizeBytes = (obj["turboDbSizeBytes"] as? JsonPrimitive)?.longOrNull ?: 0L,
            turboEpgReady = (obj["turboEpgReady"] as? JsonPrimitive)?.booleanOrNull ?: false,
            epgProgramCount = (obj["epgProgramCount"] as? JsonPrimitive)?.intOrNull ?: 0,
            catPrefixes = catPrefixes,
            channelCount = (obj["channelCount"] as? JsonPrimitive)?.intOrNull ?: 0,
            vodCount = (obj["vodCount"] as? JsonPrimitive)?.intOrNull ?: 0,
            seriesCount = (obj["seriesCount"] as? JsonPrimitive)?.intOrNull ?: 0,
            updatedAt = (obj["updatedAt"] as? JsonPrimitive)?.longOrNull ?: 0L
        )
    }

    /**
     * The header is the transaction id in big-endian order, flags 0x0100 (recursion desired), one
     * question, no answer or authority records, and one additional record for EDNS.
     */
    private fun buildDnsQueryPacket(id: Int, name: String, qtype: Int): ByteArray {
        val out = ByteArrayOutputStream(128)
        out.write((id ushr 8) and 0xFF); out.write(id and 0xFF)
        out.write(0x01); out.write(0x00); out.write(0x00); out.write(0x01)
        out.write(0x00); out.write(0x00); out.write(0x00); out.write(0x00)
        out.write(0x00); out.write(0x01)

        // Each label is written as a length byte followed by its ASCII bytes, and a zero byte then
        // ends the name.
        name.trimEnd('.').split(*charArrayOf()).forEach { label ->
            val bytes = label.toByteArray(Charsets.US_ASCII)
            out.write(bytes.size and 0x3F)
            out.write(bytes)
        }
        out.write(0)
        out.write((qtype ushr 8) and 0xFF); out.write(qtype and 0xFF)
        // Class IN follows the two-byte query type.
        out.write(0x00); out.write(0x01)
        // EDNS0 OPT record advertising a 4096-byte UDP payload
        out.write(0x00); out.write(0x00); out.write(0x29); out.write(0x10)
        // These seven bytes are the low byte of the class, four zero TTL bytes and a zero
        // RDLENGTH, which complete the 11-byte OPT record.
        out.write(0x00); out.write(0x00); out.write(0x00); out.write(0x00); out.write(0x00); out.write(0x00); out.write(0x00)

        return out.toByteArray()
    }

    /**
     * Returns the names in the answers of the wanted type. A reply with a different id or fewer
     * than 12 bytes gives an empty list.
     */
    private fun parseDnsResponsePacketAll(body: ByteArray, length: Int, expectedId: Int, desiredType: Int): List<String> {
        if (length < 12) return emptyList()
        val respId = ((body[0].toInt() and 0xFF) shl 8) or (body[1].toInt() and 0xFF)
        if (respId != expectedId) return emptyList()

        val flags = ((body[2].toInt() and 0xFF) shl 8) or (body[3].toInt() and 0xFF)
        val rcode = flags and 0x000F
        val qdcount = ((body[4].toInt() and 0xFF) shl 8) or (body[5].toInt() and 0xFF)
        val ancount = ((body[6].toInt() and 0xFF) shl 8) or (body[7].toInt() and 0xFF)

        // Rcode 3 (NXDOMAIN) is still read if answers are present; for example, flags 0x8183 carry
        // rcode 3. Any other error code or an answer count of zero gives an empty list.
        if (ancount <= 0 || (rcode != 0 && rcode != 3)) return emptyList()

        var offset = 12
        // Each question is a name followed by 4 bytes of type and class. A malformed question
        // makes the whole function return an empty list.
        repeat(qdcount) {
            offset = skipDnsName(body, length, offset)
            if (offset < 0 || offset + 4 > length) return emptyList()
            offset += 4
        }

        val results = ArrayList<String>(ancount)
        for (answerIndex in 0 until ancount) {
            val nameEnd = skipDnsName(body, length, offset)
            // After its name, each answer has 10 fixed bytes (type, class, TTL, RDLENGTH). A
            // truncated record stops the loop and keeps the answers read so far.
            if (nameEnd < 0 || nameEnd + 10 > length) break
            val type = ((body[nameEnd].toInt() and 0xFF) shl 8) or (body[nameEnd + 1].toInt() and 0xFF)
            val rdlength = (((body[nameEnd + 8].toInt() and 0xFF) shl 8) or (body[nameEnd + 9].toInt() and 0xFF))
            val rdStart = nameEnd + 10
            offset = rdStart + rdlength
            if (offset > length) break

            // Only the wanted type is decoded. CNAME and PTR data are both domain names, so
            // decodeDnsName reads them, and a compression pointer may lead back into earlier
            // bytes.
            if (type != desiredType) continue
            decodeDnsName(body, length, rdStart)?.first?.let { results += it }
        }

        return results
    }

    /**
     * Uses the JSON DoH format. Exceptions from execute reach the caller, where race and fallback
     * code catch them.
     */
    private fun queryDohDnsAll(
        dohBase: String,
        name: String,
        qtypeLabel: String,
        qtype: Int
    ): List<String> {
        val encodedName = Uri.encode(name)
        val url = "$dohBase?name=$encodedName&type=$qtypeLabel"
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/dns-json")
            .get()
            .build()
        return NetworkClient.bootstrapDnsHttpClient
            .newCall(request)
            .execute()
            .use { response ->
                if (!response.isSuccessful) return@use emptyList()
                val raw = response.body?.string()?.trim().orEmpty()
                // A body that does not start with "{" (for example an HTML error page) gives an
                // empty list instead of a parse error.
                if (raw.isEmpty() || !raw.startsWith("{")) return@use emptyList()
                val json = NetworkClient.json.decodeFromString(JsonElement.serializer(), raw)
                val obj = json as? JsonObject ?: return@use emptyList()
                val answers = obj["Answer"] as? JsonArray ?: return@use emptyList()
                answers.mapNotNull { el ->
                    val ansObj = el as? JsonObject ?: return@mapNotNull null
                    val type = (ansObj["type"] as? JsonPrimitive)?.contentOrNull?.toIntOrNull()
                    val data = (ansObj["data"] as? JsonPrimitive)?.contentOrNull
                        ?.trim()
                        .orEmpty()
                    if (data.isEmpty()) return@mapNotNull null
                    // An answer without a type field is accepted. The data keeps any trailing dot,
                    // which callers trim.
                    if (type != null && type != qtype) return@mapNotNull null
                    data
                }
            }
    }

    private fun queryUdpDnsAll(server: String, name: String, qtype: Int, timeoutMs: Int): List<String> {
        // Each query gets a new random id from 0 to 65534, and parseDnsResponsePacketAll rejects
        // replies that carry a different id.
        val txid = SecureRandom().nextInt(0xFFFF)
        val query = buildDnsQueryPacket(txid, name, qtype)
        return DatagramSocket().use { socket ->
            socket.soTimeout = timeoutMs
            socket.send(DatagramPacket(query, query.size, InetAddress.getByName(server), 53))
            val buffer = ByteArray(4096)
            val response = DatagramPacket(buffer, buffer.size)
            // One send and one receive. If nothing arrives within timeoutMs, receive throws a
            // timeout exception, which reaches the caller.
            socket.receive(response)
            val flags = ((buffer[2].toInt() and 0xFF) shl 8) or (buffer[3].toInt() and 0xFF)
            // Truncation bit: retry over TCP, keep the UDP answer if TCP yields nothing
            if ((flags and 0x0200) != 0) {
                // TCP gets 400 ms more than UDP. If TCP fails or finds nothing, the truncated UDP
                // reply is parsed instead.
                val tcpAnswers = runCatching { queryTcpDnsAll(server, name, qtype, timeoutMs + 400) }.getOrDefault(emptyList())
                if (tcpAnswers.isNotEmpty()) return tcpAnswers
            }
            parseDnsResponsePacketAll(buffer, response.length, txid, qtype)
        }
    }

    /**
     * DNS over TCP prefixes each message with a 2-byte length. The query has its own id, separate
     * from the UDP attempt.
     */
    private fun queryTcpDnsAll(server: String, name: String, qtype: Int, timeoutMs: Int): List<String> {
        val txid = SecureRandom().nextInt(0xFFFF)
        val query = buildDnsQueryPacket(txid, name, qtype)
        Socket().use { socket ->
            socket.soTimeout = timeoutMs
            socket.connect(InetSocketAddress(server, 53), timeoutMs)
            val output = DataOutputStream(socket.getOutputStream())
            val input = DataInputStream(socket.getInputStream())
            output.writeShort(query.size)
            output.write(query)
            output.flush()

            val size = input.readUnsignedShort()
            // Replies of 12 bytes or less, or larger than 16,384 bytes, give an empty list before
            // any buffer is allocated.
            if (size <= 12 || size > 16_384) return emptyList()
            val data = ByteArray(size)
            // readFully throws if the stream ends before the announced size.
            input.readFully(data)
            return parseDnsResponsePacketAll(data, data.size, txid, qtype)
        }
    }

    /**
     * Resolves the encrypted CNAME slot derived from [ptrParent] and [hashId] and
     * returns the decrypted target, or an empty string.
     */
    internal suspend fun resolveEncryptedCnameSlot(ptrParent: String, hashId: String): String {
        // VaultBridge derives the slot name from the zone and the hash id, and the same hash id is
        // used to decrypt the answers. A blank name means there is nothing to query.
        val slotFqdn = VaultBridge.deriveDnsSlotFqdn(ptrParent, hashId)
        if (slotFqdn.isBlank()) return ""

        // The fast race covers the first three DoH endpoints and every fast UDP server, with a 1.6
        // s cap overall.
        val fastDecrypted = withTimeoutOrNull(1600L) {
            this@DnsBootstrapResolver.raceGeneric(
                dohBaseEndpoints.take(3).map { dohBase ->
                    "doh:$dohBase" to suspend {
                        firstDecryptedCname(queryDohDnsAll(dohBase, slotFqdn, "CNAME", QTYPE_CNAME), hashId)
                    }
                } + fastRaceUdpServers.map { server ->
                    "udp:$server" to suspend {
                        firstDecryptedCname(queryUdpDnsAll(server, slotFqdn, QTYPE_CNAME, 1200), hashId)
                    }
                }
            )?.second
        }
        // A blank decrypted result counts as a miss, so the sequential fallbacks still run.
        if (fastDecrypted != null && fastDecrypted.isNotBlank()) return fastDecrypted

        // The remaining DoH endpoints are tried one at a time, and then the secondary UDP servers.
        // Each failure is swallowed, and the first decrypted answer is returned.
        for (dohBase in dohBaseEndpoints.drop(3)) {
            val answers = runCatching { queryDohDnsAll(dohBase, slotFqdn, "CNAME", QTYPE_CNAME) }.getOrDefault(emptyList())
            firstDecryptedCname(answers, hashId)?.let { return it }
        }
        for (server in secondaryUdpServers) {
            val answers = runCatching { queryUdpDnsAll(server, slotFqdn, QTYPE_CNAME, 1200) }.getOrDefault(emptyList())
            firstDecryptedCname(answers, hashId)?.let { return it }
        }
        // An empty string means every route failed. Callers treat it as no update.
        return ""
    }
}

/** The resolved hosts, under the getter name NetworkClient calls. */
fun DnsBootstrapResolver.getCurrentHosts(): ResolvedCloudHosts? = currentHosts
