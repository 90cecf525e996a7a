/*
 * Builds a Concept for a cutout image. The image is scaled by one factor on both sides, so it fits
 * inside the template's width and height without distortion, and is then centred. The box edges
 * are passed in the order x + w, x, y + h, y.
 */
package app.concept

import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.BoundingBox
import ixvelio.app.magiccut.data.template.Center
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData

/** The cutout as a template's concept: its image fitted into the template's size, centred, replaceable. */
fun RemovingImageData.withAspectRatio(aspectRatio: AspectRatio): Concept {
    // The smaller ratio wins so that neither side overflows: a 400 by 400 cutout in a 1000 by 500
    // template gives scale min(2.5, 1.25) = 1.25, so w = h = 500, x = 250 and y = 0.
    val scale = minOf(aspectRatio.width / width.toFloat(), aspectRatio.height / height.toFloat())
    val w = width * scale
    val h = height * scale
    val x = (aspectRatio.width - w) / 2
    val y = (aspectRatio.height - h) / 2
    return Concept(
        id = "cutout",
        image = Image(objecturi.toString(), width = w, height = h),
        label = "Cutout",
        position = Position(BoundingBox(x + w, x, y + h, y), Center(aspectRatio.width / 2f, aspectRatio.height / 2f)),
        isReplaceable = true,
    )
}
