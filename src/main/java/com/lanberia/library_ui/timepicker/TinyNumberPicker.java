package com.lanberia.library_ui.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel over a list of items: shows each item's text, and reports a change as the old
 * and new items.
 */
public class TinyNumberPicker<T> extends NumberPicker {

    private final List<T> items = new ArrayList<>();
    private OnValueChangedListener<T> listener;

    public TinyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        super.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onValueChange(this, item(oldVal), item(newVal));
            }
        });
    }

    @Override
    public void setMaxValue(int maxValue) {
        // The shown texts are set again after the range; the old ones may be too few for it.
        super.setDisplayedValues(null);
        super.setMaxValue(maxValue);
    }

    public void setDisplayedValues(List<T> values) {
        items.clear();
        items.addAll(values);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        super.setDisplayedValues(texts);
    }

    /**
     * Selects the item with this text, else the first whose text begins with it (a day "05日"
     * is the item "05日 周五"); no change when none does.
     */
    public void setValue(String text) {
        int found = -1;
        for (int i = items.size() - 1; i >= 0; i--) {
            String itemText = String.valueOf(items.get(i));
            if (itemText.equals(text)) {
                setValue(i);
                return;
            }
            if (itemText.startsWith(text)) {
                found = i;
            }
        }
        if (found >= 0) {
            setValue(found);
        }
    }

    public T getCurrentValue() {
        return item(getValue());
    }

    public void setOnValueChangedListener(OnValueChangedListener<T> listener) {
        this.listener = listener;
    }

    private T item(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public interface OnValueChangedListener<T> {
        void onValueChange(TinyNumberPicker picker, T oldVal, T newVal);
    }
}
