/*
 * Classifies a range of text with the platform TextClassifier and turns the cached result into
 * smart action items on a target's builder. classifyInternal does the classification and stores
 * the text, range and result in cachedResult. addSmartActions only reads that cache, so it adds
 * items only after a classification for the same text and range has finished. A Mutex guards the
 * cache, and the reader uses tryLock so it never waits.
 */
package app.core

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext

class SmartTextClassifier(
    private val scope: CoroutineContext,
    private val context: Context,
    settings: ClassifierSettings,
    userLocales: LocaleList2?
) : ClassifierContract {

    private val settings: ClassifierSettings = settings
    private val userLocales: LocaleList2? = userLocales
    private val mutex = Mutex()
    private val cachedResult = MutableStateFlow<CachedClassification?>(null)
    private var classifier: TextClassifier? = null
    /**
     * The same key object is passed to every item this class adds.
     */
    private val actionKey = Any()

    /** Classifies the range of [text] unless the cached result already covers it. */
    suspend fun classifyInternal(
        text: CharSequence,
        textIndex: Long,
        textClassifier: TextClassifier
    ) {
        // The lock covers only the cache check and is released before classifyText runs, so a slow
        // classification does not hold it.
        mutex.lock()
        try {
            var cached = false
            cachedResult.value?.let {
                // A hit needs both the same range value and equal text.
                if (TextRangeUtils.equal(textIndex, it.range) && text == it.text) {
                    cached = true
                }
            }
            if (cached) return
        } finally {
            mutex.unlock()
        }

        // textIndex carries both offsets, and TextRangeUtils reads each one out of it.
        val start = TextRangeUtils.start(textIndex)
        val end = TextRangeUtils.end(textIndex)

        val result = textClassifier.classifyText(
            TextClassification.Request.Builder(text, start, end)
                .setDefaultLocales(buildDefaultLocales())
                .build()
        )

        mutex.lock()
        try {
            cachedResult.value = CachedClassification(text, textIndex, result)
        } finally {
            mutex.unlock()
        }
    }

    override fun addSmartActions(
        target: SmartActionTarget,
        text: String,
        index: Long,
        actionCallback: ActionCallback
    ) {
        var t: TextClassification? = null
        // A held lock is treated as a cache miss rather than waited on, because this method does
        // not suspend.
        if (mutex.tryLock()) {
            cachedResult.value?.let {
                if (TextRangeUtils.equal(index, it.range) && text == it.text) {
                    t = it.classification
                }
            }
            mutex.unlock()
        }

        val classification = t
        // On a miss the callback is still invoked with the target, and no items are added here.
        if (classification == null) {
            actionCallback.invoke(target)
            return
        }

        // The first action becomes the item at index 0. With no actions, a label or icon together
        // with an intent or click listener gives a single item at index -1.
        if (classification.actions.isNotEmpty()) {
            target.builder.addItem(SmartActionItem(actionKey, classification, 0))
        } else if (!TextUtils.isEmpty(classification.label) || classification.icon != null) {
            if (classification.intent != null || classification.onClickListener != null) {
                target.builder.addItem(SmartActionItem(actionKey, classification, -1))
            }
        }

        // The callback runs after the first item is added and before the remaining actions are
        // added.
        actionCallback.invoke(target)

        // Actions from index 1 onward each get an item. For example, with three actions, indexes 1
        // and 2 are added here.
        classification.actions.forEachIndexed { index, _ ->
            if (index > 0) {
                target.builder.addItem(SmartActionItem(actionKey, classification, index))
            }
        }
    }

    /**
     * The user's locales are used when they are set. Otherwise the current platform's primary
     * locale is used, after prepareLocales has run.
     */
    private fun buildDefaultLocales(): LocaleList {
        val locales = userLocales
        if (locales != null) {
            val kotlinList = locales.map { it.platformLocale }.toTypedArray()
            return LocaleList(*kotlinList.copyOf())
        }
        ExecutorUtils.prepareLocales()
        val safeLocale = PlatformLocales.instance.currentLocales().primary().locale
        return LocaleList(safeLocale)
    }
}
