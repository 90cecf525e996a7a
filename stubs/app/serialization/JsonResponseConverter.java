package app.serialization;

import be.d0_2;
import be.n_2;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import zj.k_2;

/**
 * Retrofit converter-gson's request-body converter, under the name the recovered code gives it
 * (JsonConverterFactory.a, the factory's requestBodyConverter, returns it): a value as a JSON body.
 */
public final class JsonResponseConverter<T> implements k_2<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final n_2 gson;
    private final d0_2<T> adapter;

    public JsonResponseConverter(n_2 gson, d0_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter writer = gson.gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
        adapter.write(writer, value);
        writer.close();
        return RequestBody.create(buffer.readByteString(), MEDIA_TYPE);
    }
}
