/*
 * Builds the news pager once: on the first call it makes one news list fragment and one title per
 * channel, puts them in a pager adapter stored on the holder, and binds the tab strip to the
 * pager. The holder's adapter acts as the done flag, so later calls with other channel lists
 * change nothing.
 */
package weather.tab.holder

import androidx.fragment.app.FragmentManager
import com.lanberia.library.ad.config.dto.DTOAdConfig
import com.lanberia.library.ad.content.news.CustomNewListFragment
import com.lanberia.library_weather.weather.tab.adapter.viewholder.NewsViewPagerAdapter
import com.lanberia.library_weather.weather.tab.adapter.viewholder.WeatherTabNewsViewHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Sets up the news pager and its tabs the first time a channel list arrives.
 */
class NewsTabsInitializer(
    private val holder: WeatherTabNewsViewHolder,
    private val areaId: String,
    private val keyRef: Ref.ObjectRef<String?>
) : Lambda<Unit>(1), Function1<List<DTOAdConfig.DTOChannel>?, Unit> {
    override fun invoke(channelList: List<DTOAdConfig.DTOChannel>?) {
        val key = keyRef.element
        // A non-null adapter means setup already ran.
        if (holder.newsAdapter == null) {
            // With no provider or no manager it returns before setting the adapter, so a later
            // call can try again.
            val fragmentManager: FragmentManager = holder.fragmentManagerProvider?.invoke() ?: return
            val fragments: MutableList<CustomNewListFragment> = ArrayList()
            val titles: MutableList<String> = ArrayList()
            channelList?.forEach {
                val channelId: String = it.channelId ?: ""
                // Null channel ids and a null key become empty strings; the key is read once from
                // keyRef per call.
                fragments.add(CustomNewListFragment.newInstance(channelId, areaId, key ?: ""))
                titles.add(it.title ?: "")
            }
            holder.newsAdapter = NewsViewPagerAdapter(fragmentManager, fragments, titles)
            holder.binding.viewPager.apply {
                // Keeps every channel page loaded, e.g. 4 channels keep 4 fragments, so swiping
                // back does not recreate a list.
                offscreenPageLimit = fragments.size
                adapter = holder.newsAdapter
            }
            holder.binding.run {
                tabLayout.setupWithViewPager(viewPager)
            }
        }
    }
}
