/*
 * Fetches tile images from a URL that a subclass computes for each x, y and zoom, and wraps them
 * as Tile objects of a fixed size set at construction. getTile is final: it asks getUrl for the
 * address, reads the whole response into memory through copyStream, and pairs the bytes with the
 * stored width and height. A null URL returns the shared empty tile without opening any
 * connection.
 */
package unnamed;

import com.amap.api.maps.model.Tile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public abstract class AbstractTileProvider
  implements TileProvider
{
  private final int tileWidth;
  private final int tileHeight;

  public AbstractTileProvider(int w, int h)
  {
    tileWidth = w;
    tileHeight = h;
  }

  /**
   * Return null when no tile exists for the coordinate; getTile then answers with
   * TileProvider.EMPTY_TILE.
   */
  public abstract URL getUrl(int x, int y, int zoom);

  @Override
  public final Tile getTile(int x, int y, int zoom)
  {
    URL url = getUrl(x, y, zoom);
    if (url == null) {
      return TileProvider.EMPTY_TILE;
    }
    try
    {
      int width = tileWidth;
      int height = tileHeight;
      // The stream is closed after the copy, and an IOException yields EMPTY_TILE with no logging.
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (InputStream in = url.openStream()) {
        copyStream(in, out);
      }
      byte[] data = out.toByteArray();
      return Tile.obtain(width, height, data);
    } catch (IOException e) {
    }
    return TileProvider.EMPTY_TILE;
  }

  /**
   * Reads 4096-byte chunks until read returns -1 and returns the byte total, which getTile does
   * not use.
   */
  private static final long copyStream(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[4096];
    long total = 0L;
    for (int c = in.read(buffer); c != -1; c = in.read(buffer))
    {
      out.write(buffer, 0, c);
      total += c;
    }
    return total;
  }

  @Override
  public int getTileWidth()
  {
    return tileWidth;
  }

  @Override
  public int getTileHeight()
  {
    return tileHeight;
  }
}
