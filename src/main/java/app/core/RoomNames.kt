package app.core

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Room and androidx.sqlite classes under the names the data.local files use.

typealias as3 = SQLiteConnection

typealias cs3 = SQLiteStatement

typealias l31<T> = EntityInsertAdapter<T>

typealias k31<T> = EntityDeleteOrUpdateAdapter<T>

fun as3.B0(sql: String): SQLiteStatement = prepare(sql)

fun cs3.E(index: Int, value: String) = bindText(index, value)

fun cs3.f(index: Int, value: Long) = bindLong(index, value)

fun cs3.f(index: Int, value: Int) = bindLong(index, value.toLong())

fun cs3.c(index: Int, value: Double) = bindDouble(index, value)

fun cs3.g(index: Int) = bindNull(index)

fun cs3.v0(): Boolean = step()

fun cs3.c0(index: Int): String = getText(index)

object zf3 {
    @JvmStatic
    fun i(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)
}
