/*
 * Shows the interpretation of one dream and keeps its full text locked until it is paid for or a
 * rewarded video is watched. onCreate reads the dream id and name from the intent, wires the
 * views, and requests the detail both through the view model's LiveData and a direct repository
 * call; each result goes to onDetailLoaded. That method either calls showPreview or shows a locked
 * view with a two-paragraph teaser plus either the video button or a price card with a 15-minute
 * countdown. Paying goes through requestPay, which encrypts the order parameters and passes the
 * returned order to PayManager. Payment success, an order that needs no payment, or a fully
 * watched video all end in showPreview, and the activity is registered with PayManager between
 * onCreate and onDestroy.
 */
package com.lanberia.library_weather.wnl.module.dream

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.WnlActivityDreamResultBinding
import com.lanberia.library_weather.wnl.module.dream.dto.DTODreamDetail
import com.lanberia.library_weather.wnl.module.dream.viewmodel.DreamDetailViewModel
import com.lanberia.library_weather.wnl.module.qian.dto.DTOLingQianPayOrder
import app.ad.config.AdConfigManager
import app.lib.ad.core.AdController
import app.lib.ad.core.AdRequest
import app.lib.ad.core.RewardVideoListener
import app.core.base.crypto.ShareKeys
import app.core.base.pay.sdk.PayCallback
import app.core.base.pay.sdk.PayInfo
import app.core.base.pay.sdk.PayManager
import app.lib.weather.api.RankingRepository
import base.network.RankingCallback
import base.network.enqueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * 解梦结果
 */
class DreamResultActivity : BaseActivity(), PayCallback {
    /**
     * Null until onCreate inflates it, which is why later view access uses safe calls.
     */
    private var binding: WnlActivityDreamResultBinding? = null

    private var viewModel: DreamDetailViewModel? = null

    /**
     * Falls back to 0 when the intent has no id extra, and is sent as a decimal string in the
     * detail request.
     */
    private var dreamId: Long = 0
    private var dreamName: String? = null

    /**
     * Last non-null detail received. onPayClick ignores taps and showPreview renders nothing until
     * it is set.
     */
    private var detail: DTODreamDetail? = null

    /**
     * Blocks a second ad load while one is loading or showing.
     */
    private var videoLoading = false
    /**
     * Records whether the current ad reached completion; it is checked when the ad closes.
     */
    private var videoWatched = false

    /**
     * Handle on the running countdown, so showPreview can cancel it once the content is unlocked.
     */
    private var countdownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //获取传过来的值
        val intent = intent
        if (intent != null) {
            dreamId = intent.getLongExtra("arg_dream_id", 0)
            dreamName = intent.getStringExtra("arg_dream_name")
        }

        binding = WnlActivityDreamResultBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.status_bar_view))
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        viewModel =
            ViewModelProvider(this)[DreamDetailViewModel::class.java]

        binding?.titleBarDreamDetail?.setTitle(dreamName)
        binding?.titleBarDreamDetail?.setLeftButtonClickListener {
            this@DreamResultActivity.finish()
        }

        // The observed detail goes to the same handler as the repository request below, so either
        // source can fill the screen.
        viewModel?.detail?.observe(this) {
            this.onDetailLoaded(it)
        }

        binding?.relWxPay?.setOnClickListener {
            this.onWxPayRowClick(it)
        }
        binding?.relAliPay?.setOnClickListener {
            this.onAliPayRowClick(it)
        }
        // The two listeners keep the payment choices exclusive: checking one box unchecks the
        // other, while unchecking does nothing more.
        binding?.cbWx?.setOnCheckedChangeListener { buttonView, isChecked ->
            this.onWxCheckedChanged(
                buttonView,
                isChecked
            )
        }
        binding?.cbAli?.setOnCheckedChangeListener { buttonView, isChecked ->
            this.onAliCheckedChanged(
                buttonView,
                isChecked
            )
        }
        binding?.imgPriceNext?.setOnClickListener {
            this.onPayClick(it)
        }

        binding?.imgVideoNext?.setOnClickListener {
            this.onVideoClick(it)
        }

        // The numeric id is sent as its string form, for example 42 becomes "42".
        val cacheQianCode = dreamId.toString()
        RankingRepository.LingQianApi.getInstance()
            .requestDreamDetail(cacheQianCode)
            .enqueue(object : RankingCallback() {
                // The body is cast to the detail type; a null body is ignored by onDetailLoaded.
                // Failures and error responses are dropped, so the layout stays as inflated.
                override fun onSuccess(body: Any?, responseCode: Int, msg: String?) {
                    this@DreamResultActivity.onDetailLoaded(body as DTODreamDetail?)
                }

                override fun onFailure(call: Call<*>, t: Throwable) {
                }

                override fun onError(response: Response<*>) {
                }
            })

        //注册支付成功的监听
        PayManager.get().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        PayManager.get().unregister(this)
    }

    /**
     * A null detail changes nothing. isLocked == 0 selects the locked layout, and any other value
     * shows the full text at once.
     */
    private fun onDetailLoaded(d: DTODreamDetail?) {
        if (d != null) {
            this.detail = d
            if (d.isLocked == 0) {
                binding?.relBottom?.visibility = View.VISIBLE
                binding?.relLock?.visibility = View.VISIBLE
                binding?.scrollUnlock?.visibility = View.GONE

                val contentRaw = d.content
                // Splits on newlines and drops empty lines. For example, "a\n\nb\nc" gives [a, b,
                // c]; three items is below five, so the full text is shown instead of a teaser.
                val contentRawList = contentRaw?.split("\n")?.filter { i -> i.isNotEmpty() }
                if (contentRawList != null && contentRawList.size >= 5) {
                    // 多于4段的情况才会有内容
                    val contentBuilder = StringBuilder()
                    // 只预览前两段
                    var lineCount = 0
                    // The list holds no empty lines, so the loop stops after two paragraphs, which
                    // are joined with no separator. For example, [p1, p2, p3, p4, p5] gives
                    // "p1p2".
                    for (line in contentRawList) {
                        contentBuilder.append(line)
                        if (line.isNotEmpty() && ++lineCount >= 2) {
                            break
                        }
                    }
                    if (contentRawList.isNotEmpty()) {
                        // The overload with FROM_HTML_MODE_LEGACY needs API 24 (N). Older devices
                        // use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding?.tvContentLock?.text =
                                Html.fromHtml(contentBuilder.toString(), Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            binding?.tvContentLock?.text = Html.fromHtml(contentBuilder.toString())
                        }
                    }
                    // With payType 1 and an ad placement found, the price card is hidden and the
                    // video button is shown. Every other case shows the price card and countdown.
                    if (d.payType == 1) {
                        val adConfig = let {
                            AdConfigManager.findPlace("")
                        }
                        if (adConfig != null) {
                            binding?.cardViewPrice?.visibility = View.GONE
                            binding?.relVideoBottom?.visibility = View.VISIBLE
                        } else {
                            this.showLockedState(d)
                        }
                    } else {
                        this.showLockedState(d)
                    }
                } else {
                    this.showPreview()
                }
            } else {
                this.showPreview()
            }
        }
    }

    /**
     * Tapping a row only checks its box. The check listener then clears the other box.
     */
    private fun onWxPayRowClick(v: View) {
        binding?.cbWx?.isChecked = true
    }

    private fun onAliPayRowClick(v: View) {
        binding?.cbAli?.isChecked = true
    }

    private fun onWxCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding?.cbAli?.isChecked=false
        }
    }

    private fun onAliCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding?.cbWx?.isChecked=false
        }
    }

    /**
     * Does nothing before the detail has arrived or when neither box is checked.
     */
    private fun onPayClick(v: View) {
        val d = detail
        if (d != null) {
            if (binding?.cbWx != null && binding?.cbWx?.isChecked == true) {
                this.requestPay(2, "")
            } else if (binding?.cbAli != null && binding?.cbAli?.isChecked == true) {
                this.requestPay(2, "")
            }
        }
    }

    private fun onPayFailed(payTag: Int, payType: String?) {
        this.requestPay(payTag, null)
    }

    /**
     * While an ad is in progress, further taps only repeat the toast. A new attempt resets
     * videoWatched, so a completion from an earlier ad cannot unlock this one.
     */
    private fun onVideoClick(v: View) {
        if (videoLoading) {
            ToastUtils.showShort("视频加载中……")
        } else {
            val adController = AdController()
            val request = AdRequest()
            request.adId = ""

            videoWatched = false
            videoLoading = true
            ToastUtils.showShort("视频加载中……")

            adController.loadRewardVideo(
                this,
                "ling_qian",
                request,
                object : RewardVideoListener {
                    override fun onVideoComplete() {
                        videoWatched = true
                    }

                    // Closing the ad re-enables the button. The content is unlocked only if the
                    // video reached completion before the close.
                    override fun onClose() {
                        videoLoading = false
                        if (videoWatched) {
                            showPreview()
                        }
                    }

                    // Clearing the flag on error lets the user tap again to retry.
                    override fun onError(msg: String?) {
                        videoLoading = false
                    }
                })
        }
    }

    /**
     * Builds a JSON object with a fixed code, the dream id and the pay tag; pay_type is added only
     * when the tag is 2. The whole JSON string is encrypted with ShareKeys and sent as one value.
     * Failures and error responses are ignored.
     */
    private fun requestPay(payTag: Int, payType: String?) {
        val cacheDreamCode = detail?.dreamId
        val params = JSONObject()
        params.put("divination_code", "zhougongjiemeng")
        params.put("divination_id", cacheDreamCode)
        params.put("pay_tag", payTag)
        if (payTag == 2) {
            params.put("pay_type", payType)
        }
        val encryptReqId = ShareKeys.encrypt(params.toString())
        RankingRepository.LingQianApi.getInstance()
            .getLingQianPayOrder(encryptReqId)
            .enqueue(object : RankingCallback() {
                override fun onSuccess(
                    body: Any?,
                    responseCode: Int,
                    msg: String?
                ) {
                    val order =
                        body as DTOLingQianPayOrder?
                    if (order != null) {
                        // An order with needPay false unlocks at once. Otherwise the payment is
                        // started through PayManager, and its success arrives later in
                        // onPaySuccess.
                        if (order.needPay) {
                            val type = order.type
                            if (type == "") {
                                val payment = order.payment
                                val param = payment?.param
                                val request = PayInfo()
                                request.title = ""
                                request.param = param
                                PayManager.get().payEXE(
                                    this@DreamResultActivity,
                                    request
                                )
                            } else if (type == "") {
                                val payment = order.payment
                                if (payment != null) {
                                    // Copies the order's payment fields into the PayInfo handed to
                                    // wxAPI. Nothing is started when the payment block is null.
                                    val request = PayInfo()
                                    request.source = ShareKeys.decrypt("")
                                    request.wxAppId = payment.partnerId
                                    request.wxPrepayId = payment.prepayId
                                    request.wxPackage = payment.packageStr
                                    request.wxNonceStr = payment.nonceStr
                                    request.wxCreateTime = payment.timestamp
                                    request.title = ""
                                    request.wxSign = payment.sign
                                    PayManager.get().wxAPI(
                                        this@DreamResultActivity,
                                        request
                                    )
                                }
                            }
                        } else {
                            this@DreamResultActivity.showPreview()
                        }
                    }
                }

                override fun onFailure(call: Call<*>, t: Throwable) {
                }

                override fun onError(response: Response<*>) {
                }
            })
    }

    /**
     * 显示支付前的状态
     */
    private fun showLockedState(d: DTODreamDetail) {
        // Emits the remaining milliseconds from 900000 (15 minutes) down to 1000, one value per
        // second, 900 values in all. It is produced on Dispatchers.Default and collected in
        // lifecycleScope. Zero is never emitted, so the last text shown is 00:01. onCompletion
        // hides the labels when the count runs out and also when the job is cancelled by
        // showPreview or by the lifecycle ending.
        countdownJob = flow {
            var countDuration = 900000L
            while (countDuration > 0) {
                emit(countDuration)
                delay(1000L)
                countDuration -= 1000L
            }
        }.flowOn(Dispatchers.Default).onStart {
            binding?.tvRightTitle?.visibility = View.VISIBLE
            binding?.tvCountDown?.visibility = View.VISIBLE
        }.onCompletion {
            binding?.tvRightTitle?.visibility = View.GONE
            binding?.tvCountDown?.visibility = View.GONE
        }.onEach {
            this.showCountdown(it)
        }.launchIn(lifecycleScope)

        binding?.cardViewPrice?.visibility = View.VISIBLE
        binding?.relVideoBottom?.visibility = View.GONE

        binding?.tvPrice?.text = d.payPrice.toString()
        // Assigning flags replaces the paint's existing flags, so anti-aliasing is set again next
        // to the strikethrough.
        binding?.tvPriceOrigin?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding?.tvPriceOrigin?.text = "" + d.payOriginPrice

        val cachePayPlatform = d.payPlatform
        // A null or empty platform list skips both showing the rows and the default selection.
        // Otherwise each listed platform shows its row, and the first entry decides which box
        // starts checked.
        if (!cachePayPlatform.isNullOrEmpty()) {
            for (s in cachePayPlatform) {
                if ("" == s) {
                    binding?.relWxPay?.visibility = View.VISIBLE
                } else if ("" == s) {
                    binding?.relAliPay?.visibility = View.VISIBLE
                }
            }

            val cacheWxAliPay = cachePayPlatform[0]
            if (cacheWxAliPay == "") {
                binding?.cbWx?.isChecked = true
            } else if (cacheWxAliPay == "") {
                binding?.cbAli?.isChecked = true
            }
        }
    }

    /**
     * Minutes are not wrapped at 60. For example, 125000 ms gives min 2 and second 5, shown as
     * "02:05", and 900000 gives "15:00".
     */
    private fun showCountdown(millisecond: Long) {
        val second = (millisecond / 1000) % 60
        val min = millisecond / (1000 * 60)
        val countBuilder = StringBuilder()
        countBuilder.append(if (min < 10) "0$min" else min.toString())
            .append(":")
            .append(if (second < 10) "0$second" else second.toString())
        binding?.tvCountDown?.text = countBuilder.toString()
    }

    /**
     * Only onPaySuccess unlocks the content. A finished payment without success leaves the locked
     * view as it is.
     */
    override fun onPayFinished(type: String?) {
    }

    override fun onPaySuccess(type: String?) {
        this.showPreview()
    }

    /**
     * Reached from payment success, a free order, a watched video, or a detail that needs no
     * unlock. It stops the countdown, hides the lock panel and renders the full content as HTML;
     * calling it again only re-renders the same text.
     */
    private fun showPreview() {
        countdownJob?.cancel()

        val d = detail
        if (d != null) {
            binding?.relLock?.visibility = View.GONE
            binding?.scrollUnlock?.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding?.tvContent?.text = Html.fromHtml(d.content, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding?.tvContent?.text = Html.fromHtml(d.content)
            }
        }
    }
}
