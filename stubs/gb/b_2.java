package gb;

import coroutines.Launcher;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx.coroutines.BuildersKt under the name the release build gave it: y is launch, G runBlocking. */
public final class b_2 {
    private b_2() {
    }

    public static Job y(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return Launcher.launch(scope, context, start, block, mask);
    }

    public static Object G(Function2 block) {
        return app.concurrent.RunSyncKt.runSync(block);
    }
}
