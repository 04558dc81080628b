/*
 * Builds a value for an integer kind. Each call creates new objects for the state and serializer
 * kinds, while kinds 17, 21 and 24 return shared holder instances. Most kinds give Compose state
 * holders with fixed starting values. Kinds 9 and 10 select among service providers, and kind 19
 * turns a system property into a set of bit indices.
 */
package app.core

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.backported.fixes.StatusResolver
import com.selsara.app.data.model.CastMember
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import com.selsara.app.data.remote.TmdbRepository
import java.util.BitSet
import java.util.ServiceConfigurationError

/**
 * Creates the value of the lambda selected by [kind]. Kinds 7, 8, 27 and 28 are the list serializers
 * of ServerCodeEntry (hosts, catPrefixes) and TmdbEnrichedMedia (genres, cast); the last kind is the
 * initializer of TmdbRepository.shared.
 */
class SwitchProvider(@JvmField val kind: Int) : () -> Any? {
    /**
     * The StatusResolver argument is ignored; instances built this way always use kind 19.
     */
    constructor(cache: StatusResolver) : this(19)

    override fun invoke(): Any? = when (kind) {
        0 -> null
        1 -> mutableIntStateOf(0)
        2 -> mutableIntStateOf(0)
        3 -> null
        4 -> mutableIntStateOf(0)
        5 -> mutableStateOf(null)
        6 -> mutableStateOf(true)
        7 -> ListSerializer(String.serializer())
        8 -> ListSerializer(String.serializer())
        9 -> {
            // Fixed provider list; creation failures are reported as ServiceConfigurationError.
            val iterator = try {
                listOf(PrimaryServiceProvider()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            ServiceSelection.select(iterator.asSequence().toList())
        }
        10 -> {
            // This follows the same pattern as kind 9 but uses the secondary provider.
            val iterator = try {
                listOf(SecondaryServiceProvider()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            ServiceSelection.select(iterator.asSequence().toList())
        }
        11 -> mutableStateOf(LegalDocType.PRIVACY)
        12 -> mutableStateOf("")
        13 -> mutableStateOf("")
        14 -> mutableStateOf("")
        15 -> Unit
        16 -> DefaultRegistry()
        17 -> DefaultHolder.shared
        18 -> mutableIntStateOf(0)
        19 -> {
            // Reads the backported-fixes alias bitset from the system properties.
            var aliasList = ""
            // This reads the property by reflection; any failure leaves aliasList empty.
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                aliasList = systemProperties.getMethod("get", String::class.java, String::class.java)
                    .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "") as String
            } catch (e: Exception) {
            }
            // Parsing stops at the first part that is not a long and keeps the earlier ones, so
            // "1,x,3" gives [1].
            val words = buildList {
                for (part in aliasList.split(',')) {
                    try {
                        add(part.toLong())
                    } catch (e: NumberFormatException) {
                        break
                    }
                }
            }.toLongArray()
            // Word k holds indices 64k to 64k+63, so words [5] sets bits 0 and 2.
            val bits = BitSet.valueOf(words)
            val capacity = bits.size()
            // When no bits remain, size() is 0 and an empty set is returned.
            if (capacity != 0) {
                // The capacity is only an initial sizing hint for the set.
                buildSet(capacity) {
                    var index = 0
                    // This visits index 0 and then each set bit. nextSetBit returns -1 when none
                    // are left, which ends the loop. For [5] it adds 0, then 2, then stops.
                    while (index >= 0) {
                        if (bits.get(index)) {
                            add(index)
                        }
                        // This guard stops index + 1 from overflowing at the largest index.
                        if (index == Int.MAX_VALUE) {
                            break
                        }
                        index = bits.nextSetBit(index + 1)
                    }
                }
            } else {
                emptySet<Int>()
            }
        }
        20 -> null
        21 -> EmptyHolder.instance
        22 -> mutableLongStateOf(0L)
        23 -> mutableLongStateOf(0L)
        24 -> FallbackHolder.instance
        25 -> DefaultConfig()
        26 -> false
        27 -> ListSerializer(String.serializer())
        28 -> ListSerializer(CastMember.serializer())
        else -> TmdbRepository()
    }
}
