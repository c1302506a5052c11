/*
 * Data item with an icon, title, type code, paths and lock flag, whose derived values read a
 * CleanConfig used flag chosen by type.
 */
package unnamed

import androidx.annotation.DrawableRes

data class PgRecycleItemBean(
    @DrawableRes val icon: Int,
    val title: String,
    val type: Int,
    val routerPath: String,
    val jsonPath: String,
    var needLock: Boolean = false,
    var secen: String = "首页入口"
) {
    /**
     * Recomputed from preferences on every access; a type without a mapping, such as 3, gives
     * false.
     */
    val enabledValue: Boolean
        get() = when (type) {
            10 -> CleanConfig.phoneSpeedUse
            2 -> CleanConfig.powerSaveUse
            15 -> CleanConfig.wifiUse
            11 -> CleanConfig.virusScanUse
            7 -> CleanConfig.weChatUse
            9 -> CleanConfig.junkCleanUse
            1 -> CleanConfig.phoneTemperateUse
            else -> false
        }
    /**
     * Returns the icon resource id when the mapped flag is true, else jsonPath; for example, type
     * 9 with junkCleanUse set yields icon.
     */
    val displayValue: Any
        get() = if (enabledValue) icon else jsonPath
}
