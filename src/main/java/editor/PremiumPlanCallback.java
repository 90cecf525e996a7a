/*
 * Drives the premium plan screen through one Kotlin one-argument function whose behavior is fixed
 * by mode at construction. In mode 0 the argument is a SubscriptionState, and invoke switches the
 * screen between two layouts. The not-purchased layout reloads and observes plans and offers
 * restore. The purchased layout sets the activity result, the title and the next billing date.
 * Every other mode treats the argument as the clicked View and hands it to onClick. Each step
 * reads activity.binding or activity.adapter afresh, so both must be set before the callback runs,
 * or a Kotlin UninitializedPropertyAccessException is thrown.
 */
package editor;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import context.AppContext;

import billing.Product;

import databinding.PremiumPlanBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

/**
 * Callback of the premium plan screen.
 *
 * Mode 0 updates the screen for a new subscription state, the other modes
 * handle clicks on views.
 */
public final class PremiumPlanCallback extends Lambda implements Function1 {
	@Override
	public final Object invoke(Object callback) {
		// Mode 0 casts its argument to SubscriptionState, and all other modes cast it to View, so
		// passing the other kind fails with a ClassCastException.
		switch(mode) {
			case 0: {
					SubscriptionState subscriptionState = (SubscriptionState) callback;
					int ordinal = subscriptionState.status.ordinal();
					PremiumPlanActivity activity = this.activity;
					// Status ordinal 0 takes the not-purchased path further down and ordinal 1
					// takes the purchased path here; any other ordinal returns without touching
					// the screen.
					if (ordinal != 0) {
						if (ordinal != 1) {
							return Unit.INSTANCE;
						}
						// An owner's visit answers RESULT_OK with the starting intent, as a purchase
						// does, so the caller's action that waits for pro runs.
						activity.setResult(Activity.RESULT_OK, activity.getIntent());
						PremiumPlanBinding premiumPlanBinding = activity.binding;
						// Throws before any view changes if the activity has not set its binding
						// yet; the same check is repeated before each later read of binding.
						if (premiumPlanBinding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						View view = premiumPlanBinding.rvSubscription;
						Intrinsics.checkNotNullExpressionValue(view, "rvSubscription");
						// In the purchased layout the plan list and the not-purchased group are
						// GONE, and the purchased group is shown with 0, which is View.VISIBLE.
						int visibility = View.GONE;
						view.setVisibility(View.GONE);
						PremiumPlanBinding premiumPlanBinding2 = activity.binding;
						if (premiumPlanBinding2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						Intrinsics.checkNotNullExpressionValue(premiumPlanBinding2.groupNotPurchased, "groupNotPurchased");
						int visibility_group1_not_purchased = visibility;
						premiumPlanBinding2.groupNotPurchased.setVisibility(visibility_group1_not_purchased);
						PremiumPlanBinding premiumPlanBinding3 = activity.binding;
						if (premiumPlanBinding3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						Intrinsics.checkNotNullExpressionValue(premiumPlanBinding3.groupPurchased, "groupPurchased");
						int visibility_group_purchased = 0;
						premiumPlanBinding3.groupPurchased.setVisibility(visibility_group_purchased);
						PremiumPlanBinding premiumPlanBinding4 = activity.binding;
						if (premiumPlanBinding4 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						// Lifetime owners get a fixed title; the rest get the current-subscription
						// string filled with planName.
						String verb_index = subscriptionState.isLifetime ? activity.getString(R.string.premium_plan_lifetime_title) : activity.getString(R.string.premium_plan_current_subscription, subscriptionState.planName);
						premiumPlanBinding4.tvTitle.setText(verb_index);
						PremiumPlanBinding premiumPlanBinding5 = activity.binding;
						if (premiumPlanBinding5 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						Intrinsics.checkNotNullExpressionValue(premiumPlanBinding5.tvSubscriptionAction, "tvSubscriptionAction");
						// The action view reuses the GONE value, so it is hidden in this state
						// while still getting a mode-3 listener below.
						premiumPlanBinding5.tvSubscriptionAction.setVisibility(visibility_group1_not_purchased);
						PremiumPlanBinding premiumPlanBinding6 = activity.binding;
						if (premiumPlanBinding6 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						MagicCutApplication application = MagicCutApplication.instance;

						Object[] objects_array = new Object[1];
						Context context = AppContext.get();
						// Reads epoch milliseconds from the snap_edit preferences; when the key is
						// absent, the default 0 formats as the start of the epoch in local time.
						long nextBilling = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getLong("SUBSCRIPTION_EXPIRED_AT", 0L);
						Date date = new Date(nextBilling);

						// The MMM dd, yyyy pattern uses the default locale and gives an
						// abbreviated month, a two-digit day and a four-digit year. That text
						// fills the single placeholder of the next-billing string.
						SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
						objects_array[0] = dateFormat.format(date);
						Intrinsics.checkNotNullExpressionValue(objects_array[0], "format(...)");

						String nextBillingText = activity.getString(R.string.premium_plan_next_billing_date, objects_array);
						premiumPlanBinding6.tvNextBilling.setText(nextBillingText);

						PremiumPlanBinding premiumPlanBinding7 = activity.binding;
						if (premiumPlanBinding7 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						View divider = premiumPlanBinding7.tvDivider;
						Intrinsics.checkNotNullExpressionValue(divider, "tvDivider");
						// The divider is hidden only on this path; the not-purchased path leaves
						// it as it is.
						divider.setVisibility(View.GONE);

						PremiumPlanBinding premiumPlanBinding8 = activity.binding;
						if (premiumPlanBinding8 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						PremiumPlanClickListener clickListener = new PremiumPlanClickListener(activity, 3);
						premiumPlanBinding8.tvSubscriptionAction.setOnClickListener(clickListener);
						return Unit.INSTANCE;
					}
					// In the not-purchased layout, plan loading starts in the view model's scope,
					// so it is cancelled with the view model rather than with the activity.
					PremiumPlanViewModel viewModel = activity.getViewModel();
					viewModel.getClass();
					kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPlansAction(viewModel, null));

					PremiumPlanBinding premiumPlanBinding = activity.binding;
					if (premiumPlanBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}

					View view2 = premiumPlanBinding.rvSubscription;
					Intrinsics.checkNotNullExpressionValue(view2, "rvSubscription");
					// 0 is View.VISIBLE, so the plan list and the not-purchased group appear,
					// while the purchased group is hidden with 8, which is View.GONE.
					int i = 0;
					view2.setVisibility(i);
					PremiumPlanBinding premiumPlanBinding2 = activity.binding;
					if (premiumPlanBinding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}

					Intrinsics.checkNotNullExpressionValue(premiumPlanBinding2.groupNotPurchased, "groupNotPurchased");
					premiumPlanBinding2.groupNotPurchased.setVisibility(i);
					PremiumPlanBinding premiumPlanBinding3 = activity.binding;
					if (premiumPlanBinding3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}

					Intrinsics.checkNotNullExpressionValue(premiumPlanBinding3.groupPurchased, "groupPurchased");
					int visibility_group_purchased2 = 8;
					premiumPlanBinding3.groupPurchased.setVisibility(visibility_group_purchased2);
					PremiumPlanBinding premiumPlanBinding4 = activity.binding;
					if (premiumPlanBinding4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}

					// The action view now offers restore purchase and gets a mode-4 listener in
					// place of the purchased path's mode-3 one.
					premiumPlanBinding4.tvSubscriptionAction.setText(R.string.premium_plan_restore_purchase);
					PremiumPlanBinding premiumPlanBinding5 = activity.binding;
					if (premiumPlanBinding5 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}

					PremiumPlanClickListener restoreClickListener = new PremiumPlanClickListener(activity, 4);
					premiumPlanBinding5.tvSubscriptionAction.setOnClickListener(restoreClickListener);
					// Plan observation is tied to the activity being started, and it begins after
					// the load above has been launched.
					common.AppHelpers.launchWhenStarted(activity, new ObservePlansAction(activity, null));
					return Unit.INSTANCE;
				}
			case 1:
			default: {
					this.onClick((View) callback);
					return Unit.INSTANCE;
				}
		}

	}
	public final int mode;
	public final PremiumPlanActivity activity;
	/**
	 * Mode 1 asks the activity for a rating. Every other mode reaches the default branch and opens
	 * a detail dialog for the adapter's selected product. A null selection, as when no best plan
	 * matched, makes the click do nothing.
	 */
	public final void onClick(View view) {
		int mode = this.mode;
		PremiumPlanActivity activity = this.activity;
		switch(mode) {
			case 1:
				Intrinsics.checkNotNullParameter(view, "it");
				activity.requestRating();
				return;
			default:
				Intrinsics.checkNotNullParameter(view, "it");
				SubscriptionAdapter adapter = activity.adapter;
				if (adapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}

				Product product = adapter.selectedProduct;
				if (product != null) {
					ProductDetailDialog productDetailDialog = new ProductDetailDialog(product);
					productDetailDialog.show(activity.getSupportFragmentManager(), null);
				}
		}
	}
	/**
	 * super(1) declares arity one for the Kotlin Lambda base; mode and activity stay fixed for the
	 * instance's life.
	 */
	public PremiumPlanCallback(PremiumPlanActivity premiumPlanActivity, int i) {
		super(1);
		this.mode = i;
		this.activity = premiumPlanActivity;
	}
}
