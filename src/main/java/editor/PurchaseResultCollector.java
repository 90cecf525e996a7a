/*
 * Collects the premium screen's flows and turns each emission into screen changes, with the mode
 * set at construction choosing how values are read. Modes 0 and 1 receive lists and go through
 * handleResult. Mode 0 treats the list as completed purchases, logs them and confirms success.
 * Mode 1 treats it as the products to offer, marks the remotely configured best plans and selects
 * one. Any other mode reads a PurchaseState and shows or dismisses loading, or shows a failure
 * dialog. Every branch reads activity.adapter or activity.binding, which must already be set.
 */
package editor;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import actions.SnackCloseListener;

import analytics.AnalyticsLogger;

import config.RemoteSettings;
import app.rating.RatingDialog;

import base.BaseActivity;

import billing.Product;

import callbacks.DialogCallbacks;

import com.android.billingclient.api.Purchase;

import databinding.PremiumPlanBinding;

import home.HomeDialogButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.PremiumPlan;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import tasks.ScrollRunnable;

import utils.AppUtils;

/**
 * Flow collector of the premium plan screen.
 *
 * Mode 0 handles completed purchases, mode 1 handles the list of available
 * products and any other mode reacts to {@link PurchaseState} changes.
 */
public final class PurchaseResultCollector implements FlowCollector {
		public final PremiumPlanActivity activity;
		public final int mode;

		public PurchaseResultCollector(PremiumPlanActivity activity, int mode)
		{
			super();
			this.activity = activity;
			this.mode = mode;
		}

