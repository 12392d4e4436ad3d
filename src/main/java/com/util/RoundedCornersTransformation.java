/*
 * Picasso image transformation that redraws a bitmap with rounded corners, inset by a margin, and
 * gives Picasso a cache key built from its settings.
 */
package com.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornersTransformation implements Transformation {

	public enum CornerType {
		ALL
	}

	private int radius;
	private int margin;
	private CornerType cornerType;

	public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
		this.radius = radius;
		this.margin = margin;
		this.cornerType = cornerType;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// The shader fills the rounded rect with the source's pixels; with margin 4 on a 100x80
		// bitmap, the shape spans 4..96 by 4..76 and leaves a transparent 4-pixel border.
		canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
		// Picasso expects a transformation that returns a new bitmap to recycle the source, and
		// the source is not used after this point.
		source.recycle();
		return bitmap;
	}

	@Override
	public String key() {
		return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin
				+ ", cornerType=" + cornerType.name() + ")";
	}
}
