// View accessors for layout layout_wifi_boost_result, in the form the kotlin-android-extensions plugin generates; kept by hand.
package kotlinx.android.synthetic.main.layout_wifi_boost_result.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvaria.base.view.CleanCompleteLogoView
import com.obraren.wifi_safe.R

/**
 * Searches the receiver view's subtree on every access; a missing id fails once the null reaches
 * these non-null types.
 */
val View.tv_title: TextView get() = findViewById(R.id.tv_title)
val View.tv_num: TextView get() = findViewById(R.id.tv_num)
val View.iv_complete_logo: CleanCompleteLogoView get() = findViewById(R.id.iv_complete_logo)
val View.cl_text_layout: View get() = findViewById(R.id.cl_text_layout)
val View.fl_ad00_container: FrameLayout get() = findViewById(R.id.fl_ad00_container)
