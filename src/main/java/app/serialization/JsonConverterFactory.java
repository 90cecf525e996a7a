/*
 * Adapts a supplied Gson instance into a Retrofit converter factory by forwarding both request and
 * response conversions to the converter factory from Gson's own Retrofit module.
 */
package app.serialization;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonConverterFactory extends Converter.Factory {
    /**
     * Exposed as-is; the same instance configures the delegate below, so its settings apply to
     * both request and response bodies.
     */
    public final Gson gson;
    private final GsonConverterFactory converters;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
        // Built once in the constructor, so every converter this factory returns uses the Gson
        // passed in.
        this.converters = GsonConverterFactory.create(gson);
    }

    @Override // retrofit2.Converter.Factory
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return this.converters.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override // retrofit2.Converter.Factory
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return this.converters.responseBodyConverter(type, annotations, retrofit);
    }
}
