/*
 * Rebuilds a Tile from a Parcel by reading width, height and a length int, then the byte array, in
 * that order; newArray returns a Tile array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.Tile;

public final class TileCreator
  implements Parcelable.Creator
{
  @Override
  public final Object[] newArray(int size)
  {
    return new Tile[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int width = parcel.readInt();
    int height = parcel.readInt();
    int length = parcel.readInt();
    byte[] data = parcel.createByteArray();
    return new Tile(width, height, length, data);
  }
}
