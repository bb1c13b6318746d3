package core.lib.ad.loader.impl;

import android.app.Activity;

import com.dorromex.http.AdBean;

import core.lib.ad.loader.AdRequestParams;
import core.lib.ad.loader.api.TemplateAdLoader;
import core.lib.ad.news.NewsTemplateAdListener;

import java.util.List;

/**
 * Stand-in for the app's ad layer (no ad SDK): every load ends in the no-ad path.
 */
public class TemplateAdLoaderImpl implements TemplateAdLoader {

    @Override
    public void load(Activity activity, AdRequestParams params, List<AdBean.AdSource> adSources, NewsTemplateAdListener listener) {
        listener.onAdFailed();
    }
}
