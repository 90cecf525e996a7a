/*
 * Static forwards for Java callers to the Kotlin template helpers: getAspectRatio gives width over
 * height as a float, and getMaxDimension the "width:height" text a dimensionRatio takes.
 */
package templateutils;

import ixvelio.app.magiccut.data.template.Template;

import templates.TemplateRatios;

/** The template ratio helpers as Java callers name them. */
public final class TemplateExtensions {
    private TemplateExtensions() {
    }

    public static float getAspectRatio(Template template) {
        return TemplateRatios.aspectRatioOf(template);
    }

    public static String getMaxDimension(Template template) {
        return TemplateRatios.getDimensionRatio(template);
    }
}
