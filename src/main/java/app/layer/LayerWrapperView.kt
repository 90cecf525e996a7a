/*
 * Shows one editor layer as three stacked image views (shadow, then outline, then the main image)
 * plus a tap-to-replace panel, all inflated from one layout. The main view owns the layer's
 * transform. After every change to it, the shadow and outline transforms are recomputed from it;
 * for the single-property setters, the panel is also moved to the layer's center. New bitmaps and
 * new shadow or outline settings launch cancellable jobs in the view's coroutine scope. Bitmaps
 * kept in layers are recycled when replaced and when the view is detached.
 */
package app.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import common.ViewAndEventHelpers
import databinding.LayerWrapperBinding
import app.transform.bitmapOf as renderBitmap
import common.ViewScopes.lifecycleScope as viewCoroutineScope
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView

abstract class LayerWrapperView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attrs, defStyle), LayerContract {

    companion object {
        const val DEFAULT_LABEL = 0
    }

    var sample = false

    val binding: LayerWrapperBinding
    /**
     * Holds the latest shadow update, so that starting a new one can cancel it.
     */
    var shadowJob: Job? = null
    var outlineJob: Job? = null

    /**
     * Read straight from the main view, so setters that change the main view first see the new
     * values here.
     */
    override val transformInfo: LayerTransformInfo
        get() = mainView.transformInfo

