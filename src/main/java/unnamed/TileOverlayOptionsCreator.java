/*
 * Reads TileOverlayOptions from a Parcel in a fixed field order: format version, tile provider,
 * visible byte, zIndex, tile width and height, disk cache path, then the disk and memory cache
 * flags. The writer must use the same order, since each read takes the next value in the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.TileOverlayOptions;

public class TileOverlayOptionsCreator implements Parcelable.Creator
{
	public static final int FORMAT_VERSION = 0;

	@Override
	public Object createFromParcel(Parcel in) {
		return readTileOverlayOptions(in);
	}

	@Override
	public Object[] newArray(int size) {
		return newTileOverlayOptionsArray(size);
	}

	public TileOverlayOptions readTileOverlayOptions(Parcel in) {
		int formatVersion = in.readInt();

		// The provider is read with the TileProvider class loader and is applied only when it is
		// non-null.
		TileProvider tileProvider = (TileProvider) in.readValue(TileProvider.class.getClassLoader());
		// Any nonzero byte counts as true here and for both cache flags.
		boolean visible = in.readByte() != 0;
		float zIndex = in.readFloat();
		int tileWidth = in.readInt();
		int tileHeight = in.readInt();
		String diskCachePath = in.readString();
		boolean diskCacheEnabled = in.readByte() != 0;
		boolean tileMemoryCacheEnabled = in.readByte() != 0;

		TileOverlayOptions toptions = new TileOverlayOptions(formatVersion, visible, zIndex);
		
		if (tileProvider != null) {
			toptions.tileProvider(tileProvider);
		}
		toptions.tileWidth(tileWidth);
		toptions.tileHeight(tileHeight);
		toptions.diskCacheDir(diskCachePath);
		toptions.diskCacheEnabled(diskCacheEnabled);
		toptions.memoryCacheEnabled(tileMemoryCacheEnabled);
		
		return toptions;
	}

	public TileOverlayOptions[] newTileOverlayOptionsArray(int size) {
		return new TileOverlayOptions[size];
	}
}
