package com.lanberia.library_base.common.agreement

import com.lanberia.library_base.databinding.CommonViewHolderAgreementPermissionBinding
import com.lanberia.library_ui.recyclerview.BaseViewHolder
import app.library.base.common.agreement.AgreementPermissionItem
import app.library.base.util.ImageLoader

/**
 * description: 协议与权限说明的ViewHolder
 */
class AgreementPermissionViewHolder constructor(private val binding: CommonViewHolderAgreementPermissionBinding) :
    BaseViewHolder(binding.root) {

    override fun bindData(item: Any?, position: Int) {
        // A null item changes nothing, so a reused row keeps the previous icon and texts. An item
        // of another type throws ClassCastException.
        val permission = item as AgreementPermissionItem?
        if (permission != null) {
            ImageLoader.loadImage(binding.imgIcon, permission.icon)
            binding.tvTitle.text = permission.title
            binding.tvDesc.text = permission.desc
        }
    }
}
