package scope;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.ArrayDeque;

import kotlinx.coroutines.CoroutineScope;

import registry.KoinContainer;

import stack.StackEntry;

/**
 * Stand-in for Koin's Scope (org.koin.core.scope.Scope) as the view-model providers use it. The
 * app's Koin module is not in the build, so its definitions are read from constructors: get(type)
 * builds the class through its public constructor with the fewest parameters, each resolved from
 * this scope (a Context parameter gets the application). View models are new on each call (their
 * ViewModelStore keeps them); anything else is made once per scope, like Koin's single.
 */
public final class ScopeHolder {
    private final Context application;
    private final HashMap<Class<?>, Object> singles = new HashMap<>();
    /** Koin's own fields, which closing the scope reads (ScopeDisposer). */
    public final KoinContainer context;
    public final String id;
    public final ArrayList<ScopeCallback> callbacks = new ArrayList<>();
    public Object sourceValue;
    public boolean closed;
    public final ArrayDeque<StackEntry> stack = new ArrayDeque<>();
    /** Compose's CompositionScopedCoroutineScopeCanceller under this name too: a composition's scope. */
    public CoroutineScope scope;

    public ScopeHolder(CoroutineScope scope) {
        this(null, null, null);
        this.scope = scope;
    }

    public ScopeHolder(Context application) {
        this(application, new KoinContainer(logging.Logger.instance), "_root_");
    }

    public ScopeHolder(Context application, KoinContainer context, String id) {
        this.application = application;
        this.context = context;
        this.id = id;
    }

    public synchronized Object get(Class<?> type) {
        if (type.isInstance(application)) {
            return application;
        }
        Object single = singles.get(type);
        if (single != null) {
            return single;
        }
        Constructor<?> constructor = null;
        for (Constructor<?> candidate : type.getConstructors()) {
            if (constructor == null || candidate.getParameterCount() < constructor.getParameterCount()) {
                constructor = candidate;
            }
        }
        // Only a type with no public constructor fails here, while Koin fails for any type its
        // modules leave undefined.
        if (constructor == null) {
            throw new IllegalStateException("No definition found for " + type.getName());
        }
        Class<?>[] parameterTypes = constructor.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = get(parameterTypes[i]);
        }
        Object value;
        try {
            value = constructor.newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + type.getName(), e);
        }
        if (!(value instanceof ViewModel)) {
            singles.put(type, value);
        }
        return value;
    }
}
