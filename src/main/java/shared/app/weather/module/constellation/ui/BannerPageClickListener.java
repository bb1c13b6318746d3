/*
 * Moves the banner pager to the page that was tapped, so a tapped card that is not current becomes
 * the current one; the clicked view itself is not used.
 */
package shared.app.weather.module.constellation.ui;

import android.view.View;

import com.zhpan.bannerview.BannerViewPager;

/**
 * A tapped category card becomes the selected one (also FragmentBannerPageClickListener).
 */
public class BannerPageClickListener implements BannerViewPager.OnPageClickListener {

    private final BannerViewPager<?> bannerViewPager;

    public BannerPageClickListener(BannerViewPager<?> bannerViewPager) {
        this.bannerViewPager = bannerViewPager;
    }

    @Override
    public void onPageClick(View clickedView, int position) {
        bannerViewPager.setCurrentItem(position);
    }
}
