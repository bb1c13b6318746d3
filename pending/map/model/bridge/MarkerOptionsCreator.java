/*
 * Rebuilds MarkerOptions from a Parcel in a fixed order: position, one icon, two strings, two
 * floats, three flag bytes, a string, a float and a typed list of BitmapDescriptor. Each read must
 * line up with the order in which the parcel was written.
 */
package map.model.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;

public class MarkerOptionsCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.a = parcel.readParcelable(LatLng.class.getClassLoader());
        BitmapDescriptor bitmapDescriptor = (BitmapDescriptor) parcel.readParcelable(BitmapDescriptor.class.getClassLoader());
        // The single icon is put into list k, creating the list if needed; any error is swallowed
        // so that unmarshalling continues.
        try {
            if (markerOptions.k == null) {
                markerOptions.k = new ArrayList();
            }
            markerOptions.k.clear();
            markerOptions.k.add(bitmapDescriptor);
        } catch (Throwable unused) {
        }
        markerOptions.b = parcel.readString();
        markerOptions.c = parcel.readString();
        float readFloat = parcel.readFloat();
        float readFloat2 = parcel.readFloat();
        markerOptions.d = readFloat;
        markerOptions.e = readFloat2;
        // A byte equal to 1 means true and any other value means false; g is read before f.
        markerOptions.g = parcel.readByte() == 1;
        markerOptions.f = parcel.readByte() == 1;
        if (parcel.readByte() == 1) {
            markerOptions.i = true;
        } else {
            markerOptions.i = false;
        }
        markerOptions.h = parcel.readString();
        markerOptions.j = parcel.readFloat();
        // This reassigns k, so the one-icon list built above is replaced by a list read with
        // BitmapDescriptor.d as its creator.
        markerOptions.k = parcel.createTypedArrayList(BitmapDescriptor.d);
        return markerOptions;
    }

    @Override
    public Object[] newArray(int i) {
        return new MarkerOptions[i];
    }
}
