/* Kotlin's own function types, under the names the code uses. */
package functions

typealias Function2<P1, P2, R> = (P1, P2) -> R
