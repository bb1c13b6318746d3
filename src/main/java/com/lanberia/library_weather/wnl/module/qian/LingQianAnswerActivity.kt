/*
 * Shows an answer whose visible part is listed in one RecyclerView and whose hidden part is listed
 * in a second one, revealed only once the answer is unlocked. onCreate wires the views, registers
 * this activity with PayManager and asks the API for the answer by an intent id, handing the
 * response to a callback built with this activity. showPayInfo starts a 15-minute countdown and
 * fills in the price and payment rows. A checkbox choice leads to requestPayOrder, whose reply
 * either opens a payment SDK or unlocks at once. Unlocking, through onPaySuccess or that reply,
 * runs showUnlockedAnswer, which also stops the countdown.
 */
package com.lanberia.library_weather.wnl.module.qian

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.lib.ad.core.AdController
import app.lib.ad.core.AdRequest
import app.core.base.crypto.ShareKeys
import app.core.base.pay.sdk.PayCallback
import app.core.base.pay.sdk.PayInfo
import app.core.base.pay.sdk.PayManager
import app.core.weather.calendar.module.qian.LingQianAnswerCallback
import app.core.weather.calendar.module.qian.LingQianRewardVideoListener
import app.lib.weather.api.RankingRepository
import base.network.RankingCallback
import base.network.enqueue
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.ActivityLingQianAnswerBinding
import com.lanberia.library_weather.wnl.module.qian.adapter.LingQianContentAdapter
import com.lanberia.library_weather.wnl.module.qian.dto.DTOLingQianAnswer
import com.lanberia.library_weather.wnl.module.qian.dto.DTOLingQianPayOrder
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

class LingQianAnswerActivity : BaseActivity(), PayCallback {
  /**
   * Set in onCreate before any listener is attached, so the safe calls elsewhere only matter after
   * the views are gone.
   */
  var binding: ActivityLingQianAnswerBinding? = null

  var contentAdapter: LingQianContentAdapter? = null
  var hideAdapter: LingQianContentAdapter? = null

  /**
   * Nothing in this file assigns it, yet onConfirmPayClick, requestPayOrder and showUnlockedAnswer
   * all do nothing useful while it is null.
   */
  var answer: DTOLingQianAnswer? = null
  /**
   * Both flags are public, so the reward-video listener, which gets this activity, can reach them.
   */
  var videoUnlocked: Boolean = false
  var videoLoading: Boolean = false
  var countDownJob: Job? = null

  override fun onPaySuccess(sdk: String?) {
    showUnlockedAnswer()
  }

  override fun onPayFinished(sdk: String?) {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val viewBinding = ActivityLingQianAnswerBinding.inflate(layoutInflater)
    binding = viewBinding
    setContentView(viewBinding.root)

    // 标题
    binding?.titleBar?.setTitle("")

    // 内容显示
    contentAdapter = LingQianContentAdapter()
    binding?.recyclerAnswer?.apply {
      adapter = contentAdapter
      layoutManager = LinearLayoutManager(this@LingQianAnswerActivity)
    }

    // 遮罩显示
    hideAdapter = LingQianContentAdapter()
    binding?.recyclerHide?.apply {
      adapter = hideAdapter
      layoutManager = LinearLayoutManager(this@LingQianAnswerActivity)
    }

    // 沉浸式
    ImmersionBar.with(this)
      .statusBarView(binding?.statusBarView)
      .statusBarColor(R.color.base_app_red)
      .statusBarDarkFont(false)
      .init()

    binding?.titleBar?.setLeftButtonClickListener {
      finish()
    }

    binding?.imgPriceNext?.setOnClickListener(::onConfirmPayClick)
    binding?.imgVideoNext?.setOnClickListener(::onWatchVideoClick)
    binding?.relAliPay?.setOnClickListener(::onAliRowClick)
    binding?.relWxPay?.setOnClickListener(::onWxRowClick)
    binding?.cbAli?.setOnCheckedChangeListener(::onAliCheckedChanged)
    binding?.cbWx?.setOnCheckedChangeListener(::onWxCheckedChanged)

    // Paired with unregister in onDestroy so PayManager never keeps calling a destroyed activity.
    PayManager.get().register(this)

    // 请求签文结果
    val lingQianId = intent?.getIntExtra("arg_ling_qian_id", 0) ?: 0
    RankingRepository.LingQianApi.getInstance().getLingQianImageAnswer(lingQianId)
      .enqueue(LingQianAnswerCallback(this))
  }

