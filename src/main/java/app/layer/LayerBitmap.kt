/*
 * Wraps a single Bitmap in a read-only property and adds no behaviour.
 */
package app.layer

import android.graphics.Bitmap

class LayerBitmap(val bitmap: Bitmap)
