package repository

import android.content.Context
import app.serialization.JsonConverterFactory
import be.n_2
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.editor.stock.SearchPhotoResult
import ixvelio.app.magiccut.data.editor.stock.StockCollectionItem
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The stock-photo API (Retrofit), at the base URL of the app's setting "stock_api_url" (preferences
 * "snap_edit"; the string resource of that name when unset), read on each call.
 */
class StockRepository(private val context: Context) {
    interface Api {
        @GET("collections")
        suspend fun getCollections(): List<StockCollectionItem>

        @GET("collections/{id}/photos")
        suspend fun getCollectionPhotos(@Path("id") id: String): List<StockPhotoItem>

        @GET("search/photos")
        suspend fun searchPhotos(@Query("query") query: String): SearchPhotoResult
    }

    val api: Api
        get() = Retrofit.Builder()
            .baseUrl(context.getSharedPreferences("snap_edit", 0).getString(API_URL, null) ?: context.getString(R.string.stock_api_url))
            .addConverterFactory(JsonConverterFactory(n_2()))
            .build()
            .create(Api::class.java)

    companion object {
        const val API_URL = "stock_api_url"
    }
}
