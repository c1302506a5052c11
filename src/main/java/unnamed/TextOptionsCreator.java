/*
 * Rebuilds a TextOptions from a Parcel, reading each field in a fixed order the writer must match
 * exactly. The order is id, a bundle with lat and lng, text, typeface style, rotation, two align
 * ints, background color, font color, font size, zIndex and a visibility byte. An optional bundle
 * carrying the user object comes last.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TextOptions;

public class TextOptionsCreator implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readTextOptions(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return newTextOptionsArray(size);
  }
  
  public TextOptions readTextOptions(Parcel parcel)
  {
	TextOptions textOptions = new TextOptions();
	textOptions.id = parcel.readString();
    Bundle b = parcel.readBundle();
    LatLng ll = new LatLng(b.getDouble("lat"), b.getDouble("lng"));
    textOptions.position(ll);
    textOptions.text(parcel.readString());
    // Only the style int is stored, so the result is a default typeface of that style.
    textOptions.typeface(Typeface.defaultFromStyle(parcel.readInt()));
    textOptions.rotate(parcel.readFloat());
    textOptions.align(parcel.readInt(), parcel.readInt());
    textOptions.backgroundColor(parcel.readInt());
    textOptions.fontColor(parcel.readInt());
    textOptions.fontSize(parcel.readInt());
    textOptions.zIndex(parcel.readFloat());
    // Only a byte of exactly 1 means visible.
    textOptions.visible(parcel.readByte() == 1);
	// A missing or unreadable trailing bundle is printed, and the options come back without a user
	// object.
	try {
	    b = parcel.readBundle();
		Parcelable obj = b.getParcelable("obj");
    	if(obj != null) {
    		textOptions.setObject(obj);
    	}
	} catch (Throwable e){
		e.printStackTrace();
	}
    return textOptions;
  }

  public TextOptions[] newTextOptionsArray(int size)
  {
    return new TextOptions[size];
  }
}
