package androidx.compose.material3

import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Stand-in for Material 3's Text: a TextView (colour as an Android colour int, size in sp).
fun Text(text: String, color: Int, fontSize: Float, composer: Composer) {
    val impl = composer as ComposerImpl
    val view = impl.emit(TextView(impl.context))
    view.text = text
    view.setTextColor(color)
    view.textSize = fontSize
}
