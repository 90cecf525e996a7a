package be;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Gson's TypeAdapter under the name the release build gave it: hands on to the adapter Gson made. */
public final class d0_2<T> extends TypeAdapter<T> {
    private final TypeAdapter<T> adapter;

    d0_2(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        adapter.write(out, value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return adapter.read(in);
    }
}
