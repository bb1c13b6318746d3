/*
 * Rebuilds MyLocationStyle from a Parcel: a BitmapDescriptor into a, two floats into b and c, two
 * ints into d and e, then a float into f.
 */
package map.model.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.MyLocationStyle;

public class MyLocationStyleCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.a = parcel.readParcelable(BitmapDescriptor.class.getClassLoader());
        float readFloat = parcel.readFloat();
        float readFloat2 = parcel.readFloat();
        myLocationStyle.b = readFloat;
        myLocationStyle.c = readFloat2;
        // d and e are read as ints between float fields, so the types in the parcel must match
        // exactly or later values are misread.
        myLocationStyle.d = parcel.readInt();
        myLocationStyle.e = parcel.readInt();
        myLocationStyle.f = parcel.readFloat();
        return myLocationStyle;
    }

    @Override
    public Object[] newArray(int i) {
        return new MyLocationStyle[i];
    }
}
