/*
 * Requests a location from the app-wide location manager and turns each of its three outcomes into
 * a LocationState event on the default EventBus. The result goes to subscribers, not back to the
 * caller. Only a successful callback with a non-null model carries a location. A null model, an
 * error or a missing permission each post a state with no location, and the last two show a short
 * toast first.
 */
package com.dalvodex.citylib.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalvodex.citylib.location.LocationModel
import unnamed.CityInfo
import org.greenrobot.eventbus.EventBus
import unnamed.LocationManager
import unnamed.LocationState

class LocationViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Returns at once; the result arrives later through the callback below and is then posted as
     * an event.
     */
    fun startLocation(){
        LocationManager.getInstance(getApplication<Application>()).requestLocation(LocationCallback())
    }

    private inner class LocationCallback: LocationManager.LocationListener{
        /**
         * A success callback may still deliver a null model, so this checks for it and posts an
         * empty state in that case.
         */
        override fun onLocationSuccess(localtionModel: LocationModel?) {
            LogUtils.d("breeze", "sdk获取城市成功")
            if (localtionModel != null) {
                sendLocation(model = localtionModel)
            } else {
                sendLocation()
            }
        }

        /**
         * The error text is shown as it arrives; a null message still leads to an empty state
         * being posted.
         */
        override fun onLocationError(s: String?) {
            ToastUtils.showShort(s)
            sendLocation()
        }

        override fun onNoLocationPermission() {
            ToastUtils.showShort("没定位权限")
            sendLocation()
        }
    }

    // Posts the location result (or an empty one on failure) as an event
    private fun sendLocation(cityInfo: CityInfo? = null, model: LocationModel? = null){
        EventBus.getDefault().post(LocationState().apply {
            this.cityInfo = cityInfo
            this.location = model
        })
    }
}
