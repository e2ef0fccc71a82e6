package proj.syjt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import proj.unions.AbsThird;

/**
 * GameActivity 的 Handler：每条消息交给渠道处理
 * */
public class MyHandler extends Handler {
	private AbsThird mUnion;

	public MyHandler(AbsThird union) {
		super(Looper.getMainLooper());
		mUnion = union;
	}

	@Override
	public void handleMessage(Message msg) {
		mUnion.handleMessage(msg, this);
	}
}
