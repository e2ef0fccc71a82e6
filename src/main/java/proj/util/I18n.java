/*
 * Looks up a string resource by name in package proj.syjt through the Resources saved at app
 * start; an unknown name gives id 0, and getString then throws.
 */
package proj.util;

/**
 * 按名字取 res/values/strings.xml 中的字符串
 * */
public class I18n {

	public static String c(String key) {
		android.content.res.Resources res = Resources.getResourceManager();
		return res.getString(res.getIdentifier(key, "string", "proj.syjt"));
	}
}
