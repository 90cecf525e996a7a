package app.ui.util

import android.database.Cursor
import ixvelio.app.magiccut.screen.picker.PickerViewModel
import kotlin.jvm.internal.Lambda
import paging.PageLoader as PagingSourceHolder
import u.a0_2 as KindLambda

// PLACEHOLDER for ActionLambda.kt, which stays staged out (most of its kinds are Compose's), holding
// only the image picker's kinds: delete this file when ActionLambda.kt comes into the build.
class ActionLambda(@JvmField val kind: Int, @JvmField val left: Any?, @JvmField val right: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Returns the same cursor after advancing it, or null once no row is left.
        19 -> if ((left as Cursor).moveToNext()) right as Cursor else null
        else -> PagingSourceHolder(KindLambda(12, (left as PickerViewModel).albumRepository, right as String))
    }
}
