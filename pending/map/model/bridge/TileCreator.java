/*
 * Rebuilds a Tile from three ints followed by a byte array, passing them to the constructor in the
 * order they are read.
 */
package map.model.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps2d.model.Tile;

public class TileCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        int readInt3 = parcel.readInt();
        return new Tile(readInt, readInt2, readInt3, parcel.createByteArray());
    }

    @Override
    public Object[] newArray(int i) {
        return new Tile[i];
    }
}
