/*
 * Supplies a Tile for given x, y and zoom values.
 */
package map.model.bridge;

import com.amap.api.maps2d.model.Tile;

public interface TileProvider {
    Tile getTile(int x, int y, int zoom);
}
