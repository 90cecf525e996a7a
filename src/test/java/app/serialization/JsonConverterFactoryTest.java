/*
 * Checks that JsonConverterFactory, registered on a Retrofit instance over a plain Gson, gives
 * Retrofit a request converter and a response converter for a generic map type. The request side
 * turns a map into a JSON body, and that body's bytes are fed back through the response side. The
 * round trip has to return an equal map.
 */
package app.serialization;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactoryTest {
    @Test
    public void convertersWriteABodyAndReadItBack() throws Exception {
        // Retrofit's builder refuses to build without a base URL, even though no request is ever
        // sent here.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/")
                .addConverterFactory(new JsonConverterFactory(new Gson())).build();
        // The anonymous TypeToken subclass keeps the full generic type Map<String, List<Integer>>,
        // which a class literal would lose.
        Type type = new TypeToken<Map<String, List<Integer>>>() { }.getType();
        Annotation[] none = new Annotation[0];

        // Retrofit asks its converter factories in turn. The only registered factory is the JSON
        // one.
        Converter<Map<String, List<Integer>>, RequestBody> request = retrofit.requestBodyConverter(type, none, none);
        RequestBody body = request.convert(Map.of("sizes", List.of(1080, 1920)));
        // Writing into an okio Buffer is how the test gets at the bytes a RequestBody would send.
        Buffer written = new Buffer();
        body.writeTo(written);
        String json = written.readUtf8();
        assertEquals("{\"sizes\":[1080,1920]}", json);
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());

        Converter<ResponseBody, Map<String, List<Integer>>> response = retrofit.responseBodyConverter(type, none);
        // The type passed in decides the element type, so the numbers come back as Integer and
        // Map.equals compares them by value.
        assertEquals(Map.of("sizes", List.of(1080, 1920)),
                response.convert(ResponseBody.create(json, MediaType.get("application/json"))));
    }
}
