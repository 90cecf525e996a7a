package androidx.compose.material3

import android.widget.Button as ButtonView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Stand-in for Material 3's Button with a text label: an android.widget.Button that runs onClick.
fun Button(onClick: () -> Unit, text: String, composer: Composer) {
    val impl = composer as ComposerImpl
    val view = impl.emit(ButtonView(impl.context))
    // Compose's Button takes content, not a label.
    view.text = text
    view.setOnClickListener { onClick() }
}
