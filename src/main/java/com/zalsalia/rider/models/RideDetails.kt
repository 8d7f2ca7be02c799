/*
 * Mutable holder of a timestamp, display texts, and enabled and selected flags.
 */
package com.zalsalia.rider.models

class RideDetails {
    var timestamp: Long = 0
    var title: String? = null
    var subtitle: String? = null
    var isEnabled = false
    var label: String? = null
    var isSelected = false
}
