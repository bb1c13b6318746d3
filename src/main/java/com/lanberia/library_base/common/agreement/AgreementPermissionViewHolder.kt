/*
 * View holder that fills an icon, a title and a description from an AgreementPermission item, and
 * leaves its views unchanged when the item is null.
 */
package com.lanberia.library_base.common.agreement

import com.lanberia.library_base.databinding.CommonViewHolderAgreementPermissionBinding
import com.dorromex.baselib.recycler.BaseViewHolder
import app.agreement.AgreementPermission
import app.core.common.image.ImageLoader

/**
 * description: 协议与权限说明的ViewHolder
 */
class AgreementPermissionViewHolder constructor(private val binding: CommonViewHolderAgreementPermissionBinding) :
    BaseViewHolder<Any?>(binding.root) {

    override fun bindData(item: Any?, position: Int) {
        // The nullable cast accepts null, but any non-null item of another type throws
        // ClassCastException here.
        val permission = item as AgreementPermission?
        if (permission != null) {
            ImageLoader.loadResource(binding.imgIcon, permission.icon)
            binding.tvTitle.text = permission.title
            binding.tvDesc.text = permission.desc
        }
    }
}
