/*
 * Shows a tide curve in a scrolling container, with labels for the highest, lowest and middle
 * heights and a marker line for sea level. initView inflates the layout, binds the child views and
 * links scrolling to the curve, which redraws from a progress value computed on each scroll.
 * setTide works out the label values and the sea-level margin from the data, then hands the same
 * data to the curve view. The child fields stay null until initView runs, which both constructors
 * do.
 */
package com.lanberia.library_weather.weather.widget.tide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanberia.library_weather.R
import com.lanberia.library_weather.weather.fifteen.dto.DTOTide
import com.lanberia.library_weather.weather.widget.CustomScrollView
import app.core.base.AppContext
import java.math.RoundingMode
import java.text.DecimalFormat

class TideParentView : FrameLayout {
    var mScrollView: CustomScrollView? = null
    var mTideView: TideView? = null
    var mTvMax: TextView? = null
    var mTvMin: TextView? = null
    var mTvArg: TextView? = null
    var mLineSeaLevel: View? = null
    var mTvSeaLevel: TextView? = null
    var mRelCoordinate: RelativeLayout? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_tider_parent_view, this)
        mScrollView = view.findViewById(R.id.scroll_view)
        mTideView = view.findViewById(R.id.tide_view)
        mTvMax = view.findViewById(R.id.tv_max)
        mTvMin = view.findViewById(R.id.tv_min)
        mTvArg = view.findViewById(R.id.tv_arg)
        mLineSeaLevel = view.findViewById(R.id.view_sea_level)
        mTvSeaLevel = view.findViewById(R.id.tv_sea_level)
        mRelCoordinate = view.findViewById(R.id.rel_coordinate)

        // Progress is the scroll offset divided by how far the curve overflows the visible width.
        // For example, contentWidth 900, maxW 600 and v 150 give 0.5. When the curve fits,
        // progress stays as it was and no redraw is requested.
        mScrollView?.setOnScrollChangedListener(object : CustomScrollView.OnScrollChangedListener {
            override fun onScrollChanged(v: Int, oldScrollY: Int) {
                // Falls back to 0 when the coordinate column is missing, so the whole view width
                // counts as visible.
                val tvRelW = mRelCoordinate?.width ?: 0
                mTideView?.let {
                    // visible width left for the curve beside the coordinate column
                    val maxW = (width - tvRelW).toFloat()
                    val contentWidth = it.contentWidth

                    if (contentWidth > maxW) {
                        it.scrollProgress = v / (contentWidth - maxW)
                        it.invalidate()
                    }
                }
            }
        })
    }

    /**
     * 设置当地的最高潮和最低潮
     */
    fun setTide(dtoTide: DTOTide) {
        val seaLevel = dtoTide.port?.seaLevel ?: 0f     //海平面
        val tideList = dtoTide.tideList

        //最高
        var maxHeight = 0f
        //最低
        var minHeight = 0f

        // Both extremes start at 0, so the maximum is never below 0 and the minimum never above 0,
        // even when every value has the same sign.
        if (tideList != null) {
            for (tide in tideList) {
                val f = tide.toFloat()
                maxHeight = maxHeight.coerceAtLeast(f)
                minHeight = minHeight.coerceAtMost(f)
            }
        }

        var sdf: String

        // Heights from range can widen the extremes found in tideList.
        dtoTide.range?.let {
            for (heightCurve in it) {
                maxHeight = maxHeight.coerceAtLeast(heightCurve.height)
                minHeight = minHeight.coerceAtMost(heightCurve.height)
            }
        }

        val h = (maxHeight + minHeight) / 2

        // movePointLeft(2) divides by 100 and FLOOR cuts off the rest, so 345.9 shows as 3.45.
        // Trailing zeros are dropped, so 300 shows as 3.
        sdf = DecimalFormat("#.##").apply { roundingMode = RoundingMode.FLOOR }
                .format(maxHeight.toBigDecimal().movePointLeft(2)).toString()
        mTvMax?.text = sdf

        sdf = DecimalFormat("#.##").apply { roundingMode = RoundingMode.FLOOR }
                .format(minHeight.toBigDecimal().movePointLeft(2)).toString()
        mTvMin?.text = sdf

        sdf = DecimalFormat("#.##").apply { roundingMode = RoundingMode.FLOOR }
                .format(h.toBigDecimal().movePointLeft(2)).toString()
        mTvArg?.text = sdf

        //计算海平面的坐标
        val distance = maxHeight - minHeight
        // Skipped when every height is equal, which avoids dividing by zero. The line and its
        // label then keep their previous margins.
        if (distance > 0) {
            //上边距
            val marginsT = 20
            val relMax = 100
            val lpLineSeaLevel = mLineSeaLevel?.layoutParams as RelativeLayout.LayoutParams
            // The line sits seaLevel/distance of the way up a 100 dp band that lies below a 20 dp
            // top gap. For example, seaLevel 50 and distance 200 at density 3 give 0.75 × 300.5 +
            // 60.5 = 285.875, which becomes a 285 px margin.
            val mt = (1 - seaLevel / distance) * dpToPx(relMax.toFloat()) + dpToPx(marginsT.toFloat())
            lpLineSeaLevel.topMargin = mt.toInt()
            mLineSeaLevel?.layoutParams = lpLineSeaLevel

            val lpTvSeaLevel = mTvSeaLevel?.layoutParams as RelativeLayout.LayoutParams
            lpTvSeaLevel.topMargin = mt.toInt()
            mTvSeaLevel?.layoutParams = lpTvSeaLevel

            sdf = DecimalFormat("#.##").apply { roundingMode = RoundingMode.FLOOR }
                    .format(seaLevel.toBigDecimal().movePointLeft(2)).toString()
            mTvSeaLevel?.text = String.format("%s  %s", "海平面", sdf)
        }

        // The curve view gets the unchanged data, not the extremes computed here.
        mTideView?.setTide(dtoTide)
    }

    /**
     * Converts dp to px, assuming a density of 3 when no application or density is available.
     */
    private fun dpToPx(dp: Float): Float {
        // Returns exactly 0 for 0 dp rather than the 0.5 rounding offset added below.
        if (dp == 0f) {
            return 0f
        }
        val resources = AppContext.getContext()?.resources ?: return dp * 3.0f + 0.5f
        val density = resources.displayMetrics.density
        // The added 0.5 makes a later toInt round to the nearest pixel instead of down.
        return if (density == 0f) dp * 3.0f + 0.5f else density * dp + 0.5f
    }
}
