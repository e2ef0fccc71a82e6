/*
 * Logging helper whose init creates the ThirdConstDefine.logPath folder and any missing parents.
 */
package proj.unions.general;

import java.io.File;

import proj.unions.third.ThirdConstDefine;

/**
 * 日志工具
 * */
public class L {

	// 确保日志目录存在
	public static void init() {
		new File(ThirdConstDefine.logPath).mkdirs();
	}
}
