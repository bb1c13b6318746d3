package app.core.ad.sdk.platform.gdt;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Stand-in of the ad layer's GDT start listener (no GDT SDK is started here).
 */
public class GdtStartListener implements GDTAdSdk.OnStartListener {
}
