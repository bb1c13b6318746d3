package com.fennovel.kmwnl.module.calendar.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A fortune's stars out of five, drawn as ★ and ☆.
 */
public class ConstellationStarView extends AppCompatTextView {

    public ConstellationStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(int star) {
        int count = Math.max(0, Math.min(5, star));
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            stars.append(i < count ? '★' : '☆');
        }
        setText(stars);
    }

    /**
     * A fortune pointer's stars; its picture is not drawn.
     */
    public void setStarData(int star, String imageUrl) {
        setStar(star);
    }
}
