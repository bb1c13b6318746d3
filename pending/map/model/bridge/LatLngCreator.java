/*
 * Rebuilds a LatLng from two doubles read from a Parcel.
 */
package map.model.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps2d.model.LatLng;

public class LatLngCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        double readDouble = parcel.readDouble();
        double readDouble2 = parcel.readDouble();
        // The first double read becomes the constructor's second argument and the second becomes
        // its first.
        return new LatLng(readDouble2, readDouble);
    }

    @Override
    public Object[] newArray(int i) {
        return new LatLng[i];
    }
}
