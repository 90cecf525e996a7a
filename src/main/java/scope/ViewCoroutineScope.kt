package scope

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The scope of the screen that shows the view: its work stops when the screen is destroyed. */
fun viewCoroutineScope(view: View): CoroutineScope =
    (view.context as? LifecycleOwner)?.lifecycleScope ?: MainScope()
