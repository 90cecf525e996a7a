package coroutines;

/** Stand-in for kotlinx.coroutines.BuildersKt.launch$default under the name the release build gave it. */
public final class CoroutineLauncher extends coroutines.Launcher {
    private CoroutineLauncher() {
    }
}
