package com.dorromex.ad.newapi.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the news feed's rows: binds a row's model; handleClick is a tap on the row.
 */
public abstract class BaseNewsViewHolder extends RecyclerView.ViewHolder {

    public BaseNewsViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(Object model, int position);

    public void handleClick(Object model, int position) {
    }

    /**
     * Shows the text, or the default when it is empty; a missing view is skipped.
     */
    public void setText(TextView view, String text, String defaultText) {
        if (view != null) {
            view.setText(TextUtils.isEmpty(text) ? defaultText : text);
        }
    }
}
