/*
 * Adapter that shows feedback pictures read-only. Each item is a URL string bound straight into a
 * single ImageView, with no placeholder, delete button or visibility changes.
 */
package com.lanberia.library_base.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanberia.library_base.R
import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter
import com.dorromex.baselib.recycler.BaseViewHolder
import app.core.common.image.ImageLoader

/**
 * Description 意见反馈页面，展示图片
 *
 */
class FeedbackPicAdapter : BaseRecyclerAdapter() {

    /**
     * viewType is ignored; each row inflates the same single-image layout with attachToRoot false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context)
        val itemView = layout.inflate(R.layout.base_lib_view_holder_feedback_pic, parent, false)
        return FeedbackPicViewHolder(itemView)
    }

    /**
     * Description 意见反馈页面，展示图片的ViewHolder
     *
     */
    class FeedbackPicViewHolder constructor(view: View) : BaseViewHolder<Any?>(view) {
        /**
         * Looked up once per holder and reused on every bind; it is null if the layout has no
         * img_pic view.
         */
        private val image: ImageView? = view.findViewById(R.id.img_pic)
        /**
         * A non-null item that is not a String throws ClassCastException at the cast.
         */
        override fun bindData(item: Any?, position: Int) {
            // No empty check here: a null or empty url goes straight to ImageLoader.load, which
            // decides what is shown.
            val url = item as String?
            ImageLoader.load(image, url)
        }
    }
}
