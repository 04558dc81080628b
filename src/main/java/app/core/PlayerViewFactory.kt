/*
 * Defines one function object whose behaviour depends on the constructor that built it. The State
 * constructor gives a factory that turns a Context into a configured PlayerView bound to the
 * ExoPlayer held in that State. The String constructor gives a callback that runs a category
 * UPDATE on the SQLiteConnection passed in. Both variants share the same fields, so in the second
 * mode resizeMode is the sort order and useTextureView is the hidden flag.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import androidx.sqlite.SQLiteConnection
import androidx.media3.ui.PlayerView
import com.selsara.app.R

class PlayerViewFactory private constructor(
    private val kind: Int,
    private val useTextureView: Boolean,
    private val resizeMode: Int,
    private val argument: Any
) : (Any?) -> Any? {

    constructor(useTextureView: Boolean, resizeMode: Int, argument: State<*>) : this(
        0, useTextureView, resizeMode, argument
    )

    constructor(resizeMode: Int, argument: String, useTextureView: Boolean) : this(
        1, useTextureView, resizeMode, argument
    )

    // Kind 0 builds the player view, kind 1 runs the DAO statement.
    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val context = input as Context
                // Texture mode inflates a layout resource and casts its root to PlayerView, so
                // that layout's root must be a PlayerView or the cast throws.
                val playerView = if (useTextureView) {
                    @Suppress("INACCESSIBLE_TYPE")
                    LayoutInflater.from(context)
                        .inflate(R.layout.hyper_player_texture_view, null) as PlayerView
                } else {
                    PlayerView(context)
                }

                playerView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                playerView.clipToPadding = true
                playerView.clipChildren = true

                // The built-in controls are turned off, the screen stays on while the view is
                // shown, and the shutter is opaque black.
                playerView.useController = false
                playerView.keepScreenOn = true
                playerView.setShutterBackgroundColor(0xFF000000.toInt())
                playerView.resizeMode = resizeMode

                // The State must hold an ExoPlayer at the moment the view is built; any other
                // value, including null, fails the cast.
                playerView.player = (argument as State<*>).value as ExoPlayer

                // Embedded subtitle styles and font sizes are ignored, so the view's own caption
                // styling applies.
                playerView.subtitleView?.apply {
                    setApplyEmbeddedStyles(false)
                    setApplyEmbeddedFontSizes(false)
                }

                return playerView
            }
            else -> {
                return updateCategoryOrganization(resizeMode, useTextureView, argument as String, input as SQLiteConnection)
            }
        }
    }
}

/** The DAO statement of SelsaRaDao.updateCategoryOrganization, run on the connection Room hands in. */
private fun updateCategoryOrganization(sortOrder: Int, hidden: Boolean, categoryKey: String, connection: SQLiteConnection) {
    val statement = connection.prepare("UPDATE media_categories SET sortOrder = ?, isHidden = ? WHERE uid = ?")
    // Parameters are bound 1-based in SQL order: sortOrder, isHidden as 1 or 0, then uid; finally
    // closes the statement even when binding or stepping throws.
    try {
        statement.bindLong(1, sortOrder.toLong())
        statement.bindLong(2, if (hidden) 1L else 0L)
        statement.bindText(3, categoryKey)
        statement.step()
    } finally {
        statement.close()
    }
}
