@file:JvmName("TemplateRatios")

package templates

import ixvelio.app.magiccut.data.template.Template

/** The template's ratio as a layout's dimensionRatio takes it: "width:height". */
fun Template.getDimensionRatio(): String = "${aspectRatio.width}:${aspectRatio.height}"

/** Width over height. */
@JvmName("aspectRatioOf")
fun Template.getImageRatio(): Float = aspectRatio.ratio
