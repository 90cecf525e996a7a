package async;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx.coroutines.Dispatchers under the name the release build gave it: BACKGROUND is IO. */
public final class AppDispatchers {
    public static final CoroutineDispatcher BACKGROUND = Dispatchers.getIO();

    private AppDispatchers() {
    }
}
