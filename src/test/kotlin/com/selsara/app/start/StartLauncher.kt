package com.selsara.app.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.cloud.CloudStandIn
import java.io.File

/**
 * The start command (README): runs the program in Robolectric on a 1280x720 TV screen and feeds it the
 * keys given on the command line, e.g.
 *   mvn -B -o test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dstart.keys="DOWN,OK,text:abc,BACK"
 * Steps are comma-separated (see StartHost.step); the PNGs go to -Dstart.out (default app/target/start).
 * The cloud stand-in runs meanwhile, handed to the app as its cloud host through "selsara.cloud.hosts".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class StartLauncher {
    @Test
    fun run() {
        val out = File(System.getProperty("start.out") ?: "target/start").absoluteFile
        println("screens are saved to $out")
        CloudStandIn(providerUrl = PROVIDER_URL).use { cloud ->
            System.setProperty("selsara.cloud.hosts", cloud.host)
            println("cloud stand-in: https://${cloud.host}")
            val host = StartHost(out).start()
            (System.getProperty("start.keys") ?: "").split(',').forEach { host.step(it) }
            host.stop()
        }
    }

    companion object {
        /** Where the server codes of the cloud stand-in point: the provider stand-in's address. */
        const val PROVIDER_URL = "http://127.0.0.1:18080"
    }
}
