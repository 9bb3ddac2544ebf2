/*
 * Blurs a bitmap by averaging each channel over a window of radius pixels on each side. It
 * averages first along rows into tmp, then along columns back into pixels. Windows are cut at the
 * edges, so border pixels average fewer neighbours.
 */
package com.cyrano.tvlauncher.view;

import android.graphics.Bitmap;

/** A box blur (a horizontal and a vertical pass) on the bitmap's pixels. */
public class BlurUtil {

	public static Bitmap blur(Bitmap source, int radius) {
		int w = source.getWidth();
		int h = source.getHeight();
		int[] pixels = new int[w * h];
		source.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		// Rows: each line is w pixels one apart, with rows w apart. The next call swaps len and
		// lines and uses step w, stride 1, so its lines are columns.
		pass(pixels, tmp, w, h, radius, 1, w);
		pass(tmp, pixels, h, w, radius, w, 1);
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(pixels, 0, w, 0, 0, w, h);
		return out;
	}

	/** Averages each line of len pixels (step apart) over the window of radius; lines are stride apart. */
	private static void pass(int[] in, int[] out, int len, int lines, int radius, int step, int stride) {
		for (int line = 0; line < lines; line++) {
			int base = line * stride;
			long a = 0, r = 0, g = 0, b = 0;
			int lo = 0, hi = -1;
			for (int i = 0; i < len; i++) {
				// slide the window [lo, hi] to [i - radius, i + radius] within the line
				for (; hi < Math.min(len - 1, i + radius); hi++) {
					int p = in[base + (hi + 1) * step];
					// The >>> keeps alpha unsigned; the sums are long, so wide windows do not
					// overflow.
					a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
				}
				for (; lo < i - radius; lo++) {
					int p = in[base + lo * step];
					a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
				}
				// n counts only the pixels inside the line: with radius 1 and len 5, n is 2 at i
				// 0, 3 in the middle and 2 at i 4.
				int n = hi - lo + 1;
				out[base + i * step] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
			}
		}
	}
}
