/*
 * An unchecked exception that carries a RemoteException as its cause, so delegates can rethrow it
 * without declaring it.
 */
package map.model.bridge;

import android.os.RemoteException;

public final class MapRemoteException extends RuntimeException {
    public MapRemoteException(RemoteException remoteException) {
        super(remoteException);
    }
}
