/*
 * A closed set of screen outcomes a view model can emit: nothing, finish the screen, or a dialog
 * described by resource ids, so a when over ErrorState can be exhaustive without an else branch.
 */
package state

import ixvelio.app.magiccut.R

/**
 * An error state a view model reports. BaseActivity shows a UiEvent as an error dialog, closes
 * itself on ErrorStateFinish, and ErrorStateNone clears its dialogs.
 */
sealed class ErrorState

object ErrorStateNone : ErrorState()

object ErrorStateFinish : ErrorState()

/** An error to show in a dialog: string and drawable resource ids, null where there is none. */
open class UiEvent(
    private val titleRes: Int? = null,
    private val messageRes: Int? = null,
    private val icon: Int? = null,
    private val positiveRes: Int? = R.string.common_ok,
    private val negativeRes: Int? = null,
) : ErrorState() {
    fun title(): Int? = titleRes

    fun message(): Int? = messageRes

    fun iconRes(): Int? = icon

    /**
     * Defaults to the common OK text unless the caller passes another id or null.
     */
    fun positiveTextRes(): Int? = positiveRes

    fun negativeTextRes(): Int? = negativeRes
}
