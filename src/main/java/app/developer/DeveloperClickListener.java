/*
 * Handles clicks on the developer screen as a Kotlin one-argument function whose kind field
 * chooses the action. Kind 0 reads the URL input. Text starting with "http" launches a coroutine
 * job that opens the template from that address, and any other non-blank text is parsed as
 * Template JSON and opened in the layer editor. Every other kind opens the template optimize
 * screen, and invoke returns Unit in all cases.
 */
package app.developer;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import databinding.UrlInput;

import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.developer.DeveloperActivity;
import ixvelio.app.magiccut.screen.developer.TemplateOptimizeActivity;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperClickListener extends Lambda implements Function1 {
    public final DeveloperActivity activity;
    /**
     * 0 selects the URL-or-JSON template loader, and any other value selects the optimize screen.
     */
    public final int kind;

    public DeveloperClickListener(DeveloperActivity developerActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = developerActivity;
    }

    public final void handleClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                UrlInput input = this.activity.binding;
                Intrinsics.checkNotNull(input);
                Editable text = input.editText.getText();
                // A null Editable is treated the same as blank text, so nothing happens.
                String value = text != null ? text.toString() : null;
                boolean blank = true;
                if (value != null && !StringsKt.isBlank(value)) {
                    blank = false;
                }
                if (!blank) {
                    if (StringsKt.startsWith(value, "http", false)) {
                        // The job runs in the activity's lifecycle scope, so it is cancelled when
                        // the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenTemplateJob(this.activity, value, null));
                        return;
                    }
                    DeveloperActivity developerActivity = this.activity;
                    try {
                        // Malformed JSON and a null result (for example the literal text "null",
                        // which fails checkNotNull) both reach the catch block and are shown as a
                        // toast instead of crashing.
                        Template template = (Template) new Gson().fromJson(value, Template.class);
                        Intrinsics.checkNotNull(template);
                        Intent intent = new Intent(developerActivity, LayerEditorActivity.class);
                        intent.putExtra("data", template);
                        developerActivity.startActivity(intent);
                    } catch (Exception e) {
                        // The duration value 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(developerActivity, String.valueOf(e), 0).show();
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                DeveloperActivity current = this.activity;
                current.startActivity(new Intent(current, TemplateOptimizeActivity.class));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches call handleClick, which does its own switch on kind, so the split here has
        // no effect on behaviour.
        switch (this.kind) {
            case 0:
                handleClick((View) obj);
                break;
            default:
                handleClick((View) obj);
                break;
        }
        return unit;
    }
}