  override fun onDestroy() {
    super.onDestroy()

    PayManager.get().unregister(this)
  }

  /**
   * Splits the remaining milliseconds into zero-padded minutes and seconds, e.g. 605000 gives 10
   * minutes and 5 seconds, shown as "10:05"; 900000 shows "15:00".
   */
  private fun updateCountDown(ms: Long) {
    // 显示倒计时
    val seconds = (ms / 1000) % 60
    val minutes = ms / 60000
    binding?.tvCountDown?.text = StringBuilder().apply {
      append(if (minutes < 10) "0${minutes}" else "$minutes")
      append(":")
      append(if (seconds < 10) "0${seconds}" else "$seconds")
    }.toString()
  }

  fun showUnlockedAnswer() {
    // Cancelling first makes onCompletion hide the timer views, even when answer is null and
    // nothing else changes.
    countDownJob?.cancel()
    answer?.let {
      binding?.relBottom?.visibility = View.GONE
      binding?.recyclerHide?.visibility = View.VISIBLE
      // The hidden list is filled only here, so the second RecyclerView stays empty until
      // unlocked.
      hideAdapter?.setData(it.hide)
      binding?.relLock?.visibility = View.GONE
    }
  }

  fun showPayInfo(answer: DTOLingQianAnswer) {
    // 15min 付款倒计时
    val countDownFlow = flow {
      // Counts 900000 down to 0 in 1000 ms steps, emitting 901 values over about 15 minutes.
      var ms = 15 * 60 * 1000L
      while (ms >= 0) {
        emit(ms)
        delay(1000)
        ms -= 1000L
      }
    }
      .flowOn(Dispatchers.Default)
      .onStart {
        binding?.tvRightTitle?.visibility = View.VISIBLE
        binding?.tvCountDown?.visibility = View.VISIBLE
      }
      .onCompletion {
        binding?.tvRightTitle?.visibility = View.GONE
        binding?.tvCountDown?.visibility = View.GONE
      }
      .onEach {
        updateCountDown(it)
      }

    // Launched in lifecycleScope, so the countdown also stops when the activity is destroyed.
    countDownJob = countDownFlow
      .launchIn(lifecycleScope)
    binding?.cardViewPrice?.visibility = View.VISIBLE
    binding?.relVideoBottom?.visibility = View.GONE
    binding?.tvPrice?.text = "${answer.payPrice}"
    // Assigns rather than adds flags, leaving the paint with just strike-through and
    // anti-aliasing.
    binding?.tvPriceOrigin?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    binding?.tvPriceOrigin?.text = "${answer.payOriginalPrice}"
    answer.payPlatform?.let {
      // 可选支付平台
      for (type in it) {
        if (type == "") {
          binding?.relWxPay?.visibility = View.VISIBLE
        } else if (type == "") {
          binding?.relAliPay?.visibility = View.VISIBLE
        }
      }

      // 默认支付平台
      if (it.isNotEmpty()) {
        when (it[0]) {
          "" -> {
            binding?.cbWx?.isChecked = true
          }
          "" -> {
            binding?.cbAli?.isChecked = true
          }
        }
      }
    }
  }

