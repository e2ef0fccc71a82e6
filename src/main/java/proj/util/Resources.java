/*
 * Static holder for the app's AssetManager and android Resources, so code without a Context can
 * reach them. GameApplication.onCreate sets the Resources before any activity; getResourceManager
 * gives null until then.
 */
package proj.util;

import android.content.res.AssetManager;

/**
 * 保存启动时设置的 AssetManager 和 android Resources
 * */
public class Resources {
	private static AssetManager mAssetManager = null;
	private static android.content.res.Resources mResources = null;

	public static void setAssetManager(AssetManager assetManager) {
		mAssetManager = assetManager;
	}

	public static void setResourceManager(android.content.res.Resources resources) {
		mResources = resources;
	}

	public static android.content.res.Resources getResourceManager() {
		return mResources;
	}
}
