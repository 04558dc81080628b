package com.selsara.app.data.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CategoryRulesTest {
    private val filter = CategoryPrefixFilter.INSTANCE

    @Test
    fun normalizePrefixesSplitsTrimsUppercasesAndDropsAll() {
        assertEquals(listOf("AR", "FR"), filter.normalizePrefixes(listOf("ar|fr, all", "[fr]")))
        assertEquals(emptyList<String>(), filter.normalizePrefixes(listOf("ALL")))
    }

    @Test
    fun prefixMatchesOnlyBeforeASeparator() {
        val prefixes = filter.normalizePrefixes(listOf("ar"))
        assertTrue(filter.matchesAnyPrefix("AR: NEWS", prefixes))
        assertTrue(filter.matchesAnyPrefix("|ar| Sports", prefixes))
        assertFalse(filter.matchesAnyPrefix("ARGENTINA", prefixes))
        assertTrue(filter.matchesAnyPrefix("قنوات", prefixes))
        assertFalse(filter.matchesAnyPrefix("   ", prefixes))
        assertTrue(filter.matchesAnyPrefix("anything", emptyList()))
    }

    @Test
    fun adultDetectorUsesWordBoundsForShortWords() {
        assertTrue(AdultContentDetector.isAdultText(null, "XXX Movies"))
        assertTrue(AdultContentDetector.isAdultText("Adult | Night"))
        assertFalse(AdultContentDetector.isAdultText("Classroom", "Passion of Christ"))
        assertFalse(AdultContentDetector.isAdultText())
    }

    @Test
    fun adultFlagIsRecomputedOnDecodeAndCopy() {
        val json = """{"uid":"u","playlistId":1,"streamId":"2","name":"Ch","streamUrl":"http://x","categoryName":"XXX"}"""
        val decoded = Json.decodeFromString<LiveChannelEntity>(json)
        assertTrue(decoded.isAdult)
        assertFalse(decoded.copy(categoryName = "News").isAdult)
    }
}
