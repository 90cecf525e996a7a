/*
 * Reads the device's images from MediaStore's external images table. getSections runs
 * MediaSectionsLoader on IO to build the albums. load runs one filtered, newest-first page query.
 * observeCategory wraps load, through AlbumPageLoader and PageLoader, in a Paging pager whose flow
 * is mapped to GalleryPagingData. Rows are read from the two projected columns by position.
 */
package app.imagepicker

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import gallerydata.GalleryImage
import gallerydata.GalleryPagingData
import ixvelio.app.magiccut.screen.picker.PickerViewModel.Companion.PAGE_SIZE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import model.MediaImage
import model.MediaSection
import paging.PageLoader

/**
 * The device's images, from MediaStore: the albums (one per bucket, then all photos) and an
 * album's images a page at a time, newest first, with the same rows as the albums count.
 */
class ImageQuery(@JvmField val context: Context) {
    /**
     * The cast lets the loader object be passed to withContext as a suspending block.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSections(): List<MediaSection> =
        withContext(Dispatchers.IO, MediaSectionsLoader(this, null) as suspend CoroutineScope.() -> List<MediaSection>)

    /**
     * Column 0 is _id and column 1 the bucket name, in PROJECTION's order. The content uri is
     * built from the id, and a null bucket name is passed on as an empty string.
     */
    fun imageOf(cursor: Cursor): MediaImage? =
        MediaImage(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)), cursor.getString(1) ?: "")

    /** limit images of the album from offset on; the all-photos album holds every album's. */
    fun load(albumId: String, limit: Int, offset: Int): List<MediaImage> {
        // TIFF images are kept out of every page by their mime type.
        val tiff = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""
        val allPhotos = albumId == ALL_PHOTOS_ID
        // From API 29, rows whose size is 0 are skipped as well. For an album such as Camera, the
        // bucket test is added, so a page holds only that bucket's images.
        val selection = (if (Build.VERSION.SDK_INT >= 29) "_size > 0 AND " else "") + "mime_type != ?" +
            (if (allPhotos) "" else " AND IFNULL(bucket_display_name, '') = ?")
        // The arguments fill the placeholders in order: the TIFF type first, then the album name
        // when the album is not all photos.
        val args = if (allPhotos) arrayOf(tiff) else arrayOf(tiff, albumId)
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // From API 30 MediaStore takes the page only as query arguments; before, in the sort order.
        val cursor = if (Build.VERSION.SDK_INT >= 30) {
            // The same selection, arguments and order go in as query-argument keys, with limit and
            // offset as separate integers.
            val query = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "date_added DESC")
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }
            context.contentResolver.query(uri, PROJECTION, query, null)
        } else {
            // Before API 30 the page is appended to the sort order: limit 50 at offset 100 gives
            // date_added DESC LIMIT 50 OFFSET 100.
            context.contentResolver.query(uri, PROJECTION, selection, args, "date_added DESC LIMIT $limit OFFSET $offset")
        }
        // Rows are read until moveToNext fails, use closes the cursor, and a null cursor gives an
        // empty list.
        return cursor?.use { rows -> generateSequence { if (rows.moveToNext()) rows else null }.mapNotNull(::imageOf).toList() }.orEmpty()
    }

    /** The album's images for the gallery, page by page (the first page as big as the others, as PageLoader's offsets need). */
    @Suppress("UNCHECKED_CAST")
    fun observeCategory(albumId: String): Flow<GalleryPagingData> =
        Pager(PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { PageLoader(AlbumPageLoader(12, this, albumId)) as PagingSource<Int, GalleryImage> }.flow.map(::GalleryPagingData)

    /**
     * load compares album ids with ALL_PHOTOS_ID and drops the bucket filter when they match.
     */
    companion object {
        /** The id MediaSectionsLoader gives the all-photos album. */
        const val ALL_PHOTOS_ID = "-1000L"

        // imageOf reads columns by index, so this order has to match it.
        @JvmField
        val PROJECTION = arrayOf("_id", "bucket_display_name")
    }
}
