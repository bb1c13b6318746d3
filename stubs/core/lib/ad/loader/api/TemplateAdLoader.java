package core.lib.ad.loader.api;

import android.app.Activity;

import com.dorromex.http.AdBean;

import core.lib.ad.loader.AdRequestParams;
import core.lib.ad.news.NewsTemplateAdListener;

import java.util.List;

/**
 * Stand-in for the app's ad layer (no ad SDK): loads a template ad from its sources.
 */
public interface TemplateAdLoader {

    void load(Activity activity, AdRequestParams params, List<AdBean.AdSource> adSources, NewsTemplateAdListener listener);
}
