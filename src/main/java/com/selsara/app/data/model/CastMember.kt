package com.selsara.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── 演员信息 ──────────────────────────────────────────────

/**
 * 演员信息
 * @property name 演员姓名
 * @property character 饰演角色
 * @property profileUrl 头像 URL
 */
@Serializable
data class CastMember(
    @SerialName("name")       val name: String,
    @SerialName("character")  val character: String = "",
    @SerialName("profileUrl") val profileUrl: String? = null
)
