/*
 * Gson-mapped setup-intent reply; @Keep stops shrinking from renaming its field.
 */
package com.zalsalia.rider.models.creditCard

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
internal data class StripeSetupIntentResponse(
    @SerializedName("client_secret")
    val clientSecret: String
)
