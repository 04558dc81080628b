/*
 * Builds the app's shared OkHttp clients and the helpers that turn typed or stored addresses into
 * usable URLs. Every client uses one dispatcher, one connection pool and one tuned socket factory,
 * so request limits and idle connections are pooled across them, and all but the bootstrap client
 * share one in-memory cookie jar keyed by host. The cloud clients add timestamp, nonce and
 * signature headers from VaultBridge, but only for hosts that isTrustedCloudHost accepts, and that
 * list depends on DnsBootstrapResolver's current hosts. The provider, stream and image clients use
 * a TLS context built from the platform trust store and the default hostname check. The URL
 * helpers clean provider addresses and build ordered fallback candidates, pick cloud endpoints
 * with resolved hosts ahead of vault fallbacks, and rewrite image URLs onto the resolved image
 * host.
 */
package com.selsara.app.data.remote

import android.net.Uri
import android.os.Build
import com.selsara.app.security.VaultBridge
import java.net.InetAddress
import java.net.Proxy
import java.net.Socket
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.serialization.json.Json
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object NetworkClient {

    const val BROWSER_IMAGE_USER_AGENT = "Mozilla/5.0 (Linux; Android 14; SHIELD Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36"
    const val MAG_USER_AGENT = "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3"
    const val DEFAULT_IPTV_USER_AGENT = "TiviMates"
    /**
     * An ordered list: the first entry is DEFAULT_IPTV_USER_AGENT and the last is
     * BROWSER_IMAGE_USER_AGENT, so a walk from index 0 tries the default string first and the
     * browser string last.
     */
    val IPTV_FALLBACK_USER_AGENTS = listOf(
        DEFAULT_IPTV_USER_AGENT,
        "TiviMates/1.1.4",
        "IPTVSmartersPlayer",
        BROWSER_IMAGE_USER_AGENT,
    )

    /**
     * ignoreUnknownKeys skips fields the models lack, isLenient accepts unquoted strings, and
     * coerceInputValues turns a null or an unknown enum value into the property's default. When
     * encoding, default values are written, and with explicitNulls false a null property is
     * omitted and a missing nullable field decodes as null.
     */
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = false
    }

    /**
     * The pattern is anchored at both ends, so the whole string must be a slash, at least 18
     * letters or digits and an image extension, e.g. "/abcdefghijklmnopqrs.jpg";
     * "/a/abcdefghijklmnopqrs.jpg" does not match.
     */
    private val tmdbBareFileRegex = Regex("^/[A-Za-z0-9]{18,}\\.(jpg|jpeg|png|webp)$")

    private val whitespaceAroundPunctRegex = Regex("""\s*(:|//|\.)\s*""")

    /**
     * DNS / bootstrap client: short connect/read timeouts, no cookies and no retry on
     * connection failure, so it resolves hosts fast or fails fast.
     */
    val bootstrapDnsHttpClient: OkHttpClient by lazy {
        // Building inside lazy lets this refer to highThroughputDispatcher, highSpeedSocketFactory
        // and sharedConnectionPool, which are declared further down. An eager initializer would
        // read them before the object had set them. Proxy.NO_PROXY bypasses any system proxy
        // selector.
        OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .dispatcher(highThroughputDispatcher)
            .socketFactory(highSpeedSocketFactory)
            .connectionPool(sharedConnectionPool)
            .applyLegacyAndroidTlsIfNeeded()
            .connectTimeout(4, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()
    }

    /**
     * Every client in this object gets this one dispatcher, so 192 caps the enqueued calls running
     * at once across all clients together. maxRequestsPerHost keeps OkHttp's default of 5, so one
     * host still gets at most 5 of those calls at a time.
     */
    val highThroughputDispatcher: Dispatcher = Dispatcher().apply {
        maxRequests = 192
    }

    /**
     * Up to 64 idle connections stay open for 10 minutes each. OkHttp reuses a pooled connection
     * only for a matching address, which includes the proxy, the socket and TLS factories and the
     * hostname verifier, so in practice reuse happens mostly within one client.
     */
    val sharedConnectionPool: ConnectionPool = ConnectionPool(64, 10, TimeUnit.MINUTES)

    /**
     * Wraps the platform default factory and sets socket options on every socket it hands out.
     */
    val highSpeedSocketFactory: SocketFactory = object : SocketFactory() {
        private val delegate = SocketFactory.getDefault()

        // The options are best effort: if the platform rejects one, the catch returns the socket
        // with the settings applied before the failure, e.g. a 2 MiB receive buffer but no send
        // buffer change. A socket factory never fails because of tuning.
        private fun tune(socket: Socket): Socket = try {
            socket.apply {
                tcpNoDelay = true
                keepAlive = true
                receiveBufferSize = 2 * 1024 * 1024
                sendBufferSize = 512 * 1024
                trafficClass = 0x10
            }
        } catch (e: Throwable) {
            socket
        }

        // OkHttp normally asks for an unconnected socket through this overload and connects it
        // itself, so the buffer sizes are set before the connection is made.
        override fun createSocket(): Socket = tune(delegate.createSocket())

        // The overloads that take an address let the delegate connect first, so on those paths the
        // tuning comes after the TCP handshake.
        override fun createSocket(host: String, port: Int): Socket =
            tune(delegate.createSocket(host, port))

        override fun createSocket(
            host: String,
            port: Int,
            localHost: InetAddress,
            localPort: Int,
        ): Socket = tune(delegate.createSocket(host, port, localHost, localPort))

        override fun createSocket(host: InetAddress, port: Int): Socket =
            tune(delegate.createSocket(host, port))

        override fun createSocket(
            address: InetAddress,
            port: Int,
            localAddress: InetAddress,
            localPort: Int,
        ): Socket = tune(delegate.createSocket(address, port, localAddress, localPort))
    }

    /** Cookies per host; each list is synchronized on itself. */
    private val cookieStore = ConcurrentHashMap<String, MutableList<Cookie>>()

    /**
     * The cookies live only in cookieStore in memory and are keyed by the exact request host. A
     * cookie saved for a.tv is never sent to b.a.tv, and the Domain and Path attributes are not
     * consulted.
     */
    val persistentCookieJar: CookieJar = object : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val stored = cookieStore[url.host] ?: return emptyList()
            val now = System.currentTimeMillis()
            synchronized(stored) {
                // Expired cookies are pruned here, on the next load for that host, not when they
                // are saved. A cookie already past its expiresAt when it arrives is stored and
                // then dropped on the first load.
                stored.removeAll { it.expiresAt < now }
                // A copy is returned so OkHttp can iterate it outside the lock while other threads
                // change the list.
                return ArrayList(stored)
            }
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Kotlin's getOrPut on a ConcurrentMap stores through putIfAbsent, so two threads
            // saving the first cookies for a host end up with the same list and neither batch is
            // lost.
            val list = cookieStore.getOrPut(url.host) { mutableListOf() }
            synchronized(list) {
                cookies.forEach { cookie ->
                    list.removeAll { it.name == cookie.name }
                    list.add(cookie)
                }
            }
        }
    }

    /**
     * It is added with addInterceptor, so it runs once per call on the request the caller built.
     * Redirects and retries that OkHttp follows afterwards do not pass through it again.
     */
    private val vaultSignatureInterceptor = Interceptor { chain ->
        var builder = chain.request().newBuilder()
        val request = chain.request()
        val host = request.url.host.lowercase(Locale.ROOT)
        val bootstrapEnabled = isTrustedCloudHost(host)

        if (bootstrapEnabled) {
            // The signature input is only the method and the encoded path. The query string and
            // the body are not passed in, so two requests that differ only in their query are
            // signed from the same inputs.
            val (timestamp, nonce, signature) = VaultBridge.generateAuthHeaders(request.method, request.url.encodedPath)
            // An empty signature leaves the request unsigned rather than sending empty headers.
            // header() replaces any X-TM-* value the caller had already set.
            if (signature.isNotEmpty()) {
                builder = builder
                    .header("X-TM-Ts", timestamp)
                    .header("X-TM-Nonce", nonce)
                    .header("X-TM-Sig", signature)
            }
        }

        chain.proceed(builder.build())
    }

    /** API calls to the app's cloud hosts; requests are signed by [vaultSignatureInterceptor]. */
    val apiHttpClient: OkHttpClient by lazy {
        // Bypasses the system proxy and shares the cookie jar. On API 25 and lower it uses the TLS
        // context from applyLegacyAndroidTlsIfNeeded, while newer versions keep OkHttp's default
        // TLS setup.
        OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .dispatcher(highThroughputDispatcher)
            .socketFactory(highSpeedSocketFactory)
            .connectionPool(sharedConnectionPool)
            .cookieJar(persistentCookieJar)
            .applyLegacyAndroidTlsIfNeeded()
            .addInterceptor(vaultSignatureInterceptor)
            .connectTimeout(12, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    /** Long-running transfers to the app's cloud hosts, signed like the API client. */
    val bulkHttpClient: OkHttpClient by lazy {
        // Matches apiHttpClient except for a 15 s connect timeout, a 120 s read timeout and a
        // write timeout left at OkHttp's default.
        OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .dispatcher(highThroughputDispatcher)
            .socketFactory(highSpeedSocketFactory)
            .connectionPool(sharedConnectionPool)
            .cookieJar(persistentCookieJar)
            .applyLegacyAndroidTlsIfNeeded()
            .addInterceptor(vaultSignatureInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    /**
     * On API 25 and lower this installs permissiveIptvSslContext. sslSocketFactory returns the
     * same builder, so success and failure both yield the receiver. runCatching keeps a failure
     * while creating the trust manager or context from aborting the client; the builder then keeps
     * OkHttp's own TLS defaults.
     */
    private fun OkHttpClient.Builder.applyLegacyAndroidTlsIfNeeded(): OkHttpClient.Builder =
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            runCatching {
                sslSocketFactory(permissiveIptvSslContext.socketFactory, permissiveIptvTrustManager)
            }.getOrDefault(this)
        } else {
            this
        }

    /** Trust manager backed by the platform's default trust store. */
    internal val permissiveIptvTrustManager: X509TrustManager by lazy {
        // Initializing with a null KeyStore makes the factory load the platform's installed CA
        // certificates, so server chains are checked against those.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory yields no X509TrustManager. That
        // exception reaches whichever client builds first, and only applyLegacyAndroidTlsIfNeeded
        // catches it.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    internal val permissiveIptvSslContext: SSLContext by lazy {
        SSLContext.getInstance("TLS").apply {
            // Null key managers mean no client certificate is offered.
            init(null, arrayOf<TrustManager>(permissiveIptvTrustManager), SecureRandom())
        }
    }

    /**
     * All five verifiers pass the check to the platform's default hostname verifier, so the
     * certificate must name the requested host. Because each is a separate function, one client's
     * check can change without touching the others. The distinct verifiers also keep these clients
     * from sharing pooled connections.
     */
    private fun acceptIptvInteractiveHost(hostname: String, session: SSLSession): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    private fun acceptIptvApiHost(hostname: String, session: SSLSession): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    private fun acceptIptvBulkHost(hostname: String, session: SSLSession): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    private fun acceptStreamHost(hostname: String, session: SSLSession): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    private fun acceptImageHost(hostname: String, session: SSLSession): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)

    /**
     * Stream playback; no request signing. Asks for identity encoding unless the caller set
     * an Accept-Encoding header.
     */
    val streamHttpClient: OkHttpClient by lazy {
        // Unlike the cloud clients, this one honours the system proxy selector and uses
        // permissiveIptvSslContext on every API level.
        OkHttpClient.Builder()
            .dispatcher(highThroughputDispatcher)
            .socketFactory(highSpeedSocketFactory)
            .connectionPool(sharedConnectionPool)
            .cookieJar(persistentCookieJar)
            .sslSocketFactory(permissiveIptvSslContext.socketFactory, permissiveIptvTrustManager)
            .hostnameVerifier(::acceptStreamHost)
            .addInterceptor(
                Interceptor { chain ->
                    val request = chain.request()
                    chain.proceed(
                        request.newBuilder().apply {
                            // Setting identity stops OkHttp's bridge from adding gzip and
                            // decompressing in the background, so the bytes read match the
                            // server's Content-Length and byte ranges. A caller-supplied encoding
                            // is kept, and OkHttp then leaves that response body as sent.
                            if (request.header("Accept-Encoding").isNullOrBlank()) {
                                header("Accept-Encoding", "identity")
                            }
                        }.build()
                    )
                }
            )
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    /**
     * Poster/backdrop downloads; fills in a browser User-Agent and an image Accept header
     * when the request has none.
     */
    val imageHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .dispatcher(highThroughputDispatcher)
            .socketFactory(highSpeedSocketFactory)
            .connectionPool(sharedConnectionPool)
            .cookieJar(persistentCookieJar)
            .sslSocketFactory(permissiveIptvSslContext.socketFactory, permissiveIptvTrustManager)
            .hostnameVerifier(::acceptImageHost)
            .addInterceptor(
                Interceptor { chain ->
                    val request = chain.request()
                    chain.proceed(
                        request.newBuilder().apply {
                            // A blank header counts as missing, and only missing values are
                            // filled, so a caller's own User-Agent or Accept always wins.
                            if (request.header("User-Agent").isNullOrBlank()) {
                                header("User-Agent", BROWSER_IMAGE_USER_AGENT)
                            }
                            if (request.header("Accept").isNullOrBlank()) {
                                header("Accept", "image/avif,image/webp,image/apng,image/*,*/*;q=0.8")
                            }
                        }.build()
                    )
                }
            )
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(16, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    /** Xtream / M3U API calls to the user's provider; no request signing. */
    val iptvApiHttpClient: OkHttpClient by lazy {
        // Same timeouts as apiHttpClient, but with no signing interceptor, no Proxy.NO_PROXY and
        // the provider TLS context on every API level.
        OkHttpClient.Builder()
            .dispatcher(highThroughputDispatcher)
            .socketFactory(highSpeedSocketFactory)
            .connectionPool(sharedConnectionPool)
            .cookieJar(persistentCookieJar)
            .sslSocketFactory(permissiveIptvSslContext.socketFactory, permissiveIptvTrustManager)
            .hostnameVerifier(::acceptIptvApiHost)
            .connectTimeout(12, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    /** Provider downloads with a long read timeout. */
    val iptvBulkHttpClient: OkHttpClient by lazy {
        // It shares the cookie jar with the other provider clients, so a cookie a host sets
        // through iptvApiHttpClient is also sent on these downloads to that host.
        OkHttpClient.Builder()
            .dispatcher(highThroughputDispatcher)
            .socketFactory(highSpeedSocketFactory)
            .connectionPool(sharedConnectionPool)
            .cookieJar(persistentCookieJar)
            .sslSocketFactory(permissiveIptvSslContext.socketFactory, permissiveIptvTrustManager)
            .hostnameVerifier(::acceptIptvBulkHost)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    /** Provider calls with short timeouts. */
    val iptvInteractiveHttpClient: OkHttpClient by lazy {
        // With a 5 s connect and a 9 s read timeout, a slow provider fails fast here, while the
        // other provider clients wait longer.
        OkHttpClient.Builder()
            .dispatcher(highThroughputDispatcher)
            .socketFactory(highSpeedSocketFactory)
            .connectionPool(sharedConnectionPool)
            .cookieJar(persistentCookieJar)
            .sslSocketFactory(permissiveIptvSslContext.socketFactory, permissiveIptvTrustManager)
            .hostnameVerifier(::acceptIptvInteractiveHost)
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(9, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    /**
     * True for the app's own domains and the currently resolved cloud hosts; only these
     * requests get signature headers.
     */
    private fun isTrustedCloudHost(host: String): Boolean {
        // Trimming and lowercasing here make the check hold for any caller, not only for the
        // interceptor, which lowercases the host already.
        val h = host.trim().lowercase(Locale.ROOT)
        if (h.isEmpty()) return false
        // When the resolver returns null, each comparison below sets h against null. That is false
        // for a non-empty h, so only the three fixed suffixes can match.
        val bootstrap = DnsBootstrapResolver.getCurrentHosts()
        return when {
            // The first two suffixes have no leading dot, so the bare domains match along with
            // their subdomains. The ".bunny.run" suffix needs the dot, so a.bunny.run matches but
            // bunny.run alone does not.
            h.endsWith("portal-one.example") -> true
            h.endsWith("portal-two.example") -> true
            h.endsWith(".bunny.run") -> true
            // Resolved hosts must match exactly after lowercasing; a subdomain of a resolved host
            // does not match.
            h == bootstrap?.apiHost?.lowercase(Locale.ROOT) -> true
            h == bootstrap?.mcHost?.lowercase(Locale.ROOT) -> true
            h == bootstrap?.edgeHost?.lowercase(Locale.ROOT) -> true
            h == bootstrap?.webHost?.lowercase(Locale.ROOT) -> true
            else -> false
        }
    }

    /**
     * Ordered URL variants for a provider: the normalized URL first, then the form without
     * an added default port, then the other scheme when no port is given.
     */
    fun buildProviderUrlCandidates(rawUrl: String): List<String> {
        val primary = normalizeProviderUrl(rawUrl, preferHttp = true)
        if (primary.isEmpty()) return emptyList()

        // Content and file URIs have no host or scheme variants, so they are returned alone.
        if (primary.startsWith("content://", ignoreCase = true) ||
            primary.startsWith("file://", ignoreCase = true)
        ) {
            return listOf(primary)
        }

        // A LinkedHashSet keeps insertion order and drops repeats. For an https URL without a
        // port, primary and alt come out the same and appear once.
        val out = linkedSetOf<String>()
        out += primary

        val alt = normalizeProviderUrl(rawUrl, preferHttp = false)
        if (alt.isNotEmpty()) out += alt

        when {
            alt.startsWith("http://", ignoreCase = true) -> {
                val rest = alt.substring(7)
                val hostPort = rest.substringBefore('/').substringBefore('?')
                val authority = hostPort.substringAfterLast('@', hostPort)
                if (!authority.contains(':')) {
                    out += "https://$rest"
                }
            }
            alt.startsWith("https://", ignoreCase = true) -> {
                val rest = alt.substring(8)
                val hostPort = rest.substringBefore('/').substringBefore('?')
                val authority = hostPort.substringAfterLast('@', hostPort)
                if (!authority.contains(':')) {
                    out += normalizeProviderUrl("http://$rest", preferHttp = true)
                    out += "http://$rest"
                }
            }
        }
        return out.toList()
    }

    fun normalizeProviderUrl(rawUrl: String, preferHttp: Boolean = true): String {
        var value = rawUrl
            .replace("\u200B", "")
            .replace("\uFEFF", "")
            .replace("\r", "")
            .replace("\n", "")
            .trim('"', '\'')
            .trim()
        if (value.isEmpty()) return ""

        val lower = value.lowercase(Locale.ROOT)
        if (lower.startsWith("content://") || lower.startsWith("file://")) {
            return value
        }

        val queryIdx = value.indexOf('?')
        val base = (if (queryIdx >= 0) value.substring(0, queryIdx) else value)
            .replace("\\", "/")
            .replace(whitespaceAroundPunctRegex) { it.groupValues[1] }
            .replace(Regex("""\s+/"""), "/")
            .replace(Regex("""/\s+"""), "/")
            .trim()
        // The query is kept as typed apart from trimming, so spaces or backslashes in parameter
        // values stay untouched.
        val query = if (queryIdx >= 0) value.substring(queryIdx).trim() else ""
        value = buildString {
            append(base)
            append(query)
        }

        value =
            when {
                value.startsWith("http://", ignoreCase = true) -> "http://${value.substring(7)}"
                value.startsWith("https://", ignoreCase = true) -> "https://${value.substring(8)}"
                value.startsWith("http//", ignoreCase = true) -> "http://${value.substring(6)}"
                value.startsWith("https//", ignoreCase = true) -> "https://${value.substring(7)}"
                value.startsWith("://") -> "http://${value.substring(3).trimStart('/')}"
                value.startsWith("//") -> "http://${value.substring(2).trimStart('/')}"
                Regex("""^[A-Za-z][A-Za-z0-9+.\-]*://""").containsMatchIn(value) -> value
                else -> "http://${value.trimStart('/')}"
            }

        val schemeEnd = value.indexOf("://")
        if (schemeEnd <= 0) return value
        val scheme = value.substring(0, schemeEnd).lowercase(Locale.ROOT)

        val authorityPathQuery = value.substring(schemeEnd + 3)
        if (authorityPathQuery.isBlank()) return ""

        // The authority ends at the first '/', '?' or '#', so "h.tv?x=1" has authority "h.tv" and
        // pathAndQuery "?x=1".
        val pathStart = authorityPathQuery.indexOfAny(charArrayOf('/', '?', '#'))
        val authority = if (pathStart >= 0) {
            authorityPathQuery.substring(0, pathStart)
        } else {
            authorityPathQuery
        }
        val pathAndQuery =
            if (pathStart >= 0) {
                authorityPathQuery.substring(pathStart)
            } else {
                ""
            }

        if (authority.isBlank()) return ""
        val userInfo =
            if (authority.contains('@')) {
                authority.substringBeforeLast('@') + "@"
            } else {
                ""
            }
        val hostPort = authority.substringAfterLast('@', authority).trim()
        if (hostPort.isEmpty()) return ""

        val normalizedAuthority =
            when {
                // Bracketed IPv6 host: "[::1]:8080" keeps port 8080, "[::1]:" drops the empty
                // port, and a non-numeric port is dropped. A host with no closing bracket is kept
                // unchanged.
                hostPort.startsWith("[") -> {
                    val closingBracket = hostPort.indexOf(']')
                    if (closingBracket > 0) {
                        val host = hostPort.substring(0, closingBracket + 1)
                        val portPart = hostPort.substring(closingBracket + 1).trimEnd(':').removePrefix(":")
                        val explicitPort = portPart.takeIf { it.isNotEmpty() && it.all(Char::isDigit) }
                        if (explicitPort != null &&
                            !preferHttp &&
                            scheme == "http" &&
                            explicitPort == "80"
                        ) {
                            host
                        } else {
                            when {
                                explicitPort != null -> "$host:$explicitPort"
                                scheme == "http" && preferHttp -> "$host:80"
                                else -> host
                            }
                        }
                    } else {
                        hostPort
                    }
                }
                else -> {
                    // Trailing colons go first, so "h.tv:" becomes "h.tv". A port counts only if
                    // it is all digits after the last colon, e.g. "h.tv:8080" gives host "h.tv"
                    // and port "8080".
                    val sanitizedHostPort = hostPort.trimEnd(':')
                    val lastColon = sanitizedHostPort.lastIndexOf(':')
                    val maybePort = if (lastColon > 0) sanitizedHostPort.substring(lastColon + 1) else null
                    val explicitPort = maybePort?.takeIf { it.isNotEmpty() && it.all(Char::isDigit) }
                    val host = if (explicitPort != null) sanitizedHostPort.substring(0, lastColon) else sanitizedHostPort
                    if (host.isEmpty()) {
                        return ""
                    }
                    when {
                        explicitPort != null &&
                            !preferHttp &&
                            scheme == "http" &&
                            explicitPort == "80" -> "$host"
                        explicitPort != null -> "$host:$explicitPort"
                        scheme == "http" && preferHttp -> "$host:80"
                        else -> host
                    }
                }
            }

        val normalizedPath =
            if (pathAndQuery.isNotEmpty()) {
                if (pathAndQuery.startsWith("?")) {
                    "/$pathAndQuery"
                } else {
                    pathAndQuery
                }
            } else {
                ""
            }

        return "$scheme://$userInfo$normalizedAuthority$normalizedPath"
    }

    fun normalizeIptvBaseUrl(rawUrl: String): String =
        normalizeProviderUrl(rawUrl, preferHttp = false).trimEnd('/')

    fun normalizeIptvResourceUrl(rawUrl: String): String {
        // Blank input returns an empty string first. Otherwise the result equals
        // normalizeProviderUrl with preferHttp false: an explicit :80 on http is dropped and none
        // is added.
        if (rawUrl.isBlank()) return ""
        return normalizeProviderUrl(rawUrl, preferHttp = false)
    }

    /**
     * Order: the resolved API, MC, web-portal and fallback base URLs, then the vault API, MC and
     * web hosts as https URLs. Nulls and blanks are removed, and distinct keeps the first copy of
     * a repeat. If the resolver returns null, only vault entries remain, and the list can be
     * empty.
     */
    fun getCloudEndpoints(): List<String> {
        val bootstrap = DnsBootstrapResolver.getCurrentHosts()
        val fallbackApi = VaultBridge.apiFallbackHost().takeIf { it.isNotBlank() }?.let { "https://$it" }
        val fallbackMc = VaultBridge.mcFallbackHost().takeIf { it.isNotBlank() }?.let { "https://$it" }
        val fallbackWeb = VaultBridge.webFallbackHost().takeIf { it.isNotBlank() }?.let { "https://$it" }
        return listOf(
            bootstrap?.apiBaseUrl?.takeIf { it.isNotBlank() }?.trimEnd('/'),
            bootstrap?.mcBaseUrl?.takeIf { it.isNotBlank() }?.trimEnd('/'),
            bootstrap?.webPortalUrl?.takeIf { it.isNotBlank() }?.trimEnd('/'),
            bootstrap?.fallbackBaseUrl?.takeIf { it.isNotBlank() }?.trimEnd('/'),
            fallbackApi?.trimEnd('/'),
            fallbackMc?.trimEnd('/'),
            fallbackWeb?.trimEnd('/'),
        ).filterNotNull().filter { it.isNotBlank() }.distinct()
    }

    /** MC endpoints first, then edge, then API; resolved hosts before vault fallbacks. */
    fun getTurboContainerEndpoints(): List<String> {
        val bootstrap = DnsBootstrapResolver.getCurrentHosts()
        val mcRust = bootstrap?.mcBaseUrl?.takeIf { it.isNotBlank() }?.trimEnd('/')
        val mcFallback = VaultBridge.mcFallbackHost().takeIf { it.isNotBlank() }?.let { "https://$it" }?.trimEnd('/')
        val edgeCf = bootstrap?.edgeHost?.takeIf { it.isNotBlank() }?.let { "https://$it" }?.trimEnd('/')
        val edgeFallback = VaultBridge.edgeFallbackHost().takeIf { it.isNotBlank() }?.let { "https://$it" }?.trimEnd('/')
        val apiPython = bootstrap?.apiBaseUrl?.takeIf { it.isNotBlank() }?.trimEnd('/')
        val apiFallback = VaultBridge.apiFallbackHost().takeIf { it.isNotBlank() }?.let { "https://$it" }?.trimEnd('/')
        return listOf(mcRust, mcFallback, edgeCf, edgeFallback, apiPython, apiFallback)
            .filterNotNull()
            .filter { it.isNotBlank() }
            .distinct()
    }

    /**
     * Returns an absolute http or https URL, or an empty string when the input cannot be made into
     * one.
     */
    fun normalizeMediaImageUrl(url: String?, serverBaseUrl: String = ""): String {
        if (url.isNullOrBlank()) return ""
        var clean = url
            .trim()
            .replace("\u200B", "")
            .replace("\\/", "/")
            .replace(" ", "%20")

        // Common placeholder words from provider data count as no image.
        if (clean.isEmpty() || clean.equals("null", ignoreCase = true) || clean.equals("n/a", ignoreCase = true) || clean.equals("none", ignoreCase = true)) {
            return ""
        }

        if (clean.startsWith("//")) {
            clean = "https:$clean"
        } else if (clean.startsWith("/t/p/")) {
            clean = "https://${resolvedTmdbImageHost}$clean"
        } else if (tmdbBareFileRegex.containsMatchIn(clean)) {
            clean = "https://${resolvedTmdbImageHost}/t/p/w780$clean"
        } else if (clean.startsWith("/") && serverBaseUrl.isNotBlank()) {
            val normalizedBase = serverBaseUrl.trimEnd('/')
            clean = "$normalizedBase$clean"
        }

        // When the resolved image host is some other host, absolute image.tmdb.org URLs are moved
        // onto it, and http ones become https.
        val imageHostOverride = resolvedTmdbImageHost
        if (imageHostOverride.isNotBlank() && imageHostOverride != "image.tmdb.org") {
            clean = clean
                .replace("https://image.tmdb.org/", "https://$imageHostOverride/", ignoreCase = true)
                .replace("http://image.tmdb.org/", "https://$imageHostOverride/", ignoreCase = true)
        }

        return if (clean.startsWith("http://", ignoreCase = true) || clean.startsWith("https://", ignoreCase = true)) {
            clean
        } else {
            ""
        }
    }

    /** Resolved API host, else the vault fallback host. */
    val resolvedApiHost: String
        get() = DnsBootstrapResolver.getCurrentHosts()?.apiHost ?: VaultBridge.apiFallbackHost()

    /**
     * Unlike resolvedApiHost, a blank resolved value here also falls back to the vault host.
     */
    val resolvedMcHost: String
        get() = DnsBootstrapResolver.getCurrentHosts()?.mcHost?.takeIf { it.isNotBlank() }
            ?: VaultBridge.mcFallbackHost()

    val resolvedEdgeHost: String
        get() = DnsBootstrapResolver.getCurrentHosts()?.edgeHost?.takeIf { it.isNotBlank() }
            ?: VaultBridge.edgeFallbackHost()

    val resolvedStorageHost: String
        get() = DnsBootstrapResolver.getCurrentHosts()?.storageHost ?: VaultBridge.storageFallbackHost()

    val resolvedWebHost: String
        get() = DnsBootstrapResolver.getCurrentHosts()?.effectiveWebHost ?: VaultBridge.webFallbackHost()

    /**
     * Falls back to the public API host when the resolver has no non-blank value.
     */
    val resolvedTmdbApiHost: String
        get() = DnsBootstrapResolver.getCurrentHosts()?.tmdbApiHost?.takeIf { it.isNotBlank() } ?: "api.themoviedb.org"

    /**
     * The resolved host comes first, then a non-blank vault host, then the public image host, so
     * the result is never blank.
     */
    val resolvedTmdbImageHost: String
        get() =
            DnsBootstrapResolver.getCurrentHosts()?.tmdbImageHost?.takeIf { it.isNotBlank() }
                ?: VaultBridge.imgFallbackHost().takeIf { it.isNotBlank() }
                ?: "image.tmdb.org"

    /**
     * Both base URLs are rebuilt on each read through fixedHostUrl, so they follow resolver
     * changes and the system property.
     */
    val resolvedTmdbApiBaseUrl: String
        get() = fixedHostUrl("https://$resolvedTmdbApiHost/3")

    val resolvedTmdbImageBaseUrl: String
        get() = fixedHostUrl("https://$resolvedTmdbImageHost/t/p")

    /**
     * The hosts the code names for TMDB, IMDb, weather, geo-IP, news and sports: when the system
     * property "selsara.fixed.hosts" holds a base URL (a local stand-in, e.g.
     * http://127.0.0.1:8090), the request goes there as base/host/path; unset, the URL is used as
     * written.
     */
    fun fixedHostUrl(url: String): String {
        val base = System.getProperty("selsara.fixed.hosts")?.trim()?.trimEnd('/').orEmpty()
        return if (base.isEmpty()) url else "$base/${url.substringAfter("://")}"
    }

    /**
     * Reads username/password from the query of a provider URL; the output format is "m3u8"
     * for HLS outputs, otherwise "ts".
     */
    fun extractXtreamFromUrlOrNull(rawUrl: String): ExtractedXtreamCredentials? {
        // Normalizes with preferHttp true, so an http provider without a port yields a root ending
        // in ":80". A URL with no query returns null.
        val normalized = normalizeProviderUrl(rawUrl, preferHttp = true)
        if (!normalized.contains('?')) return null
        val uri = runCatching { Uri.parse(normalized) }.getOrNull() ?: return null
        val username =
            (uri.getQueryParameter("username") ?: uri.getQueryParameter("user"))?.trim().orEmpty()
        val password =
            (uri.getQueryParameter("password") ?: uri.getQueryParameter("pass"))?.trim().orEmpty()
        if (username.isEmpty() || password.isEmpty()) return null
        val outputRaw = uri.getQueryParameter("output")?.lowercase(Locale.ROOT) ?: ""
        // An output containing "m3u8" or "hls" gives "m3u8"; any other value, or none, gives "ts".
        val output = if (outputRaw.contains("m3u8") || outputRaw.contains("hls")) "m3u8" else "ts"
        val root =
            normalized
                .substringBefore('?')
                .removeSuffix("/")
                .removeSuffix("/get.php")
                .removeSuffix("/player_api.php")
                .removeSuffix("/panel_api.php")
                .removeSuffix("/xmltv.php")
                .trimEnd('/')
        return ExtractedXtreamCredentials(
            root,
            username,
            password,
            output,
        )
    }

}

/** Callers read the endpoint lists as properties; these hand on to the functions above. */
val NetworkClient.cloudEndpoints: List<String>
    get() = getCloudEndpoints()

/**
 * Recomputed on every read, so it follows the resolver's current hosts.
 */
val NetworkClient.turboContainerEndpoints: List<String>
    get() = getTurboContainerEndpoints()
