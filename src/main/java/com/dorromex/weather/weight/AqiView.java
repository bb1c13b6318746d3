/*
 * Draws an AQI gauge as two concentric dashed rings. Each ring has a 240° track and a progress arc
 * over the same span, scaled by progress and drawn in the AQI level color. onSizeChanged builds
 * square rects from the shorter side and derives the dash spacing from measured arc lengths.
 * onDraw depends on those values and draws all four arcs on every frame. setAqiValue turns a
 * reading into progress and color.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.dongchu.zfweather.R;

import app.core.weather.util.AqiLevelHelper;

public class AqiView extends View {

    public Paint progressPaint;
    public Paint trackPaint;

    public int[] gradientColors = {Color.rgb(0x7b, 0xd1, 0x1f), Color.rgb(0x7b, 0xd1, 0x1f)};
    public float[] gradientPositions = {0f, 1f};

    /**
     * Stays 0 until setAqiValue runs, so the progress arcs are fully transparent before a reading
     * is set.
     */
    public int progressColor;

    /**
     * Stroke widths in pixels. They also set how far the arc rects are inset.
     */
    public int outerStrokeWidth = 5;
    public int innerStrokeWidth = 30;

    /**
     * Fraction of the 240° sweep; 0.5 draws 120°.
     */
    public float progress = 0.5f;

    public Path innerProgressPath;
    public Path outerProgressPath;
    public Path innerTrackPath;
    public Path outerTrackPath;

    public DashPathEffect innerDashEffect;
    public DashPathEffect outerDashEffect;

    public RectF innerProgressRect;
    public RectF outerProgressRect;
    public RectF innerTrackRect;
    public RectF outerTrackRect;

    public AqiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(Color.BLACK);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        trackPaint.setColor(ColorUtils.getColor(R.color.aqi_view));

        innerProgressPath = new Path();
        outerProgressPath = new Path();

        innerTrackPath = new Path();
        outerTrackPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The pivot is the centre of the square on the shorter side, the same square the rects
        // use, so a non-square view draws in its top-left square.
        float cx = Math.min(getWidth(), getHeight()) / 2f;
        //draw outer track
        canvas.save();
        // After the 90° rotation, a start of 60° lands at 150° in view coordinates (lower left).
        // The 240° sweep ends at 30° (lower right), leaving a 120° gap at the bottom.
        canvas.rotate(90, cx, cx);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(outerStrokeWidth);
        trackPaint.setPathEffect(outerDashEffect);
        trackPaint.setColor(ColorUtils.getColor(R.color.aqi_view));
        canvas.drawArc(outerTrackRect, 60, 240, false, trackPaint);
        canvas.restore();

        //draw inner track
        canvas.save();
        canvas.rotate(90, cx, cx);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(innerStrokeWidth);
        trackPaint.setPathEffect(innerDashEffect);
        trackPaint.setColor(ColorUtils.getColor(R.color.aqi_view));
        canvas.drawArc(innerTrackRect, 60, 240, false, trackPaint);
        canvas.restore();

        //draw outer progress
        canvas.save();
        // Progress arcs use the same rects, start angle and dash effects as the tracks, so their
        // dashes fall exactly on the track dashes.
        canvas.rotate(90, cx, cx);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(outerStrokeWidth);
        progressPaint.setPathEffect(outerDashEffect);
        progressPaint.setColor(progressColor);
        canvas.drawArc(outerProgressRect, 60, 240 * progress, false, progressPaint);
        canvas.restore();

        //draw inner progress
        canvas.save();
        canvas.rotate(90, cx, cx);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(innerStrokeWidth);
        progressPaint.setPathEffect(innerDashEffect);
        progressPaint.setColor(progressColor);
        canvas.drawArc(innerProgressRect, 60, 240 * progress, false, progressPaint);
        canvas.restore();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int aqiWidth = MeasureSpec.getSize(widthMeasureSpec);
        int aqiHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(aqiWidth, aqiHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float minLength = Math.min(getWidth(), getHeight());
        // Rects are inset by stroke width. With a 300px side, the outer rect spans 5 to 295 and
        // the inner rect spans 35 to 265.
        outerProgressRect = new RectF(outerStrokeWidth, outerStrokeWidth, minLength - outerStrokeWidth, minLength - outerStrokeWidth);
        outerTrackRect = new RectF(outerStrokeWidth, outerStrokeWidth, minLength - outerStrokeWidth, minLength - outerStrokeWidth);

        int innerMargin = outerStrokeWidth + innerStrokeWidth;
        innerProgressRect = new RectF(innerMargin, innerMargin, minLength - innerMargin, minLength - innerMargin);
        innerTrackRect = new RectF(innerMargin, innerMargin, minLength - innerMargin, minLength - innerMargin);

        outerTrackPath.reset();
        innerTrackPath.reset();
        outerProgressPath.reset();
        innerProgressPath.reset();

        innerProgressPath.addArc(innerProgressRect, 60, 240 * progress);
        outerProgressPath.addArc(outerProgressRect, 60, 240 * progress);
        outerTrackPath.addArc(outerTrackRect, 60, 240);
        innerTrackPath.addArc(innerTrackRect, 60, 240);

        // The track paths are measured to set the dash spacing. The inner arc is split into 100
        // units, each a dash of one third and a gap of two thirds, which gives 100 dashes.
        PathMeasure pathMeasure = new PathMeasure(innerTrackPath, false);
        float unit = pathMeasure.getLength() / 100;
        innerDashEffect = new DashPathEffect(new float[]{unit * 1 / 3, unit * 2 / 3}, 0);

        pathMeasure = new PathMeasure(outerTrackPath, false);
        // The outer arc gets 50 units, each a one-fifth dash and a four-fifths gap, so its ticks
        // are sparser and thinner than the inner ring's.
        unit = pathMeasure.getLength() / 50;
        outerDashEffect = new DashPathEffect(new float[]{unit / 5, unit * 4 / 5}, 0);

        float cx = minLength / 2f;
        SweepGradient progressGradient = new SweepGradient(cx, cx, gradientColors, new float[]{0f, 0.9f});
        SweepGradient innerTrackGradient = new SweepGradient(cx, cx, gradientColors, null);
    }

    public void setAqiValue(float aqi) {
        // Maps 0 to 500 onto the full sweep; for example, AQI 150 gives 0.3 and a 72° arc. The
        // value is not clamped, so 600 gives 1.2 and a 288° sweep.
        this.progress = aqi / 500;
        this.progressColor = AqiLevelHelper.getColor(aqi);
        float cx = getWidth() / 2;
        SweepGradient progressGradient = new SweepGradient(cx, cx, gradientColors, gradientPositions);
        SweepGradient innerTrackGradient = new SweepGradient(cx, cx, gradientColors, null);
    }

    /**
     * Sets the fraction directly and leaves progressColor unchanged.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
