package zj;

/** Retrofit's Converter under the name the release build gave it. */
public interface k_2<F, T> extends retrofit2.Converter<F, T> {
}
