package zj;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit's Converter.Factory under the name the release build gave it: a(type) is
 * requestBodyConverter (its unused parameters shrunk away), b is responseBodyConverter.
 */
public abstract class j_2 extends Converter.Factory {
    public k_2 a(Type type) {
        return null;
    }

    public k_2 b(Type type, Annotation[] annotations, r0_2 retrofit) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return a(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return b(type, annotations, new r0_2(retrofit));
    }
}
