package zf;

import be.d0_2;
import be.n_2;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import zj.k_2;

/** Retrofit converter-gson's response-body converter under the name the release build gave it. */
public final class q_2<T> implements k_2<ResponseBody, T> {
    private final n_2 gson;
    private final d0_2<T> adapter;

    public q_2(n_2 gson, d0_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        try (body) {
            JsonReader reader = gson.gson.newJsonReader(body.charStream());
            T value = adapter.read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return value;
        }
    }
}
