package he;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** Gson's TypeToken under the name the release build gave it, made from a Type. */
public final class a_2<T> {
    public final TypeToken<T> token;

    @SuppressWarnings("unchecked")
    public a_2(Type type) {
        token = (TypeToken<T>) TypeToken.get(type);
    }
}
