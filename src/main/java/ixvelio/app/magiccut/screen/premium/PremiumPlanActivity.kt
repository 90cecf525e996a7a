/*
 * Builds the premium screen from its binding, logs a view event carrying the intent's source
 * extra, and wires the plan list and buttons to handlers built on this activity. Subscription
 * state reaches the screen through observeState, which collects the view model's subscriptionState
 * only while the activity is at least STARTED.
 */
package ixvelio.app.magiccut.screen.premium

import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.context.ContextUtils
import base.BaseActivity
import common.ViewHelpers
import databinding.PremiumPlanBinding
import editor.PremiumPlanCallback
import editor.PremiumPlanClickListener
import editor.PremiumPlanViewModel
import editor.SubscriptionAdapter
import extensions.AndroidExtensions
import selection.ProductSelectionHandler

/**
 * The premium screen, opened with the place it comes from ("source"): the plans to buy or restore,
 * or, once purchased, the plan the user owns. A purchase, or a plan owned, makes its result RESULT_OK.
 */
class PremiumPlanActivity : BaseActivity() {
    lateinit var binding: PremiumPlanBinding
    lateinit var adapter: SubscriptionAdapter

    /**
     * Created on first use without locking, so it has to be read from the main thread.
     */
    private val premiumViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ContextUtils.createViewModel(PremiumPlanViewModel::class, d(), b(), AndroidExtensions.scopeOf(this)) as PremiumPlanViewModel
    }

    override fun getViewModel(): PremiumPlanViewModel = premiumViewModel

    override fun setUpViews() {
        binding = PremiumPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The source is null when the intent carries no such extra; the event is logged either
        // way.
        AnalyticsLogger.getInstance().analytics.logEvent(null, "PREMIUM_PLAN_VIEW", bundleOf("source" to intent.getStringExtra("source")), false)
        adapter = SubscriptionAdapter(ProductSelectionHandler(this))
        binding.rvSubscription.adapter = adapter
        // Close and continue share one listener class and are told apart by the index.
        binding.btnClose.setOnClickListener(PremiumPlanClickListener(this, 0))
        binding.btnContinue.setOnClickListener(PremiumPlanClickListener(this, 1))
        ViewHelpers.setOnClick(binding.btnRating, PremiumPlanCallback(this, 1))
        ViewHelpers.setOnClick(binding.tvDetail, PremiumPlanCallback(this, 2))
    }

    override fun observeState() {
        super.observeState()
        AndroidExtensions.collectOnLifecycle(getViewModel().subscriptionState, this, Lifecycle.State.STARTED, PremiumPlanCallback(this, 0))
    }
}
