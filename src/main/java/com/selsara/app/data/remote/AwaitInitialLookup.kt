/*
 * Suspends until the initial host lookup latch completes, returning its hosts.
 */
package com.selsara.app.data.remote

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitInitialLookup(latch: CompletableDeferred<ResolvedCloudHosts>) = latch.await()
