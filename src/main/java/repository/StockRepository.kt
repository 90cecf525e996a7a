/*
 * Each read of api builds a new Retrofit client through apiAt, so a changed base URL in
 * preferences takes effect on the next access; endpoint paths are relative to that URL.
 */
package repository

import android.content.Context
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.editor.stock.SearchPhotoResult
import ixvelio.app.magiccut.data.editor.stock.StockCollectionItem
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The stock-photo API, at the base URL of the app's setting "stock_api_url" (see apiAt). */
class StockRepository(private val context: Context) {
    interface Api {
        @GET("collections")
        suspend fun getCollections(): List<StockCollectionItem>

        @GET("collections/{id}/photos")
        suspend fun getCollectionPhotos(@Path("id") id: String): List<StockPhotoItem>

        @GET("search/photos")
        suspend fun searchPhotos(@Query("query") query: String): SearchPhotoResult
    }

    /**
     * Retrofit requires the base URL to end in a slash, or building the client throws
     * IllegalArgumentException.
     */
    val api: Api
        get() = apiAt(context, API_URL, R.string.stock_api_url, Api::class.java)

    companion object {
        const val API_URL = "stock_api_url"
    }
}
