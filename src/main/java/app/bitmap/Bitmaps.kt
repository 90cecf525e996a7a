package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest

/** The image at uri (a file, an app asset or a content uri) as a new bitmap; null when it can't be read. */
suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? =
    (context.imageLoader.execute(ImageRequest.Builder(context).data(uri).build()).drawable as? BitmapDrawable)?.bitmap
