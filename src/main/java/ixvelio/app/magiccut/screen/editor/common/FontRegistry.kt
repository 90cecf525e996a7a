/*
 * Maps template fonts to app fonts. The map is empty, so every lookup gets null.
 */
package ixvelio.app.magiccut.screen.editor.common

import ixvelio.app.magiccut.data.template.Font

/** The template fonts the app ships as font resources: none, so texts take the default font in their style. */
object FontRegistry {
    val fonts: Map<Font, TextItem.TextFont> = emptyMap()
}
