/*
 * Pairs a template with its category string in a Parcelable value that can be put into a Bundle.
 */
package ixvelio.app.magiccut.screen.home.list

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import ixvelio.app.magiccut.data.template.Template

@Keep
@Parcelize
data class TemplateItem(
    val category: String,
    val template: Template
) : Parcelable
