package c;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** activity-compose's setContent under the name the release build gave it (a = setContent). */
public final class a_2 {
    private a_2() {
    }

    public static void a(ComponentActivity activity, Function2<? super Composer, ? super Integer, Unit> content) {
        ComponentActivityKt.setContent(activity, content);
    }
}
