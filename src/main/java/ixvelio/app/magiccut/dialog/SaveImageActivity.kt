/*
 * After a save, shows the saved image, a Done button that finishes the screen, and an ad area that
 * follows the pro state. saveData comes from SaveDataProvider on first use, which is in
 * setUpViews. For each value of BillingRepository's isPro flow, a new child coroutine runs
 * HideAdViewCoroutine or ShowAdViewCoroutine. These live as long as the activity's lifecycle
 * scope.
 */
package ixvelio.app.magiccut.dialog

import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import app.rating.HideAdViewCoroutine
import app.rating.ShowAdViewCoroutine
import base.BaseActivity
import billing.BillingRepository
import coil.load
import databinding.ActivitySaveImageBinding
import ixvelio.app.magiccut.data.SaveImageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/** The screen shown after an image is saved: the saved picture, with a banner ad unless the user is pro. */
class SaveImageActivity : BaseActivity() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: ActivitySaveImageBinding
        private set

    @Suppress("UNCHECKED_CAST")
    private val saveData by lazy(LazyThreadSafetyMode.NONE, SaveDataProvider(this) as () -> SaveData)

    override fun setUpViews() {
        binding = ActivitySaveImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivResult.load(saveData.result.uri)
        binding.btnDone.setOnClickListener { finish() }
        lifecycleScope.launch {
            // collect suspends for the flow's life, so a later pro change launches the matching ad
            // coroutine again.
            BillingRepository.of(this@SaveImageActivity).isPro.collect { pro ->
                val adView = if (pro) HideAdViewCoroutine(this@SaveImageActivity, null) else ShowAdViewCoroutine(this@SaveImageActivity, null)
                @Suppress("UNCHECKED_CAST")
                launch(block = adView as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /** What the screen shows: the saved image, the template it came from and where it was saved from. */
    @Parcelize
    data class SaveData(val result: SaveImageResult, val templateId: String, val source: String) : Parcelable
}
