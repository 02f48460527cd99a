/*
 * Downscales the source into a pooled or newly created ARGB_8888 bitmap, copies its pixels into an
 * int array, and runs boxBlur twice. The first pass blurs rows into tmp, and the second blurs
 * columns from tmp back into pixels, which is then written back to the bitmap. The result is
 * source size divided by mSampling; outWidth and outHeight are ignored. getId puts radius and
 * sampling into the cache key.
 */
package com.quarero.tinbeiparcel.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide变换：先按sampling缩小，再做半径为radius的模糊（横竖两遍均值模糊）。
 */
public class GlideBlurTransformation extends BitmapTransformation {

    private final int mRadius;
    private final int mSampling;

    public GlideBlurTransformation(Context context, int radius, int sampling) {
        super(context);
        mRadius = radius;
        mSampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division, floored at 1 pixel. For example, 300x200 with sampling 4 gives 75x50,
        // and a source 3 pixels wide gives 1. mSampling must be at least 1.
        int width = Math.max(1, toTransform.getWidth() / mSampling);
        int height = Math.max(1, toTransform.getHeight() / mSampling);
        // A pooled bitmap of this exact size and config is reused when one is available; otherwise
        // a new one is allocated.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full-size source land on the smaller bitmap.
        // FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1f / mSampling, 1f / mSampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] tmp = new int[pixels.length];
        // Row pass: each line is a row of width pixels, 1 apart, and rows are width apart. The
        // result goes into tmp.
        boxBlur(pixels, tmp, width, height, 1, width);
        // Column pass: each line is a column of height pixels, width apart, and columns are 1
        // apart. It reads tmp and writes back into pixels.
        boxBlur(tmp, pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pass of a box blur along `lines` lines of `length` pixels: each pixel becomes the mean of
     * the pixels within radius on its line (edges clamped). step is the distance between pixels of
     * a line, lineStep the distance between lines.
     */
    private void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        // For example, radius 2 averages a window of 5 pixels.
        int window = mRadius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the sum for position 0 with the pixels from -radius to +radius, clamped. For
            // radius 2 these are indices 0, 0, 0, 1, 2, so the edge pixel counts three times.
            for (int i = -mRadius; i <= mRadius; i++) {
                int p = in[start + clamp(i, length) * step];
                // The unsigned shift keeps alpha in 0..255; a signed shift would sign-extend it to
                // a negative number.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel's mean.
                out[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // Slides the window by adding the pixel entering at i+radius+1 and removing the
                // one leaving at i-radius. Each output pixel therefore costs the same work
                // whatever the radius.
                int add = in[start + clamp(i + mRadius + 1, length) * step];
                int remove = in[start + clamp(i - mRadius, length) * step];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    @Override
    public String getId() {
        // For example, radius 10 with sampling 4 gives the class name followed by "10_4", so
        // instances with other settings get separate cache entries.
        return getClass().getName() + mRadius + "_" + mSampling;
    }
}
