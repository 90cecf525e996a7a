package launching;

/** Stand-in for kotlinx.coroutines.BuildersKt.launch$default under the name the release build gave it. */
public final class Launchers extends coroutines.Launcher {
    private Launchers() {
    }
}
