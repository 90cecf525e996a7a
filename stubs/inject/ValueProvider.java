package inject;

/** Stand-in for Glide's GlideSuppliers.GlideSupplier. */
public interface ValueProvider<T> {
    T get();
}
