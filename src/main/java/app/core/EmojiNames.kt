// androidx.emoji2 names under the names the decompiled files use.
package app.core

/** androidx.emoji2.text.FontRequestEmojiCompatConfig (minified). */
typealias qd1 = androidx.emoji2.text.FontRequestEmojiCompatConfig
