/*
 * Converts one value into another according to a kind number fixed when the mapper is built, so
 * one Function1 class can serve many unrelated conversions. invoke switches on kind. Most branches
 * cast source to the type that kind expects, so a source of the wrong type throws
 * ClassCastException. Many branches rebuild text and style objects from saved lists. In those
 * lists, false or null marks a nested value that is absent, and nested entries are handed to the
 * matching StateSavers restore function. Other branches configure JSON or client settings, build
 * keys, list text-processing activities or fill in animation keyframes.
 */
package app.core

import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.ui.platform.LocalContext
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.remote.NetworkClient
import com.selsara.app.qr.QrProfileParser

/**
 * Any kind without its own branch, negatives included, falls to the else branch and needs an Int
 * source.
 */
class ValueMapper(val kind: Int) : Function1<Any?, Any?> {

    constructor(scope: ConversionScope) : this(7)

    override fun invoke(source: Any?): Any? {
        return when (kind) {
            0 -> (source as MediaCategoryEntity).uid
            1 -> NetworkClient.configureClient(source as ClientConfig)
            2 -> NetworkClient.configureJson(source as JsonSettings)
            3 -> {
                (source as ActionHolder).action?.perform()
                Unit
            }
            // Builds a key from the language code, so a code of "en" gives "onboard_lang_en".
            4 -> "onboard_lang_" + (source as LanguageOption).code
            5 -> {
                source as PropertyReceiver
                Unit
            }
            6 -> {
                val node = (source as LocalsScope) as LocalsNode
                // Reads three composition locals through the node. The scroll effect is built only
                // when an EffectConfig is provided, and null is returned otherwise.
                val context = LocalReads.current(node, LocalContext) as Context
                val density = LocalReads.current(node, UiLocals.density) as DensityInfo
                val config = LocalReads.current(node, EffectLocals.config) as EffectConfig?
                if (config != null) {
                    ScrollEffect(context, density, config.color, config.padding)
                } else {
                    null
                }
            }
            7 -> {
                source!!
                throw ClassCastException()
            }
            8 -> {
                source as Void?
                MapperDefaults.empty
            }
            9 -> {
                val context = source as Context
                // Asks for activities that handle the PROCESS_TEXT action for plain text, with no
                // query flags.
                val activities = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                val result = ArrayList<ResolveInfo>(activities.size)
                // Keep own activities, plus exported ones from other apps whose permission we hold
                for (index in 0 until activities.size) {
                    val info = activities[index]
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        // Activities from other packages are kept only if they are exported.
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // A nonzero result from checkSelfPermission means the permission is not
                        // granted, so that activity is dropped, while activities without a
                        // permission pass.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    result.add(info)
                }
                result
            }
            10 -> {
                val frames = source as KeyframeConfig
                // Over 6000 ms, each quarter turn takes 300 ms and then holds for 1200 ms. For
                // example, the angle reaches 90 at 300 ms, holds until 1500 ms and reaches 180 at
                // 1800 ms, ending at 360 from 4800 ms to 6000 ms.
                frames.durationMillis = 6000
                val quarter = 90.0f
                // The easing is attached only to the first keyframe at 300 ms.
                with(frames) { frames.at(quarter, 300) using FastOutSlowInEasing }
                frames.at(quarter, 1500)
                val half = 180.0f
                frames.at(half, 1800)
                frames.at(half, 3000)
                val threeQuarters = 270.0f
                frames.at(threeQuarters, 3300)
                frames.at(threeQuarters, 4500)
                val full = 360.0f
                frames.at(full, 4800)
                frames.at(full, 6000)
                Unit
            }
            11 -> {
                (source as PropertyReceiver).set(PropertyKeys.primary, PropertyValue.preset)
                Unit
            }
            12 -> {
                source as List<*>
                Unit
            }
            13 -> QrProfileParser.configureJson(source as JsonSettings)
            14 -> {
                val entry = source as LabelEntry
                LabelTable.forKey(entry.key)
            }
            15 -> {
                source as Unit
                true
            }
            16 -> SavedStateSnapshot(source as Map<*, *>)
            17 -> source
            18 -> {
                val list = source as List<Any?>
                val restore = StateSavers.styleSaver.restore as (Any) -> Any?
                val first = list[0]
                // Each of the four slots is restored on its own, and false or null leaves that
                // style null. The list must have at least four entries or indexing throws.
                val firstStyle = if (first == false || first == null) null else restore(first) as StyleSpan
                val second = list[1]
                val secondStyle = if (second == false || second == null) null else restore(second) as StyleSpan
                val third = list[2]
                val thirdStyle = if (third == false || third == null) null else restore(third) as StyleSpan
                val fourth = list[3]
                val fourthStyle = if (fourth == false || fourth == null) null else restore(fourth) as StyleSpan
                LinkStyles(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }
            19 -> {
                val list = source as List<Any?>
                val spansRaw = list[1]
                // Index 0 holds the text and index 1 holds the saved span list. When the spans are
                // missing, an empty span list is used.
                val spans = if (spansRaw == false || spansRaw == null) {
                    null
                } else {
                    (StateSavers.spanListSaver.restore as (Any) -> Any?)(spansRaw) as List<*>
                }
                // The text must not be null, or the !! throws NullPointerException.
                val text = (list[0] as String?)!!
                AnnotatedString(text, (spans ?: emptyList<Any?>()) as List<AnnotatedString.Range<SpanStyle>>)
            }
            20 -> DecorationMask(source as Int)
            21 -> {
                val list = source as List<Float>
                GlyphTransform(list[0], list[1])
            }
            22 -> {
                val list = source as List<Any?>
                val firstRaw = list[0]
                // Both indent values are required, since a null entry fails at the !! even though
                // the restore step is skipped.
                val firstLine = (if (firstRaw != null) StateSavers.unitSaver.restore(firstRaw) as Long else null)!!
                val restRaw = list[1]
                val restLine = (if (restRaw != null) StateSavers.unitSaver.restore(restRaw) as Long else null)!!
                IndentSpec(firstLine, restLine)
            }
            23 -> WeightValue(source as Int)
            24 -> ShiftValue(source as Float)
            25 -> {
                val list = source as List<Any?>
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                TextRange(start, end)
            }
            26 -> {
                val list = source as List<Any?>
                val colorRaw = list[0]
                // A saved false restores Color.Unspecified, a saved Int becomes that color, and
                // null fails at the !!.
                val color = (
                    if (colorRaw != null) {
                        if (colorRaw == false) {
                            Color.Unspecified
                        } else {
                            Color(colorRaw as Int)
                        }
                    } else {
                        null
                    }
                    )!!.value.toLong()
                val offsetRaw = list[1]
                // The offset is restored through offsetSaver, and its packed form is passed on.
                val offset = (if (offsetRaw != null) StateSavers.offsetSaver.restore(offsetRaw) as OffsetValue else null)!!.packed
                val blurRadius = (list[2] as Float?)!!
                ShadowSpec(color, offset, blurRadius)
            }
            27 -> IntOption(source as Int)
            28 -> {
                val list = source as List<Any?>
                // The url is required, while the link styles are optional and follow the same
                // false-or-null rule.
                val url = (list[0] as String?)!!
                val stylesRaw = list[1]
                val styles = if (stylesRaw == false || stylesRaw == null) {
                    null
                } else {
                    (StateSavers.linkStylesSaver.restore as (Any) -> Any?)(stylesRaw) as LinkStyles
                }
                LinkTarget(url, styles)
            }
            else -> IntSetting(source as Int)
        }
    }
}
