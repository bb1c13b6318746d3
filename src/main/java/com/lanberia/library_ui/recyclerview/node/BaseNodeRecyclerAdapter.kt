/*
 * Shows a flat list of nodes in a RecyclerView, finding each position by scanning the list in
 * order with findNode. getItemCount and getNodeAt both walk nodes through findNode with a counting
 * predicate, so the item count equals the list size and position i maps to element i.
 * onBindViewHolder fetches the node, binds it, then installs click and long-click forwarders on
 * the holder.
 */
package com.lanberia.library_ui.recyclerview.node

import androidx.recyclerview.widget.RecyclerView
import core.ui.list.node.data.Node

/**
 * 基础的节点数据适配器，需要传递 Node 数据以及 ViewHolder
 *
 * @see Node
 */
abstract class BaseNodeRecyclerAdapter<T : Node<T>, VH : BaseNodeViewHolder<T>> :
    RecyclerView.Adapter<VH>() {
    var nodes: List<T> = ArrayList()

    /**
     * Scans the list in order and returns the first element whose index and value satisfy
     * predicate, returning straight out of forEachIndexed; a null list or no match gives null.
     */
    fun findNode(list: List<T>?, predicate: (index: Int, node: T) -> Boolean): T? {
        if (list == null) {
            return null
        }
        list.forEachIndexed { index: Int, t: T ->
            if (predicate(index, t)) {
                return t
            }
        }
        return null
    }

    /**
     * 根据当前节点索引位置来获取遍历得出的 Node 类型的数据
     * @param index Int
     * @return T?
     */
    fun getNodeAt(index: Int): T? {
        var count = 0
        // The counter goes up once per visited element, so the predicate holds only for the
        // element at that index; index 2 matches on the third call, and an out-of-range index
        // gives null.
        return findNode(nodes, predicate = { _, _ -> count++ == index })
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val node = getNodeAt(position)

        holder.bind(node, position)

        // The forwarders look up the adapter's listener when the click happens, not at bind time.
        holder.setOnItemClickListener(object : BaseNodeViewHolder.OnItemClickListener<T> {
            override fun onItemClick(node: T?, position: Int) {
                getItemClickListener()?.onItemClick(node, position)
            }
        })

        holder.setOnItemLongClickListener(object : BaseNodeViewHolder.OnItemLongClickListener<T> {
            override fun onItemLongClick(node: T?, position: Int) {
                getItemLongClickListener()?.onItemLongClick(node, position)
            }
        })

        holder.setMarker(object : BaseNodeViewHolder.NodeMarker<T> {

        })
    }

    override fun getItemCount(): Int {
        var count = 0
        // The predicate is always false, so every element is visited and counted; an empty list
        // gives 0.
        findNode(nodes, predicate = { _, _ ->
            count++
            false
        })
        return count
    }

    fun getItemClickListener(): BaseNodeViewHolder.OnItemClickListener<T>? {
        return null
    }

    fun getItemLongClickListener(): BaseNodeViewHolder.OnItemLongClickListener<T>? {
        return null
    }

}
