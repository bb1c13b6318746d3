/*
 * Wraps bitmaps in BitmapDescriptor objects and turns each failure into a logged null return.
 * fromAsset loads the asset through MapUtil and passes the result to fromBitmap, so it returns
 * null whether loading throws or yields null.
 */
package map.model.bridge;

import android.graphics.Bitmap;

import com.amap.api.maps2d.model.BitmapDescriptor;

import app.map.core.internal.MapUtil;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromAsset(String assetName) {
        try {
            return fromBitmap(MapUtil.loadAssetBitmap(assetName));
        } catch (Throwable e) {
            MapUtil.logException(e, "BitmapDescriptorFactory", "fromAsset");
            return null;
        }
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        // A null bitmap returns null at once, without logging.
        if (bitmap2 == null) {
            return null;
        }
        try {
            return new BitmapDescriptor(bitmap2);
        } catch (Throwable e) {
            MapUtil.logException(e, "BitmapDescriptorFactory", "fromBitmap");
            return null;
        }
    }
}
