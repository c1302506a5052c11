/*
 * Groups compile-time string constants inlined at each use site.
 */
package unnamed

object Constants {
    const val EMPTY: String = ""
}
