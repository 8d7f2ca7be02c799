/*
 * Names two timing choices: depart at, or arrive by.
 */
package com.zalsalia.rider.models

enum class PreCheckerType {
  DEPART_AT,
  ARRIVED_BY
}
