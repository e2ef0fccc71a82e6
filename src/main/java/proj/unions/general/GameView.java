/*
 * Holds one static helper that scales a bitmap to an exact pixel size with filtering, without
 * keeping its aspect ratio.
 */
package proj.unions.general;

import android.content.Context;
import android.graphics.Bitmap;

public class GameView {

	// 把图片缩放到 width x height
	public static Bitmap getNewBitmap(Context context, Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
