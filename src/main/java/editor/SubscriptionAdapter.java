/*
 * Binds the premium screen's product list to subscription item rows, reading selection and
 * best-plan state that other code writes into its public fields. Callers set bestProductIds, then
 * products and selectedProduct, and then ask for a redraw. onCreateViewHolder inflates each row
 * and checks that its views exist. For one product, onBindViewHolder works out whether it is
 * selected or best, its discount percentage, a per-month price for periods longer than a month,
 * and a discount description. A click on the row is wired to a ProductClick built from this
 * adapter and that product.
 */
package editor;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import billing.Product;

import com.android.billingclient.api.SkuDetails;

import databinding.SubscriptionItemBinding;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import listeners.ProductClick;

import logging.Logger;

import selection.ProductSelectionHandler;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.PremiumPlan;

import utils.AppUtils;

/**
 * Adapter for displaying subscription options in premium screens.
 *
 * This adapter shows the available products, marks the selected one and the
 * best plans, and reports clicks on a product.
 */
public final class SubscriptionAdapter extends RecyclerView.Adapter {
    /**
     * products starts empty, so the list shows no rows until a caller assigns one.
     */
    public SubscriptionAdapter(ProductSelectionHandler listener) {
        this.listener = listener;
        this.products = EmptyList.INSTANCE;
    }

    /**
     * Rows are matched to this by product id when bound; null leaves every row unselected unless a
     * row's own id is null.
     */
    public Product selectedProduct;
    /**
     * Product ids of the best plans; null marks no row as best.
     */
    public List bestProductIds;
    /**
     * Invoked with a product and a Boolean; the collector passes false for its automatic
     * selection.
     */
    public final kotlin.jvm.functions.Function2 listener;
    public List products;

