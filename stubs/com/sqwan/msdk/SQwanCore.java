package com.sqwan.msdk;

import android.content.Context;
import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

/**
 * Stand-in for the channel's sign-in and billing SDK, which can't be had here. It calls no
 * server: init and login answer success; pay answers unpaid (onFailture).
 */
public class SQwanCore {
	protected static SQwanCore sInstance = null;

	public static SQwanCore getInstance() {
		if (sInstance == null) {
			sInstance = new SQwanCore();
		}
		return sInstance;
	}

	public void init(Context context, String appKey, SQResultListener listener) {
		listener.onSuccess(new Bundle());
	}

	public void login(Context context, SQResultListener listener) {
		listener.onSuccess(new Bundle());
	}

	public void pay(Context context, String orderId, String goodsName, String unit, String serverId, String serverName,
			String extend, String roleId, String roleName, int level, float money, int rate, SQResultListener listener) {
		listener.onFailture(-1, "unpaid");
	}
}
