/*
 * Mutable data holder for a last show time and a count, both zero by default.
 */
package unnamed

data class PermissionShowConfig(
    var lastShowTime: Long = 0L,
    var count: Int = 0
)
