package com.selsara.app.start

import app.core.MainViewModel
import com.selsara.app.MainActivity
import standin.cloud.CloudStandIn
import standin.outside.OutsideStandIn
import standin.provider.IptvProviderStandIn
import java.io.File

/** What a test of a screen job starts with: the stand-ins running and the app started on them. */
class StartSession(val host: StartHost, val provider: IptvProviderStandIn, val cloud: CloudStandIn) {
    val viewModel: MainViewModel get() = (host.activity as MainActivity).getPlayerViewModel()

    /** Adds the provider's Xtream login the way a user does from onboarding: typed into the link field. */
    fun addXtreamPlaylist() {
        listOf("DOWN", "DOWN", "OK", "text:${provider.baseUrl}/get.php?username=viewer&password=secret1",
            "ENTER", "DOWN", "DOWN", "RIGHT", "OK", "WAIT:4000").forEach { host.step(it) }
    }

    companion object {
        /** Starts the provider, cloud and outside stand-ins as the start command does, then the app; stops all after [block]. */
        fun run(outDir: String, block: StartSession.() -> Unit) {
            IptvProviderStandIn().start().use { provider ->
                CloudStandIn(providerUrl = provider.baseUrl).use { cloud -> OutsideStandIn().use { outside ->
                    System.setProperty("selsara.cloud.hosts", cloud.host)
                    System.setProperty("selsara.fixed.hosts", outside.baseUrl)
                    // A started program holds no hosts resolved yet (an earlier session's cloud port stays in memory otherwise).
                    com.selsara.app.data.remote.DnsBootstrapResolver.wipeResolveCache()
                    val session = StartSession(StartHost(File("target/$outDir")).start(), provider, cloud)
                    try { session.block() } finally { session.host.stop() }
                } }
            }
        }
    }
}
