/*
 * Both buttons go through choose, which sets the result on the parent FragmentManager. A listener
 * registered there under the same key receives it while its owner is at least started.
 */
package ixvelio.app.magiccut.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ixvelio.app.magiccut.R

/**
 * The editor's save options: a free save (behind an ad) or a pro one. The choice is its result
 * ("SimpleDownloadImageFragment": "free" or "pro" under "data").
 */
class SimpleDownloadImageFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_simple_download_image, container, false).apply {
            // requireViewById throws if the layout lacks the button.
            requireViewById<View>(R.id.btn_free).setOnClickListener { choose("free") }
            requireViewById<View>(R.id.btn_pro).setOnClickListener { choose("pro") }
        }

    private fun choose(option: String) {
        parentFragmentManager.setFragmentResult("SimpleDownloadImageFragment", bundleOf("data" to option))
        W()
    }
}
