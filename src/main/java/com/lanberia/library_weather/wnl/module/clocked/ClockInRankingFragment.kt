/*
 * Shows one clock-in leaderboard page. It requests ranking data for its page type, then fills a
 * header (a description, plus either a clock-in button or the current user's entry), a three-slot
 * podium and a list of the remaining entries. The page type comes from the fragment arguments. It
 * decides the request type and whether a reload happens when the page becomes visible or when it
 * becomes invisible. Every successful response goes through the static bindRankingData, which also
 * stores the rule list in the shared companion field rules. The fragment registers with
 * ClockInObserverRegistry once its view is set up and unregisters before its binding is cleared.
 */
package com.lanberia.library_weather.wnl.module.clocked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanberia.library_base.base.BaseFragment
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.FragmentClockInPageBinding
import com.lanberia.library_weather.wnl.module.clocked.adapter.ClockInRankingAdapter
import com.lanberia.library_weather.wnl.module.clocked.dto.DTOClockInRanking
import app.core.common.image.ImageLoader
import app.lib.weather.api.RankingRepository
import base.network.RankingCallback
import base.network.enqueue
import app.shared.weather.calendar.module.clockin.ClockInClickAction
import app.shared.weather.calendar.module.clockin.observer.ClockInObserverRegistry
import app.shared.weather.calendar.module.clockin.observer.ClockInPageListener
import retrofit2.Call
import retrofit2.Response

/**
 * @description 签到列表
 */
