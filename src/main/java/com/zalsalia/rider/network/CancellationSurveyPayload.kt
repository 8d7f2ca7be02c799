package com.zalsalia.rider.network

import ae.b_2

/**
 * Only the request id is required; reason key and detail may be null.
 */
data class CancellationSurveyPayload(
    @b_2("service_request_id") val serviceRequestId: String,
    @b_2("cancellation_reason_key") val reasonKey: String?,
    @b_2("additional_information") val detail: String?,
)
