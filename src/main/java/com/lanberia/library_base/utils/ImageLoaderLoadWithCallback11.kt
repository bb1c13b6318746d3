/*
 * Glide request listener for bitmap loads that hands each ready bitmap to an optional listener and
 * leaves failure handling to Glide.
 */
package com.lanberia.library_base.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoaderLoadWithCallback11(
    private val listener: ((value: Bitmap) -> Unit)?
) :
    RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean,
    ): Boolean {
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        // The resource is asserted non-null before being passed on, and the call is skipped when
        // listener is null.
        listener?.invoke(resource!!)
        // Returning false lets Glide still deliver the bitmap to the target.
        return false
    }
}
