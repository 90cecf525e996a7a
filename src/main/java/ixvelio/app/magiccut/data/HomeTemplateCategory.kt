/*
 * Describes one home-screen section of templates parsed from JSON, with display helpers and Parcel
 * writing. The title is looked up at read time from a string resource name through the app
 * context. It falls back to the plain title and then to an empty string. The grid column value is
 * exposed as text.
 */
package ixvelio.app.magiccut.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

import com.google.gson.annotations.SerializedName as JsonKey

import common.AppHelpers

import context.AppContext

import ixvelio.app.magiccut.data.template.Template

@Keep
data class HomeTemplateCategory(
    @JsonKey("section")
    val id: String,
    @JsonKey("title_resource_id")
    val titleIdName: String? = null,
    @JsonKey("title")
    val title: String? = null,
    @JsonKey("templates")
    val items: List<Template>?,
    @JsonKey("badge")
    val badge: String? = null,
    @JsonKey("grid_col")
    val col: Float? = null,
) : Parcelable {


    /**
     * A column of 2.0 reads as "2.0", and null stays null.
     */
    val gridCol: String?
        get() {
            return col?.toString()
        }

    // Resolves the title from its resource name, falling back to the plain title
    val titleName: String
        get() {
            return AppHelpers.stringByName(AppContext.get(), titleIdName)
                ?: title ?: ""
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTemplateCategory> = TypedParcelCreator(21)
    }

    override fun describeContents(): Int = 0

    /**
     * Strings are written directly because writeString accepts null. The list and the column use a
     * 1/0 presence flag instead. When present, the list writes its size before each Template, so a
     * reader knows how many entries to read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(titleIdName)
        out.writeString(title)
        if (items == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(badge)
        if (col == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeFloat(col)
        }
    }
}
