package proj.syjt;

import android.os.Handler;

/**
 * GameActivity 的 Handler 类型，渠道的 handleMessage 以它为参数
 * */
public class MyHandler extends Handler {
}
