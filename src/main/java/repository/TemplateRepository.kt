/*
 * Both repositories build their clients with apiAt, which takes the base URL from shared
 * preferences, or from a string resource, on every call. getTemplate fetches one template, and
 * uploadImage posts a file's bytes.
 */
package repository

import android.content.Context
import app.serialization.JsonConverterFactory
import com.google.gson.Gson
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/** The app's template API, at the base URL of the app's setting "template_api_url" (see apiAt). */
class TemplateRepository(private val context: Context) {
    interface Api {
        @GET
        suspend fun getTemplate(@Url url: String): Template

        /**
         * The file name goes into the path, encoded by Retrofit, and the body streams the file as
         * image/png.
         */
        @POST("uploads/{name}")
        suspend fun upload(@Path("name") name: String, @Body image: RequestBody)
    }

    /**
     * A private getter, so each call to getTemplate or uploadImage builds a fresh client.
     */
    private val api: Api
        get() = apiAt(context, API_URL, R.string.template_api_url, Api::class.java)

    /** The template at the URL (or a path under the base URL). */
    suspend fun getTemplate(id: String): Template = api.getTemplate(id)

    /** Uploads a PNG file under its name. */
    suspend fun uploadImage(file: File) = api.upload(file.name, file.asRequestBody("image/png".toMediaType()))

    companion object {
        const val API_URL = "template_api_url"
    }
}

/**
 * The Retrofit API at the base URL of the app's setting key (preferences "snap_edit"; the string
 * resource defaultUrl when unset), read on each call.
 */
fun <T> apiAt(context: Context, key: String, defaultUrl: Int, api: Class<T>): T = Retrofit.Builder()
    .baseUrl(context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString(key, null) ?: context.getString(defaultUrl))
    .addConverterFactory(JsonConverterFactory(Gson()))
    .build()
    .create(api)
