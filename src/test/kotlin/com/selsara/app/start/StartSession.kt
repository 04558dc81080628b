package com.selsara.app.start

import app.core.MainViewModel
import com.selsara.app.MainActivity
import com.selsara.app.data.local.SelsaRaDatabase
import standin.cloud.CloudStandIn
import standin.outside.OutsideStandIn
import standin.provider.IptvProviderStandIn
import java.io.File
import kotlin.concurrent.thread

/** What a test of a screen job starts with: the stand-ins running and the app started on them. */
class StartSession(var host: StartHost, val provider: IptvProviderStandIn, val cloud: CloudStandIn) {
    val viewModel: MainViewModel get() = (host.activity as MainActivity).getPlayerViewModel()

    /** Adds the provider's Xtream login the way a user does from onboarding: typed into the link field. */
    fun addXtreamPlaylist() = submitLink("${provider.baseUrl}/get.php?username=viewer&password=secret1")

    /**
     * The cloud stand-in offers an app update at the start, and its dialog takes the keys once it lands: waits for the
     * app's update check and, if the dialog is up, OK on its focused Later closes it. Home shows while the first start
     * looks for a playlist; onboarding (its Try Demo) follows.
     */
    fun closeUpdateDialog() {
        repeat(40) { if (host.texts().none { it.contains("Try Demo") }) host.step("WAIT:250") }
        host.step("WAIT:1000")
        repeat(20) { if (viewModel.uiState.value.availableUpdate == null) host.step("WAIT:500") }
        if (viewModel.uiState.value.showUpdateDialog) {
            repeat(20) { if ("*Later" !in host.texts()) host.step("WAIT:250") }
            host.step("OK")
        }
    }

    /** Types [text] into onboarding's Link Key field and presses "Link with Key" beyond its clear button (the update dialog closed first). */
    fun submitLink(text: String) {
        closeUpdateDialog()
        listOf("DOWN", "DOWN", "OK", "text:$text", "ENTER", "RIGHT", "RIGHT", "OK", "WAIT:4000").forEach { host.step(it) }
    }

    /** Ends the activity as the host does and starts the app again (a second start in the same process). */
    fun restart(outDir: String) {
        host.stop()
        host = StartHost(File("target/$outDir")).start()
    }

    companion object {
        /**
         * The database singleton outlives a test in the sandbox and the next test's app opens it again:
         * emptied at the end (off the main thread, as Room asks), each start begins as a new install.
         */
        private fun emptyDatabase() {
            val database = SelsaRaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null) as SelsaRaDatabase?
            thread { database?.clearAllTables() }.join()
        }

        /** Starts the provider, cloud and outside stand-ins as the start command does, then the app; stops all after [block]. */
        fun run(outDir: String, block: StartSession.() -> Unit) {
            IptvProviderStandIn().start().use { provider ->
                CloudStandIn(providerUrl = provider.baseUrl, providerBackupUrl = provider.backupBaseUrl).use { cloud -> OutsideStandIn().use { outside ->
                    System.setProperty("selsara.cloud.hosts", cloud.host)
                    System.setProperty("selsara.fixed.hosts", outside.baseUrl)
                    // A started program holds no hosts resolved yet (an earlier session's cloud port stays in memory otherwise).
                    com.selsara.app.data.remote.DnsBootstrapResolver.wipeResolveCache()
                    // A fresh install's database: Robolectric gives each test new files, but the app's
                    // database singleton would outlive a test in the same JVM.
                    SelsaRaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
                    val session = StartSession(StartHost(File("target/$outDir")).start(), provider, cloud)
                    try { session.block() } finally { session.host.stop(); emptyDatabase() }
                } }
            }
        }
    }
}
