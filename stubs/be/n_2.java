package be;

import com.google.gson.Gson;

/** Gson under the name the release build gave it; each member hands on to the real Gson. */
public final class n_2 {
    public final Gson gson = new Gson();

    /** Gson.getAdapter(TypeToken). */
    public <T> d0_2<T> d(he.a_2<T> type) {
        return new d0_2<>(gson.getAdapter(type.token));
    }

    /** Gson.fromJson(json, type). */
    public Object c(String json, java.lang.reflect.Type type) {
        return gson.fromJson(json, type);
    }

    /** Gson.fromJson(json, type), the type first. */
    public Object b(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }
}
