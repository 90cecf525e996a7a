/*
 * Holds a box's four edges as nullable floats read from JSON. Each edge goes to a Parcel behind
 * its own presence flag, in the fixed order xmax, xmin, ymax, ymin.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.TypedParcelCreator as TemplateParcelableCreator

@Keep
data class BoundingBox(
    @SerializedName("xmax") val xmax: Float?,
    @SerializedName("xmin") val xmin: Float?,
    @SerializedName("ymax") val ymax: Float?,
    @SerializedName("ymin") val ymin: Float?
) : Parcelable {
    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each axis writes max before min, so a reader that expects xmin first would swap the
        // edges.
        val xmax = this.xmax
        if (xmax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(xmax)
        }
        val xmin = this.xmin
        if (xmin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(xmin)
        }
        val ymax = this.ymax
        if (ymax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(ymax)
        }
        val ymin = this.ymin
        // For example, four null edges give four 0 ints, and four set edges give four pairs of 1
        // and a float, eight values in all.
        if (ymin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(ymin)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoundingBox> by TemplateParcelableCreator(2)
}
