package t;

import app.templates.TemplatePickerActivity;

import ixvelio.app.magiccut.data.template.Template;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// PLACEHOLDER for app.ui.util.ActionLambda (kind 24: open the editor with the template) until
// ActionLambda.kt comes into the build: point HomeLaunchAction at it then and delete this file.
public final class r_2 implements Function0<Unit> {
    public final int kind;
    public final Object left;
    public final Object right;

    public r_2(int kind, Object left, Object right) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

    @Override
    public Unit invoke() {
        ((TemplatePickerActivity) left).openEditor((Template) right);
        return Unit.INSTANCE;
    }
}
