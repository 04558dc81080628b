/*
 * Keeps one bare value per key, or a list once a key has several; equality and hashing follow the
 * wrapped map. The companion extensions pop the last value stored under the null key and flatten
 * every stored value into one list.
 */
package app.core

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.ObjectList
import androidx.collection.emptyObjectList

// Holds a single value per key, or a MutableObjectList once a key has several values.
internal class MultiValueMapWrapper(val map: MutableScatterMap<Any?, Any?>) {

  override fun equals(other: Any?): Boolean =
    other is MultiValueMapWrapper && map == other.map

  override fun hashCode(): Int = map.hashCode()

  override fun toString(): String = "MultiValueMap(map=$map)"

  companion object {

    fun MutableScatterMap<Any?, Any?>.removeLastValueOrNull(): Any? {
      // Only the null key is read, so a missing entry or a null value returns null.
      val found = this[null] ?: return null
      if (found !is MutableObjectList<*>) {
        remove(null)
        return found
      }

      val list = found
      if (list.isEmpty()) throw NoSuchElementException("List is empty.")
      val index = list.size - 1
      val out = list[index] as Any
      list.removeAt(index)
      // Keeps the one-value shape, so popping b from [a, b] stores a bare a.
      if (list.isEmpty()) remove(null)
      else if (list.size == 1) this[null] = list.first()
      return out
    }

    fun MutableScatterMap<Any?, Any?>.flattenValues(): ObjectList<Any> {
      if (isEmpty()) return emptyObjectList()
      val out = MutableObjectList<Any>()
      // List values are spread into the output and single values are appended, in the map's
      // iteration order.
      forEachValue { v ->
        @Suppress("UNCHECKED_CAST")
        if (v is MutableObjectList<*>) out.addAll(v as MutableObjectList<Any>)
        else out.add(v as Any)
      }
      return out
    }
  }
}
