/*
 * Pairs a category identifier string with an integer total in a read-only data class.
 */
package com.selsara.app.data.local

data class CategoryCountTuple(
    val categoryId: String,
    val total: Int,
)