class ClockInRankingFragment : BaseFragment(), ClockInPageListener {
    companion object {
        @JvmStatic
        var rules: List<String>? = null

        @JvmStatic
        fun bindRankingData(
            fragment: ClockInRankingFragment,
            ranking: DTOClockInRanking?
        ) {
            val rankings = ranking?.rankingList
            val size: Int = rankings?.size ?: 0
            ClockInRankingFragment.rules = ranking?.rule
            val ranMsg = ranking?.desc
            // The description view is shown only when there is a description text.
            if (ranMsg.isNullOrEmpty()) {
                fragment.binding?.tvTopDesc?.visibility = View.GONE
            } else {
                fragment.binding?.tvTopDesc?.visibility = View.VISIBLE
                fragment.binding?.tvTopDesc?.text = ranMsg
            }
            // punchState 0 shows the clock-in button, and 1 or 2 show the user's own entry. Null
            // or any other value leaves both header views with their earlier visibility.
            when (ranking?.punchState) {
                0 -> {
                    fragment.binding?.relClockIn?.visibility = View.VISIBLE
                    fragment.binding?.relUserInfo?.visibility = View.GONE
                }
                1, 2 -> {
                    fragment.binding?.relClockIn?.visibility = View.GONE
                    fragment.binding?.relUserInfo?.visibility = View.VISIBLE
                    val userInfo = ranking?.userInfo
                    if (userInfo != null) {
                        fragment.binding?.tvUserName?.text = userInfo.nickName
                        ImageLoader.load(fragment.binding?.imgAvatar, userInfo.avatar)
                        when (ranking?.punchState) {
                            // State 1 shows both the user's value text and their rank number.
                            1 -> {
                                fragment.binding?.tvUserDesc?.text = userInfo.value
                                fragment.binding?.tvUserDesc?.visibility = View.VISIBLE
                                fragment.binding?.tvUserRanking?.text = userInfo.ranking.toString()
                                fragment.binding?.tvUserRanking?.visibility = View.VISIBLE
                            }
                            // State 2 never shows the value text and shows the rank only on page
                            // types 2 and 4 with a positive rank. For example, rank 0 on page type
                            // 2 hides it, and rank 5 on page type 1 also hides it.
                            2 -> {
                                fragment.binding?.tvUserDesc?.visibility = View.GONE
                                if (fragment.rankingType == 2 ||
                                    fragment.rankingType == 4) {
                                    if(userInfo.ranking > 0){
                                        fragment.binding?.tvUserRanking?.visibility = View.VISIBLE
                                        fragment.binding?.tvUserRanking?.text = userInfo.ranking.toString()
                                    } else {
                                        fragment.binding?.tvUserRanking?.visibility = View.GONE
                                    }
                                } else {
                                    fragment.binding?.tvUserRanking?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                else -> {

                }
            }

            // Clears the list before splitting, so rows from an earlier response do not stay when
            // the new response has three or fewer entries.
            fragment.setAdapterItems(null)
            when {
                // With no entries it returns before bindTopThree, so the podium views keep
                // whatever they showed before.
                size <= 0 -> {
                    return
                }
                // One to three entries all go on the podium, which fills the unused slots with
                // placeholders.
                size <= 3 -> {
                    fragment.bindTopThree(rankings?.subList(0, size))
                    fragment.setAdapterItems(null)
                }
                // Entries beyond the third go to the list. For example, 5 entries put indices 0 to
                // 2 on the podium and subList(3, 5), two rows, in the adapter.
                size > 3 -> {
                    val topThrees = rankings?.subList(0, 3)
                    val others =
                        if (rankings != null) rankings.subList(3, size) else null
                    fragment.bindTopThree(topThrees)
                    fragment.setAdapterItems(others)
                }
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so a callback after the view is destroyed
     * writes nothing.
     */
    private var binding: FragmentClockInPageBinding? = null
    /**
     * Created in onViewCreated; it is null until then, so list updates before that point are
     * dropped.
     */
    private var adapter: ClockInRankingAdapter? = null
    /**
     * Page type read from the "arg_type" argument; it stays 1 if the fragment has no arguments.
     */
    private var rankingType = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentClockInPageBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * Unregisters from the registry before clearing the binding, so a registry callback cannot
     * arrive after the binding is null while the page is still listed.
     */
    override fun onDestroyView() {
        ClockInObserverRegistry.removeListener(this)
        binding = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the key is absent; loadRanking maps 0, like any unknown value, to
        // request type 1.
        arguments?.let {
            rankingType = it.getInt("arg_type")
        }

        // The adapter must be attached before loadRanking, so that a response can fill the list.
        adapter = ClockInRankingAdapter()
        binding?.recyclerList?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(activity)
        }

        binding?.relClockIn?.setOnClickListener {
            onClockInClick(it)
        }
        binding?.relUserInfo?.setOnClickListener {
            onEmptyClick(it)
        }

        // Loads once when the view is created; onVisible and onInvisible trigger the later reloads
        // for each page type.
        loadRanking()

        ClockInObserverRegistry.addListener(this)
    }
    override fun onVisible() {
        // Page types 1 and 2 refresh when shown.
        if (rankingType == 1 || rankingType == 2) {
            loadRanking()
        }
    }

    override fun onInvisible() {
        // Page types 3 and 4 refresh when hidden, not when shown.
        if (rankingType == 3 || rankingType == 4) {
            loadRanking()
        }
    }

    fun onClockInClick(view: View) {
        // Disables the button before sending, which blocks repeated taps while the request runs;
        // nothing in this class enables it again.
        binding?.relClockIn?.isEnabled = false
        RankingRepository.LingQianApi.getInstance().onClockInClick()
            .enqueue(ClockInClickAction(this))
    }

    fun onEmptyClick(view: View) {
        //empty
    }

    /**
     * Requests the ranking for this page and binds the result. Each call starts a new request, and
     * a slower earlier response can overwrite a newer one.
     */
    fun loadRanking() {
        // The request type differs from the page type for 2 and 3
        val type = when (rankingType) {
            1 -> 1
            2 -> 3
            3 -> 2
            4 -> 4
            else -> 1
        }

        RankingRepository.LingQianApi.getInstance().getRankingData(type)
            .enqueue(object : RankingCallback() {
                override fun onSuccess(
                    body: Any?,
                    code: Int,
                    message: String?
                ) {
                    // The body is cast to the ranking DTO. A null body still reaches
                    // bindRankingData, which then hides the description and clears the list.
                    val ranking = body as DTOClockInRanking?
                    bindRankingData(this@ClockInRankingFragment, ranking)
                }

                // A failed call or an error response changes no view, so the page keeps its last
                // shown data.
                override fun onFailure(call: Call<*>, t: Throwable) {
                    //empty
                }

                override fun onError(response: Response<*>) {
                }

            })

    }

    fun setAdapterItems(others: List<DTOClockInRanking.DTORanking>?) {
        adapter?.setData(others)
    }

    /**
     * Fills the three podium slots by the list size. Any slot without an entry gets the
     * placeholder image, its board hidden with INVISIBLE so the layout keeps its space, the
     * placeholder name text and an empty description.
     */
    fun bindTopThree(topThrees: List<DTOClockInRanking.DTORanking>?) {
        // A null list matches no branch, and neither does a size above 3; bindRankingData never
        // passes more than 3 entries.
        when (topThrees?.size) {
            0 -> {
                ImageLoader.loadResource(
                    binding?.imgAvatar1,
                    R.mipmap.ic_clock_in_wait
                )
                binding?.imgAvatarBoard1?.visibility = View.INVISIBLE
                binding?.tvUserName1?.text = "虚位以待"
                binding?.tvDesc1?.text = ""

                ImageLoader.loadResource(
                    binding?.imgAvatar2,
                    R.mipmap.ic_clock_in_wait
                )
                binding?.imgAvatarBoard2?.visibility = View.INVISIBLE
                binding?.tvUserName2?.text = "虚位以待"
                binding?.tvDesc2?.text = ""

                ImageLoader.loadResource(
                    binding?.imgAvatar3,
                    R.mipmap.ic_clock_in_wait
                )
                binding?.imgAvatarBoard3?.visibility = View.INVISIBLE
                binding?.tvUserName3?.text = "虚位以待"
                binding?.tvDesc3?.text = ""
            }
            // Only the first slot takes real data here; slots 2 and 3 are reset to placeholders.
            1 -> {
                val one = topThrees?.firstOrNull()
                if (one != null) {
                    ImageLoader.load(binding?.imgAvatar1, one.avatar)
                    binding?.imgAvatarBoard1?.visibility = View.VISIBLE
                    binding?.tvUserName1?.text = one.nickName
                    binding?.tvDesc1?.text = one.value
                }

                ImageLoader.loadResource(
                    binding?.imgAvatar2,
                    R.mipmap.ic_clock_in_wait
                )
                binding?.imgAvatarBoard2?.visibility = View.INVISIBLE
                binding?.tvUserName2?.text = "虚位以待"
                binding?.tvDesc2?.text = ""

                ImageLoader.loadResource(
                    binding?.imgAvatar3,
                    R.mipmap.ic_clock_in_wait
                )
                binding?.imgAvatarBoard3?.visibility = View.INVISIBLE
                binding?.tvUserName3?.text = "虚位以待"
                binding?.tvDesc3?.text = ""
            }
            // Slots 1 and 2 take entries 0 and 1, and slot 3 is reset to its placeholder.
            2 -> {
                val first = topThrees?.firstOrNull()
                if (first != null) {
                    ImageLoader.load(binding?.imgAvatar1, first.avatar)
                    binding?.imgAvatarBoard1?.visibility = View.VISIBLE
                    binding?.tvUserName1?.text = first.nickName
                    binding?.tvDesc1?.text = first.value
                }

                val two = topThrees?.getOrNull(1)
                if (two != null) {
                    ImageLoader.load(binding?.imgAvatar2, two.avatar)
                    binding?.imgAvatarBoard2?.visibility = View.VISIBLE
                    binding?.tvUserName2?.text = two.nickName
                    binding?.tvDesc2?.text = two.value
                }

                ImageLoader.loadResource(
                    binding?.imgAvatar3,
                    R.mipmap.ic_clock_in_wait
                )
                binding?.imgAvatarBoard3?.visibility = View.INVISIBLE
                binding?.tvUserName3?.text = "虚位以待"
                binding?.tvDesc3?.text = ""
            }
            // All three slots take real data. A null element leaves its slot showing whatever it
            // held before.
            3 -> {
                val first = topThrees?.firstOrNull()
                if (first != null) {
                    ImageLoader.load(binding?.imgAvatar1, first.avatar)
                    binding?.imgAvatarBoard1?.visibility = View.VISIBLE
                    binding?.tvUserName1?.text = first.nickName
                    binding?.tvDesc1?.text = first.value
                }

                val two = topThrees?.getOrNull(1)
                if (two != null) {
                    ImageLoader.load(binding?.imgAvatar2, two.avatar)
                    binding?.imgAvatarBoard2?.visibility = View.VISIBLE
                    binding?.tvUserName2?.text = two.nickName
                    binding?.tvDesc2?.text = two.value
                }

                val three = topThrees?.getOrNull(2)
                if (three != null) {
                    ImageLoader.load(binding?.imgAvatar3, three.avatar)
                    binding?.imgAvatarBoard3?.visibility = View.VISIBLE
                    binding?.tvUserName3?.text = three.nickName
                    binding?.tvDesc3?.text = three.value
                }
            }
        }
    }

}
