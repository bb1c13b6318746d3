/*
 * Runs a lot-drawing screen: a shake button rocks the lot box, a random lot from qianList is
 * chosen and flown out, and the user then throws a pair of cups up to three times. onCreate wires
 * every button and requests the lot page for the code extra. pickLot does anything only once
 * qianList holds at least one item. pickLot chains animations through their end listeners (box
 * shake, lot fly-out, box fade-in) before the first throw is offered; showResult then rolls each
 * throw, updates holyCount and reveals the next button. Three holy throws in a row lead to the
 * answer screen; any other throw resets holyCount to 0 and offers a new draw.
 */
package com.lanberia.library_weather.wnl.module.qian

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout

import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import app.core.base.AppContext
import app.lib.weather.api.RankingRepository
import base.network.enqueue
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.ActivityLingQianBinding
import com.lanberia.library_weather.wnl.module.qian.dto.DTOLingQianPage

/**
 * 灵签页[code] 灵签的代码
 */
class LingQianActivity : BaseActivity() {

  /** 数据绑定类 */
  @JvmField
  var binding: ActivityLingQianBinding? = null

  /** 灵签集合 */
  @JvmField
  var qianList: List<DTOLingQianPage.DTOLingQianList>? = null

  /** 当前摇到的灵签 */
  @JvmField
  var currentItem: DTOLingQianPage.DTOLingQianList? = null

  /** 摇中圣杯的次数 */
  @JvmField
  var holyCount = 0

  /** 标题 */
  @JvmField
  var title: String? = null

  /** 灵签的code */
  @JvmField
  var code: String? = null

  /** 媒体播放器 */
  @JvmField
  var mediaPlayer: MediaPlayer? = null

  /** 签筒摇动动画 */
  @JvmField
  var shakeAnimator: ValueAnimator? = null

  /** 生命周期 */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityLingQianBinding.inflate(layoutInflater).also { setContentView(it.root) }

    // Falls back to "huangdaxian" when the intent or its extra is missing; the value goes
    // unchanged into the lot-page request at the end of onCreate.
    code = intent?.getStringExtra("arg_code") ?: "huangdaxian"
    ImmersionBar.with(this).statusBarView(binding?.statusBarView).statusBarDarkFont(false).init()
    // Both title-bar buttons simply close the screen.
    binding?.titleBar?.setLeftButtonClickListener { finish() }
    binding?.titleBar?.setRightButtonClickListener { finish() }

    // 摇签筒
    binding?.btShake?.setOnClickListener { v ->
      pickLot()
    }

    // 揭晓杯卦
    binding?.btStartBei?.setOnClickListener { v ->
      binding?.btStartBei?.visibility = View.GONE
      binding?.linearTips?.visibility = View.GONE
      // Slides the drawn lot 90dp left over 900ms. showResult is called right after start(), so
      // the cup fly-in runs alongside this slide, not after it.
      ValueAnimator.ofFloat(0f, 1f).run {
        addUpdateListener { animator ->
          val progress = animator.animatedValue as Float
          binding?.relLingQian?.translationX = -dpToPx(90f) * progress
        }
        duration = 900
        repeatCount = 0
        start()
      }
      // 显示结果
      showResult()
    }

    // 收起tips
    binding?.btContinueBei?.setOnClickListener { v ->
      binding?.btContinueBei?.visibility = View.GONE
      // The lot is already shifted left from the first throw, so only the button and tips are
      // hidden before the next roll.
      binding?.linearTips?.visibility = View.GONE
      // 显示结果
      showResult()
    }

    // 解释
    binding?.btSolution?.setOnClickListener { v ->
      binding?.linearTips?.visibility = View.GONE
      // Does nothing if no lot has been drawn. Otherwise it passes the lot id, and the title only
      // when non-null, then finishes so Back does not return to a completed draw.
      currentItem?.also {
        val id = it.id
        val title2 = title
        startActivity(Intent(this, LingQianAnswerActivity::class.java).apply {
          putExtra("arg_ling_qian_id", id)
          title2?.also { putExtra("arg_ling_qian_title", it) }
        })
        finish()
      }
    }

