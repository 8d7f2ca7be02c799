/*
 * Gson request body holding a payment method id; @Keep preserves the field Gson reads.
 */
package com.zalsalia.rider.network

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
internal data class ConfirmCardSetUpPayload(
    @SerializedName("payment_method_id")
    val paymentMethodId: String
)
