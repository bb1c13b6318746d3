/*
 * Adapts an ICircleDelegate by treating it as a CircleOverlay and writing center, radius and
 * visibility straight into its fields. A null delegate turns each setter into a no-op. Each method
 * catches RemoteException, logs it through MapUtil.logException with the tag "Circle" and the
 * method name, and rethrows it as the unchecked MapRemoteException. Two wrappers are equal when
 * their overlays are equal or share the same getId.
 */
package map.model.bridge;

import android.os.RemoteException;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;

import app.map.core.internal.CircleOverlay;
import app.map.core.internal.ICircleDelegate;
import app.map.core.internal.MapUtil;

public final class CircleDelegate {
    /**
     * The wrapped circle, which may be null; the setters then do nothing, hashCode returns 0 and
     * equals returns false.
     */
    public final ICircleDelegate delegate;

            public CircleDelegate(ICircleDelegate delegate) {
            this.delegate = delegate;
        }

            public void setCenter(LatLng latLng) {
            RemoteException e;
            try {
            // Never taken; keeps the RemoteException handler legal for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            if (this.delegate == null) {
                return;
            }
            // The cast requires the delegate to be a CircleOverlay; any other ICircleDelegate
            // raises ClassCastException, which the RemoteException handler does not catch.
            CircleOverlay circle = (CircleOverlay) this.delegate;
            circle.center = latLng;

        } catch (RemoteException e2) {
            e = e2;
                MapUtil.logException(e, "Circle", "setCenter");
                // The log records which method failed, and the unchecked wrapper spares callers
                // from handling a checked exception.
                throw new MapRemoteException(e);
        }
    }

            public void setRadius(double d) {
            RemoteException e;
            try {
            // Never taken; keeps the RemoteException handler legal for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            if (this.delegate == null) {
                return;
            }
            CircleOverlay circle = (CircleOverlay) this.delegate;
            circle.radius = d;

        } catch (RemoteException e2) {
            e = e2;
                MapUtil.logException(e, "Circle", "setRadius");
                throw new MapRemoteException(e);
        }
    }

            public void setVisible(boolean z) {
            RemoteException e;
            try {
            // Never taken; keeps the RemoteException handler legal for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            if (this.delegate == null) {
                return;
            }
            CircleOverlay circle = (CircleOverlay) this.delegate;
            // Only the visibility change also posts an invalidate on hostView so it is redrawn;
            // the center and radius setters just assign fields.
            circle.visible = z;
            ((View) circle.hostView).postInvalidate();

        } catch (RemoteException e2) {
            e = e2;
                MapUtil.logException(e, "Circle", "setVisible");
                throw new MapRemoteException(e);
        }
    }

            @Override
            public boolean equals(Object obj) {
            // Anything that is not a CircleDelegate, null included, is unequal before any delegate
            // is touched.
            if (!(obj instanceof CircleDelegate)) {
                return false;
            }
            RemoteException e;
            try {

            boolean result = false;
            if (this.delegate == null) {
                return false;
            }
            CircleOverlay circle = (CircleOverlay) this.delegate;
            // The other delegate is cast to CircleOverlay only when it is non-null, so a
            // null-delegate wrapper compares as not equal.
            ICircleDelegate other = ((CircleDelegate) obj).delegate;
            // Overlay equality is tried first; otherwise matching ids count. For example, two
            // wrappers around distinct overlay objects that both report the same getId compare
            // equal.
            if (circle.equals(other)) {
                result = true;
            } else if (other != null && ((CircleOverlay) other).getId().equals(circle.getId())) {
                result = true;
            }
            return result;

        } catch (RemoteException e2) {
            e = e2;
                MapUtil.logException(e, "Circle", "equals");
                throw new MapRemoteException(e);
        }
    }

            @Override
            public int hashCode() {
            RemoteException e;
            try {
            // Never taken; keeps the RemoteException handler legal for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            if (this.delegate == null) {
                return 0;
            }
            CircleOverlay circle = (CircleOverlay) this.delegate;
            if (circle == null) {
                throw null;
            }
            // Every wrapper hashes to 0, the same value as the null-delegate case, so wrappers
            // that equals treats as equal always share a hash code.
            return 0;

        } catch (RemoteException e2) {
            e = e2;
                MapUtil.logException(e, "Circle", "hashCode");
                throw new MapRemoteException(e);
        }
    }
}