    // 再求一签
    binding?.btReset?.setOnClickListener { v ->
      binding?.btReset?.visibility = View.GONE
      // Restores the lot and cups to their pre-draw state, including undoing the 90dp slide,
      // before drawing again. holyCount is already 0 here, because this button appears only after
      // a non-holy throw.
      binding?.relBei?.visibility = View.GONE
      binding?.relLingQian?.visibility = View.GONE
      binding?.relLingQian?.translationX = 0f
      binding?.linearTips?.visibility = View.GONE
      pickLot()
    }

    // Tapping shake before qianList holds items has no effect, since pickLot checks the list
    // first.
    RankingRepository.LingQianApi.getInstance().getLingQianPage(code).enqueue(LoadCallback(this))
  }

  /**
   * Only the shake animator and the player are kept in fields, so these two are stopped here. Both
   * are nulled so later code finds nothing left to stop.
   */
  override fun onDestroy() {
    super.onDestroy()
    // 取消动画
    shakeAnimator?.cancel()
    shakeAnimator = null

    // 停止音频
    mediaPlayer?.release()
    mediaPlayer = null

  }

  /** 摇一签 */
  fun pickLot() {
    // A null or empty list leaves the screen unchanged: the shake button stays visible and
    // currentItem keeps its previous value.
    qianList?.also { list ->
      if (list.isNotEmpty()) {
        // 摇签
        currentItem = list.random()

        // 动画摇签，完成后显示结果
        binding?.relShakeLingQian?.visibility = View.VISIBLE
        binding?.tvQianSort?.text = currentItem?.sort
        binding?.imgLingQianBox?.apply {
          alpha = 1f
          visibility = View.VISIBLE
        }

        // Hiding the shake button blocks a second, overlapping draw. Later draws go through
        // btReset instead.
        binding?.btShake?.visibility = View.GONE

        // 签筒摇晃频率很快
        shakeAnimator = ValueAnimator.ofFloat(0f, 0f, 0f, 0f, 0.1f, 0.1f, 0f, -0.1f, 0f, 0.1f, 0f, -0.1f, 0f).apply {
          // Values are fractions of a full turn, so 0.1 × 360 = 36° and the box rocks between −36°
          // and +36°. The pivot is at its horizontal centre, two-thirds down. The first three of
          // the 12 intervals hold at 0, a pause of about 200ms in each 800ms cycle.
          addUpdateListener { animator ->
            val progress = animator.animatedValue as Float
            binding?.imgLingQianBox?.apply {
              pivotX = width / 2f
              pivotY = height / 3f * 2f
              rotation = progress * 360
            }

          }
          addListener(object : Animator.AnimatorListener {
            // Fires once, after all plays, and starts the fly-out chain.
            override fun onAnimationEnd(animation: Animator) {
              binding?.imgLingQian?.visibility = View.VISIBLE
              binding?.relLingQian?.visibility = View.VISIBLE
              binding?.linearTips?.visibility = View.GONE

              binding?.centerView?.let { centerView ->
                val layoutParams = centerView.layoutParams as RelativeLayout.LayoutParams
                // Lifts centerView for the fly-out. For example, at density 3 dpToPx(140) is
                // 420.5, which toInt truncates to 420, so the margin is −420px.
                layoutParams.topMargin = -dpToPx(140f).toInt()
                centerView.layoutParams = layoutParams
              }

              ValueAnimator.ofFloat(0f, 1f).run {
                addUpdateListener { animator ->
                  val progress = animator.animatedValue as Float
                  binding?.relLingQian?.alpha = progress
                  if (progress < 0.5f) {
                    // In the first half the lot rises from 0 to −150dp (0.5 × 300) and grows from
                    // 1.2 to nearly 1.7 scale. In the second half it drops to −50dp at progress 1
                    // (0.5 × 200 − 150) and keeps its last scale.
                    binding?.relLingQian?.translationY = (-progress * dpToPx(300f))
                    binding?.relLingQian?.scaleX = progress + 1.2f
                    binding?.relLingQian?.scaleY = progress + 1.2f
                  } else {
                    binding?.relLingQian?.translationY = ((progress - 0.5f) * dpToPx(200f) + dpToPx(300f) * -0.5f)
                  }
                }
                addListener(object : Animator.AnimatorListener {
                  override fun onAnimationStart(animation: Animator) {
                  }

                  override fun onAnimationEnd(animation: Animator) {
                    binding?.relShakeLingQian?.visibility = View.GONE
                    binding?.imgLingQianBox?.visibility = View.VISIBLE

                    binding?.centerView?.let { centerView ->
                      val layoutParams = centerView.layoutParams as RelativeLayout.LayoutParams
                      // Once the lot has landed, centerView moves to −70dp.
                      layoutParams.topMargin = -dpToPx(70f).toInt()
                      centerView.layoutParams = layoutParams
                    }
                    // 杯卦先隐藏在左上方，揭晓时再飞入
                    binding?.relBei?.alpha = 0f
                    // These offsets equal the first frame of showResult's fly-in (−150dp ×
                    // remaining 1), so the cups start exactly from this hidden spot.
                    binding?.relBei?.translationX = -dpToPx(150f)
                    binding?.relBei?.translationY = -dpToPx(150f)
                    binding?.relBei?.visibility = View.VISIBLE

                    // 签筒淡入
                    ValueAnimator.ofFloat(0f, 1f).run {
                      addUpdateListener { animator ->
                        val progress = animator.animatedValue as Float
                        // The box was left at alpha 1, so the first frame drops it to 0 and it
                        // fades back in over 500ms.
                        binding?.imgLingQianBox?.alpha = progress
                      }
                      addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                          // 显示揭晓按钮
                          binding?.btStartBei?.visibility = View.VISIBLE

                          // 显示tips框
                          binding?.tvTipsTitle?.text = "掷第一杯"
                          // The throw button and tips appear only after the fade ends, so a throw
                          // cannot start mid-animation.
                          binding?.tvTipsContent?.text = "点击投虔诚杯 跟神明沟通"
                          binding?.linearTips?.visibility = View.VISIBLE

                          // 关闭摇签筒
                          shakeAnimator?.cancel()
                          // The shake has already finished by now. The field is cleared and the
                          // sound from the shake start is released, so the next pickLot creates a
                          // fresh player.
                          shakeAnimator = null


                          mediaPlayer?.release()
                          mediaPlayer = null
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                      })
                      duration = 500
                      interpolator = AccelerateDecelerateInterpolator()
                      repeatCount = 0
                      start()
                    }
                  }

                  override fun onAnimationCancel(animation: Animator) {}

                  override fun onAnimationRepeat(animation: Animator) {}
                })
                duration = 700
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = 0
                start()
              }
            }

            override fun onAnimationStart(animation: Animator) {
              // Called once at the first play, not on each repeat, so one player is created per
              // draw.
              mediaPlayer = MediaPlayer.create(this@LingQianActivity, R.raw.qianyaobeipifu)
              mediaPlayer?.start()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
          })
          duration = 800
          // A repeatCount of 2 means three plays, 2400ms in all.
          repeatCount = 2
          start()
        }
      }
    }
  }

  /** 显示结果 */
  fun showResult() {
    // Rolls 1–100. 95–100 (6 in 100) is a laughing cup, 90–94 is a yin cup, and 1–89 counts as
    // holy.
    when ((1..100).random()) {
      in 95..100 -> {
        holyCount = 0
        binding?.imgBeiLeft?.setImageResource(R.mipmap.ic_lingqian_left_ping)
        binding?.imgBeiRight?.setImageResource(R.mipmap.ic_lingqian_right_ping)
        binding?.tvTipsTitle?.text = "您摇到了${currentItem?.sort}"
        binding?.tvTipsContent?.text = "您掷出了笑杯，该签不灵，请重新抽签"
      }

      in 90..95 -> {
        // 95 already matched the branch above, so this branch only gets 90–94, 5 in 100.
        holyCount = 0
        binding?.imgBeiLeft?.setImageResource(R.mipmap.ic_lingqian_left_ao)
        binding?.imgBeiRight?.setImageResource(R.mipmap.ic_lingqian_right_ao)
        binding?.tvTipsTitle?.text = "您摇到了${currentItem?.sort}"
        binding?.tvTipsContent?.text = "您掷出了阴杯，该签不灵，请重新抽签"
      }

      else -> {
        // holyCount is not reset between throws of the same lot while they stay holy, so three
        // holy throws in a row reach 3.
        holyCount++
        if ((1..2).random() == 1) {
          // The two holy image pairs only mirror which cup lies which way; the outcome is the
          // same.
          binding?.imgBeiLeft?.setImageResource(R.mipmap.ic_lingqian_left_ao)
          binding?.imgBeiRight?.setImageResource(R.mipmap.ic_lingqian_right_ping)
        } else {
          binding?.imgBeiLeft?.setImageResource(R.mipmap.ic_lingqian_left_ping)
          binding?.imgBeiRight?.setImageResource(R.mipmap.ic_lingqian_right_ao)
        }

        // No case above 3 is needed here. At 3 only the solve button is shown, so no further throw
        // follows.
        when (holyCount) {
          1 -> {
            binding?.tvTipsTitle?.text = "您摇到了${currentItem?.sort}"
            binding?.tvTipsContent?.text = "恭喜您掷出了圣杯！请再掷一次"
          }

          2 -> {
            binding?.tvTipsTitle?.text = "您摇到了${currentItem?.sort}"
            binding?.tvTipsContent?.text = "恭喜您掷出了两次圣杯！请再掷一次"
          }

          3 -> {
            binding?.tvTipsTitle?.text = "恭喜您！连续三次掷出圣杯"
            binding?.tvTipsContent?.text = "点击解灵签"
          }
        }
      }

    }

    // 动画转圈切换
    val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
    // Spins each cup about its own centre once every 300ms, without end, until onAnimationEnd
    // clears it.
    val animation = RotateAnimation(
      0f,
      360f,
      RotateAnimation.RELATIVE_TO_SELF,
      0.5f,
      RotateAnimation.RELATIVE_TO_SELF,
      0.5f
    ).apply {
      duration = 300
      interpolator = LinearInterpolator()
      repeatCount = Animation.INFINITE
    }
    valueAnimator.apply {
      addUpdateListener { animator ->
        val progress = animator.animatedValue as Float
        val remaining = 1 - progress
        // At progress 0 the cups sit at (−150dp, −150dp), invisible, at 0.3 scale. At 1 they reach
        // their layout position at full opacity and 1.3 scale.
        binding?.relBei?.translationX = -dpToPx(150f) * remaining
        binding?.relBei?.translationY = -dpToPx(150f) * remaining
        binding?.relBei?.alpha = progress
        binding?.imgBeiLeft?.scaleX = progress + 0.3f
        binding?.imgBeiLeft?.scaleY = progress + 0.3f
        binding?.imgBeiRight?.scaleX = progress + 0.3f
        binding?.imgBeiRight?.scaleY = progress + 0.3f

      }
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
          // 杯卦飞入时转圈
          binding?.imgBeiLeft?.startAnimation(animation)
          binding?.imgBeiRight?.startAnimation(animation)
        }

        override fun onAnimationEnd(animator: Animator) {
          // The spin stops only when the fly-in ends, so the cups come to rest at the moment they
          // land.
          binding?.imgBeiLeft?.clearAnimation()
          binding?.imgBeiRight?.clearAnimation()

          // 没有圣杯需重新抽签，三次圣杯可解签，否则继续掷杯
          when (holyCount) {
            0 -> binding?.btReset?.visibility = View.VISIBLE
            3 -> binding?.btSolution?.visibility = View.VISIBLE
            else -> binding?.btContinueBei?.visibility = View.VISIBLE
          }

          // 显示文字提示
          binding?.linearTips?.visibility = View.VISIBLE

        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
      })
      duration = 900
      interpolator = DecelerateInterpolator()
      repeatCount = 0
      start()
    }
  }

  /** dp 转 px，取不到资源时按 3 倍密度计算 */
  private fun dpToPx(dp: Float): Float {
    // A zero size returns 0 directly, so the 0.5 offset is never added to it.
    if (dp == 0f) return 0f
    // With no context, the density falls back to 3, so 90dp gives 270.5.
    val resources = AppContext.getContext()?.resources ?: return dp * 3f + 0.5f
    val density = resources.displayMetrics.density
    // The added 0.5 rounds for callers that truncate with toInt. For example, 90dp at density 2.75
    // gives 248.0, and 140dp at density 3 gives 420.5, which truncates to 420.
    return (if (density == 0f) dp * 3f else density * dp) + 0.5f
  }

}
