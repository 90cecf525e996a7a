package builders;

/** Stand-in for kotlinx.coroutines.BuildersKt.launch$default under the name the release build gave it. */
public final class CoroutineBuilders extends coroutines.Launcher {
    private CoroutineBuilders() {
    }
}
