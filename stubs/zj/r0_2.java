package zj;

/** The Retrofit instance as the release build passes it to a converter factory. */
public final class r0_2 {
    public final retrofit2.Retrofit retrofit;

    public r0_2(retrofit2.Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
