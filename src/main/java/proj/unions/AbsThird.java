/*
 * Declares the channel contract that GameActivity drives: it forwards onCreate through onDestroy,
 * every key press and activity results here, calls doLogin and doPay for account actions, and asks
 * onExit on back, where true means the channel took the key. OfficialThird is the implementation
 * it creates.
 */
package proj.unions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

import proj.syjt.GameActivity;
import proj.syjt.MyHandler;

/**
 * 渠道基类：GameActivity 通过它登录、支付、退出，并转发自己的生命周期
 * */
public abstract class AbsThird {

	public abstract Class getUnions();

	public abstract Class getUnionsPays();

	public abstract void doLogin(GameActivity tpActivity);

	/**
	 * ChannelTest passes a Bundle of PAY_-prefixed string values such as PAY_GOODS_PRICE and
	 * PAY_LEVEL; a non-numeric level ends in NumberFormatException.
	 */
	public abstract void doPay(GameActivity tpActivity, Bundle bundle);

	public abstract void onCreate(Activity tpActivity, Bundle bundle);

	public abstract void onStart(Activity tpActivity);

	public abstract void onResume(Activity tpActivity);

	public abstract void onPause(Activity tpActivity);

	public abstract void onStop(Activity tpActivity);

	public abstract void onDestroy(Activity tpActivity);

	public abstract void onKeyDown(Activity tpActivity, int keyCode, KeyEvent event);

	public abstract void handleMessage(Message msg, MyHandler handler);

	public abstract boolean onActivityResult(Activity tpActivity, int requestCode, int resultCode, Intent data);

	/**
	 * True makes GameActivity consume the back key; ChannelTest shows OfficialThird.onExit(null)
	 * returns false and shows no dialog.
	 */
	public abstract boolean onExit(Activity tpActivity);
}
