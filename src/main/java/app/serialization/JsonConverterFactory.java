package app.serialization;

import be.d0_2;
import be.n_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import zf.q_2;

import zj.j_2;
import zj.k_2;
import zj.r0_2;

public final class JsonConverterFactory extends j_2 {
    public final n_2 gson;

    public JsonConverterFactory(n_2 gson) {
        this.gson = gson;
    }

    /**
     * Each call resolves an adapter for the exact requested type from the shared gson instance.
     */
    @Override // zj.j_2
    public final k_2 a(Type type) {
        d0_2 adapter = this.gson.d(new he.a_2<>(type));
        return new JsonResponseConverter(this.gson, adapter);
    }

    @Override // zj.j_2
    public final k_2 b(Type type, Annotation[] annotations, r0_2 retrofit) {
        d0_2 adapter = this.gson.d(new he.a_2<>(type));
        return new q_2(this.gson, adapter);
    }
}
