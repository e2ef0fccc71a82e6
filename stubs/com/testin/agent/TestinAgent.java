package com.testin.agent;

import android.content.Context;

/**
 * Stand-in for the crash-report SDK, which can't be had here: it reports nothing.
 */
public class TestinAgent {
	public static void init(Context context) {
	}

	public static void setLocalDebug(boolean debug) {
	}
}