    init {

        LayoutInflater.from(context).inflate(R.layout.view_layer_wrapper, this)

        // Each lookup throws with the resource name if the inflated layout lacks that id.
        val main = findViewById<LayerImageView>(R.id.main)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.main))
        val outline = findViewById<LayerImageView>(R.id.outline)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.outline))
        val shadow = findViewById<LayerImageView>(R.id.shadow)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.shadow))
        val tapToReplace = findViewById<LinearLayout>(R.id.tap_to_replace)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tap_to_replace))

        binding = LayerWrapperBinding(
            this,
            main,
            outline,
            shadow,
            tapToReplace
        )
    }

    /**
     * Drawn shadow first and main last, so the main image ends up on top.
     */
    override suspend fun drawOn(canvas: Canvas) {
        shadowView.drawLayer(canvas)
        outlineView.drawLayer(canvas)
        mainView.drawLayer(canvas)
    }

    override val parentView: View
        get() = ViewAndEventHelpers.parentView(this)

    override fun getView(): View = this

    /**
     * Clearing after recycling means a later call will not recycle the same bitmaps again.
     */
    fun recycleBitmaps() {
        for (layer in layers) {
            layer.bitmap.recycle()
        }
        layers.clear()
    }

    /**
     * Each setter follows the same order: update the main view, then derive the shadow and outline
     * from transformInfo (which now reflects that update), then move the panel.
     */
    final override fun setScale(scale: Float) {
        mainView.applyScaleX(scale)
        applyShadowTransform(transformInfo)
        applyOutlineTransform(transformInfo)
        applyTranslation(transformInfo)
    }

    final override fun setAngle(rotation: Float) {
        mainView.applyRotation(rotation)
        applyShadowTransform(transformInfo)
        applyOutlineTransform(transformInfo)
        applyTranslation(transformInfo)
    }

    final override fun setSkew(degrees: Float) {
        mainView.applySkew(degrees)
        applyShadowTransform(transformInfo)
        applyOutlineTransform(transformInfo)
        applyTranslation(transformInfo)
    }

    final override fun setOffsetX(moveX: Float) {
        mainView.applyX(moveX)
        applyShadowTransform(transformInfo)
        applyOutlineTransform(transformInfo)
        applyTranslation(transformInfo)
    }

    final override fun setOffsetY(moveY: Float) {
        mainView.applyY(moveY)
        applyShadowTransform(transformInfo)
        applyOutlineTransform(transformInfo)
        applyTranslation(transformInfo)
    }

    /**
     * Unlike the single-property setters, this does not move the panel directly. It launches
     * setTransformAsync and returns without waiting for it.
     */
    override fun setTransform(transformInfo: LayerTransformInfo) {
        mainView.setTransform(transformInfo)
        applyShadowTransform(transformInfo)
        applyOutlineTransform(transformInfo)

        viewCoroutineScope(this).launch { setTransformAsync(transformInfo) }
    }

    /**
     * Old layer bitmaps are recycled before the new bitmap is shown. Shadow and outline are then
     * relaunched so they are rebuilt for it.
     */
    open fun setWrapperBitmap(bitmap: Bitmap) {
        recycleBitmaps()

        setBitmap(bitmap)

        launchShadowUpdate()

        launchOutlineUpdate()
    }

    fun setBitmap(bitmap: Bitmap?) {
        mainView.setImageBitmap(bitmap)
    }

    val bitmap: Bitmap?
        get() {
            return mainView.bitmap
        }

    override fun captureBitmap(withOverlay: Boolean): Bitmap? {
        return renderBitmap(mainView, withOverlay)
    }

    /**
     * Bitmaps listed here are owned by this view: recycleBitmaps recycles and drops all of them.
     */
    val layers: ArrayList<LayerBitmap> = ArrayList()

    @JvmField
    var shadow: LayerShadow = LayerShadow.None
    @JvmField
    var outline: LayerOutline = LayerOutline.None

    open val mainView: LayerImageView
        get() = binding.main

    val outlineView: LayerImageView
        get() = binding.outline

    val shadowView: LayerImageView
        get() = binding.shadow

    /**
     * Any earlier shadow job is cancelled first, so an older update still running does not compete
     * with the new one.
     */
    fun launchShadowUpdate() {
        shadowJob?.cancel()
        shadowJob = viewCoroutineScope(this).launch { setShadowTransformAsync() }

    }

    fun launchOutlineUpdate() {
        outlineJob?.cancel()
        outlineJob = viewCoroutineScope(this).launch { setOutlineTransformAsync() }
    }

    /**
     * Scales imageWidth by the outline bitmap's width relative to the main bitmap's width. For
     * example, main 400 px, outline 440 px and imageWidth 200 give 440 * 200 / 400 = 220. If
     * either bitmap is missing, the main imageWidth is used unchanged.
     */
    fun applyOutlineTransform(transformInfo: LayerTransformInfo) {
        var imageWidth = transformInfo.imageWidth

        if (bitmap != null && outlineView.bitmap != null) {
            val size = outlineView.bitmap!!.width * transformInfo.imageWidth / bitmap!!.width
            imageWidth = size
        }

        val newTransform = transformInfo.copy(imageWidth = imageWidth)

        outlineView.setTransform(newTransform)

    }


    fun applyTranslation(transformInfo: LayerTransformInfo) {
        // Maps a center of 0.5 to no shift. For example, centerX 0.75 on an 800 px wide view gives
        // (0.75 - 0.5) * 800 = 200 px.
        binding.tapToReplace.translationX = (transformInfo.centerX - 0.5f) * width
        binding.tapToReplace.translationY = (transformInfo.centerY - 0.5f) * height
    }

    fun applyShadowTransform(transformInfo: LayerTransformInfo) {
        var imageWidth = transformInfo.imageWidth

        // Same width scaling as applyOutlineTransform, using the shadow bitmap.
        if (bitmap != null && shadowView.bitmap != null) {
            val size = shadowView.bitmap!!.width * transformInfo.imageWidth / bitmap!!.width
            imageWidth = size
        }

        // The shadow's distances are divided by aspectWidth, and Y is also multiplied by width /
        // height. For example, width 1000, height 500, aspectWidth 2 and distanceY 0.1 shift
        // centerY by 0.1 / 2 * 1000 / 500 = 0.1. coerceAtLeast(1) avoids dividing by a zero height
        // before layout.
        val newTransform = transformInfo.copy(
            imageWidth = imageWidth,
            centerX = transformInfo.centerX + (shadow.distanceX / transformInfo.aspectWidth),
            centerY = transformInfo.centerY + (shadow.distanceY / transformInfo.aspectWidth) * width / height.coerceAtLeast(1)
        )

        shadowView.setTransform(newTransform)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees layer bitmaps once the view leaves the window.
        recycleBitmaps()
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The shadow's vertical offset follows the view's aspect, so it is placed again. The main
        // view is still laid out for the old size, so its place is read from its initialInfo.
        applyShadowTransform(mainView.initialInfo)

        // An old width of 0 means there is nothing to scale from, so the ratio below would divide
        // by zero.
        if (oldw == 0) return

        binding.tapToReplace.apply {
            // Both axes use the width ratio, so the panel keeps its own aspect. For example,
            // growing from 800 to 1200 px multiplies both scales by 1.5.
            scaleX *= w.toFloat() / oldw
            scaleY *= w.toFloat() / oldw
        }

        applyTranslation(mainView.initialInfo)
    }


    fun setOutline(outline: LayerOutline) {
        // An equal value changes nothing and launches no new job.
        if (this.outline != outline) {
            this.outline = outline

            launchOutlineUpdate()
        }
    }

    fun setShadow(shadow: LayerShadow) {
        // As with setOutline, only a different shadow is stored and triggers a relaunch.
        if (this.shadow != shadow) {
            this.shadow = shadow

            launchShadowUpdate()
        }
    }
}
