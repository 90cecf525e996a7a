package diskcache;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * Stand-in for OkHttp's cache sink that hides write faults (okhttp3.internal.cache.FaultHidingSink):
 * the first IOException goes to onException, and every later write is dropped.
 */
public final class GuardedSink extends ForwardingSink {
    private final Function1 onException;
    private boolean hasErrors;

    // The release build merged several sinks under this name; kind 1, the only one used, is this.
    public GuardedSink(Sink delegate, Function1 onException, int kind) {
        super(delegate);
        this.onException = onException;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (hasErrors) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            fail(e);
        }
    }

    @Override
    public void flush() {
        if (!hasErrors) {
            try {
                super.flush();
            } catch (IOException e) {
                fail(e);
            }
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            // A close failure after an earlier fault is dropped by fail, whereas OkHttp's sink
            // reports every close failure to onException.
            fail(e);
        }
    }

    private void fail(IOException e) {
        if (!hasErrors) {
            hasErrors = true;
            onException.invoke(e);
        }
    }
}
