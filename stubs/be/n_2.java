package be;

import com.google.gson.Gson;

/** Stand-in for com.google.gson.Gson under the name the release build gave it: b is fromJson, the type first. */
public final class n_2 {
    private final Gson gson = new Gson();

    public Object b(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }
}
