/*
 * Binds to the Huawei splash service only long enough to turn user info on. Once connected, it
 * turns the binder into an ExSplashService and calls enableUserInfo(true). It then unbinds itself
 * in finally, so the binding is released even when the remote call throws.
 */
package app.ad.huawei

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.huawei.hms.ads.ExSplashService

/**
 * 连接华为开屏服务，开启用户信息后解绑
 */
class AdServiceConnection(private val context: Context?) : ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        val exSplashService = ExSplashService.Stub.asInterface(iBinder)
        if (exSplashService != null) {
            try {
                exSplashService.enableUserInfo(true)
            } catch (e: RemoteException) {
                e.printStackTrace()
            } finally {
                context?.unbindService(this)
            }
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {}
}
