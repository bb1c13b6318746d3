package com.lanberia.library_weather.wnl.module.constellation.adapter

import com.zhpan.bannerview.BaseBannerAdapter

/**
 * Banner pager adapter over plain strings, with no members of its own.
 */
class ConstellationCategoryPagerAdapter : BaseBannerAdapter<String>() {
}
