package app.core

/** The steps of the parental PIN dialog: the unlock gate, then the three change-PIN steps. */
enum class AccessDialogType {
    UNLOCK_ACCESS,
    CHANGE_VERIFY_OLD,
    CHANGE_ENTER_NEW,
    CHANGE_CONFIRM_NEW
}

/**
 * The open PIN dialog: the title (the locked item's name, or the dialog's own title), the step,
 * the new PIN held between the enter and confirm steps, and the error of the last attempt.
 */
data class PinPromptState(
    @JvmField val message: String,
    @JvmField val mode: AccessDialogType,
    @JvmField val pendingPin: String = "",
    @JvmField val error: String? = null
)
