package com.selsara.app.data.remote

import android.app.Application
import com.selsara.app.data.model.CloudSyncData
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.cloud.CloudStandIn

/** The app's cloud calls, through CloudSyncAndUpdateClient and the vault library, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudServicesTest {
    private lateinit var cloud: CloudStandIn
    private val client = CloudSyncAndUpdateClient()

    @Before
    fun startCloud() {
        cloud = CloudStandIn(providerUrl = "http://127.0.0.1:18080")
        // The vault stand-in reads its fallback host from this setting.
        System.setProperty("selsara.cloud.hosts", cloud.host)
        DnsBootstrapResolver.wipeResolveCache()
    }

    @After
    fun stopCloud() {
        DnsBootstrapResolver.wipeResolveCache()
        System.clearProperty("selsara.cloud.hosts")
        cloud.close()
    }

    private fun xtream(user: String) = PlaylistEntity(
        name = "Home", type = PlaylistType.XTREAM, serverUrl = "http://127.0.0.1:18080",
        username = user, password = "secret",
    )

    @Test
    fun updateCheckFindsTheNewerVersionAndTheApkDownloadsVerified() = runBlocking {
        val info = client.checkLatestUpdate()
        assertNotNull(info)
        assertTrue(info!!.versionCode > 36)
        var lastProgress = -1
        val apk = client.downloadUpdateApk(RuntimeEnvironment.getApplication(), info) { p, _, _ -> lastProgress = p }
        assertTrue(apk.exceptionOrNull()?.toString(), apk.isSuccess)
        assertEquals(info.fileSize, apk.getOrThrow().length())
        assertEquals(100, lastProgress)
        // A download whose hash differs from the one the update names is refused.
        val forged = client.downloadUpdateApk(RuntimeEnvironment.getApplication(), info.copy(sha256 = "00".repeat(32))) { _, _, _ -> }
        assertTrue(forged.isFailure)
    }

    @Test
    fun backupPushedIsPulledBackAndAnUnknownKeyHasNone() = runBlocking {
        val key = client.deriveAccountProfileKey(xtream("alice"))
        val backup = CloudSyncData(favoriteChannelIds = listOf("101", "205"), parentalPin = "4321")
        assertTrue(client.pushCloudBackup(key, backup).isSuccess)
        val pulled = client.pullCloudBackup(key).getOrThrow()
        assertEquals(backup.favoriteChannelIds, pulled.favoriteChannelIds)
        assertEquals("4321", pulled.parentalPin)
        assertTrue(pulled.updatedAt > 0)
        val none = client.pullCloudBackup("ACCT-UNKNOWN")
        assertTrue(none.exceptionOrNull()?.message.orEmpty().contains("No backup found"))
    }

    @Test
    fun pairingSessionIsPairedFromThePortalAndCommandsAreAcked() = runBlocking {
        val session = client.createPairingSession("Living room", listOf(xtream("alice")))
        assertNotNull(session)
        val code = session!!.code
        assertEquals("pending", client.pollPairingSession(code)!!.status)

        // The user's side, on the portal: a playlist for this device, then a command.
        val json = "application/json".toMediaType()
        fun portal(path: String, body: String) = NetworkClient.apiHttpClient.newCall(
            Request.Builder().url("https://${cloud.host}$path").post(body.toRequestBody(json)).build()
        ).execute().use { assertTrue(it.isSuccessful) }
        portal("/api/v2/pair/submit/$code", """{"name":"Phone list","type":"xtream","serverUrl":"http://127.0.0.1:18080","username":"bob","password":"pw"}""")
        portal("/api/v2/pair/command/$code", """{"action":"delete","playlistId":7}""")

        val paired = client.pollPairingSession(code)!!
        assertEquals("paired", paired.status)
        assertEquals("bob", paired.playlist!!.username)
        val command = paired.commands.single()
        assertEquals("delete", command.action)

        client.syncPairedDevicePlaylists(code, listOf(xtream("alice")), emptyList(), listOf(command.id), "Synced live on device")
        assertTrue(client.pollPairingSession(code)!!.commands.isEmpty())
        assertTrue(cloud.devicePlaylists(code).toString().contains("alice"))
    }

    @Test
    fun heartbeatAndStatusReportADisabledAccountAndPassAnActiveOne() = runBlocking {
        val blocked = xtream("blocked")
        val beat = client.sendUserHeartbeat(blocked, "TV", "2.1.3", 0L, "DEV-0000000000000001", listOf(blocked))
        assertTrue(beat!!.isDisabled)
        assertTrue(client.checkInstantDisableStatus(blocked)!!.isDisabled)

        val active = xtream("alice")
        val ok = client.sendUserHeartbeat(active, "TV", "2.1.3", 0L, "DEV-0000000000000001", listOf(active))
        assertEquals("ok", ok!!.status)
        assertFalse(ok.isDisabled)
        assertFalse(client.checkInstantDisableStatus(active)!!.isDisabled)

        val removed = xtream("removed")
        val gone = client.sendUserHeartbeat(removed, "TV", "2.1.3", 0L, "DEV-0000000000000001", emptyList())
        assertEquals("deleted", gone!!.status)
        assertTrue(gone.deletedAt > 0)

        // A playlist set for the account from the portal comes once, until the device has applied it.
        val moved = xtream("moved")
        val directive = client.sendUserHeartbeat(moved, "TV", "2.1.3", 0L, "DEV-0000000000000001", emptyList())
        assertEquals("override", directive!!.status)
        assertEquals("http://127.0.0.1:18080", directive.overridePayload!!.serverUrl)
        val applied = client.sendUserHeartbeat(moved, "TV", "2.1.3", directive.overrideUpdatedAt, "DEV-0000000000000001", emptyList())
        assertEquals("ok", applied!!.status)
    }

    @Test
    fun accountAndLinkKeysFollowTheirRules() {
        val key = client.deriveAccountProfileKey(xtream("Alice"))
        assertTrue(Regex("ACCT-[0-9A-F]{28}").matches(key))
        // User names and server URLs are case-folded, passwords are not.
        assertEquals(key, client.deriveAccountProfileKey(xtream("ALICE").copy(serverUrl = "HTTP://127.0.0.1:18080")))
        assertFalse(key == client.deriveAccountProfileKey(xtream("Alice").copy(password = "SECRET")))
        // A server code stands for the host, whatever URL is stored.
        val coded = xtream("Alice").copy(serverCode = "demo1")
        assertEquals(client.deriveAccountProfileKey(coded), client.deriveAccountProfileKey(coded.copy(serverUrl = "http://elsewhere:1")))
        assertTrue(Regex("\\d{4}-\\d{4}").matches(client.deriveShortLinkCode(coded)))
        assertEquals("LINK-" + client.deriveShortLinkCode(coded).replace("-", ""), client.deriveLinkSyncKey(coded))
        assertEquals("", client.deriveLinkSyncKey(PlaylistEntity(name = "Demo", type = PlaylistType.DEMO)))
        // Typed link keys: eight digits with dashes or a LINK prefix, else 4 to 128 safe characters.
        assertEquals("LINK-12345678", client.resolveUserEnteredLinkKey("1234-5678"))
        assertEquals("LINK-12345678", client.resolveUserEnteredLinkKey("link 1234 5678"))
        assertEquals("ACCT-AB12", client.resolveUserEnteredLinkKey(" acct-ab12 "))
        assertEquals("", client.resolveUserEnteredLinkKey("ab!"))
    }

    @Test
    fun raceTakesTheFirstNonNullAnswerAndNullWhenAllFail() = runBlocking {
        val winner = raceGeneric(listOf(
            "fast-empty" to suspend { null },
            "slow" to suspend { kotlinx.coroutines.delay(50); "zone.example" },
            "failing" to suspend { error("resolver down") },
        ))
        assertEquals("zone.example", winner)
        assertNull(raceGeneric(listOf<Pair<Any?, suspend () -> String?>>("a" to suspend { null }, "b" to suspend { error("x") })))
    }

    @Test
    fun startRefreshTakesServerCodesFromTheCloudAndReleasesWaiters() = runBlocking {
        // The vault gives no DNS bootstrap, so no hosts are resolved; the catalog still loads.
        assertNull(DnsBootstrapResolver.refreshFromDns(RuntimeEnvironment.getApplication()))
        assertTrue(DnsBootstrapResolver.getServerCodesMap().containsKey("DEMO1"))
        val started = System.currentTimeMillis()
        DnsBootstrapResolver.awaitInitialLookup(10_000L)
        assertTrue(System.currentTimeMillis() - started < 1_000L)
    }

    @Test
    fun serverCodeResolvesToTheProviderHosts() = runBlocking {
        val entry = DnsBootstrapResolver.resolveServerCodeEntry("demo1")
        assertEquals(listOf("http://127.0.0.1:18080"), entry!!.hosts)
        assertNull(DnsBootstrapResolver.resolveServerCodeEntry("NOPE9"))
    }

    @Test
    fun requestsToTheResolvedCloudHostAreSignedByTheVault() = runBlocking {
        // Once the API host is a resolved cloud host, its requests carry the vault's X-TM-* headers.
        DnsBootstrapResolver.currentHosts = ResolvedCloudHosts(apiHost = "127.0.0.1")
        assertNotNull(client.checkLatestUpdate())
        assertTrue(cloud.signedRequests.get() > 0)
    }
}
