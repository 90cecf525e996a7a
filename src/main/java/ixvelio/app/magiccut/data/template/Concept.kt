/*
 * Concept describes one element of a template, such as an image, a text or a labelled graphic,
 * with its position, lock and replace flags and a list of named effects. It moves between
 * components as a Parcelable, and writeToParcel must emit fields in exactly the order the Parcel
 * constructor reads them back. The style getters below do not store anything; each one searches
 * the effects list by name on every call.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import textcheck.hasContent

import booleanext.isTrue

@Keep
data class Concept(
    @SerializedName("id") val id: String?,
    @SerializedName("image") val image: Image? = null,
    @SerializedName("text") val text: Text? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("isLocked") val isLocked: Boolean? = null,
    @SerializedName("position") val position: Position,
    @SerializedName("wasReplaced") val wasReplaced: Boolean? = null,
    @SerializedName("is_replaceable") val isReplaceable: Boolean? = null,
    @SerializedName("effects") val effects: List<Effect>? = null,
) : Parcelable {

    // Nullable values are preceded by a presence flag, as written by writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Image::class.java.classLoader),
        parcel.readParcelable(Text::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() == 1,
        parcel.readParcelable(Position::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else parcel.readInt() == 1,
        if (parcel.readInt() == 0) null else parcel.readInt() == 1,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Effect.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Every nullable Boolean is written as a presence int (0 or 1) followed by its value, so a
     * null flag takes one int and a set flag takes two, as in 0 versus 1,1 for isLocked = true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(text, flags)
        parcel.writeString(label)
        if (isLocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLocked) 1 else 0)
        }
        // position is non-null here, and the reading constructor applies !! to it, so a parcel
        // that lacks a position fails when it is read.
        parcel.writeParcelable(position, flags)
        if (wasReplaced == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (wasReplaced) 1 else 0)
        }
        if (isReplaceable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReplaceable) 1 else 0)
        }
        // Effects are written inline with their own writeToParcel rather than writeParcelable, so
        // no class name is stored and the reader calls Effect.CREATOR directly; e.g. two effects
        // become 1, 2, effect, effect.
        if (effects == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(effects.size)
            effects.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * find takes the first effect whose name matches, so any later duplicates with the same name
     * are ignored.
     */
    val color: String?
        get() = effects?.find { it.name == "color" }?.attributes?.color

    val outline: Attributes?
        get() = effects?.find { it.name == "outline" }?.attributes

    val shadow: Attributes?
        get() = effects?.find { it.name == "shadow" }?.attributes

    /**
     * Only the presence of a flip effect counts; its attributes are not looked at.
     */
    val isFlipHorizontal get() = effects?.find { it.name == "flip_horizontal" } != null

    val isFlipVertical get() = effects?.find { it.name == "flip_vertical" } != null

    /**
     * A label such as "Graphic_2" matches because the check ignores case; a null label gives a
     * null result, which goes through isTrue.
     */
    val isGraphic get() = color.hasContent() || label?.contains("graphic", true).isTrue()

    companion object {
        const val IS_FROM_LOCAL = "_from_local"

        // @JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
        @JvmField
        val CREATOR: Parcelable.Creator<Concept> = object : Parcelable.Creator<Concept> {
            override fun createFromParcel(parcel: Parcel): Concept {
                return Concept(parcel)
            }

            override fun newArray(size: Int): Array<Concept?> {
                return arrayOfNulls(size)
            }
        }
    }
}
