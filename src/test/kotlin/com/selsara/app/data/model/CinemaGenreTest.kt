package com.selsara.app.data.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The genre filter of the Movies and Series grids: a title's genres, category and plot against a genre. */
class CinemaGenreTest {
    @Test
    fun genreMatchesAnyFieldCaseInsensitivelyInSeveralLanguages() {
        assertTrue(CinemaGenre.ACTION.matchesText("ACTION, Adventure", "Movies", "A plot"))
        assertTrue(CinemaGenre.COMEDY.matchesText("", "\u0643\u0648\u0645\u064a\u062f\u064a\u0627", ""))
        assertTrue(CinemaGenre.SCI_FI.matchesText("", "", "a science fiction epic"))
        assertFalse(CinemaGenre.HORROR.matchesText("Drama", "Movies | EN", "A family story"))
    }

    @Test
    fun allTakesEverythingAndOtherGenresNeedText() {
        assertTrue(CinemaGenre.ALL.matchesText())
        assertTrue(CinemaGenre.ALL.matchesText("Drama"))
        assertFalse(CinemaGenre.DRAMA.matchesText())
        assertFalse(CinemaGenre.DRAMA.matchesText(" ", ""))
    }
}
