/*
 * Holds fixed channel settings and builds the login server base URL from application keys.
 */
package proj.unions.third;

import android.os.Environment;

import proj.core.GameApplication;
import proj.entry.Constant;

/**
 * 维护渠道常量类
 * */
public class ThirdConstDefine implements Constant{

	public static final String PREF_KEY = "";
	public static final String GameCode = "1";
	public static final boolean isLoginGameActivity = true;//是否需要用活动mUnion，GameActivity
	public static final boolean isOfficial = false;//是否需要默认的UNION实现
	public static final boolean isDebug = true;

	public static final String appKey = "YOUR_APP_KEY";   //appKey
	public static final String payKey = "YOUR_PAY_KEY";   //支付回调需要签名的key
	/**
	 * Resolved once when the class loads, from the external storage directory, and ending in a
	 * slash so file names can be appended directly.
	 */
	public static final String albumPath = Environment.getExternalStorageDirectory() + "/zgresv2_cn/cache/";//相册路径
	public static final String soundPath = Environment.getExternalStorageDirectory() + "/zgresv2_cn/music/";
	public static final String logPath = Environment.getExternalStorageDirectory() + "/zgresv2_cn/";
	
	public static String getLoginUrl() {
		// 从配置文件中读取登录服务器的IP和端口号
	    String loginIp = GameApplication.getKey("LOGIN_IP");
		String loginPort = GameApplication.getKey("LOGIN_PORT_HTTP");
		return "http://" + loginIp + ":" + loginPort + "/";
	}
}
