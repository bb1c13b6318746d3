/*
 * Shows an explanatory card over an activity's window while a permission is being requested. The
 * constructor inflates the card, finds its title and content texts, and fills them according to
 * the type code. showTipsView attaches a new card to the window's decor view, and removeTipsView
 * detaches one again. Both do nothing when the decor view is not a FrameLayout, so no card appears
 * on such windows.
 */
package com.lanberia.jimiweather.home

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dongchu.zfweather.R
import project.modules.app.databinding.ViewPermissionTipsBinding

/**
 * type 0 selects the device-identifier text and 1 the photo-and-file text; any other value keeps
 * whatever texts the layout itself defines.
 */
class PermissionTipsView(context: Context, type: Int) : FrameLayout(context) {
    @JvmField
    var binding: ViewPermissionTipsBinding? = null
    init {
        // The card is inflated without attaching (false) and then added explicitly, so the
        // inflated root becomes the single child of this FrameLayout.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_permission_tips, this, false)
        addView(rootView)
        // A missing view fails at once with the resource name in the message, rather than leaving
        // a null field to fail later.
        val tvContent = rootView.findViewById<TextView>(R.id.tv_content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_content))
        val tvTitle = rootView.findViewById<TextView>(R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_title))
        // The cast requires the layout's root element to be a CardView; any other root throws
        // ClassCastException here.
        binding = ViewPermissionTipsBinding(rootView as CardView, tvContent, tvTitle)

        when(type) {
            0 -> {
                binding?.tvTitle?.text = "设备权限使用说明："
                binding?.tvContent?.text = "接受并记录您的设备识别码相关信息，用于信息推送和数据安全保证等功能。"
            }
            1 -> {
                binding?.tvTitle?.text = "照片和文件权限使用说明"
                binding?.tvContent?.text = "用于日历、黄历等数据读取，并写入本次缓存来存储应用重要数据，保证您等信息安全，并降低流量消耗。"
            }
        }

    }

    companion object {
        @JvmStatic
        fun showTipsView(activity: Activity, type: Int) {
            val decorView = activity.window.decorView
            if (decorView is FrameLayout) {
                val tipsView = PermissionTipsView(activity, type)
                // Each call adds another card, even if one is already shown, so every show needs a
                // matching removeTipsView call.
                decorView.addView(tipsView)
            }
        }

        @JvmStatic
        fun removeTipsView(activity: Activity) {
            val decorView = activity.window.decorView
            if (decorView is FrameLayout) {
                val cnt = decorView.childCount
                // Only the first card found is removed, and the loop stops right after, so indices
                // are never read once the child list has shrunk; with two cards shown, two calls
                // are needed.
                for (i in 0 until cnt) {
                    val view = decorView.getChildAt(i)
                    if (view is PermissionTipsView) {
                        decorView.removeView(view)
                        break
                    }
                }
            }

        }
    }
}
