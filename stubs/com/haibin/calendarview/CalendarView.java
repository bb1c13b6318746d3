package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.weather.resource.WeatherIconMapper;

/**
 * Replacement for the haibin CalendarView library's month view (the library is not served): a
 * grid of six weeks, Sunday first, showing the month of the selected day on plain Android views.
 * Each day shows its number and its marks: a mark's text in the mark's colour, or, for a mark
 * whose colour is transparent (the app's weather marks), its schemes as weather codes, each the
 * weather's icon (WeatherIconMapper); the selected day is highlighted. Tapping a day selects it
 * (a day of the next or last month moves the grid there) and tells the listener. Only the
 * members that the app calls.
 */
public class CalendarView extends LinearLayout {

    private static final String WEEK = "日一二三四五六";

    private final Map<String, List<Calendar>> schemes = new HashMap<>();
    private final TextView[] cells = new TextView[42];
    private OnCalendarSelectListener listener;
    private Calendar selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = row();
        for (int i = 0; i < 7; i++) {
            header.addView(cell(String.valueOf(WEEK.charAt(i)), 28));
        }
        for (int week = 0; week < 6; week++) {
            LinearLayout row = row();
            for (int i = 0; i < 7; i++) {
                TextView cell = cell("", 48);
                cell.setOnClickListener(v -> select((Calendar) v.getTag(), true));
                cells[week * 7 + i] = cell;
                row.addView(cell);
            }
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = day(today);
        update();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the month of the day (month 1 to 12) and selects the day; the listener hears of it
     * only when invokeListener is set.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar target = new Calendar();
        target.setYear(year);
        target.setMonth(month);
        target.setDay(day);
        selected = target;
        update();
        if (invokeListener && listener != null) {
            listener.onCalendarSelect(target, false);
        }
    }

    /**
     * Replaces the marked days (by the key of each day).
     */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        addSchemeDate(map);
    }

    /**
     * Adds marked days; a day already marked keeps its marks and shows the new one after them.
     */
    public void addSchemeDate(Map<String, Calendar> map) {
        for (Map.Entry<String, Calendar> entry : map.entrySet()) {
            schemes.computeIfAbsent(entry.getKey(), key -> new ArrayList<>()).add(entry.getValue());
        }
        update();
    }

    public void clearSchemeDate() {
        schemes.clear();
        update();
    }

    private void select(Calendar day, boolean click) {
        selected = day;
        update();
        if (listener != null) {
            listener.onCalendarSelect(day, click);
        }
    }

    private void update() {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(selected.getYear(), selected.getMonth() - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, 1 - date.get(java.util.Calendar.DAY_OF_WEEK));
        for (TextView cell : cells) {
            Calendar day = day(date);
            SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(day.getDay()));
            List<Calendar> marks = schemes.getOrDefault(day.toString(), Collections.emptyList());
            if (!marks.isEmpty()) {
                text.append('\n');
            }
            for (Calendar mark : marks) {
                if (Color.alpha(mark.getSchemeColor()) != 0) {
                    text.append(mark.getScheme(), new ForegroundColorSpan(mark.getSchemeColor()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    for (Calendar.Scheme scheme : mark.getSchemes()) {
                        Drawable icon = getContext().getDrawable(WeatherIconMapper.getIconRes(Integer.parseInt(scheme.getScheme())));
                        icon.setBounds(0, 0, (int) cell.getTextSize(), (int) cell.getTextSize());
                        text.append(" ", new ImageSpan(icon), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            cell.setText(text);
            cell.setTag(day);
            boolean isSelected = day.toString().equals(selected.toString());
            boolean inMonth = day.getMonth() == selected.getMonth();
            cell.setTextColor(isSelected ? Color.WHITE : inMonth ? Color.DKGRAY : Color.LTGRAY);
            cell.setBackgroundColor(isSelected ? 0xFF3F7FE0 : Color.TRANSPARENT);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text, int heightDp) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, getResources().getDisplayMetrics());
        cell.setLayoutParams(new LayoutParams(0, height, 1));
        return cell;
    }

    private static Calendar day(java.util.Calendar date) {
        Calendar day = new Calendar();
        day.setYear(date.get(java.util.Calendar.YEAR));
        day.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        day.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