    @Override
    public final int getItemCount() {
        // The row count follows products directly, so reassigning products needs a notify call
        // before rows change.
        return this.products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subscription_item, parent, false);
        // missingId always holds the id of the view being looked up, so when a lookup fails the
        // exception below names that view; if tvPromoted is absent, for example, the message
        // carries R.id.tvPromoted's resource name.
        int missingId = com.applovin.sdk.R.id.checkbox;
        View checkbox = androidx.viewbinding.ViewBindings.findChildViewById(child, com.applovin.sdk.R.id.checkbox);
        if (checkbox != null) {
            missingId = R.id.subscriptionLayout;
            ConstraintLayout subtext_viewgroup = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(child, R.id.subscriptionLayout);
            if (subtext_viewgroup != null) {
                missingId = R.id.subscriptionPrice;
                FrameLayout subscriptionPrice = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(child, R.id.subscriptionPrice);
                if (subscriptionPrice != null) {
                    missingId = R.id.tvDescription;
                    TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(child, R.id.tvDescription);
                    if (tvDescription != null) {
                        missingId = R.id.tvDiscountPercent;
                        TextView tvDiscountPercent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(child, R.id.tvDiscountPercent);
                        if (tvDiscountPercent != null) {
                            missingId = R.id.tvDiscountPrice;
                            TextView tvDiscountPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(child, R.id.tvDiscountPrice);
                            if (tvDiscountPrice != null) {
                                missingId = R.id.tvOriginalPrice;
                                TextView tvOriginalPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(child, R.id.tvOriginalPrice);
                                if (tvOriginalPrice != null) {
                                    missingId = R.id.tvPromoted;
                                    TextView tvPromoted = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(child, R.id.tvPromoted);
                                    if (tvPromoted != null) {
                                        missingId = R.id.tvSubscriptionName;
                                        TextView tvSubscriptionName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(child, R.id.tvSubscriptionName);
                                        if (tvSubscriptionName != null) {
                                            missingId = R.id.tvSubscriptionPrice;
                                            TextView tvSubscriptionPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(child, R.id.tvSubscriptionPrice);
                                            if (tvSubscriptionPrice != null) {
                                                SubscriptionItemBinding subscriptionItemBinding = new SubscriptionItemBinding((FrameLayout) child, checkbox, subtext_viewgroup, subscriptionPrice, tvDescription, tvDiscountPercent, tvDiscountPrice, tvOriginalPrice, tvPromoted, tvSubscriptionName, tvSubscriptionPrice);
                                                return new SubscriptionViewHolder(subscriptionItemBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // the name in the message.
        String resourceName = child.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) holder;
        Intrinsics.checkNotNullParameter(subscriptionViewHolder, "holder");

        Product product = (Product) this.products.get(position);
        String productId = ((Product) this.products.get(position)).getProductId();
        Product selectedProduct = this.selectedProduct;
        // equals is true when this row's product id matches the selected product's id, and it
        // drives the selected look of every view in the row.
        boolean equals = Intrinsics.areEqual(productId, selectedProduct != null ? selectedProduct.getProductId() : null);
        List list_bestProductIds = this.bestProductIds;
        // equalsId is true only when bestProductIds exists and contains this row's id.
        boolean equalsId = AppUtils.isTrue(list_bestProductIds != null ? Boolean.valueOf(list_bestProductIds.contains(((Product) this.products.get(position)).getProductId())) : null);
        ProductClickListener callbackWrapper_SelectIndicer = new ProductClickListener(this, 1);

        Intrinsics.checkNotNullParameter(product, "product");
        boolean hasDiscount = product.hasDiscount();
        boolean isOneTime = product.isOneTime();
        SkuDetails skuDetails = product.skuDetails;
        String model;
        // One-time products read the plan's discount string as a fraction. "0.25" gives (int)(0.25
        // × 100) = 25, so "25%". A missing plan, a missing discount or an unparsable string gives
        // "0%".
        if (isOneTime) {
            PremiumPlan premiumPlan = product.plan;
            String discount;
            Float float_descriptor;
            float floatValue;
            if (premiumPlan != null && (discount = premiumPlan.getDiscount()) != null && (float_descriptor = StringsKt.toFloatOrNull(discount)) != null) {
                floatValue = float_descriptor;
            } else {
                floatValue = 0.0F;
            }
            model = (int) (floatValue * 100) + "%";
        }
        else {
            // Subscriptions compute (price − other) / price × 100, truncated. other comes from
            // discountPhase.b, else the SKU's price_amount_micros, else 0. For example, 10,000,000
            // and 7,500,000 micros give 2,500,000 / 10,000,000 × 100 = 25, so "25%".
            long priceMicros = product.getPriceAmountMicros();
            com.android.billingclient.api.i_2 discountPhase = product.getDiscountPhase();
            model = (int) ((float) (priceMicros - (discountPhase != null ? discountPhase.b : skuDetails != null ? skuDetails.b.optLong("price_amount_micros") : 0L))
                    / product.getPriceAmountMicros() * 100) + "%";
        }
        SubscriptionItemBinding subscriptionItemBinding = subscriptionViewHolder.binding;
        subscriptionItemBinding.subscriptionLayout.setSelected(equals);
        subscriptionItemBinding.checkbox.setSelected(equals);
        TextView tvPromoted = subscriptionItemBinding.tvPromoted;
        tvPromoted.setSelected(equals);
        // Best plans show the promoted label; others use 4, View.INVISIBLE, which hides the label
        // but keeps its space.
        tvPromoted.setVisibility(!equalsId ? 4 : 0);
        boolean hasFreeTrial = product.hasFreeTrial();
        TextView tvSubscriptionName = subscriptionItemBinding.tvSubscriptionName;
        String subscriptionName;
        // With a free trial, the name is joined through " + " to text built from the trial period.
        if (hasFreeTrial) {
            Resources resources = tvSubscriptionName.getResources();
            Object[] obj5Desc = new Object[1];
            Resources resources2 = tvSubscriptionName.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
            obj5Desc[0] = common.BillingPeriods.periodText(product.getFreeTrialPeriod(), resources2);
            String string = resources.getString(R.string.premium_plan_subtitle_free_trial_first, obj5Desc);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            subscriptionName = text.Strings.joinWith(product.getName(), " + ", string);
        }
        else {
            subscriptionName = product.getName();
        }
        tvSubscriptionName.setText(subscriptionName);
        tvSubscriptionName.setSelected(equals);

        String formattedPrice = product.getFormattedPrice();
        long priceAmountMicros = product.getPriceAmountMicros();
        String billingPeriod = product.getBillingPeriod();
        com.android.billingclient.api.i_2 pricingPhase = product.getPricingPhase();
        String currencyCode;
        // The currency code comes from the pricing phase, else the SKU's price_currency_code, else
        // the empty string.
        if (pricingPhase != null) {
            currencyCode = pricingPhase.c;
        } else {
            currencyCode = null;
        }
        String description = "";
        if (currencyCode == null) {
            currencyCode = skuDetails != null ? skuDetails.b.optString("price_currency_code") : null;
            if (currencyCode == null) {
                currencyCode = "";
            }
        }

        // Price per month, only for billing periods longer than one month.
        String monthlyPrice;
        try {
            int months;
            try {
                java.time.Period period = java.time.Period.parse(billingPeriod);
                // Each unit of a positive getYears() counts as twelve months; otherwise getMonths() is taken as
                // the month count. A period with neither, or one that fails to parse, gives 0 and
                // so no monthly price.
                if (period.getYears() > 0) {
                    months = period.getYears() * 12;
                } else if (period.getMonths() > 0) {
                    months = period.getMonths();
                } else {
                    months = 0;
                }
            } catch (Exception exception) {
                Logger.instance.logException(exception);
                months = 0;
            }
            // Only periods above one month get a monthly price. For example, P1Y gives 12 months,
            // and 60,000,000 micros become 60,000,000 / 12 / 1E06 = 5 before currency formatting.
            // The micros division is on longs, so any remainder is dropped.
            if (months > 1) {
                long monthCount = months;
                float monthly = priceAmountMicros / monthCount / 1E06F;
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                currencyInstance.setMaximumFractionDigits(0);
                currencyInstance.setCurrency(Currency.getInstance(currencyCode));
                monthlyPrice = currencyInstance.format(Float.valueOf(monthly));
            } else {
                monthlyPrice = null;
            }
        } catch (Exception exception) {
            // Other failures, such as Currency.getInstance rejecting an empty or unknown code, are
            // logged and leave no monthly price.
            Logger.instance.logException(exception);
            monthlyPrice = null;
        }

        View volume = subscriptionItemBinding.root;
        SpannedString spanned;
        // The price inside the monthly string gets a bold span (style 1, flags 33, exclusive at
        // both ends). If the price text is not found, indexOf returns -1 and setSpan throws, and
        // the catch leaves spanned null.
        if (monthlyPrice != null) {
            String str6 = volume.getResources().getString(R.string.premium_plan_subtitle_monthly_price, monthlyPrice);
            Intrinsics.checkNotNullExpressionValue(str6, "getString(...)");
            try {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(str6);
                int start = kotlin.text.StringsKt.indexOf(str6, monthlyPrice, 0, false);
                int end = monthlyPrice.length() + start;
                spannableStringBuilder.setSpan(new StyleSpan(1), start, end, 33);
                spanned = new SpannedString(spannableStringBuilder);
            }
            catch (Exception exceptionSpanned) {
                spanned = null;
            }
        }
        else {
            spanned = null;
        }
        String volume2;
        // The monthly text is taken as a plain String and wrapped in parentheses unless it is
        // blank. A missing monthly price gives null here, which becomes an empty suffix after the
        // formatted price.
        if (spanned != null && (volume2 = spanned.toString()) != null) {
            if (!kotlin.text.StringsKt.isBlank(volume2)) {
                volume2 = text.Strings.joinWith("(", volume2, ")");
            }
        } else {
            volume2 = null;
        }

        String priceText = text.Strings.joinWith(formattedPrice, " ", volume2 == null ? "" : volume2);
        TextView tvSubscriptionPrice = subscriptionItemBinding.tvSubscriptionPrice;
        tvSubscriptionPrice.setSelected(equals);
        tvSubscriptionPrice.setText(priceText);
        int offset = 8;
        // Without a discount only the regular price line shows; with one, the discounted price,
        // the original price and the save percentage show instead.
        tvSubscriptionPrice.setVisibility(!hasDiscount ? 0 : 8);
        TextView tvDiscountPrice = subscriptionItemBinding.tvDiscountPrice;
        tvDiscountPrice.setSelected(equals);
        tvDiscountPrice.setText(product.getFormattedDiscountPrice());
        tvDiscountPrice.setVisibility(hasDiscount ? 0 : 8);
        TextView tvOriginalPrice = subscriptionItemBinding.tvOriginalPrice;
        // 0x10 is Paint.STRIKE_THRU_TEXT_FLAG; OR-ing it in keeps the view's other paint flags.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | 0x10);
        tvOriginalPrice.setVisibility(hasDiscount ? 0 : 8);
        tvOriginalPrice.setText(product.getFormattedPrice());

        TextView tvDiscountPercent = subscriptionItemBinding.tvDiscountPercent;
        Intrinsics.checkNotNull(tvDiscountPercent);
        tvDiscountPercent.setVisibility(hasDiscount ? 0 : 8);
        tvDiscountPercent.setSelected(equals);
        tvDiscountPercent.setText(tvDiscountPercent.getResources().getString(R.string.premium_plan_save_label, model));

        TextView tvDescription = subscriptionItemBinding.tvDescription;
        Intrinsics.checkNotNull(tvDescription);
        // The description shows only on the selected row when that product has a discount; offset
        // holds 8, View.GONE.
        tvDescription.setVisibility(equals && hasDiscount ? 0 : offset);

        // One-time products get a fixed line. Subscriptions with more than one discounted cycle
        // get the period and the cycle-count text; otherwise they get the discounted price and its
        // period. Without a discount the description stays empty, which also clears any text left
        // from a recycled row.
        if (product.hasDiscount()) {
            Resources resources3 = volume.getResources();
            if (product.isOneTime()) {
                description = resources3.getString(R.string.premium_plan_subtitle_one_time_purchase);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
            }
            else {
                int cycleCount = product.getDiscountCycleCount();
                String discountPeriod = product.getDiscountBillingPeriod();
                if (cycleCount > 1) {
                    Intrinsics.checkNotNull(resources3);
                    Object[] args = new Object[2];
                    String timesPerUnit = common.BillingPeriods.periodsText(resources3, discountPeriod, cycleCount);
                    args[0] = common.BillingPeriods.periodText(discountPeriod, resources3);
                    args[1] = timesPerUnit;
                    description = resources3.getString(R.string.premium_plan_subtitle_pay_as_you_go_first, args);
                    Intrinsics.checkNotNull(description);
                }
                else {
                    Intrinsics.checkNotNull(resources3);
                    Object[] args = new Object[2];
                    String duration = common.BillingPeriods.periodText(discountPeriod, resources3);
                    args[0] = product.getFormattedDiscountPrice();
                    args[1] = duration;
                    description = resources3.getString(R.string.premium_plan_subtitle_pay_upfront_first, args);
                    Intrinsics.checkNotNull(description);
                }
            }
        }

        tvDescription.setText(description);
        // The row's click listener is rebuilt on each bind, so it carries this row's product and
        // not one from an earlier use of the recycled view.
        volume.setOnClickListener(new ProductClick(4, callbackWrapper_SelectIndicer, product));
    }

}
