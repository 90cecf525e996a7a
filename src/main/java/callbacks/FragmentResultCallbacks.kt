/*
 * Bridges a dialog's fragment result to the template screen; owner must be the
 * TemplatePickerActivity and item the chosen Template.
 */
package callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.templates.TemplatePickerActivity
import ixvelio.app.magiccut.data.ResizeCustomSize
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Template

/**
 * Fragment result listeners that the release build merged into one class. Kind 10 takes the size
 * that the custom-size dialog gives and opens the editor with the template at that size.
 */
class FragmentResultCallbacks(val kind: Int, val owner: Any, val item: Any) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A result without a ResizeCustomSize under "data" is ignored; otherwise a copy of the
        // template, changed only in aspect ratio, opens the editor.
        val size = result.getParcelable<ResizeCustomSize>("data") ?: return
        (owner as TemplatePickerActivity).openEditor((item as Template).copy(aspectRatio = AspectRatio(size.width, size.height)))
    }
}
