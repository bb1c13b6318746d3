/*
 * Draws a tide curve from DTOTide's hourly heights and a marker whose place along the curve comes
 * from scrollProgress. setTide stores the heights, fixes the vertical scale from them and the high
 * and low waters, and sets contentWidth; onMeasure sizes the view to that width, and onDraw maps
 * indexes to x and heights to y through x() and y().
 */
package com.lanberia.library_weather.weather.widget.tide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.lanberia.library_weather.weather.fifteen.dto.DTOTide

/**
 * A day's tide curve, one point an hour, in the 100dp band 20dp below the top that TideParentView
 * labels; a marker at scrollProgress along the curve shows the height there.
 */
class TideView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val step = 40 * density
    private val padding = 16 * density
    private val top = 20 * density
    private val band = 100 * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.parseColor("#3D8BF2")
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 11 * density
        color = Color.DKGRAY
    }
    private var heights: List<Float> = emptyList()
    private var max = 0f
    private var min = 0f

    var contentWidth = 0f
    /**
     * Changing this does not redraw the view; the marker moves only after invalidate().
     */
    var scrollProgress = 0f

    fun setTide(tide: DTOTide) {
        heights = tide.tideList ?: emptyList()
        val all = heights + (tide.range?.map { it.height } ?: emptyList())
        // The scale always includes zero: max is at least 0 and min at most 0, so heights of 120
        // to 340 span 0 to 340; with no data both stay 0.
        max = all.maxOrNull()?.coerceAtLeast(0f) ?: 0f
        min = all.minOrNull()?.coerceAtMost(0f) ?: 0f
        // 24 heights give 40 × 23 + 2 × 16 = 952dp, and an empty list gives 32dp; requestLayout is
        // needed because the measured width changes.
        contentWidth = step * (heights.size - 1).coerceAtLeast(0) + 2 * padding
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width ignores the spec and is exactly contentWidth, 0 before setTide; the height
        // asks for 144dp (top, band and labels), limited by the spec.
        setMeasuredDimension(contentWidth.toInt(), resolveSize((top + band + 24 * density).toInt(), heightMeasureSpec))
    }

    private fun x(index: Float) = padding + index * step

    /**
     * Puts max at the band's top and min at its bottom: with max 300 and min 0, a height of 150
     * lands at 20 + 0.5 × 100 = 70dp; when max equals min, every point sits on the bottom edge
     * with no division by zero.
     */
    private fun y(height: Float) = if (max > min) top + (max - height) / (max - min) * band else top + band

    override fun onDraw(canvas: Canvas) {
        if (heights.isEmpty()) return
        val path = Path()
        heights.forEachIndexed { i, h ->
            if (i == 0) path.moveTo(x(0f), y(h)) else path.lineTo(x(i.toFloat()), y(h))
            if (i % 3 == 0) canvas.drawText(String.format("%02d:00", i), x(i.toFloat()) - 14 * density, top + band + 18 * density, textPaint)
        }
        canvas.drawPath(path, linePaint)
        // The marker's height is read between the two hours around it.
        val at = scrollProgress.coerceIn(0f, 1f) * (heights.size - 1)
        val before = heights[at.toInt()]
        // The next index is capped at the last one, so progress 1 reads heights[23] without
        // stepping past the end.
        val height = before + (heights[Math.min(at.toInt() + 1, heights.size - 1)] - before) * (at - at.toInt())
        canvas.drawCircle(x(at), y(height), 4 * density, linePaint)
        canvas.drawText("${height.toInt()}cm", x(at) + 6 * density, y(height) - 6 * density, textPaint)
    }
}
