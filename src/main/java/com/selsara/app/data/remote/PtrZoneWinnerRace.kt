package com.selsara.app.data.remote

/** Races UDP (every fast-race server) and DoH (first three endpoints); the first result wins. */
internal suspend fun resolvePtrZoneWinner(ptrDomain: String): String? = DnsBootstrapResolver.run {
    val calls = buildList {
        for (server in fastRaceUdpServers) {
            add("udp:$server" to suspend { resolvePtrZoneUdpProbe(server, ptrDomain) })
        }
        for (endpoint in dohBaseEndpoints.take(3)) {
            add("doh" to suspend { resolvePtrZoneDohProbe(endpoint, ptrDomain) })
        }
    }
    DnsBootstrapResolver.raceGeneric(calls)?.second
}
