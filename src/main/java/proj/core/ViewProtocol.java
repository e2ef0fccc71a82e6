/*
 * Fits the 1280x720 design size to the screen's pixel size under SHOW_ALL and keeps the scale in
 * static state. init must run before designWidth, designHeight or ViewPortRect are read, since
 * until then the scale is 1 and the rect is all zeros.
 */
package proj.core;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 把 1280x720 的设计分辨率适配到屏幕
 * */
public class ViewProtocol {
	public enum ResolutionPolicy { SHOW_ALL }

	private static final float DESIGN_WIDTH = 1280;
	private static final float DESIGN_HEIGHT = 720;

	// 视口 {x, y, width, height}，单位像素
	public static float[] ViewPortRect = new float[4];
	private static float mScale = 1;

	/**
	 * SHOW_ALL: the design size keeps its aspect, fits inside the screen and is centred.
	 */
	public static void init(Activity activity, ResolutionPolicy policy) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// The smaller ratio wins so the whole design fits: on 800x600, min(0.625, 0.833) = 0.625
		// gives 800x450 at x = 0, y = (600 - 450) / 2 = 75.
		mScale = Math.min(dm.widthPixels / DESIGN_WIDTH, dm.heightPixels / DESIGN_HEIGHT);
		float width = DESIGN_WIDTH * mScale;
		float height = DESIGN_HEIGHT * mScale;
		ViewPortRect = new float[] { (dm.widthPixels - width) / 2, (dm.heightPixels - height) / 2, width, height };
	}

	// 设计长度换算成像素
	public static float designWidth(float width) {
		return width * mScale;
	}

	public static float designHeight(float height) {
		return height * mScale;
	}
}
