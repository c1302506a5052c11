/*
 * Converts a VisibleRegion to and from a Parcel. writeVisibleRegion writes the version int, the
 * four corner LatLngs and the bounds, and readVisibleRegion reads them back in that same order.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class VisibleRegionCreator implements Parcelable.Creator
{
	
	public static final int FORMAT_VERSION = 0;
  

	@Override
	public Object createFromParcel(Parcel in) {
		return readVisibleRegion(in);
	}

	@Override
	public Object[] newArray(int size) {
		return newVisibleRegionArray(size);
	}

	public VisibleRegion readVisibleRegion(Parcel in)
	{
		LatLng nearLeft = null;
		LatLng nearRight = null;
		LatLng farLeft = null;
		LatLng farRight = null;
		LatLngBounds bounds = null;
		int formatVersion = in.readInt();
		// If a read throws BadParcelableException, it is printed and the fields not yet read stay
		// null, yet a region is still returned. For example, a failure on farLeft leaves farLeft,
		// farRight and bounds null.
		try {
			nearLeft = in.readParcelable(LatLng.class.getClassLoader());
			nearRight = in.readParcelable(LatLng.class.getClassLoader());
			farLeft = in.readParcelable(LatLng.class.getClassLoader());
			farRight = in.readParcelable(LatLng.class.getClassLoader());
			bounds = in.readParcelable(LatLngBounds.class.getClassLoader());
		} catch (BadParcelableException e){
			e.printStackTrace();
		}

		return new VisibleRegion(formatVersion, nearLeft, nearRight, farLeft, farRight, bounds);
	}

	public VisibleRegion[] newVisibleRegionArray(int size) {
		return new VisibleRegion[size];
	}

	/**
	 * flags is passed unchanged to each writeParcelable call.
	 */
	public static void writeVisibleRegion(VisibleRegion visibleRegion, Parcel out, int flags)
	{
		out.writeInt(visibleRegion.getVersion());
		out.writeParcelable(visibleRegion.nearLeft, flags);
		out.writeParcelable(visibleRegion.nearRight, flags);
		out.writeParcelable(visibleRegion.farLeft, flags);
		out.writeParcelable(visibleRegion.farRight, flags);
		out.writeParcelable(visibleRegion.latLngBounds, flags);
	}
}
