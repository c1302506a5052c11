/*
 * Lets the user type a place name, shows matching cities from LocationSearchModel in a list, and
 * makes a tapped result the default city. Each text change in the search box is cleaned by
 * StringHelper.stripSpecialChars and passed to model.search. The model's searchResult LiveData
 * then fills both the cities field and the adapter. A tap reads the city at that position from
 * cities and hands its fields to CityController.createOrUpdateDefaultCityAsync; on success it
 * posts a LocationState event on EventBus carrying the returned city, then closes the activity.
 * The back and clear buttons are handled in onClick.
 */
package com.oppo.wallpaper.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.dalvodex.citylib.citymanager.adapter.CitySearchAdapter
import com.lorvaria.base.activity.BaseActivity
import com.oppo.wallpaper.model.LocationSearchModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.wallpaper.R
import org.greenrobot.eventbus.EventBus
import unnamed.AppHolder
import unnamed.CityController
import unnamed.CityInfo
import unnamed.LocationState
import unnamed.StringHelper
import unnamed.ViewClickHelper

class LocationSearchActivity : BaseActivity(), View.OnClickListener {

    private var model: LocationSearchModel? = null
    /**
     * Last non-empty result list from the model, set together with adapter.setCities so a click
     * position from the adapter indexes into this same list. It stays null until the first
     * non-empty result arrives, and until then taps do nothing.
     */
    private var cities: List<CityInfo>? = null
    /**
     * Built in its initializer rather than in onCreate so the init block below can attach its
     * click listener; property initializers run in declaration order before init.
     */
    private var adapter = CitySearchAdapter()

    init {
        adapter.setOnItemClickListener(object : CitySearchAdapter.OnSearchClickListener {

            override fun onCityClick(position: Int, text: String?) {


                cities?.let {

                    Log.i("Avery", "onClick: $position:::::$text")

                    var cityCode = it[position].cityCode
                    var province = it[position].province
                    var district = it[position].district
                    var cityName = it[position].cityName

                    // Saves the picked city as the default; the outcome comes back through the
                    // callback rather than as a return value.
                    CityController.getInstance(AppHolder.getInstance().application)
                        .createOrUpdateDefaultCityAsync(
                            cityCode,
                            province,
                            district,
                            cityName,
                            false,
                            object : CityController.CityInfoCallback {
                                override fun onSuccess(city: CityInfo) {

                                    var event = LocationState()
                                    event.cityInfo = city

                                    // LocationSettingActivity subscribes to LocationState and
                                    // shows event.cityInfo, so its label picks up the new city.
                                    EventBus.getDefault().post(event)

                                    finish()
                                }

                                override fun onError(errorMsg: String?) {

                                }

                            }
                        )
                }
            }


        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lockscreen_location_search)
        initModel()
        initView()
    }

    private fun initModel() {
        // This local model shadows the field, and the field is assigned only after the observer is
        // registered.
        var model = ViewModelProvider(this).get(LocationSearchModel::class.java)
        model.searchResult.observe(this, Observer {
            // Null or empty results hide the list but leave cities and the adapter holding the
            // previous results.
            if (it == null || it.isEmpty()) {
                findViewById<RecyclerView>(R.id.recycle_keyword).visibility = View.GONE
            } else {
                findViewById<RecyclerView>(R.id.recycle_keyword).visibility = View.VISIBLE
                cities = it
                adapter.setCities(it)
            }
        })
        this.model = model
    }

    private fun initView() {
        findViewById<ImageView>(R.id.locksreen_back_iv)?.let {
            ViewClickHelper.setClickListener(it, this)
        }
        findViewById<ImageView>(R.id.search_cancel)?.let {
            ViewClickHelper.setClickListener(it, this)
        }
        findViewById<EditText>(R.id.edtSearch)
            ?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The search uses the text after special characters are stripped; the raw
                    // text, together with the stripped text, only decides whether the list and
                    // clear button are shown.
                    val contentText = StringHelper.stripSpecialChars(s.toString())
                    // Example: if the raw text is non-empty but stripping leaves nothing, the list
                    // and clear button are hidden and no search is sent.
                    if (s.isNotEmpty() && !TextUtils.isEmpty(contentText)) {
                        findViewById<EditText>(R.id.edtSearch).setTextColor(
                            resources.getColor(
                                R.color.action_bar_title_color
                            )
                        )
                        // Showing the list here does not wait for results; the searchResult
                        // observer hides it again if the query yields null or an empty list.
                        findViewById<RecyclerView>(R.id.recycle_keyword)?.visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.search_cancel)?.visibility = View.VISIBLE
                    } else {
                        findViewById<RecyclerView>(R.id.recycle_keyword)?.visibility = View.GONE
                        findViewById<ImageView>(R.id.search_cancel)?.visibility = View.GONE
                    }
                    if (contentText.isNotEmpty()) {
                        // Every change that leaves non-empty cleaned text starts a new search,
                        // with no delay or batching here.
                        model?.search(contentText)
                    }
                }

            });
        findViewById<RecyclerView>(R.id.recycle_keyword)?.run {
            val mLayoutManager = LinearLayoutManager(this.context)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            this.layoutManager = mLayoutManager
            // Qualified with the activity because inside run, adapter would refer to the
            // RecyclerView's own property.
            this.adapter = this@LocationSearchActivity.adapter
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Hide the keyboard once the user starts dragging the list
                    if (newState == 1) {
                        KeyboardUtils.hideSoftInput(this@run)
                    }
                }
            })

        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.locksreen_back_iv -> {
                finish()
            }

            R.id.search_cancel -> {
                // Setting empty text fires onTextChanged with an empty string, which takes the
                // else branch and also hides the list and this button.
                findViewById<EditText>(R.id.edtSearch)?.setText("")
                findViewById<ImageView>(R.id.search_cancel)?.visibility = View.GONE
            }
        }
        // Reports the click to the Sensors Data SDK after handling, whatever the view's id,
        // including ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    companion object Launcher {

        private const val fragmentTypeKey = "fragment_type"

        @JvmStatic
        fun start(context: Context) {
            // No extras are put on the intent, so the activity needs nothing from its caller.
            val intent = Intent(context, LocationSearchActivity::class.java).apply {

            }
            context.startActivity(intent)
        }

    }

}
