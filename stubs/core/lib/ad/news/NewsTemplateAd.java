package core.lib.ad.news;

import com.base.ads.loader.AdLoader;

/**
 * Stand-in for the app's ad layer (no ad SDK): a template ad row of a news list.
 */
public class NewsTemplateAd {

    public boolean destroyed;
    public AdLoader adLoader;
    public long lastLoadTime;
}
