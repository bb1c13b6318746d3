/*
 * Paints a blurred copy of another view inside its own bounds, then tints it with an overlay
 * color. On each onDraw, prepareBuffers sizes a bitmap pair at the target's size divided by
 * downsampleFactor. The target is then rendered into the small input bitmap through a scaled
 * canvas and blurred with RenderScript into blurredBitmap. Optionally only a bottom strip is kept,
 * and the result is drawn scaled back up at the target's offset. The dirty flag, set by
 * setDownsampleFactor, by reattachment and by cropping, forces the buffers to be rebuilt on the
 * next frame. Until setBlurTarget supplies a target, onDraw adds nothing.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dongchu.zfweather.R;

/**
 * 高斯模糊
 * 注意：对API版本的限制
 */
public class BlurringView extends View {

    public ScriptIntrinsicBlur blurScript;
    public Allocation outputAllocation;
    public Allocation inputAllocation;
    public RenderScript renderScript;
    public View blurTarget;
    public Bitmap blurredBitmap;
    public Canvas inputCanvas;
    public Bitmap inputBitmap;
    /**
     * Set only through setDownsampleFactor, which rejects values below one. It divides the target
     * size and scales the drawing back up.
     */
    public int downsampleFactor;//降因子；缩小因子
    public int overlayColor;
    public int cachedWidth;
    public int cachedHeight;
    public int cropHeight;
    public boolean dirty;
    /**
     * Kept so onAttachedToWindow can apply the radius again to a newly created blur script.
     */
    private int blurRadius;

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //默认值
        int defaultOverlayColor = Color.parseColor("#50000000");
        //初始化渲染脚本
        initRenderScript(context);

        //获取自定义的属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PxBlurringView);
        // Defaults apply when an attribute is absent: radius 11, factor 6, and the overlay color
        // parsed above.
        int blurRadius = typedArray.getInt(R.styleable.PxBlurringView_blurRadius, 11);
        // setBlurRadius calls into blurScript, so initRenderScript above has to run first.
        this.setBlurRadius(blurRadius);
        //缩小因子
        int downsampleFactor = typedArray.getInt(R.styleable.PxBlurringView_downsampleFactor, 6);
        this.setDownsampleFactor(downsampleFactor);
        int overlayColor = typedArray.getColor(R.styleable.PxBlurringView_overlayColor, defaultOverlayColor);
        this.setOverlayColor(overlayColor);

