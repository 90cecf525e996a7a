package scope;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * Stand-in for Koin's Scope (org.koin.core.scope.Scope) as the view-model providers use it. The
 * app's Koin module is not in the build, so its definitions are read from constructors: get(type)
 * builds the class through its public constructor with the fewest parameters, each resolved from
 * this scope (a Context parameter gets the application). View models are new on each call (their
 * ViewModelStore keeps them); anything else is made once per scope, like Koin's single.
 */
public final class ScopeHolder {
    private final Context context;
    private final HashMap<Class<?>, Object> singles = new HashMap<>();

    public ScopeHolder(Context context) {
        this.context = context;
    }

    public synchronized Object get(Class<?> type) {
        if (type.isInstance(context)) {
            return context;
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
