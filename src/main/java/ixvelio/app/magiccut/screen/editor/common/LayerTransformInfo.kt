package ixvelio.app.magiccut.screen.editor.common

/**
 * Where a layer sits on the template. imageWidth is its width in the units of aspectWidth (the
 * template's width), so 540 of 1080 is half the preview; centerX and centerY are fractions of the
 * preview (0.5 is the middle); rotation is in degrees; a negative scale mirrors the layer.
 * imageHeight is its height in the same units as imageWidth, when known (0 otherwise).
 */
data class LayerTransformInfo(
    val imageWidth: Float = 1f,
    val aspectWidth: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val imageHeight: Float = 0f
)
