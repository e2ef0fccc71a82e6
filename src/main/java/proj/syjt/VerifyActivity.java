/*
 * Forwards its launch extras to GameActivity and stays beneath it, keeping itself in a static
 * field so that code without a caller activity, such as OfficialThird.doLogin(null) in
 * ChannelTest, can start screens from it.
 */
package proj.syjt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 闪屏之后的界面：带着启动参数进入 GameActivity，自己留在它下面
 * */
public class VerifyActivity extends Activity {
	private static VerifyActivity mInstance = null;

	public static VerifyActivity getInstance() {
		return mInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInstance = this;
		Intent intent = new Intent(this, GameActivity.class);
		// Copies every extra of the launching intent, such as the splash's texture_compress_mask.
		intent.putExtras(getIntent());
		startActivity(intent);
	}
}
