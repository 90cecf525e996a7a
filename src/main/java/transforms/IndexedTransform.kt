/*
 * Casts the held query to ImageQuery and the argument to Cursor, then returns imageOf for that
 * row.
 */
package transforms

import android.database.Cursor
import app.imagepicker.ImageQuery

/** The release build's lambda (kind 20) that reads the image at a cursor's row. */
@Suppress("UNUSED_PARAMETER")
class IndexedTransform(private val query: Any?, kind: Int) : (Any?) -> Any? {
    override fun invoke(cursor: Any?): Any? = (query as ImageQuery).imageOf(cursor as Cursor)
}
