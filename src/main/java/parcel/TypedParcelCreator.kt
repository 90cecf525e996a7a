/*
 * Both methods switch on the kind fixed at construction, and only the listed kinds are known. Any
 * other kind throws IllegalArgumentException when a method is called, not when the creator is
 * built. Results are cast unchecked to T, so a creator whose T does not match its kind fails only
 * where the caller uses the object.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable

import ixvelio.app.magiccut.data.HomeConfig
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.ResizeCustomSize
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.data.editor.stock.Urls
import ixvelio.app.magiccut.data.editor.stock.User
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Attributes
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.BoundingBox
import ixvelio.app.magiccut.data.template.Center
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template

/**
 * One Parcelable.Creator for the data models, chosen by kind. Each kind reads back exactly what
 * its model's writeToParcel writes: a presence flag before each nullable value, nested objects
 * inline.
 */
@Suppress("UNCHECKED_CAST")
class TypedParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * Kotlin evaluates arguments left to right, so each constructor's parameter order is the read
     * order; reordering parameters or writes shifts every later field.
     */
    override fun createFromParcel(parcel: Parcel): T = with(parcel) {
        when (kind) {
            0 -> Attributes(floatOrNull(), readString(), if (readInt() == 0) null else readInt(), floatOrNull(), floatOrNull())
            1 -> Background(
                readString(),
                if (readInt() == 0) null else Image.createFromParcel(this),
                readString(),
                if (readInt() == 0) null else Position.createFromParcel(this),
                readString()
            )
            // Trace: 1, 1.0, 0, 1, 2.0, 1, 3.0 read as 1.0, null, 2.0, 3.0, because a null value
            // takes up only its zero flag.
            2 -> BoundingBox(floatOrNull(), floatOrNull(), floatOrNull(), floatOrNull())
            3 -> Center(readFloat(), readFloat())
            20 -> HomeConfig(intOrNull(), intOrNull(), intOrNull())
            // A list is a presence flag, then a count, then that many templates read inline; the
            // first string must be non-null, or the !! throws NullPointerException.
            21 -> HomeTemplateCategory(
                readString()!!,
                readString(),
                readString(),
                if (readInt() == 0) null else List(readInt()) { Template.createFromParcel(this) },
                readString(),
                floatOrNull()
            )
            22 -> ResizeCustomSize(readInt(), readInt(), readLong())
            // The nullable Boolean is a flag and then an int, so 0 gives null, 1 then 1 gives true
            // and 1 then 0 gives false; the first string must be non-null.
            26 -> StockPhotoItem(
                readString()!!, readString(), readString(), readString(), readInt(), readInt(),
                readString(), readString(), readString(), readString(),
                if (readInt() == 0) null else Urls.CREATOR.createFromParcel(this),
                intOrNull(),
                if (readInt() == 0) null else readInt() == 1,
                if (readInt() == 0) null else User.CREATOR.createFromParcel(this)
            )
            27 -> Urls(readString(), readString(), readString(), readString(), readString(), readString())
            28 -> User(readString()!!)
            29 -> AspectRatio(readInt(), readInt())
            else -> throw IllegalArgumentException("Unknown parcel kind $kind")
        } as T
    }

    /**
     * Each array is made with its kind's own element class, so the unchecked cast to Array<T?>
     * holds when T matches the kind.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<Attributes>(size)
        1 -> arrayOfNulls<Background>(size)
        2 -> arrayOfNulls<BoundingBox>(size)
        3 -> arrayOfNulls<Center>(size)
        20 -> arrayOfNulls<HomeConfig>(size)
        21 -> arrayOfNulls<HomeTemplateCategory>(size)
        22 -> arrayOfNulls<ResizeCustomSize>(size)
        26 -> arrayOfNulls<StockPhotoItem>(size)
        27 -> arrayOfNulls<Urls>(size)
        28 -> arrayOfNulls<User>(size)
        29 -> arrayOfNulls<AspectRatio>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<T?>

    private fun Parcel.floatOrNull(): Float? = if (readInt() == 0) null else readFloat()

    private fun Parcel.intOrNull(): Int? = if (readInt() == 0) null else readInt()
}
