/*
 * Forwards icon and rotation calls to an IMarkerDelegate, logs any RemoteException with the tag
 * "Marker" and the method name, and rethrows it as MapRemoteException. Equality and hashing are
 * delegated to equalsRemote and hashCodeRemote whenever a delegate is present.
 */
package map.model.bridge;

import android.os.RemoteException;

import com.amap.api.maps2d.model.BitmapDescriptor;

import app.map.core.internal.IMarkerDelegate;
import app.map.core.internal.MapUtil;

import java.util.ArrayList;

public final class MarkerDelegate {
            /**
             * Unlike equals and hashCode, getIcons and setRotateAngle do not check this field for
             * null, so a null delegate raises NullPointerException there.
             */
            public IMarkerDelegate delegate;

            public MarkerDelegate(IMarkerDelegate delegate) {
            this.delegate = delegate;
        }

            public ArrayList<BitmapDescriptor> getIcons() {
            RemoteException e;
            try {
            return this.delegate.getIcons();
        } catch (RemoteException e2) {
            e = e2;
                MapUtil.logException(e, "Marker", "getIcons");
                throw new MapRemoteException(e);
        }
    }

            public void setRotateAngle(float f) {
            RemoteException e;
            try {
            this.delegate.setRotateAngle(f);
        } catch (RemoteException e2) {
            e = e2;
                MapUtil.logException(e, "Marker", "setRotateAngle");
                throw new MapRemoteException(e);
        }
    }

            @Override
            public boolean equals(Object obj) {
            if (!(obj instanceof MarkerDelegate)) {
                return false;
            }
            IMarkerDelegate marker = this.delegate;
            if (marker == null) {
                return false;
            }
            // The other wrapper's delegate is passed even when it is null, and equalsRemote
            // decides the result.
            return marker.equalsRemote(((MarkerDelegate) obj).delegate);
        }

            @Override
            public int hashCode() {
            IMarkerDelegate marker = this.delegate;
            if (marker == null) {
                // Without a delegate the identity hash is used, which fits equals returning false
                // in that case.
                return super.hashCode();
            }
            return marker.hashCodeRemote();
        }
}
