/*
 * Adapter that inflates one row layout for every view type and wraps it in an
 * AgreementPermissionViewHolder through view binding; item storage and binding dispatch are not
 * overridden here.
 */
package com.lanberia.library_base.common.agreement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanberia.library_base.R
import com.lanberia.library_base.databinding.CommonViewHolderAgreementPermissionBinding
import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter

/**
 * description: 协议与权限说明
 */
class AgreementPermissionAdapter : BaseRecyclerAdapter() {

    /**
     * viewType is ignored, so every row gets the same layout; inflating with attachToRoot false
     * lets RecyclerView attach the view itself while parent still supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 获取布局加载器
        val layoutInflater = LayoutInflater.from(parent.context)
        // 加载布局,
        val itemView =
            layoutInflater.inflate(R.layout.common_view_holder_agreement_permission, parent, false)
        // 初始化ViewHolder，ViewHolder中获取ViewBinding
        return AgreementPermissionViewHolder(CommonViewHolderAgreementPermissionBinding.bind(itemView))
    }

}
