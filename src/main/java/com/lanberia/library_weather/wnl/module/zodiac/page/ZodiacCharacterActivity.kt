/*
 * Shows one zodiac sign's image and name above a list of label and content entries fetched for
 * that sign. The chosen sign is kept in MMKV under one key, read in onCreate and rewritten when
 * ZodiacSignPickerDialog returns a choice. loadCharacter sends the request and posts the parsed
 * result into the ViewModel's LiveData. The observer set in onCreate then calls updateCharacter,
 * which redraws the header from the zodiacCharacter field and gives the list to the adapter.
 * initView must run first, because the later steps write only through the view fields it fills,
 * and a null field silently skips the update.
 */
package com.lanberia.library_weather.wnl.module.zodiac.page

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.zodiac.dto.DTOZodiacCharacter
import com.lanberia.library_weather.wnl.weight.LabelContentAdapter
import com.tencent.mmkv.MMKV
import app.lib.weather.api.RankingRepository
import app.lib.weather.calendar.module.zodiac.ZodiacImages
import app.lib.weather.calendar.module.zodiac.dialog.ZodiacSignPickerDialog
import base.network.RankingCallback
import base.network.enqueue
import retrofit2.Call
import retrofit2.Response
import shared.app.weather.module.constellation.ui.BackClickListener

class ZodiacCharacterActivity : BaseActivity() {

    // title
    private var titleBar: TitleBar? = null

    // 生肖选择
    private var linearTop: LinearLayout? = null
    /**
     * Header views; showCharacter sets both from the same sign string.
     */
    private var zodiacNameText: TextView? = null
    private var zodiacImage: ImageView? = null

    // recycler
    private var recyclerContent: RecyclerView? = null
    /**
     * Created in initView and attached to recyclerContent; updateCharacter replaces its data with
     * each response's contentList, which may be null.
     */
    private var contentAdapter: LabelContentAdapter? = null

    //广告
    private var adFrame: FrameLayout? = null

    private var viewModel: ZodiacCharacterViewModel? = null

    /**
     * Sign shown in the header and sent in requests. It is kept non-null: a missing or failed
     * cache read and a null pick all become an empty string.
     */
    private var zodiacCharacter: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fortune_activity_zodiac_character)
        ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.status_bar_view))
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        viewModel = ViewModelProvider(this)[ZodiacCharacterViewModel::class.java]

        initView()
        zodiacCharacter = try {
            // Any exception from MMKV is printed and treated as no stored value; the trailing
            // elvis also turns a null return into the empty default.
            MMKV.defaultMMKV().decodeString("cache_key_zodiac_character", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } ?: ""
        // Draws the header from the cache right away, before any response arrives.
        showCharacter(zodiacCharacter)

        titleBar?.setLeftButtonClickListener(
            BackClickListener(this)
        )

        linearTop?.setOnClickListener {
            showCharacterPicker(this, it)
        }

        viewModel?.characterData?.observe(this) {
            updateCharacter(this, it)
        }
        // Requests content for the cached sign; the observer registered above shows it once the
        // result is posted.
        loadCharacter(zodiacCharacter)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        titleBar = findViewById(R.id.title_bar_zodiac_character)
        linearTop = findViewById(R.id.linear_top)
        zodiacNameText = findViewById(R.id.tv_zodiac_name)
        zodiacImage = findViewById(R.id.img_zodiac)
        recyclerContent = findViewById(R.id.recycler_content)
        adFrame = findViewById(R.id.frame_ad)

        contentAdapter = LabelContentAdapter()
        recyclerContent?.apply {
            layoutManager = LinearLayoutManager(this@ZodiacCharacterActivity)
            adapter = contentAdapter
        }
    }

    /**
     * Fires an asynchronous request. Only onSuccess acts, so on failure or error the list keeps
     * whatever it showed before.
     */
    private fun loadCharacter(zodiac: String?) {
        RankingRepository.LingQianApi.getInstance()
            .getZodiacCharacter(zodiac)
            ?.enqueue(object : RankingCallback() {
                override fun onSuccess(data: Any?, code: Int, msg: String?) {
                    // The nullable cast lets a null body through as null, but a non-null body of
                    // another type throws ClassCastException. postValue then delivers the value on
                    // the main thread.
                    val character = data as DTOZodiacCharacter?
                    viewModel?.characterData?.postValue(character)
                }

                override fun onFailure(call: Call<*>, t: Throwable) {
                }

                override fun onError(response: Response<*>) {
                }
            })
    }

    private fun showCharacter(zodiac: String?) {
        zodiacNameText?.text = zodiac

        val resId =
            ZodiacImages.getImageRes(
                zodiac
            )
        zodiacImage?.setImageResource(resId)
    }

    private fun showCharacterPicker(activity: ZodiacCharacterActivity, view: View) {
        ZodiacSignPickerDialog(this)
            .apply {
                onSelectListener = object : ZodiacSignPickerDialog.OnSelectListener {
                    override fun onSelected(zodiac: String?) {
                        // A null pick becomes an empty string before it is cached.
                        this@ZodiacCharacterActivity.zodiacCharacter = zodiac ?: ""
                        if (this@ZodiacCharacterActivity.zodiacCharacter != null) {
                            MMKV.defaultMMKV().encode(
                                "cache_key_zodiac_character",
                                this@ZodiacCharacterActivity.zodiacCharacter
                            )
                        } else {
                            MMKV.defaultMMKV().remove("cache_key_zodiac_character")
                        }
                        // Reloads with the raw pick, which can be null, while the field holds its
                        // non-null form. The header is redrawn only when a response arrives.
                        loadCharacter(zodiac)
                    }
                }
            }
            .show()
    }

    /**
     * Runs for each value of characterData. The header uses the activity's field rather than the
     * response, so it shows the most recent pick.
     */
    private fun updateCharacter(
        activity: ZodiacCharacterActivity,
        it: DTOZodiacCharacter?
    ) {
        showCharacter(activity.zodiacCharacter)
        activity.contentAdapter?.setData(it?.contentList)
    }

    /**
     * Holds the latest response; it is written only through postValue in loadCharacter.
     */
    class ZodiacCharacterViewModel : ViewModel() {
        var characterData = MutableLiveData<DTOZodiacCharacter>()
    }
}
