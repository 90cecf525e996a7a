/*
 * Called with the tapped plan, it records that plan as the adapter's selection and tells the
 * adapter's listener.
 */
package editor;

import billing.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1 selects the tapped plan: the adapter marks it, and its listener hears of it with TRUE,
 * a user's choice.
 */
public final class ProductClickListener implements Function1<Object, Unit> {
    public final SubscriptionAdapter adapter;
    public final int kind;

    public ProductClickListener(SubscriptionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object product) {
        adapter.selectedProduct = (Product) product;
        // Every row is redrawn, so the old selection loses its mark and the new one gains it.
        adapter.notifyDataSetChanged();
        adapter.listener.invoke(product, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
