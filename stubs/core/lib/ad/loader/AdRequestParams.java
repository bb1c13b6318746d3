package core.lib.ad.loader;

import android.view.ViewGroup;

import com.dorromex.http.AdBean;

import java.util.List;

/**
 * Stand-in for the app's ad layer (no ad SDK): what an ad request asks for.
 */
public class AdRequestParams {

    public ViewGroup container;
    public boolean useTemplate;
    public List<AdBean.AdSource> adSources;
    public int width;
    public int height;
}
