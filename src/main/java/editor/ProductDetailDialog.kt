/*
 * A confirm dialog built for one plan; before the base class builds its view, it fills in the
 * title, the message and a single OK button.
 */
package editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rating.ConfirmDialog
import base.ButtonAction
import billing.Product
import common.BillingPeriods
import ixvelio.app.magiccut.R

/** The selected plan's terms: its name, and its price with how often it renews, or that it is paid once. */
class ProductDetailDialog(private val product: Product) : ConfirmDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        title = product.name
        // A one-time plan gets a fixed line; any other plan gets the renewal line with its price
        // and its billing period, which BillingPeriods turns into text.
        message = if (product.isOneTime()) getString(R.string.premium_plan_subtitle_one_time_purchase)
        else getString(R.string.premium_plan_detail_renewal, product.formattedPrice, BillingPeriods.periodText(product.billingPeriod, resources))
        positiveButton = ButtonAction(getString(R.string.common_ok), null, 1)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
