/*
 * Static helpers that load images into ImageViews with Glide. Every URL loader does nothing unless
 * called on the main thread. Each builds its request with the application context, so the load is
 * tied to the app's lifecycle rather than the screen's. The loaders cache the source data on disk
 * and show a 0.1-scale thumbnail first. The variants add a placeholder or error drawable, a circle
 * crop, a blur, or skip caching.
 */
package com.quarero.tinbeiparcel.base.dataBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.quarero.tinbeiparcel.base.glide.GlideBlurTransformation;
import com.quarero.tinbeiparcel.base.glide.GlideCircleTransform;

/**
 * Glide绑定DataBinding函数库
 */
public class bindingAdapter {
	public static void loadImage(ImageView view, String url) {
		// Off the main thread the call returns silently and the view keeps its current image.
		if (Util.isOnMainThread()) {
			Glide.with(view.getContext().getApplicationContext())
					.load(url)
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.thumbnail(0.1f)  //压缩至0.1
					.into(view);
		}
	}
	public static void loadImageWithDefault(ImageView view, String url, Drawable drawable) {
		if (Util.isOnMainThread()) {
			Glide.with(view.getContext().getApplicationContext())
					.load(url)
					.placeholder(drawable)
					.thumbnail(0.1f)
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.error(drawable)
					.into(view);
		}
	}
	public static void loadResImage(ImageView view, int resId) {
		view.setImageResource(resId);
	}

	/**
	 * Delegates with caching left on.
	 */
	public static void loadRoundImage(ImageView view, String url, Drawable drawable, boolean isCircle) {
		loadRoundImage(view, url, drawable, isCircle, false);
	}
	public static void loadRoundImage(ImageView view, String url, Drawable drawable, boolean isCircle,boolean skipCache){
		if (Util.isOnMainThread()) {
			Context context = view.getContext().getApplicationContext();
			DrawableTypeRequest<String> drawableTypeRequest = Glide.with(context)
					.load(url);
			// The options are set conditionally on the one request, which only starts at the
			// into(view) call below.
			if (isCircle) {
				drawableTypeRequest.bitmapTransform(new GlideCircleTransform(context));
			}
			if (drawable != null) {
				drawableTypeRequest.placeholder(drawable).error(drawable);
			}
			// Skipping both disk and memory cache forces a fresh download, for a URL whose content
			// can change while the address stays the same.
			if (skipCache){
				drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
			}else {
				drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
			}
			drawableTypeRequest.thumbnail(0.1f)  //压缩至0.1
					.dontAnimate()
					.into(view);
		}
	}
	public static void loadRoundImage(ImageView view, String url,boolean isCircle){
		loadRoundImage(view, url, null, isCircle,false);
	}
	/**
	 * The "blur" flag turns on the blur transformation only. Disk caching stays SOURCE either
	 * way.
	 */
	public static void loadBlurImage(ImageView view, String url, boolean blur) {
		// The context is read before the thread check, unlike the other loaders, so view must be
		// non-null even when the load is skipped.
		Context context = view.getContext().getApplicationContext();
		if (Util.isOnMainThread()) {
			DrawableTypeRequest<String> stringDrawableTypeRequest = Glide.with(context)
					.load(url);
			if (blur){
				stringDrawableTypeRequest.bitmapTransform(
						new GlideBlurTransformation(context, 25, 5));
			}
			stringDrawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.thumbnail(0.1f)  //压缩至0.1
					.into(view);
		}
	}
}
