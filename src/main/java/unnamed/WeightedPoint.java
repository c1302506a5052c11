/*
 * Pairs a LatLng with a weight and its projected pixel point, which is computed once at
 * construction and returned by getPoint.
 */
package unnamed;

import com.amap.api.maps.model.LatLng;

public class WeightedPoint
{
	public static final double DEFAULT_WEIGHT = 1.0D;
	public final LatLng position;
	public final double weight;
	private PixelPoint projected;

	public WeightedPoint(LatLng latLng)
	{
		this(latLng, DEFAULT_WEIGHT);
	}

	public WeightedPoint(LatLng latLng, double weight)
	{
		if (latLng == null)
			throw new IllegalArgumentException("latLng can not null");
		this.position = latLng;
		this.projected = MapProjection.project(latLng);
		// A negative weight such as -2, or NaN, falls back to 1.0; zero is kept.
		if (weight >= 0.0D)
			this.weight = weight;
		else
			this.weight = DEFAULT_WEIGHT;
	}

	protected PixelPoint getPoint() {
		return this.projected;
	}
}
