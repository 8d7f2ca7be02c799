package com.zalsalia.rider.models.creditCard

import ae.b_2
import androidx.annotation.Keep

@Keep
internal data class StripeSetupIntentResponse(
    @b_2("client_secret")
    val clientSecret: String
)
