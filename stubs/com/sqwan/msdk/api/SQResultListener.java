package com.sqwan.msdk.api;

import android.os.Bundle;

/**
 * Stand-in: the SDK's result callback.
 */
public interface SQResultListener {
	void onSuccess(Bundle bundle);

	void onFailture(int code, String msg);
}
