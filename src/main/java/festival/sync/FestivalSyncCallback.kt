/*
 * Handles a successful festival-data response by persisting its four lists and the version to MMKV
 * and rebuilding FestivalCache's in-memory lookups. Each list takes the same path. It is
 * serialized to JSON and stored under its own key, or that key is removed when toJson yields null.
 * Then, if the list is non-empty, it is grouped into a fresh map that replaces the matching
 * FestivalCache map. A null list leaves both its MMKV entry and its map untouched.
 */
package festival.sync

import base.network.RankingCallback
import app.common.base.util.JsonUtils
import com.lanberia.library_weather.wnl.core.dto.DTOFestivalDate
import com.tencent.mmkv.MMKV
import festival.key.FestivalDateKey
import retrofit2.Call
import retrofit2.Response

class FestivalSyncCallback : RankingCallback() {
    override fun onSuccess(data: Any?, code: Int, message: String?) {
        // A non-null data of another type makes this cast throw; a null data turns every block
        // below into a no-op.
        val festivalDate = data as DTOFestivalDate?

        /**
         * 写缓存
         */
        val festivalCache = FestivalCache

        /**
         * 重要节日
         */
        festivalDate
            ?.festival
            ?.let {
                JsonUtils.toJson(it)
                    ?.let { data ->
                        MMKV
                            .defaultMMKV()
                            .encode("cache_key_festival_data", data)
                    }
                    ?: MMKV
                        .defaultMMKV()
                        .remove("cache_key_festival_data")

                // An empty list is still written to MMKV but leaves FestivalCache.festivalMap
                // holding its previous contents.
                if (it.isNotEmpty()) {
                    val dataMap = linkedMapOf<FestivalDateKey, MutableList<DTOFestivalDate.DTOFestival>>()

                    // Festivals sharing month, day and lunar flag end up in one list, in input
                    // order. Two entries at 5/12 lunar 0 give one key with a two-item list, and
                    // the linked map keeps first-seen key order.
                    it.forEach { festival ->
                        val key = FestivalDateKey(festival.month, festival.day, festival.lunar)
                        if (dataMap.containsKey(key)) {
                            dataMap[key]?.add(festival)
                        } else {
                            val list = mutableListOf<DTOFestivalDate.DTOFestival>()
                            list.add(festival)
                            dataMap[key] = list
                        }
                    }

                    // The map is built completely first, so festivalMap is replaced rather than
                    // merged with older entries.
                    FestivalCache.festivalMap.clear()
                    FestivalCache.festivalMap.putAll(dataMap)
                }
            }

        /**
         * 佛历
         */
        festivalDate
            ?.fo
            ?.let {
                JsonUtils.toJson(it)
                    ?.let { data ->
                        MMKV
                            .defaultMMKV()
                            .encode("cache_key_fo_data", data)
                    }
                    ?: MMKV
                        .defaultMMKV()
                        .remove("cache_key_fo_data")

                // Same grouping as the main festival list, feeding FestivalCache.foMap.
                if (it.isNotEmpty()) {
                    val dataMap = linkedMapOf<FestivalDateKey, MutableList<DTOFestivalDate.DTOFestival>>()

                    it.forEach { festival ->
                        val key = FestivalDateKey(festival.month, festival.day, festival.lunar)
                        if (dataMap.containsKey(key)) {
                            dataMap[key]?.add(festival)
                        } else {
                            val list = mutableListOf<DTOFestivalDate.DTOFestival>()
                            list.add(festival)
                            dataMap[key] = list
                        }
                    }

                    FestivalCache.foMap.clear()
                    FestivalCache.foMap.putAll(dataMap)
                }
            }

        /**
         * 其他节日
         */
        festivalDate
            ?.otherFestival
            ?.let { otherFestival ->
                JsonUtils
                    .toJson(otherFestival)
                    ?.let {
                        MMKV
                            .defaultMMKV()
                            .encode("cache_key_other_festival_data", it)
                    }
                    ?: MMKV
                        .defaultMMKV()
                        .remove("cache_key_other_festival_data")

                if (otherFestival.isNotEmpty()) {
                    // Keyed by name only: null names are skipped, and a repeated name keeps the
                    // level of its last entry.
                    val dataMap = linkedMapOf<String, Int>()

                    otherFestival.forEach { other ->
                        other
                            .name
                            ?.let {
                                dataMap[it] = other.level
                            }
                    }

                    FestivalCache.otherFestivalMap.clear()
                    FestivalCache.otherFestivalMap.putAll(dataMap)
                }
            }

        /**
         * 其他24节气
         */
        festivalDate
            ?.solarTerms
            ?.let { solarTerms ->
                JsonUtils
                    .toJson(solarTerms)
                    ?.let {
                        MMKV
                            .defaultMMKV()
                            .encode("cache_key_other_solar", it)
                    }
                    ?: MMKV
                        .defaultMMKV()
                        .remove("cache_key_other_solar")

                // Solar terms get the same name-to-level map as other festivals, replacing
                // FestivalCache.solarTermMap.
                if (solarTerms.isNotEmpty()) {
                    val dataMap = linkedMapOf<String, Int>()

                    solarTerms.forEach { other ->
                        other
                            .name
                            ?.let {
                                dataMap[it] = other.level
                            }
                    }

                    FestivalCache.solarTermMap.clear()
                    FestivalCache.solarTermMap.putAll(dataMap)
                }
            }

        /**
         * 版本号
         */
        festivalDate
            ?.version
            ?.let {
                // The version is stored only when present; a null version keeps the one cached
                // earlier.
                MMKV
                    .defaultMMKV()
                    .encode("cache_key_festival_version", it)
            }
    }

    /**
     * Failures and error responses do nothing, so the data cached by the last success stays in
     * place.
     */
    override fun onFailure(call: Call<*>, t: Throwable) {
    }

    override fun onError(response: Response<*>) {
    }
}
