/*
 * Builds the title bar in code, without inflating a layout. The constructor reads the title from
 * android:text and the right button's label from app:rightText, then adds three TextViews in a
 * row: a fixed-width left button, a title that takes the remaining width, and a right button. Each
 * setter wraps its listener in a click handler on its view, and only the right-button setter also
 * makes its button visible.
 */
package com.lanberia.library_ui.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dongchu.zfweather.R;

/**
 * A screen's title bar: the back button on the left, the title (android:text in the layout, or
 * setTitle) and a button on the right (app:rightText, else a close button), shown once it has
 * a listener.
 */
public class TitleBar extends LinearLayout {

    public interface OnLeftButtonClickListener {
        void onLeftButtonClick();
    }

    public interface OnRightButtonClickListener {
        void onRightButtonClick();
    }

    public interface OnTitleButtonClickListener {
        void onTitleButtonClick();
    }

    private final TextView leftButton;
    private final TextView titleView;
    private final TextView rightButton;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Each attribute set is read into its own TypedArray, which is recycled before the next
        // one is obtained; with a one-entry array, android:text sits at index 0.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = array.getText(0);
        array.recycle();
        array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence rightText = array.getText(R.styleable.TitleBar_rightText);
        array.recycle();
        leftButton = addButton("返回", 0);
        // With weight 1 the title takes all the width the two buttons leave, and centred gravity
        // keeps its text in the middle.
        titleView = addButton(title, 1);
        titleView.setGravity(Gravity.CENTER);
        rightButton = addButton(rightText != null ? rightText : "关闭", 0);
        // INVISIBLE rather than GONE, so the hidden button still takes its width and the title
        // stays centred between the two sides.
        rightButton.setVisibility(View.INVISIBLE);
    }

    private TextView addButton(CharSequence text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(24, 0, 24, 0);
        // A weighted view gets width 0 so that its weight alone sets its width; an unweighted one
        // wraps its content. The padding is in pixels and the text size in sp.
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftButtonClickListener(OnLeftButtonClickListener listener) {
        // Each call replaces the previous click handler on the button.
        leftButton.setOnClickListener(v -> listener.onLeftButtonClick());
    }

    public void setTitleButtonClickListener(OnTitleButtonClickListener listener) {
        titleView.setOnClickListener(v -> listener.onTitleButtonClick());
    }

    public void setRightButtonClickListener(OnRightButtonClickListener listener) {
        // Setting a listener is the only thing that shows the right button.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(v -> listener.onRightButtonClick());
    }
}
