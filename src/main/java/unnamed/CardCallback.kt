/*
 * Interface with attach and detach hooks, a nullable key lookup, and a state-change call that
 * takes a view and a boolean.
 */
package unnamed

import android.view.View

interface CardCallback {
    fun onAttach()
    fun onDetach()
    fun getKey(): String?
    fun onStateChanged(cardView: View?, value: Boolean)
}