        typedArray.recycle();
    }

    /**
     * 初始化渲染脚本
     */
    public final void initRenderScript(Context context) {
        //创建渲染脚本对象出来
        this.renderScript = RenderScript.create(context);
        // The blur works on four 8-bit channels per pixel, matching the ARGB_8888 bitmaps it is
        // given.
        this.blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
    }

    /**
     * 准备缓存区域
     */
    public boolean prepareBuffers() {
        int width = this.blurTarget.getWidth();
        int height = this.blurTarget.getHeight();
        // Buffers are rebuilt on first use, when marked dirty, or when the target's size changes.
        if (this.inputCanvas == null || this.dirty || this.cachedWidth != width || this.cachedHeight != height) {
            this.dirty = false;
            this.cachedWidth = width;
            this.cachedHeight = height;
            // Example: a 1000x600 target with factor 6 gives 166 and 100, padded to 168 and 104. A
            // size already divisible by four still gains 4 (180 becomes 184), and a zero size
            // gives 4.
            int adjustedWidth = width / downsampleFactor;
            int adjustedHeight = height / downsampleFactor;
            int widthMod = adjustedWidth % 4;
            int preComputedDownsampledWidth = adjustedWidth + 4 - widthMod;
            int heightMod = adjustedHeight % 4;
            int preComputedDownsampledHeight = adjustedHeight + 4 - heightMod;
            //复用或创建模糊图；大小不等需重新创建
            if (this.blurredBitmap == null || this.blurredBitmap.getWidth() != preComputedDownsampledWidth || this.blurredBitmap.getHeight() != preComputedDownsampledHeight) {
                //这里使用PF_8888 Config 使用到高斯运算法，每个像素点ARGB每个占8位，所以是4X8
                if (this.inputBitmap != null) {
                    // Old bitmaps are recycled only when the size changes. Otherwise both bitmaps
                    // are reused, and only the canvas and the allocations below are rebuilt.
                    this.inputBitmap.recycle();
                }
                if (this.blurredBitmap != null) {
                    this.blurredBitmap.recycle();
                }
                this.inputBitmap = Bitmap.createBitmap(preComputedDownsampledWidth, preComputedDownsampledHeight, Bitmap.Config.ARGB_8888);
                if (this.inputBitmap == null) {
                    return false;
                }
                this.blurredBitmap = Bitmap.createBitmap(preComputedDownsampledWidth, preComputedDownsampledHeight, Bitmap.Config.ARGB_8888);
                if (this.blurredBitmap == null) {
                    return false;
                }
            }
            this.inputCanvas = new Canvas(this.inputBitmap);
            // Scaling by 1/factor lets the target draw at its full size into the smaller bitmap.
            this.inputCanvas.scale(1.0F / this.downsampleFactor, 1.0F / this.downsampleFactor);
            // The allocations are tied to the input bitmap and the current RenderScript, so they
            // are replaced on every rebuild, including after reattachment to a new context.
            if (this.inputAllocation != null) {
                this.inputAllocation.destroy();
            }
            if (this.outputAllocation != null) {
                this.outputAllocation.destroy();
            }
            this.inputAllocation = Allocation.createFromBitmap(this.renderScript, this.inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            this.outputAllocation = Allocation.createTyped(this.renderScript, this.inputAllocation.getType());
        }

        return true;
    }

    /**
     * cropHeight is in downsampled pixels, or -1 to keep the whole blurred bitmap. Any failure is only
     * printed, and onDraw then draws blurredBitmap as it stands.
     */
    public void blur(int cropHeight) {
        try {
            //将输入Bitmap的数据拷贝至内存分配对象中
            this.inputAllocation.copyFrom(this.inputBitmap);
            //把语录输入到ScriptIntrinsicBlur内建脚本中去
            this.blurScript.setInput(this.inputAllocation);
            //调用forEach()函数，对我们输入的资源，进行模糊处理，然后，把处理结果输出到outputAllocation中去
            this.blurScript.forEach(this.outputAllocation);
            //outputAllocation中的内存数据拷贝到blurredBitmap对象中
            this.outputAllocation.copyTo(this.blurredBitmap);

            //底部切出一定的高度作为显示的毛玻璃效果
            if (cropHeight != -1) {
                // The cropped bitmap is shorter than the buffers, so dirty makes the next
                // prepareBuffers reallocate both bitmaps at full size. While a crop is set, this
                // happens on every frame.
                blurredBitmap = cropBitmap(blurredBitmap, cropHeight);
                this.dirty = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //切割底部一定的高度
    public final Bitmap cropBitmap(Bitmap bitmap, int cropHeight) {
        if (bitmap == null) {
            return null;
        }
        // Keeps the bottom cropHeight rows at full width; createBitmap accepts only a height from
        // 1 to the bitmap height. The equals check below keeps the source when createBitmap
        // returns the same bitmap.
        Bitmap des = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - cropHeight, bitmap.getWidth(), cropHeight, null, false);
        if (bitmap != null && !bitmap.equals(des) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return des;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.blurTarget != null) {
            if (prepareBuffers()) {
                //准备被模糊的图像；目标视图背景为纯色时用该颜色填充，否则用透明色
                if (this.blurTarget.getBackground() != null && this.blurTarget.getBackground() instanceof ColorDrawable) {
                    this.inputBitmap.eraseColor(((ColorDrawable) this.blurTarget.getBackground()).getColor());
                } else {
                    this.inputBitmap.eraseColor(Color.TRANSPARENT);
                }
                //将视图控件画到画布上去
                this.blurTarget.draw(this.inputCanvas);

                //需要切底时，cropHeight由dp转换为像素后再进行模糊处理
                if (cropHeight != -1) {
                    // Example: 60dp at density 3 is 180px, and with factor 6 the blur keeps the
                    // bottom 30 rows of the downsampled bitmap.
                    blur(dpToPx(this.getContext(), cropHeight) / this.downsampleFactor);
                } else {
                    blur(cropHeight);
                }

                //将位图画到画布上去
                canvas.save();
                // Offsets by the difference between the target's position and this view's position
                // (both include translation), so the blurred pixels land where the target is
                // drawn.
                canvas.translate(this.blurTarget.getX() - this.getX(), this.blurTarget.getY() - this.getY());
                canvas.scale(this.downsampleFactor, this.downsampleFactor);
                // Drawn at the input height minus the blurred height, so a cropped strip sits at
                // the target's bottom and an uncropped bitmap starts at its top.
                canvas.drawBitmap(blurredBitmap, 0, this.inputBitmap.getHeight() - blurredBitmap.getHeight(), null);
                canvas.restore();
            }
            // Painted even when prepareBuffers fails, but never when no target is set.
            canvas.drawColor(this.overlayColor);
        }
    }

    /**
     * dp值，转换成为像素值
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    public void setBlurRadius(int radius) {
        this.blurRadius = radius;
        this.blurScript.setRadius(radius);
    }

    public void setDownsampleFactor(int factor) {
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }
        if (this.downsampleFactor != factor) {
            this.downsampleFactor = factor;
            this.dirty = true;
        }

    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    /**
     * 设置被模糊的目标视图控件
     */
    public void setBlurTarget(View blurTarget, int cropHeight) {
        // cropHeight is in dp, or -1 for no crop; onDraw converts it to downsampled pixels.
        this.blurTarget = blurTarget;
        this.cropHeight = cropHeight;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // True only after onDetachedFromWindow has destroyed the context; the first attach keeps
        // the one made in the constructor. The new script gets the stored radius, and dirty forces
        // the allocations to be rebuilt for the new context.
        if (this.renderScript == null) {
            initRenderScript(this.getContext());
            this.blurScript.setRadius(this.blurRadius);
            this.dirty = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The RenderScript context is released here and created again when the view is attached.
        if (this.renderScript != null) {
            this.renderScript.destroy();
            this.renderScript = null;
        }

    }

}
