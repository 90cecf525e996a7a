package json;

import com.google.gson.Gson;

/** Gson under the name the release build gave it: parse(type, json) is fromJson(json, type). */
public final class JsonParser {
    private final Gson gson = new Gson();

    public Object parse(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }
}