  private fun onWatchVideoClick(view: View) {
    // Guards against starting a second ad load while one is still in progress.
    if (videoLoading) {
      ToastUtils.showShort("视频加载中……")
      return
    }

    val adController = AdController()
    val adRequest = AdRequest()
    adRequest.adId = ""
    // Reset before each load so a reward earned earlier cannot count for this attempt.
    videoUnlocked = false
    videoLoading = true
    ToastUtils.showShort("视频加载中……")
    adController.loadRewardVideo(
      this,
      "ling_qian",
      adRequest,
      LingQianRewardVideoListener(this)
    )
  }

  private fun onConfirmPayClick(view: View) {
    // Without a loaded answer there is no code or id to build an order from.
    if (answer == null) {
      return
    }

    // A pay order is requested only when one of the two payment boxes is ticked.
    if (binding?.cbAli?.isChecked != true && binding?.cbWx?.isChecked != true) {
      return
    }

    // 请求第三方支付参数
    val title = ""
    // Tag 2 makes requestPayOrder include pay_type in the request.
    requestPayOrder(2, title)
  }

  /**
   * This listener and onAliCheckedChanged keep the two boxes mutually exclusive: checking one
   * unchecks the other.
   */
  private fun onWxCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    if (isChecked) {
      binding?.cbAli?.isChecked = false
    }
  }

  private fun onAliCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    if (isChecked) {
      binding?.cbWx?.isChecked = false
    }
  }

  /**
   * Ticking the box fires onWxCheckedChanged, which unchecks the Ali box, so a row tap switches
   * the choice.
   */
  private fun onWxRowClick(view: View) {
    binding?.cbWx?.isChecked = true
  }

  private fun onAliRowClick(view: View) {
    binding?.cbAli?.isChecked = true
  }

  /**
   * Builds the order JSON from the current answer, encrypts it with ShareKeys and posts it; when
   * answer is null both ids go in as null.
   */
  fun requestPayOrder(payTag: Int, payType: String? = null) {
    val code = answer?.code
    val divinationId = answer?.id
    val jsonObject = JSONObject()
    jsonObject.put("divination_code", code)
    jsonObject.put("divination_id", divinationId)
    jsonObject.put("pay_tag", payTag)
    // pay_type is only sent for third-party payment
    if (payTag == 2) {
      jsonObject.put("pay_type", payType)
    }
    // The server gets only the encrypted string, not the raw JSON.
    val data = ShareKeys.encrypt(jsonObject.toString())
    RankingRepository.LingQianApi.getInstance().getLingQianPayOrder(data)
      .enqueue(object : RankingCallback() {
        override fun onSuccess(body: Any?, code: Int, msg: String?) {
          // A null or missing body ends the callback silently, leaving the screen unchanged.
          val info = body as DTOLingQianPayOrder? ?: return
          if (info.needPay) {
            if (info.type == "") {
              // 第三方支付
              val param = info.payment?.param

              val payInfo = PayInfo()
              payInfo.title = ""
              payInfo.param = param
              // The SDK reports back through the registered PayCallback, where onPaySuccess
              // unlocks the answer.
              PayManager.get().payEXE(this@LingQianAnswerActivity, payInfo)
            } else if (info.type == "") {
              // 微信支付
              val payment = info.payment ?: return

              val payInfo = PayInfo()
              payInfo.source = ShareKeys.decrypt("")
              payInfo.wxAppId = payment.partnerId
              payInfo.wxPrepayId = payment.prepayId
              payInfo.wxPackage = payment.packageStr
              payInfo.wxNonceStr = payment.nonceStr
              payInfo.wxCreateTime = payment.timestamp
              payInfo.title = ""

              payInfo.wxSign = payment.sign
              PayManager.get().wxAPI(this@LingQianAnswerActivity, payInfo)
            }
          } else {
            // When the server says no payment is needed, the hidden content is shown right away.
            showUnlockedAnswer()
          }
        }

        override fun onError(response: Response<*>) {
        }

        override fun onFailure(call: Call<*>, t: Throwable) {
        }
      })
  }
}