	/**
	 * Returns Unit on every path; the mode decides whether the list holds purchases or products.
	 */
	public final Unit handleResult(List purchases) {
		Unit unit = Unit.INSTANCE;
		int mode = this.mode;
		String emptyProductId = "";
		PremiumPlanActivity activity = this.activity;
		switch(mode) {
			case 0:
				 {
					// An empty purchase list does nothing, and the screen and the activity result
					// stay as they were.
					if (!((Collection) purchases).isEmpty()) {
						// The product id is the first element of the first purchase's a() list, or
						// null when that list is empty; null becomes the empty string in both
						// analytics events.
						String productId = (String) CollectionsKt.firstOrNull(((Purchase) CollectionsKt.first(purchases)).a());
						String productIdOrEmpty = productId == null ? "" : productId;
						Bundle bundle = new Bundle();
						bundle.putAll(BundleKt.bundleOf(new Pair("product_id", productIdOrEmpty)));
						AnalyticsLogger.getInstance().analytics.logEvent(null, "POPUP_PURCHASED_SUCCESSFULLY", bundle, false);

						String purchasedProductId = productId != null ? productId : emptyProductId;
						Bundle successBundle = new Bundle();
						successBundle.putAll(BundleKt.bundleOf(new Pair("product_id", purchasedProductId)));
						AnalyticsLogger.getInstance().analytics.logEvent(null, "PREMIUM_PLAN_PURCHASED_SUCCESS", successBundle, false);

						// RESULT_OK with the starting intent is set before the success dialog
						// appears, so the result stands however the dialog is closed.
						activity.setResult(Activity.RESULT_OK, activity.getIntent());
						String title = activity.getString(R.string.popup_purchase_success_title);
						Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
						String string = activity.getString(R.string.popup_purchase_success_body);
						Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
						BaseActivity.showConfirmDialog(activity, null, title, string, null, null, new SnackCloseListener(activity, 18), null, 217);
					}
					return unit;
				}
			default: {
					// In mode 1 the best-plan ids are stored before the product list, because the
					// selection loop below reads them from the same adapter.
					SubscriptionAdapter adapter = activity.adapter;
					if (adapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
					RemoteSettings adSettings = RemoteSettings.INSTANCE;
					// Only plans whose isBest() AppUtils.isTrue accepts are kept, and each one
					// contributes its product id, with a null id stored as the empty string. A
					// null plan list leaves bestProductIds null, so no product is marked best or
					// preselected.
					List plans = RemoteSettings.getPlans();
					ArrayList products;
					if (plans != null) {
						ArrayList bestPlans = new ArrayList();
						for (Object plan : (Iterable) plans) {
							if (AppUtils.isTrue(((PremiumPlan) plan).isBest())) {
								bestPlans.add(plan);
							}
						}
						// collectionSizeOrDefault here only sets the starting capacity of the id
						// list from bestPlans.
						products = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bestPlans, 10));
						for (Object plan : bestPlans) {
							String value = ((PremiumPlan) plan).getProductId();
							if (value == null) {
								value = "";
							}
							products.add(value);
						}
					} else {
						products = null;
					}

					adapter.bestProductIds = products;

					SubscriptionAdapter adapter2 = activity.adapter;
					if (adapter2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
					Intrinsics.checkNotNullParameter(purchases, "value");
					adapter2.products = purchases;
					// The first product that is one of the best plans becomes the selection.
					Object firstBest = null;
					Iterator iterator = ((Iterable) purchases).iterator();
					while (iterator.hasNext()) {
						Object next = iterator.next();
						Product product = (Product) next;
						List list = adapter2.bestProductIds;
						// For example, with best ids [b] and products [a, b, c], b is selected; if
						// no product matches, the selection becomes null.
						if (AppUtils.isTrue(list != null ? Boolean.valueOf(list.contains(product.getProductId())) : null)) {
							firstBest = next;
							break;
						}
					}

					adapter2.selectedProduct = (Product) firstBest;
					adapter2.notifyDataSetChanged();
					Product product2 = adapter2.selectedProduct;
					// The listener hears about the automatic selection, with false as its second
					// argument, and only when something was selected.
					if (product2 != null) {
						adapter2.listener.invoke(product2, Boolean.FALSE);
					}

					adapter2.notifyDataSetChanged();
					PremiumPlanBinding premiumPlanBinding = activity.binding;
					if (premiumPlanBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}

					ScrollRunnable runnable = new ScrollRunnable(activity, 12);
					// The scroll runs 200 ms later on the scroll view, after the adapter has been
					// told to redraw.
					premiumPlanBinding.scrollView.postDelayed(runnable, 200L);

					return unit;
				}
		}
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		int mode = this.mode;
		Unit unit = Unit.INSTANCE;
		switch(mode) {
			case 0:
				handleResult((List) obj);
				return unit;
			case 1:
				handleResult((List) obj);
				return unit;
		}

		// State ordinals: 0 shows a loading dialog with empty text, 1 dismisses it, 2 shows it
		// with the processing label, 3 reports a failed purchase and 4 an unknown error; any other
		// ordinal does nothing.
		int ordinal = ((PurchaseState) obj).ordinal();
		PremiumPlanActivity activity = this.activity;
		switch(ordinal) {
			case 0:
				activity.showLoadingIfStarted("");
				return unit;
			case 1:
				activity.dismissLoadingDialog();
				return unit;
			case 2: {
					String string = activity.getString(R.string.label_purchase_processing);
					Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
					activity.showLoadingIfStarted(string);
					return unit;
				}
			case 3: {
					SubscriptionAdapter adapter = activity.adapter;
					if (adapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}

					// The failure event is logged only when a product is selected, and it carries
					// that product's id.
					Product selectedProduct = adapter.selectedProduct;
					if (selectedProduct != null) {
						Pair[] arr = new Pair[1];
						String productId = selectedProduct.getProductId();
						Bundle bundle2 = new Bundle();
						arr[0] = new Pair("product_id", productId);
						bundle2.putAll(BundleKt.bundleOf(arr));

						AnalyticsLogger.getInstance().analytics.logEvent(null, "POPUP_PURCHASED_FAILED", bundle2, false);
					}

					String string = activity.getString(R.string.popup_purchase_failed_title);
					Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
					String string2 = activity.getString(R.string.popup_purchase_failed_body);
					Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
					BaseActivity.showConfirmDialog(activity, null, string, string2, null, null, DialogCallbacks.PURCHASE_FAILED, null, 217);
					return unit;
				}
			case 4: {
					String string = activity.getString(R.string.popup_error_unknown_body);
					Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
					String string_s = activity.getString(R.string.popup_error_unknown_title);
					Intrinsics.checkNotNullExpressionValue(string_s, "getString(...)");
					HomeDialogButton closeButton2 = new HomeDialogButton(activity, 3);
					Integer valueOf = R.drawable.ic_connectivity_error;
					// setCancelable(false) keeps back presses and outside touches from closing the
					// dialog; gravity 80 is Gravity.BOTTOM.
					RatingDialog _dialog = new RatingDialog();
					_dialog.title = string_s;
					_dialog.message = string;
					_dialog.title = string_s;
					_dialog.primaryButton = closeButton2;
					_dialog.secondaryButton = null;
					_dialog.setCancelable(false);
					_dialog.iconRes = valueOf;
					_dialog.gravity = 80;
					_dialog.onDismiss = null;
					_dialog.show(activity.getSupportFragmentManager(), null);
					return unit;
				}
		}

		return unit;
	}
}
