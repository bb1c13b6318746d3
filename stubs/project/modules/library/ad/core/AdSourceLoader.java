package project.modules.library.ad.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanberia.library.ad.config.dto.DTOAdConfig;

import java.util.List;

import project.modules.library.ad.AdParams;
import project.modules.library.ad.listener.AdLoadListener;

/**
 * Stand-in of the ad layer's loader, which tries a place's ad sources on the ad SDKs: there is no
 * ad SDK, so a load hides the container and reports that no ad came.
 */
public class AdSourceLoader {
    public static final int NO_AD = -2;

    public void load(FragmentActivity activity, AdParams params, List<DTOAdConfig.DTOAdPlace> sources, AdLoadListener listener) {
        if (params.getAdContainer() != null) {
            params.getAdContainer().setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.onAdError(NO_AD, "no ad");
        }
    }
}
