package app.core

import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Day and night for the weather card: twilight times around the given instant, and the polar cases. */
class SunTimesCalculatorTest {

    private fun at(iso: String) = Instant.parse(iso).toEpochMilli()

    @Test
    fun londonMidsummerHasItsTwilightTimesAndDayOnlyBetweenThem() {
        val sun = SunTimesCalculator()
        sun.calculate(at("2024-06-21T12:00:00Z"), 51.5, -0.13)
        assertEquals(0, sun.state)
        // Civil dawn and dusk (sun 6 degrees below the horizon) in London that day, within 10 minutes.
        assertTrue(Math.abs(sun.sunriseMillis - at("2024-06-21T02:57:00Z")) < 600_000)
        assertTrue(Math.abs(sun.sunsetMillis - at("2024-06-21T21:05:00Z")) < 600_000)
        sun.calculate(at("2024-06-21T23:30:00Z"), 51.5, -0.13)
        assertEquals(1, sun.state)
    }

    @Test
    fun polarDayAndPolarNightHaveNoTimes() {
        val sun = SunTimesCalculator()
        sun.calculate(at("2024-06-21T00:00:00Z"), 78.2, 15.6)
        assertEquals(listOf(0L, -1L, -1L), listOf(sun.state.toLong(), sun.sunriseMillis, sun.sunsetMillis))
        sun.calculate(at("2024-12-21T12:00:00Z"), 78.2, 15.6)
        assertEquals(listOf(1L, -1L, -1L), listOf(sun.state.toLong(), sun.sunriseMillis, sun.sunsetMillis))
    }
}
