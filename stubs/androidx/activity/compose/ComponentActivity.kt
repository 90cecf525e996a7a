package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

// Stand-in for activity-compose's setContent: the activity's content view becomes a ComposeView
// running the composable lambda (the one already there is reused).
fun ComponentActivity.setContent(content: (Composer, Int) -> Unit) {
    val existing = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setContent(content)
    } else {
        // Sets no view-tree owners on the decor view, unlike androidx's setContent.
        setContentView(ComposeView(this).apply { setContent(content) })
    }
}
