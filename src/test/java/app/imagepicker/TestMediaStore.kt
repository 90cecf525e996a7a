/*
 * An in-memory SQLite ContentProvider registered under MediaStore's authority, so picker code can
 * insert, query and open images through the ordinary ContentResolver. install registers it, add
 * inserts a row through the resolver, query turns the Bundle's selection, sort and paging keys
 * into SQLite clauses, and openFile opens the file a row's _data names.
 */
package app.imagepicker

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The device's MediaStore for the tests: its images table in SQLite, queried as MediaStore is
 * (selection, sort order, limit and offset), an image's bytes read from its _data file.
 */
class TestMediaStore : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) gives an in-memory database, so every provider instance starts
     * empty.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_display_name TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER, datetaken INTEGER, _display_name TEXT, _data TEXT)")
    }

    override fun onCreate() = true

    /** A row without its file gets one, as MediaStore places an inserted image's file itself. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The temp file is empty, but openFile always finds a real path to open.
        val row = ContentValues(values).apply { if (!containsKey("_data")) put("_data", File.createTempFile("image", null).path) }
        // The SQLite row id becomes the uri's id, which openFile reads back from the last path
        // segment.
        return ContentUris.withAppendedId(uri, db.insertOrThrow("images", null, row))
    }

    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
        val query = args ?: Bundle.EMPTY
        // SQLite's limit clause takes "offset,limit", and a missing offset reads as 0: offset 40
        // with limit 20 gives "40,20", a limit of 20 alone "0,20".
        val limit = if (query.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            "${query.getInt(ContentResolver.QUERY_ARG_OFFSET)},${query.getInt(ContentResolver.QUERY_ARG_LIMIT)}"
        } else null
        // Any selection, argument or sort key the Bundle lacks comes back null, which leaves that
        // clause out.
        return db.query("images", projection, query.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            query.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
            query.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        db.query("images", projection, selection, args, null, null, sortOrder)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Finds the row's file by id; an unknown id leaves the cursor empty and getString throws.
        val path = db.rawQuery("SELECT _data FROM images WHERE _id = ?", arrayOf(uri.lastPathSegment)).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Must run before the code under test queries, so the resolver sends MediaStore's
         * authority here.
         */
        fun install() {
            Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        }

        /** Puts an image into the album; with a bitmap its bytes are a JPEG file. Newer dates come first. */
        fun add(album: String, date: Long, mimeType: String = "image/jpeg", bitmap: Bitmap? = null): Uri {
            val values = ContentValues().apply {
                put("bucket_display_name", album)
                put("mime_type", mimeType)
                put("_size", 1000)
                put("date_added", date)
                // Without a bitmap, insert gives the row an empty file instead.
                if (bitmap != null) {
                    val file = File.createTempFile("image", ".jpg")
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    put("_data", file.path)
                }
            }
            return RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        }

        /** Runs the main looper until the condition holds, while background work goes on. */
        fun until(condition: () -> Boolean) {
            // Up to 500 rounds with 10 ms sleeps, about five seconds, before failing.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(10)
            }
            fail("Condition not reached")
        }
    }
}
