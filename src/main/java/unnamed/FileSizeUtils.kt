/*
 * Splits a byte count into a number and a unit, dividing by 1024 until the value is below 1024 or
 * the unit reaches TB.
 */
package unnamed

import java.util.Locale

/**
 * 文件大小的显示: 数值和单位 (B, KB, MB, GB)
 */
object FileSizeUtils {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    @JvmOverloads
    fun formatSize(size: Long, decimals: Int = 1): Array<String> {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        // Bytes print as a whole number and larger units use decimals places: 500 gives 500 and B,
        // while 1536 gives 1.5 and KB.
        val number = if (unit == 0) value.toLong().toString() else String.format(Locale.US, "%.${decimals}f", value)
        return arrayOf(number, UNITS[unit])
    }
}
