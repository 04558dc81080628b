package com.selsara.app.data.model

/**
 * 轨道的纯数据描述。
 */
data class TrackOption(
    val id: String,
    val groupIndex: Int = 0,
    val trackIndex: Int = 0,
    val label: String,
    val language: String = "",
    val isSelected: Boolean = false,
)
