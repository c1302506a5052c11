/*
 * Mutable pair of a saved CityInfo row and a LocationModel, set and read through plain accessors.
 */
package unnamed;

import com.dalvodex.citylib.location.LocationModel;

public class LocationState {
    CityInfo cityInfo;
    LocationModel location;


    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }


    public LocationModel getLocation() {
        return location;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }
}
