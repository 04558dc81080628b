/*
 * Builds one service object for an integer key: HTTP clients and TLS pieces from NetworkClient,
 * serializers and a descriptor, Compose state holders, the IO dispatcher, and lists of fetcher and
 * decoder factories. Keys 0 and 25 return Unit, and any key outside 0 to 28 returns a new gv3
 * built on an empty LinkedHashMap. The caller receives Any? and must cast it to the type that its
 * key produces. Nothing is cached here, so each call builds again unless the called code reuses an
 * instance.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import coil3.network.okhttp.asNetworkClient
import coil3.util.FetcherServiceLoaderTarget
import com.selsara.app.data.model.PairedPlaylistPayload
import com.selsara.app.data.model.PairedPlaylistSummary
import com.selsara.app.data.model.PairingPollResponse
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.remote.NetworkClient
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.core.g63
import app.core.gv3
import app.core.j24
import app.core.kg4
import app.core.lq3
import app.core.yc1
import app.core.z43
import app.core.zq0
import okhttp3.OkHttpClient

@OptIn(InternalSerializationApi::class, coil3.annotation.InternalCoilApi::class)
@Suppress("UNCHECKED_CAST")
fun createService(which: Int): Any? {
  return when (which) {
    0 -> Unit
    1 -> g63(2)
    2 -> NetworkClient.sslSocketFactory()
    3 -> NetworkClient.createStalkerHttpClient()
    4 -> NetworkClient.createProbeHttpClient()
    5 -> NetworkClient.createRefreshHttpClient()
    6 -> NetworkClient.createStreamHttpClient()
    7 -> NetworkClient.createImagesHttpClient()
    8 -> NetworkClient.createBootstrapHttpClient()
    9 -> NetworkClient.createApiHttpClient()
    10 -> NetworkClient.createManagementHttpClient()
    11 -> NetworkClient.trustManager()
    12 -> zq0.a
    // A descriptor named kotlin.Unit with object kind, so it describes a value that has no fields.
    13 -> buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT)
    // Wraps a plain new OkHttpClient, not one of NetworkClient's configured clients, as the
    // network client for Coil.
    14 -> OkHttpClient().asNetworkClient()
    15 -> mutableStateOf("")
    16 -> mutableStateOf<String?>(null)
    17 -> z43()
    18 -> PairedPlaylistPayload.secondChildSerializer()
    19 -> PairedPlaylistPayload.firstChildSerializer()
    20 -> PairedPlaylistSummary.firstChildSerializer()
    21 -> PairingPollResponse.secondChildSerializer()
    22 -> PairingPollResponse.firstChildSerializer()
    23 -> Dispatchers.IO
    24 -> PlaylistEntity.firstChildSerializer()
    25 -> Unit
    26 -> {
      // Fetcher factories found through the service loader, paired with the data type they handle
      val targets = (j24.a.value as List<*>).sortedWith(yc1(17))
      val factories = ArrayList<Any>()
      for (target in targets) {
        target as FetcherServiceLoaderTarget<Any>
        // Each target supplies its own fetcher factory and the data type it handles.
        val factory = target.factory() ?: continue
        val type = target.type() ?: continue
        // Only targets that supply both a factory and a type are kept, as pairs, so the list can
        // be shorter than targets.
        factories.add(factory to type)
      }
      factories
    }
    27 -> {
      // Decoder factories found through the service loader
      val targets = (j24.b.value as List<kg4>).sortedWith(yc1(18))
      val factories = ArrayList<Any>()
      for (target in targets) {
        // A target whose factory is null is skipped by the continue inside the add argument.
        factories.add(target.factory() ?: continue)
      }
      factories
    }
    28 -> lq3()
    else -> gv3(LinkedHashMap())
  }
}
