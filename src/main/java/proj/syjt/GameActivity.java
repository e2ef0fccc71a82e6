/*
 * Hosts the game and hands each lifecycle event, key press and activity result to one
 * OfficialThird channel created in onCreate, after registering itself with CPPManager and forcing
 * landscape. Every later callback dereferences mUnion, so onCreate must create it first. Login
 * starts here only when ThirdConstDefine.isLoginGameActivity is set.
 */
package proj.syjt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import proj.unions.AbsThird;
import proj.unions.cppmanager.CPPManager;
import proj.unions.third.OfficialThird;
import proj.unions.third.ThirdConstDefine;

/**
 * 游戏界面：生命周期、按键和消息都转给渠道 mUnion
 * */
public class GameActivity extends Activity {
	private AbsThird mUnion = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// CPPManager keeps this as the current activity, so its getWidth, getHeight and
		// releaseGameRes act on this screen.
		CPPManager.getInstance().setCurActivity(this);
		CPPManager.getInstance().setScreenOrientationLandscape(this);
		mUnion = new OfficialThird();
		mUnion.onCreate(this, savedInstanceState);
		if (ThirdConstDefine.isLoginGameActivity) {
			mUnion.doLogin(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		mUnion.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mUnion.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mUnion.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mUnion.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mUnion.onDestroy(this);
	}

	// 返回键先交给渠道确认退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key reaches the channel first, whatever its code; when onExit returns true for
		// back, returning true here keeps the default back handling from running.
		mUnion.onKeyDown(this, keyCode, event);
		if (keyCode == KeyEvent.KEYCODE_BACK && mUnion.onExit(this)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The channel's boolean result is not used; the super call has already run.
		mUnion.onActivityResult(this, requestCode, resultCode, data);
	}
}
