package app.core

import com.selsara.app.data.model.ServerCodeEntry
import com.selsara.app.data.model.TmdbEnrichedMedia
import com.selsara.app.data.remote.TmdbRepository
import java.util.BitSet
import java.util.ServiceConfigurationError

/** Creates the value of the lambda selected by [kind]. */
class SwitchProvider(@JvmField val kind: Int) : ValueSupplier {
    /**
     * Always selects kind 19, the backported-fixes alias set.
     */
    constructor(cache: ShaderCache) : this(19)

    override fun supply(): Any? = when (kind) {
        0 -> null
        1 -> IntStateHolder(0)
        2 -> IntCounter(0)
        3 -> null
        4 -> IntCounter(0)
        5 -> MutableStates.of(null)
        6 -> MutableStates.of(true)
        7 -> ServerCodeEntry.buildDefault()
        8 -> ServerCodeEntry.buildEmpty()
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
            val iterator = try {
                listOf(SecondaryServiceProvider()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            ServiceSelection.select(iterator.asSequence().toList())
        }
        11 -> MutableStates.of(LegalDocType.PRIVACY)
        12 -> MutableStates.of("")
        13 -> MutableStates.of("")
        14 -> MutableStates.of("")
        15 -> Unit
        16 -> DefaultRegistry()
        17 -> DefaultHolder.shared
        18 -> IntCell(0)
        19 -> {
            // Reads the backported-fixes alias bitset from the system properties.
            var aliasList = ""
            // Any exception leaves aliasList empty, which ends up as an empty set.
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                aliasList = systemProperties.getMethod("get", String::class.java, String::class.java)
                    .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "") as String
            } catch (e: Exception) {
            }
            val words = buildList {
                // Parsing stops at the first part that is not a Long, so "3,x,5" keeps only [3],
                // and an empty string gives no words.
                for (part in aliasList.split(',')) {
                    try {
                        add(part.toLong())
                    } catch (e: NumberFormatException) {
                        break
                    }
                }
            }.toLongArray()
            // Each Long supplies 64 bits, lowest bit first, so words [5] set bits 0 and 2 and give
            // {0, 2}.
            val bits = BitSet.valueOf(words)
            // size() is 64 per stored word, which bounds the set's size. It is zero when no
            // nonzero word was parsed.
            val capacity = bits.size()
            if (capacity != 0) {
                buildSet(capacity) {
                    var index = 0
                    while (index >= 0) {
                        if (bits.get(index)) {
                            add(index)
                        }
                        // Stops before index + 1 would overflow to a negative value.
                        if (index == Int.MAX_VALUE) {
                            break
                        }
                        // nextSetBit returns -1 when no set bit remains, which ends the loop.
                        index = bits.nextSetBit(index + 1)
                    }
                }
            } else {
                emptySet()
            }
        }
        20 -> null
        21 -> EmptyHolder.instance
        22 -> LongStateHolder(0L)
        23 -> LongStateHolder(0L)
        24 -> FallbackHolder.instance
        25 -> DefaultConfig()
        26 -> false
        27 -> TmdbEnrichedMedia.buildDefault()
        28 -> TmdbEnrichedMedia.buildEmpty()
        else -> TmdbRepository.buildDefault()
    }
}
