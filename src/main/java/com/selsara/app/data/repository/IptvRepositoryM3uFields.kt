package com.selsara.app.data.repository

import com.selsara.app.data.remote.M3uParser

/**
 * The field extractors of an M3U #EXTINF line that IptvRepository's lambdas (ConfigLambda 21-29)
 * apply, read through M3uParser's attribute and title rules. A field the line lacks is "".
 */
object IptvRepositoryM3uFields {
    private val parser = M3uParser()

    private fun attr(line: String, vararg keys: String): String {
        val attrs = parser.parseAttributes(line)
        return keys.firstNotNullOfOrNull { attrs[it]?.trim()?.takeIf(String::isNotEmpty) }.orEmpty()
    }

    @JvmStatic fun extractName(line: String): String = attr(line, "tvg-name").ifEmpty { parser.titleOf(line) }
    @JvmStatic fun extractGroup(line: String): String = attr(line, "group-title")
    @JvmStatic fun extractLogo(line: String): String = attr(line, "tvg-logo")
    @JvmStatic fun extractTvgId(line: String): String = attr(line, "tvg-id")
    @JvmStatic fun extractUrl(line: String): String = attr(line, "url-tvg", "x-tvg-url")
    @JvmStatic fun extractTitle(line: String): String = parser.titleOf(line)
    @JvmStatic fun extractCountry(line: String): String = attr(line, "tvg-country")
    @JvmStatic fun extractCategory(line: String): String = attr(line, "group-title", "category")
    @JvmStatic fun extractLanguage(line: String): String = attr(line, "tvg-language")
}
