package com.lanberia.library_ui.recyclerview.node

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import core.ui.list.node.data.Node

/**
 * 节点数据基础 ViewHolder，使用范型来约束传递进来的类型
 *
 * @param T : Node<T> 需要使用继承 Node 类型的对象来约束
 */
abstract class BaseNodeViewHolder<T : Node<T>> protected constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private var clickListener: OnItemClickListener<T>? = null
    private var longClickListener: OnItemLongClickListener<T>? = null

    /**
     * 底层绑定规则，主要用于设置默认的点击事件
     * @param node T?
     * @param position Int
     */
    fun bind(node: T?, position: Int) {

        // layoutPosition is read at click time, not the bound position, so moves after binding are
        // reflected.
        itemView.setOnClickListener {
            onPreClick()
            clickListener?.onItemClick(node, layoutPosition)
        }

        // The listener is called after onPreLongClick.
        itemView.setOnLongClickListener {
            onPreLongClick()
            longClickListener?.onItemLongClick(node, layoutPosition)
            // Returning false leaves the long press unconsumed, so a normal click can still fire
            // after it.
            false
        }

        // Click handlers are set before content binding, so bindContent may replace them with its
        // own.
        bindContent(node, position)

    }

    /**
     * 设置点击事件
     * @param listener OnItemClickListener<T>
     */
    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        clickListener = listener
    }

    /**
     * 设置长按点击事件
     * @param listener OnItemLongClickListener<T>
     */
    fun setOnItemLongClickListener(listener: OnItemLongClickListener<T>) {
        longClickListener = listener
    }

    /**
     * Hook that runs before the click listener; empty by default.
     */
    open fun onPreClick() {

    }

    open fun onPreLongClick() {

    }

    /**
     * 提供数据绑定接口，主要用于基本信息的 UI 绑定
     * @param node T?
     * @param position Int
     */
    protected abstract fun bindContent(node: T?, position: Int)

    /**
     * 单击事件对外接口
     * @param T
     */
    interface OnItemClickListener<T> {

        /**
         * 单击点击触发事件
         * @param node T?
         * @param position Int
         */
        fun onItemClick(node: T?, position: Int)
    }

    /**
     * 长按事件对外接口
     * @param T
     */
    interface OnItemLongClickListener<T> {

        /**
         * 长按事件触发
         * @param node T?
         * @param position Int
         */
        fun onItemLongClick(node: T?, position: Int)
    }

    /**
     * 标记接口
     * @param T
     */
    interface NodeMarker<T>

    /**
     * The marker is ignored and nothing is stored.
     */
    fun setMarker(marker: NodeMarker<T>) {

    }
}
