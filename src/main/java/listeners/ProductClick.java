/*
 * On click the stored product, never the view, goes to callback, and whatever callback returns is
 * discarded; kind is only stored.
 */
package listeners;

import android.view.View;

import billing.Product;

import kotlin.jvm.functions.Function1;

/** A plan row's click (kind 4): hands the row's product to the callback. */
public final class ProductClick implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final Product product;

    public ProductClick(int kind, Function1 callback, Product product) {
        this.kind = kind;
        this.callback = callback;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // The raw Function1 is called unchecked, so callback must accept a Product.
        callback.invoke(product);
    }
}
