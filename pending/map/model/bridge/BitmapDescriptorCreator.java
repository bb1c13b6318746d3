/*
 * Rebuilds a BitmapDescriptor from a Parcel by reading a bitmap and then two ints into fields a
 * and b. The reads must follow the order in which the parcel was written. newArray supplies typed
 * arrays for Parcelable.
 */
package map.model.bridge;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps2d.model.BitmapDescriptor;

public class BitmapDescriptorCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        BitmapDescriptor bitmapDescriptor = new BitmapDescriptor(null);
        Bitmap bitmap = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
        bitmapDescriptor.c = bitmap;
        // The first int goes to a and the second to b, so swapping the reads would swap the two
        // fields.
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        bitmapDescriptor.a = readInt;
        bitmapDescriptor.b = readInt2;
        return bitmapDescriptor;
    }

    @Override
    public Object[] newArray(int i) {
        return new BitmapDescriptor[i];
    }
}
