/*
 * Defines a source-only IntDef annotation that limits annotated int types to four day codes, 1
 * through 4, from yesterday to the day after tomorrow. Lint checks it, and nothing of it stays at
 * runtime.
 */
package com.lorvaria.base.ktxutils

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@IntDef(WeatherDay.TYPE_YESTERDAY, WeatherDay.TYPE_TODAY, WeatherDay.TYPE_TOMORROW, WeatherDay.TYPE_AFTER_TOMORROW)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class WeatherDay {
    companion object {
        /**昨天**/
        const val TYPE_YESTERDAY = 1
        /**今天**/
        const val TYPE_TODAY = 2
        /**明天**/
        const val TYPE_TOMORROW = 3
        /**后天**/
        const val TYPE_AFTER_TOMORROW = 4
    }
}
