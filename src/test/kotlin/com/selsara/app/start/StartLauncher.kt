package com.selsara.app.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.cloud.CloudStandIn
import standin.outside.OutsideStandIn
import standin.provider.IptvProviderStandIn
import java.io.File

/**
 * The start command (README): runs the program in Robolectric on a TV screen of 960x540 dp (1280x720 px) and feeds it the
 * keys given on the command line, e.g.
 *   mvn -B -o test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dstart.keys="DOWN,OK,text:abc,BACK"
 * Steps are comma-separated (see StartHost.step); the PNGs go to -Dstart.out (default app/target/start).
 * The stand-ins run meanwhile: the IPTV provider on 127.0.0.1:18080 (-Dstart.provider.port), the URL to
 * type into the app, and the cloud, handed to the app as its cloud host through "selsara.cloud.hosts", and the
 * outside hosts of the Home live hub (geo-IP, weather) through "selsara.fixed.hosts".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class StartLauncher {
    @Test
    fun run() {
        val out = File(System.getProperty("start.out") ?: "target/start").absoluteFile
        println("screens are saved to $out")
        val providerPort = (System.getProperty("start.provider.port") ?: "18080").toInt()
        IptvProviderStandIn(providerPort).start().use { provider ->
            CloudStandIn(providerUrl = provider.baseUrl, providerBackupUrl = provider.backupBaseUrl).use { cloud -> OutsideStandIn().use { outside ->
                System.setProperty("selsara.cloud.hosts", cloud.host)
                System.setProperty("selsara.fixed.hosts", outside.baseUrl)
                println("provider stand-in: ${provider.baseUrl}  cloud stand-in: https://${cloud.host}")
                val host = StartHost(out).start()
                (System.getProperty("start.keys") ?: "").split(',').forEach { host.step(it) }
                host.stop()
            } }
        }
    }
}
