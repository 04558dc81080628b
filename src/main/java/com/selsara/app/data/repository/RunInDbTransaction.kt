/*
 * Runs the block directly, with no database transaction around it.
 */
package com.selsara.app.data.repository

internal suspend fun <T> IptvRepository.runInDbTransaction(block: suspend () -> T): T = block()
