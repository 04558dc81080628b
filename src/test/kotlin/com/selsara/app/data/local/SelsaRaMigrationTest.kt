package com.selsara.app.data.local

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelsaRaMigrationTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun open() = SelsaRaDatabase.Companion(null).getInstance(context)

    private fun forget(db: SelsaRaDatabase? = null) {
        val instance = SelsaRaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (db ?: instance.get(null) as SelsaRaDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun upgradeFromVersion4KeepsPlaylistsAndPassesSchemaValidation() = runBlocking {
        // Build today's file, then turn it back into a version 4 file: no custom turbo columns.
        forget()
        val fresh = open()
        fresh.dao().getAllPlaylists()
        forget(fresh)
        val file = context.getDatabasePath("selsara_pro.db")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { raw ->
            for (column in listOf("customTurboKey", "customTurboBuiltAt", "customTurboHash")) {
                raw.execSQL("ALTER TABLE playlists DROP COLUMN $column")
            }
            raw.execSQL(
                "INSERT INTO playlists (name, type, serverUrl, username, password, m3uUrl, epgUrl, macAddress, streamFormat, isActive, status, " +
                    "activeConnections, maxConnections, lastSyncedAt, channelCount, vodCount, seriesCount, sortOrder, isHidden, isLocked, " +
                    "serverCode, serverHosts, allowedPrefixes) VALUES ('Old', 'XTREAM', 'http://127.0.0.1:1', 'u', 'p', '', '', '', 'ts', 1, 'Active', " +
                    "0, 1, 0, 0, 0, 0, 0, 0, 0, '', '', '')"
            )
            raw.version = 4
        }

        val upgraded = open()
        try {
            val playlist = upgraded.dao().getActivePlaylist()!!
            assertEquals("Old", playlist.name)
            assertEquals("", playlist.customTurboKey)
            assertEquals(0L, playlist.customTurboBuiltAt)
        } finally {
            forget(upgraded)
        }
    }
}
