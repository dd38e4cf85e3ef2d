/*
 * Screen-size helper with a single static conversion from dp to pixels.
 */
package com.mitano.translate.util;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class DisplayUtil {
	/**
	 * Converts dp to pixels for the screen density of the context, rounded to the nearest pixel.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5.0, which casts to 5.
		return (int) (dpValue * scale + 0.5f);
	}
}
