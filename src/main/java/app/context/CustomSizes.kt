/*
 * Tells whether a template is the custom-size one, by comparing its id exactly with
 * CUSTOM_SIZE_ID.
 */
package app.context

import ixvelio.app.magiccut.data.template.Template

object CustomSizes {
    /** The template whose size the user picks (with the custom-size dialog) before editing. */
    const val CUSTOM_SIZE_ID = "custom_size"

    @JvmStatic
    fun isCustomSize(template: Template): Boolean = template.id == CUSTOM_SIZE_ID
}
