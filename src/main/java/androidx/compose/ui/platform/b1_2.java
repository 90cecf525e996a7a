package androidx.compose.ui.platform;

import java.util.ArrayList;

import app.imagepicker.AdSettings;

import context.AppContext;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import repository.TemplateRepository;

/**
 * The app's lazy initializers that the release build merged into one class: u makes the templates
 * the optimise screen checks (every template the app ships), v the developer tools' store of
 * uploads (the template API).
 */
public final class b1_2 extends Lambda implements Function0 {
    public static final b1_2 u = new b1_2(0);
    public static final b1_2 v = new b1_2(1);

    private final int kind;

    private b1_2(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return new TemplateRepository(AppContext.get());
        }
        ArrayList<Template> templates = new ArrayList<>();
        for (HomeTemplateCategory category : AdSettings.getTemplateCategories()) {
            if (category.getItems() != null) {
                templates.addAll(category.getItems());
            }
        }
        return templates;
    }
}
