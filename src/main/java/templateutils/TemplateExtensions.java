package templateutils;

import ixvelio.app.magiccut.data.template.Template;

import templates.TemplateRatiosKt;

/** The template ratio helpers as Java callers name them. */
public final class TemplateExtensions {
    private TemplateExtensions() {
    }

    public static float getAspectRatio(Template template) {
        return TemplateRatiosKt.getImageRatio(template);
    }

    public static String getMaxDimension(Template template) {
        return TemplateRatiosKt.getDimensionRatio(template);
    }
}
