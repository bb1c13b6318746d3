package com.calendar.core.data.state.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.fennovel.kmwnl.module.calendar.adapter.ConstellationSelectorAdapter;

import app.almanac.core.support.data.constellation.ConstellationHelper;

/**
 * The sign picker: a dialog of the twelve signs, the saved one checked. A tap saves the sign as
 * the calendar's (unless the picker is a tool's own), closes the dialog and hands the sign's key
 * to the callback.
 */
public class ConstellationPicker {

    private final boolean savesCalendarSign;

    public ConstellationPicker() {
        this(true);
    }

    public ConstellationPicker(boolean savesCalendarSign) {
        this.savesCalendarSign = savesCalendarSign;
    }

    public void show(Activity activity, Callback callback) {
        if (activity == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_constellation_selector, null);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        RecyclerView recycler = view.findViewById(R.id.recycler_constellation);
        recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        ConstellationSelectorAdapter adapter = new ConstellationSelectorAdapter();
        adapter.setOnItemClickListener((key, position) -> {
            if (savesCalendarSign) {
                ConstellationHelper.getInstance().saveName(key);
            }
            dialog.dismiss();
            if (callback != null) {
                callback.onSelected(key);
            }
        });
        recycler.setAdapter(adapter);
        adapter.setData(ConstellationHelper.getInstance().getKeys());
        dialog.show();
    }

    public interface Callback {
        void onSelected(String name);
    }
}
