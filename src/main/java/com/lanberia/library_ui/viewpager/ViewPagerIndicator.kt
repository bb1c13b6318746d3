/*
 * Draws a row of page dots for a bound ViewPager, with the current page drawn as a rounded bar and
 * the other pages as half-transparent circles. setViewPager registers this view as a page-change
 * listener, and syncWithPager records the current item and asks for a new layout. The page count
 * is read live from the pager's adapter. onMeasure sizes the view from that count and dotRadius,
 * and onDraw lays out the dots using the measured height.
 */
package com.lanberia.library_ui.viewpager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanberia.library_ui.R

class ViewPagerIndicator : View, ViewPager.OnPageChangeListener {

    constructor(context: Context) : this(context, null)
    /**
     * Property initializers run before this body, so the styled values read here are not
     * overwritten by the field defaults.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (context != null) {
            val attrsArray = context.obtainStyledAttributes(
                attrs, R.styleable.ViewPagerIndicator
            )

            mDotColor = attrsArray.getColor(
                R.styleable.ViewPagerIndicator_dotColor, Color.WHITE
            )
            mDotRadius = attrsArray.getDimension(
                R.styleable.ViewPagerIndicator_dotRadius, 15F
            )

            attrsArray.recycle()
        }

        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        // onDraw sets the color and alpha again before each dot, so this color is replaced.
        mPaint.color = Color.WHITE

        setBackgroundColor(Color.TRANSPARENT)
    }

    /** 绑定的 ViewPager 实例 */
    private var viewPager: ViewPager? = null

    /** 当前页数位置 */
    private var currentPosition = 0

    /** 小点的颜色  */
    private var mDotColor = Color.WHITE

    /** 小点的半径  */
    private var mDotRadius = 15f

    private val mPaint = Paint()

    /**
     * The current-page bar's width in multiples of the view height; with 1 the bar is exactly as
     * wide as a dot.
     */
    private var activeWidthFactor = 1

    private val count: Int
        get() = viewPager?.adapter?.count ?: 0

    /**
     * 同步 ViewPager 的布局
     */
    fun syncWithPager() {
        currentPosition = viewPager?.currentItem ?: 0

        requestLayout()
    }

    /**
     * 设置 ViewPager 的相关参数
     * @param newPager ViewPager?
     */
    fun setViewPager(newPager: ViewPager?) {
        // Detaches the listener from the old pager so it no longer drives this indicator.
        if (viewPager != null) {
            viewPager?.removeOnPageChangeListener(this)
            viewPager = null
        }

        viewPager = newPager
        viewPager?.addOnPageChangeListener(this)
        // A layout pass is requested because a new adapter may change the page count and therefore
        // the width.
        syncWithPager()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = count

        if (canvas == null) return

        // Each dot slot is one height wide, followed by a gap of one height; with height 15, dot i
        // before the bar is centred at 7.5 + 30i.
        val minX = height.toFloat()
        val spaceX = height.toFloat()
        val r = height / 2f

        var activeHandled = false

        if (count <= 0 || count < 0) {
            return
        }

        var i = 0
        while (true) {
            if (currentPosition == i) {
                mPaint.color = mDotColor
                mPaint.alpha = 255
                // The bar starts where dot i's slot would start, at i times (minX + spaceX).
                val startX = minX * i + spaceX * i
                canvas.drawRoundRect(
                    startX, 0f,
                    startX + minX * activeWidthFactor, height.toFloat(),
                    r, r, mPaint
                )

                activeHandled = true
            } else {
                // unselected
                mPaint.color = mDotColor
                mPaint.alpha = 128
                // Dots after the bar shift right by the bar's extra width; with factor 1 this
                // formula reduces to the one in the other branch.
                if (activeHandled) {
                    canvas.drawCircle(
                        minX / 2 + minX * activeWidthFactor + minX * (i - 1) + spaceX * i,
                        height.toFloat() / 2,
                        r,
                        mPaint
                    )
                } else {
                    canvas.drawCircle(
                        minX / 2 + minX * i + spaceX * i,
                        height.toFloat() / 2,
                        r,
                        mPaint
                    )
                }
            }
            // The loop stops after the last page's dot.
            if (i == count - 1) {
                break
            }
            i++
        }
    }

    /**
     * 设置 Indicator 的宽和高
     * @param widthMeasureSpec Int
     * @param heightMeasureSpec Int
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        val height: Int
        val r = mDotRadius

        val count = count

        if (count > 0) {
            // Width is r*factor + 2r*(count-1) and height is r; radius 15 with 3 pages gives 75 by
            // 15, which matches where onDraw ends the last dot.
            val marginWidth = r * (count - 1)
            width = (r * activeWidthFactor + marginWidth + marginWidth).toInt()
            height = r.toInt()

            setMeasuredDimension(width, height)
            return
        }

        // Zero specs are UNSPECIFIED with size 0, so the default measure falls back to the view's
        // suggested minimum size.
        super.onMeasure(0, 0)
    }

    override fun onPageSelected(position: Int) {

        // Reads the pager's current item instead of the argument, and only redraws, since
        // selection does not change the size.
        currentPosition = viewPager?.currentItem ?: 0

        invalidate()
    }

    /** 在滑动时 do nothing */
    override fun onPageScrolled(
        position: Int, positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /** 在滚动状态改变时 do nothing */
    override fun onPageScrollStateChanged(state: Int) {
    }
}
