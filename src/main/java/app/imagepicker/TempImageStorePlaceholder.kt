package app.imagepicker

import android.app.Application
import android.content.Context

// PLACEHOLDER until TempImageStore.java comes into the build (the image picker's issue), so that
// home's camera can reach the app's context through it: delete this file then.
class TempImageStore(application: Application) {
    @JvmField
    val context: Context = application
}
