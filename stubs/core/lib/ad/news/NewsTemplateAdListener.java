package core.lib.ad.news;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for the app's ad layer (no ad SDK): hears a news template ad's load; with no ad, the
 * row's ad parent is hidden.
 */
public class NewsTemplateAdListener {

    private final RelativeLayout parent;

    public NewsTemplateAdListener(NewsTemplateAd ad, RelativeLayout parent) {
        this.parent = parent;
    }

    public void onAdFailed() {
        if (parent != null) {
            parent.setVisibility(View.GONE);
        }
    }
}
