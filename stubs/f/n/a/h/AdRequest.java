package f.n.a.h;

import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's request: the place and the container that would hold the ad.
 */
public class AdRequest {

    public ViewGroup container;
    public String posId;
    public boolean showCloseButton;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder setContainer(ViewGroup container) {
            request.container = container;
            return this;
        }

        public Builder setPosId(String posId) {
            request.posId = posId;
            return this;
        }

        public Builder setShowCloseButton(boolean showCloseButton) {
            request.showCloseButton = showCloseButton;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
