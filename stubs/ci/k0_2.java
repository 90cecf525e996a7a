package ci;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx.coroutines.Dispatchers under the name the release build gave it: b is IO. */
public final class k0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private k0_2() {
    }
}
