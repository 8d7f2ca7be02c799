/*
 * Pairs a zoned time with its ready-to-show text.
 */
package com.zalsalia.rider.models

import app.time.ZonedTime

data class DateTimeInfo(val dateTime: ZonedTime, val presentDateTime: String)
