// View accessors for layout fragment_quicken, in the form the kotlin-android-extensions plugin generates; kept by hand.
package kotlinx.android.synthetic.main.fragment_quicken

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lorvaria.base.view.RippleButton
import com.lorvaria.cleaner.R

/**
 * Every accessor here calls findViewById on the fragment's root view on each read, with no
 * caching, and view!! throws NullPointerException if read before the view is created or after it
 * is destroyed.
 */
val Fragment.recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)
val Fragment.lavQuick: LottieAnimationView get() = view!!.findViewById(R.id.lavQuick)
/**
 * The declared type acts as the cast: if the view under this id is not a RippleButton, the read
 * throws ClassCastException.
 */
val Fragment.tvQuicken: RippleButton get() = view!!.findViewById(R.id.tvQuicken)
val Fragment.tv_quicken_scan: TextView get() = view!!.findViewById(R.id.tv_quicken_scan)
val Fragment.scan_total_size: TextView get() = view!!.findViewById(R.id.scan_total_size)
val Fragment.scan_total_size_util: TextView get() = view!!.findViewById(R.id.scan_total_size_util)
val Fragment.tvScaning: TextView get() = view!!.findViewById(R.id.tvScaning)
val Fragment.memory_use_tip: TextView get() = view!!.findViewById(R.id.memory_use_tip)
val Fragment.storage_use_tip: TextView get() = view!!.findViewById(R.id.storage_use_tip)
/**
 * The last four are typed as plain View, so callers can only use View members such as visibility
 * on them.
 */
val Fragment.storm_clean_boost_empty: View get() = view!!.findViewById(R.id.storm_clean_boost_empty)
val Fragment.flBottom: View get() = view!!.findViewById(R.id.flBottom)
val Fragment.scanning_layout_tip: View get() = view!!.findViewById(R.id.scanning_layout_tip)
val Fragment.scan_end_layout_tip: View get() = view!!.findViewById(R.id.scan_end_layout_tip)
