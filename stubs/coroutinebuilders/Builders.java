package coroutinebuilders;

/** Stand-in for kotlinx.coroutines.BuildersKt.launch$default under the name the release build gave it. */
public final class Builders extends coroutines.Launcher {
    private Builders() {
    }
}
