/*
 * Loads, caches, stitches and crops bitmaps. getBitmapByPath checks the static BitmapCache before
 * decoding a file and stores each decoded bitmap there. Before adding, the cache evicts and
 * recycles its oldest entries while the new one would push the total past 8388608 bytes.
 * jointBitmap tiles a grid of image files into one white-backed bitmap, and toRoundBitmap cuts a
 * square from a bitmap and masks it to a circle.
 */
package com.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BitmapUtil {

	static Paint _combinePaint = new Paint();

	static {
		_combinePaint.setFilterBitmap(true);
		_combinePaint.setAntiAlias(true);
	}

	/**
	 * Measures the view with an unspecified size so it takes its natural size, lays it out at that
	 * size and returns its drawing cache; destroyDrawingCache first drops any stale cache.
	 */
	public static Bitmap getBitmapFromView(View view) {
		view.destroyDrawingCache();
		view.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.setDrawingCacheEnabled(true);
		return view.getDrawingCache(true);
	}

	public static Bitmap getBitmapFromAssets(String filename) {
		return getBitmapByPath(ConstantsUtil._AssetsFileRoot + filename);
	}

	public static Bitmap getBitmapByPath(String filePath) {
		Bitmap bitmap = BitmapCache.get(filePath);
		if (bitmap == null) {
			FileInputStream fileStream = null;
			try {
				File mFile = new File(filePath);
				fileStream = new FileInputStream(mFile);
				// The cache is charged with the byte count the stream reports, not with the
				// decoded pixel size that getBitmapSize gives.
				int size = fileStream.available();
				bitmap = BitmapFactory.decodeStream(fileStream);
				if (bitmap != null)
					BitmapCache.set(filePath, bitmap, size);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (fileStream != null)
						fileStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	public static int getBitmapSize(Bitmap bitmap) {
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	/**
	 * Each row of bitmapPath is a row of images. Canvas width is the sum of the first row's widths
	 * and height the sum of the first column's heights, so every row should match the first: two
	 * rows of two 100x50 images give 200x100.
	 */
	public static Bitmap jointBitmap(String[][] bitmapPath) {
		int width = 0;
		int height = 0;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only decoding fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		for (int i = 0; i < bitmapPath[0].length; i++) {
			BitmapFactory.decodeFile(bitmapPath[0][i], options);
			width += options.outWidth;
		}

		for (int i = 0; i < bitmapPath.length; i++) {
			
			BitmapFactory.decodeFile(bitmapPath[i][0], options);
			height += options.outHeight;
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);

		for (int x = 0, yb = 0, rowHeight = 0; x < bitmapPath.length; x++, yb += rowHeight) {
			for (int y = 0, xb = 0; y < bitmapPath[0].length; y++) {
				Bitmap b = BitmapFactory.decodeFile(bitmapPath[x][y]);
				int w = b.getWidth();
				int h = b.getHeight();

				Rect src = new Rect(0, 0, w, h);
				Rect dst = new Rect();
				dst.set(xb, yb, xb + w, yb + h);
				canvas.drawBitmap(b, src, dst, _combinePaint);
				// A row's height comes from its first image, and yb advances by it when the row
				// ends.
				if (y == 0)
					rowHeight = b.getHeight();
				xb += b.getWidth();
				b.recycle();
			}
		}

		return bitmap;
	}

	/**
	 * Static cache shared by all callers and guarded by locking _cacheContainer. _cacheOrder keeps
	 * keys in insertion order and get never reorders them, so eviction removes the earliest stored
	 * first. Evicted bitmaps are recycled, so a bitmap already handed out becomes unusable once it
	 * is evicted.
	 */
	static class BitmapCache {
		private static final int MAXIMAGEBUFFER = 8388608;
		private static ConcurrentLinkedQueue<String> _cacheOrder = new ConcurrentLinkedQueue<String>();
		private static HashMap<String, CacheItem> _cacheContainer = new HashMap<String, CacheItem>();

		static class CacheItem {
			public int Size;
			public Bitmap Image;

			public CacheItem(Bitmap image, int size) {
				Size = size;
				Image = image;
			}
		}

		private static int _currentTotalSize;

		public static void set(String key, Bitmap image, int size) {
			synchronized (_cacheContainer) {

				CacheItem item = _cacheContainer.remove(key);
				// a key loaded again replaces its entry
				if (item != null) {
					_cacheOrder.remove(key);
					_currentTotalSize -= item.Size;
				}
				// evict the oldest entries until the new image fits
				while (_currentTotalSize + size > MAXIMAGEBUFFER && !_cacheOrder.isEmpty()) {
					String oldKey = _cacheOrder.poll();
					item = _cacheContainer.get(oldKey);

					_cacheContainer.remove(oldKey);
					_currentTotalSize -= item.Size;
					item.Image.recycle();
				}

				_cacheContainer.put(key, new CacheItem(image, size));
				_cacheOrder.add(key);

				_currentTotalSize += size;
			}
		}

		public static Bitmap get(String key) {
			synchronized (_cacheContainer) {
				if (_cacheContainer.containsKey(key))
					return _cacheContainer.get(key).Image;

				return null;
			}
		}
	}

	/**
	 * Crops the centered square for wide bitmaps, or the top square for tall ones, and draws it
	 * through a circle. For example, 200x100 gives clip 50 and source 50..150 by 0..100, drawn
	 * into a 100x100 output with radius 50.
	 */
	public Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
		if (width <= height) {
			roundPx = width / 2;
			top = 0;
			bottom = width;
			left = 0;
			right = width;
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;
			float clip = (width - height) / 2;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;
			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right,
				(int) bottom);
		final Rect dst = new Rect((int) dst_left, (int) dst_top,
				(int) dst_right, (int) dst_bottom);
		final RectF rectF = new RectF(dst);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		// The circle is drawn first; SRC_IN then keeps the bitmap's pixels only where the circle
		// is opaque, and the cleared transparent background stays outside it.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}
}
