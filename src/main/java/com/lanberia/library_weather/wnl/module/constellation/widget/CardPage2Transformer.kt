/*
 * ViewPager2 transformer that shrinks each page by distance from the centre, never below minScale.
 * It slides side pages toward the centre and lowers their elevation, so neighbours stack behind
 * the current page.
 */
package com.lanberia.library_weather.wnl.module.constellation.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class CardPage2Transformer : ViewPager2.PageTransformer {
    /**
     * 收缩率
     */
    private val shrinkRate = 0.2f
    private val minScale = 0.4f
    override fun transformPage(page: View, position: Float) {
        // Elevation is minus the distance, so the centred page (0) draws above pages at ±1, and
        // those draw above pages at ±2.
        page.elevation = -abs(position) //初始化效果：让剩下的item在底部竖排式堆叠起来，高度为左右各自递减
        // Each page of distance removes 20%: position 1 gives 0.8, position 2 gives 0.6, position
        // 3 gives 0.4.
        val scaleFactor = 1 - abs(shrinkRate * position)
        val scale = Math.max(scaleFactor, minScale) //缩放比例，不小于minScale
        page.scaleX = scale
        page.scaleY = scale

        //移动的水平位移
        var horizonMove = 0f
        val balanceValue = 1 - scale
        if (position != 0f) { //当前页无需位移
            if (position > 0) { //右边的item 左移
                // With width 1000 at position 1, this gives -1000 × 0.2 × 2.2 = -440. Once scale
                // is clamped at 0.4 (|position| ≥ 3), the shift stays at 1.32 × width.
                horizonMove = -page.width * balanceValue * 2.2f
            } else if (position < 0) { //左边的item 右移
                horizonMove = page.width * balanceValue * 2.2f
            }
        }
        page.translationX = horizonMove
    }
}
