/*
 * RelativeLayout that inflates fortune_widget_label_view into itself. It shows the
 * widget_label_view "label" attribute in tv_label, which setLabel can later replace.
 */
package com.lanberia.library_weather.wnl.module.constellation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanberia.library_weather.R

class LabelView : RelativeLayout {
    var textView: TextView? = null

    /**
     * Only the two-argument constructor exists, so this view is meant for inflation from XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val arrays =
            context?.obtainStyledAttributes(attrs, R.styleable.widget_label_view)
        val label = arrays?.getString(
            R.styleable.widget_label_view_label
        )
        arrays?.recycle()
        // With a null context nothing is inflated and textView stays null, so setLabel later does
        // nothing.
        if (context != null) {
            LayoutInflater.from(context).inflate(R.layout.fortune_widget_label_view, this, true)
            textView = findViewById(R.id.tv_label)
            textView?.text = label
        }
    }

    /**
     * A null label is ignored and the current text stays.
     */
    fun setLabel(label: String?) {
        if (label != null && textView != null) {
            textView?.text = label
        }
    }
}
