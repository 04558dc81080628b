package com.selsara.app.data.model

/** A channel found for a search or a sport fixture: the card's label, programme and time, and its rank. */
data class SearchHit(
    val channel: LiveChannelEntity,
    val label: String,
    val programTitle: String,
    val timeStr: String,
    val score: Int,
)
