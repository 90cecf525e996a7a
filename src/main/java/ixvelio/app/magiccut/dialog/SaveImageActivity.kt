package ixvelio.app.magiccut.dialog

import android.os.Parcelable
import base.BaseActivity
import databinding.ActivitySaveImageBinding
import ixvelio.app.magiccut.data.SaveImageResult
import kotlinx.parcelize.Parcelize

/** The screen shown after an image is saved, with room for a banner ad. */
class SaveImageActivity : BaseActivity() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: ActivitySaveImageBinding
        private set

    override fun setUpViews() {
        binding = ActivitySaveImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** What the screen shows: the saved image, the template it came from and where it was saved from. */
    @Parcelize
    data class SaveData(val result: SaveImageResult, val templateId: String, val source: String) : Parcelable
}
