/*
 * Runs the SDK login as soon as it is created, shows a long toast with the result and finishes
 * either way, so it stays on top only while login is pending. OfficialThird.doLogin starts it, as
 * ChannelTest shows.
 */
package proj.unions.third;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;

import proj.unions.IUnion;

/**
 * 第三方应用登录入口
 * */
public class ThirdLoginActivity extends Activity implements IUnion {

	private static Activity mActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The listener reaches the activity through this static field, so a later instance
		// repoints what an earlier pending callback toasts on and finishes.
		mActivity = this;

		// 成功或失败都结束本界面
		SQwanCore.getInstance().login(mActivity, new SQResultListener() {
			@Override
			public void onSuccess(Bundle bundle) {
				Toast.makeText(mActivity, "登录成功", Toast.LENGTH_LONG).show();
				mActivity.finish();
			}
			@Override
			public void onFailture(int code, String msg) {
				Toast.makeText(mActivity, "登录失败", Toast.LENGTH_LONG).show();
				mActivity.finish();
			}
		});
	}
}
