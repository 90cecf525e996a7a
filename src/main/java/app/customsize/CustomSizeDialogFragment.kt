/*
 * Inflates the custom-size form and wires its buttons once, when the view is created. The OK
 * listener captures both fields and reads them only when tapped. It sends a width and height to
 * the parent fragment manager, with the current time in milliseconds, only when both are above 0;
 * otherwise the tap does nothing.
 */
package app.customsize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.ResizeCustomSize

/**
 * The custom-size dialog: the width and height the user types, in pixels, go back as the fragment
 * result "CustomSizeDialogFragment" (a ResizeCustomSize under "data") when both are above 0.
 */
class CustomSizeDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_custom_size, container, false)
        val widthInput = root.findViewById<EditText>(R.id.et_width)!!
        val heightInput = root.findViewById<EditText>(R.id.et_height)!!
        root.findViewById<View>(R.id.btn_cancel)!!.setOnClickListener { W() }
        root.findViewById<View>(R.id.btn_ok)!!.setOnClickListener {
            // Empty text, non-digits and numbers beyond Int's range all become 0, so 1080 by
            // blank, for example, fails the check below.
            val width = widthInput.text.toString().toIntOrNull() ?: 0
            val height = heightInput.text.toString().toIntOrNull() ?: 0
            if (width > 0 && height > 0) {
                val result = Bundle().apply { putParcelable("data", ResizeCustomSize(width, height, System.currentTimeMillis())) }
                // A listener must be registered on the parent fragment manager under this same key
                // to receive the result.
                parentFragmentManager.setFragmentResult("CustomSizeDialogFragment", result)
                W()
            }
        }
        return root
    }
}
