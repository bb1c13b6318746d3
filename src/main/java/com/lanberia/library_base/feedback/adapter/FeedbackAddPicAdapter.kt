/*
 * Adapter for the feedback picture picker where each item is a URL string. A null or empty item
 * shows the add-picture placeholder. A non-empty item shows the loaded image with a delete button.
 * The holder looks up its three views once when it is built and sets all three visibilities on
 * every bind, so a recycled row never keeps the previous row's state.
 */
package com.lanberia.library_base.feedback.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanberia.library_base.R
import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter
import com.dorromex.baselib.recycler.BaseViewHolder
import app.core.common.image.ImageLoader

/**
 * Description 意见反馈页面，添加图片的适配器
 *
 */
class FeedbackAddPicAdapter : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context)
        val itemView = layout.inflate(R.layout.base_lib_view_holder_feedback_add_pic, parent, false)
        return FeedbackAddPicViewHolder(itemView)
    }

    /**
     * Description 意见反馈页面，添加图片的ViewHolder
     *
     */
    class FeedbackAddPicViewHolder constructor(view: View) : BaseViewHolder<Any?>(view) {
        /**
         * Nullable because findViewById returns null when the layout lacks the id; the visibility
         * changes below all go through safe calls.
         */
        private val pic: ImageView? = view.findViewById(R.id.img_pic)
        private val addPicLayout: LinearLayout? = view.findViewById(R.id.linear_add_pic)
        private val imgDel: ImageView? = view.findViewById(R.id.img_del)
        override fun bindData(item: Any?, position: Int) {
            val url = item as String?
            if (TextUtils.isEmpty(url)) {
                addPicLayout?.visibility = View.VISIBLE
                pic?.visibility = View.GONE
                imgDel?.visibility = View.GONE
            } else {
                addPicLayout?.visibility = View.GONE
                pic?.visibility = View.VISIBLE
                imgDel?.visibility = View.VISIBLE
                ImageLoader.load(pic, url)
            }
            // Runs for both branches with the url and position; in the empty case imgDel is GONE,
            // so it cannot be tapped.
            addChildClickView(imgDel, url, position)
        }
    }
}
