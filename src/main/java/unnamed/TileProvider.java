/*
 * Supplies map tiles by x, y and zoom; EMPTY_TILE is one shared tile with -1 sizes and no data.
 */
package unnamed;

import com.amap.api.maps.model.Tile;

/**
 * 瓦片提供器
 */
public interface TileProvider
{
  public static final Tile EMPTY_TILE = Tile.obtain(-1, -1, null);

  /**
   * 返回指定位置的瓦片对象
   */
  public abstract Tile getTile(int x, int y, int zoom);
  
  public abstract int getTileWidth();
  
  public abstract int getTileHeight();
}
