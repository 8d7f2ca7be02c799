/*
 * Callback contract for reporting a selected index to an implementer.
 */
package app.booking

interface IndexListener {
    fun onIndexSelected(index: Int)
}
