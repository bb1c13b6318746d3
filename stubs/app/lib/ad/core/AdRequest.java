package app.lib.ad.core;

import android.view.ViewGroup;

/**
 * Stand-in for the ad layer's request: the ad's id (its place's code), size and container (also
 * app.ad.AdRequest, whose positionCode is adId).
 */
public class AdRequest {
    public String adId;
    public float width;
    public float height;
    public ViewGroup container;
}
