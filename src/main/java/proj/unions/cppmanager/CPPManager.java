/*
 * Lazy singleton holding the activity GameActivity registers at creation, so screen size and game
 * exit act on it. getWidth, getHeight and releaseGameRes dereference that activity and so need
 * setCurActivity first.
 */
package proj.unions.cppmanager;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Java 侧的游戏管理：当前界面、屏幕、退出
 * */
public class CPPManager {
	private static CPPManager mInstance = null;
	private Activity mCurActivity = null;

	public static CPPManager getInstance() {
		if (mInstance == null) {
			mInstance = new CPPManager();
		}
		return mInstance;
	}

	public void setCurActivity(Activity activity) {
		mCurActivity = activity;
	}

	public void setScreenOrientationLandscape(Activity activity) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	// 屏幕宽高，单位像素
	public int getWidth() {
		return mCurActivity.getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return mCurActivity.getResources().getDisplayMetrics().heightPixels;
	}

	// 结束游戏：当前界面和它下面的界面都关闭
	public void releaseGameRes() {
		// finishAffinity closes this activity and those below it in the task with the same
		// affinity, so VerifyActivity under GameActivity closes as well.
		mCurActivity.finishAffinity();
	}
}
