package ixvelio.app.magiccut.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/** A plan of the premium screen, as the app's settings name it: its store product, whether it is a best plan, its sale discount ("0.5" = 50%). */
@Keep
data class PremiumPlan(
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("is_best")
    val isBest: Boolean? = null,
    @SerializedName("discount")
    val discount: String? = null,
)
