package com.selsara.app.qr

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** QR payloads and links typed into the Link Key field, as the view model hands them to the parser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrProfileParserTest {
    @Test
    fun jsonProfilesNeedTheFieldsTheirTypeAdds() {
        assertEquals(
            ScannedQrResult.AddXtream("Home", "http://127.0.0.1:18080", "viewer", "secret1", "m3u8"),
            QrProfileParser.parseQrPayload(
                """ {"name":"Home","type":"XTREAM","serverUrl":"http://127.0.0.1:18080","username":"viewer",
                "password":"secret1","streamFormat":"m3u8","extra":1} """,
            ),
        )
        assertEquals(
            ScannedQrResult.AddStalker("Box", "http://127.0.0.1:18080/c/", "00:1A:79:00:00:01"),
            QrProfileParser.parseQrPayload("""{"name":"Box","type":"mag","serverUrl":"http://127.0.0.1:18080/c/","macAddress":"00:1A:79:00:00:01"}"""),
        )
        // A Stalker profile without its MAC address, or a payload that is no JSON, is not taken.
        val noMac = """{"type":"stalker","serverUrl":"http://127.0.0.1:18080/c/"}"""
        assertEquals(ScannedQrResult.Unrecognized(noMac), QrProfileParser.parseQrPayload(noMac))
        assertEquals(ScannedQrResult.Unrecognized("{oops"), QrProfileParser.parseQrPayload("{oops"))
    }

    @Test
    fun linksAreReadAsXtreamLoginM3uOrPairingCode() {
        assertEquals(
            ScannedQrResult.AddXtream("", "http://127.0.0.1:18080", "viewer", "secret1", "ts"),
            QrProfileParser.parseQrPayload("http://127.0.0.1:18080/get.php?username=viewer&password=secret1&type=m3u_plus"),
        )
        assertEquals(
            ScannedQrResult.AddM3u("", "http://127.0.0.1:18080/playlist.m3u", ""),
            QrProfileParser.parseQrPayload("http://127.0.0.1:18080/playlist.m3u"),
        )
        assertEquals(ScannedQrResult.PairRemoteTv("K7Q2"), QrProfileParser.parseQrPayload("https://127.0.0.1:8443/pair?code=K7Q2"))
        assertEquals(ScannedQrResult.PairRemoteTv("K7Q2"), QrProfileParser.parseQrPayload("selsara://pair?code=K7Q2"))
        assertEquals(
            ScannedQrResult.AddM3u("List", "http://127.0.0.1:18080/playlist.m3u", "http://127.0.0.1:18080/epg.xml"),
            QrProfileParser.parseQrPayload(
                "selsara://add?type=m3u&name=List&m3uUrl=http%3A%2F%2F127.0.0.1%3A18080%2Fplaylist.m3u&epgUrl=http%3A%2F%2F127.0.0.1%3A18080%2Fepg.xml",
            ),
        )
    }
}
