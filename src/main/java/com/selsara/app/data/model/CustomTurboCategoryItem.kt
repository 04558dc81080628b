package com.selsara.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One merged category row.
 *
 * All keys are abbreviated (`k` / `id` / `n` / `p` / `s` / `a` / `c`)
 * on the wire. The matching `@SerialName` annotations on the fields
 * keep the Kotlin source side readable while the wire stays minimal.
 *
 * @property kind   Category kind, "LIVE" by default.
 * @property categoryId the category id.
 * @property name   Display name.
 * @property prefix Bracket prefix of the name, empty when there is none.
 * @property sortOrder Sort order of the row.
 * @property isAdult 1 when the row is an adult category, 0 otherwise.
 * @property itemCount Number of items in the category.
 */
@Serializable
data class CustomTurboCategoryItem(
    @SerialName("k") val kind: String = "LIVE",
    @SerialName("id") val categoryId: String = "",
    @SerialName("n") val name: String = "",
    @SerialName("p") val prefix: String = "",
    @SerialName("s") val sortOrder: Int = 0,
    @SerialName("a") val isAdult: Int = 0,
    @SerialName("c") val itemCount: Int = 0,
)
