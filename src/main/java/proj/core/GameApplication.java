/*
 * Loads config.properties from the app's assets into one static Properties at process start and
 * hands the app Resources to proj.util.Resources, so getKey and I18n work in every activity
 * afterwards.
 */
package proj.core;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import proj.util.Resources;

/**
 * 应用入口：读取 assets 中的配置文件
 * */
public class GameApplication extends Application {
	private static final Properties mConfig = new Properties();

	@Override
	public void onCreate() {
		super.onCreate();
		Resources.setResourceManager(getResources());
		// A missing or unreadable file is only printed, so getKey then gives null for every key.
		try {
			InputStream is = getAssets().open("config.properties");
			mConfig.load(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 配置中没有该键时返回 null
	public static String getKey(String key) {
		return mConfig.getProperty(key);
	}
}
