package com.zalsalia.rider.network

import ae.b_2
import androidx.annotation.Keep

@Keep
internal data class ConfirmCardSetUpPayload(
    @b_2("payment_method_id")
    val paymentMethodId: String
)
