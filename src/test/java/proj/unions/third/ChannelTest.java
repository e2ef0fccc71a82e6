/*
 * Checks the channel flow under Robolectric: GameActivity logging in through ThirdLoginActivity,
 * VerifyActivity as the starter when there is no caller, the login URL, pay results with the
 * default SDK and a paying subclass, non-numeric input, and the back-key exit dialog. The SDK here
 * answers at once, so toasts and finishing are visible right after setup.
 */
package proj.unions.third;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import proj.syjt.GameActivity;
import proj.syjt.VerifyActivity;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

	// answers paid and keeps what it was handed
	static class PaidSdk extends SQwanCore {
		String orderId;
		float money;

		PaidSdk() {
			// Setting the protected sInstance makes SQwanCore.getInstance return this object, so
			// the app's pay call lands here.
			sInstance = this;
		}

		void uninstall() {
			sInstance = null;
		}

		@Override
		public void pay(Context context, String orderId, String goodsName, String unit, String serverId, String serverName,
				String extend, String roleId, String roleName, int level, float money, int rate, SQResultListener listener) {
			this.orderId = orderId;
			this.money = money;
			// Answers at once, so the pay screen toasts and finishes during setup.
			listener.onSuccess(new Bundle());
		}
	}

	private static ThirdPayActivity pay(GameActivity game, String level) {
		Bundle bundle = new Bundle();
		// Each key becomes PAY_ plus the text before the first '=', and the value everything after
		// it, so EXTRA_MSG= gives an empty string; numbers also go in as strings.
		for (String pair : ("SERVER_ID=3 LOGIN_ID=42 UUID=9001 GOODS_ID=7 GOODS_NAME=gem GOODS_PRICE=6.0 GOODS_NUM=3 EXTRA_MSG= NICKNAME=me LEVEL=" + level).split(" ")) {
			bundle.putString("PAY_" + pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
		}
		new OfficialThird().doPay(game, bundle);
		// doPay starts a screen; the intent it started is built as ThirdPayActivity, whose setup
		// runs the payment.
		return Robolectric.buildActivity(ThirdPayActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	@Test
	public void gameActivityLogsInThroughChannel() {
		GameActivity game = Robolectric.setupActivity(GameActivity.class);
		// Found only because GameActivity.onCreate called doLogin, which needs
		// ThirdConstDefine.isLoginGameActivity to be true.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(ThirdLoginActivity.class.getName(), intent.getComponent().getClassName());
		ThirdLoginActivity login = Robolectric.buildActivity(ThirdLoginActivity.class, intent).setup().get();
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
	}

	@Test
	public void loginWithoutCallerStartsFromVerifyActivity() {
		VerifyActivity verify = Robolectric.setupActivity(VerifyActivity.class);
		assertEquals(GameActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
		// With a null caller, login starts from the VerifyActivity kept in its static field.
		new OfficialThird().doLogin(null);
		assertEquals(ThirdLoginActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loginUrlComesFromConfig() {
		// getLoginUrl must return the configured address exactly, trailing slash included.
		assertEquals("http://127.0.0.1:8080/", ThirdConstDefine.getLoginUrl());
	}

	@Test
	public void payFromGameActivityIsUnpaidByStandIn() {
		ThirdPayActivity pay = pay(Robolectric.setupActivity(GameActivity.class), "10");
		// SQwanCore as built here answers pay with onFailture, so the pay screen shows the failure
		// toast and finishes.
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(pay.isFinishing());
	}

	@Test
	public void paidOrderCarriesOrderIdAndAmount() {
		PaidSdk sdk = new PaidSdk();
		try {
			ThirdPayActivity pay = pay(Robolectric.setupActivity(GameActivity.class), "10");
			assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
			assertTrue(pay.isFinishing());
			// The id shows the channel id 5 between uuid and goods id; money 18.0 is price 6.0
			// times count 3.
			assertEquals("3_42_9001_5_7_3", sdk.orderId);
			assertEquals(18.0f, sdk.money, 0f);
		} finally {
			// Clears the instance so later tests get the unpaid default again.
			sdk.uninstall();
		}
	}

	@Test
	public void nonNumericPayValueThrows() {
		GameActivity game = Robolectric.setupActivity(GameActivity.class);
		try {
			// The level is parsed as a number on the way to the SDK, so this call must throw
			// before any payment.
			pay(game, "ten");
			fail();
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void backAsksToExit() {
		GameActivity game = Robolectric.setupActivity(GameActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// True means onExit took the back key, so the default back handling did not run.
		assertTrue(game.dispatchKeyEvent(back));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals("游戏", shadow.getTitle());
		assertEquals("退出游戏?", shadow.getMessage());
		// The exit dialog ignores back and outside touches; only its buttons close it.
		assertFalse(shadow.isCancelable());
		// positive only closes the dialog
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles first so any work posted by the click has run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
		// negative ends the game
		game.dispatchKeyEvent(back);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(game.isFinishing());
		ShadowDialog.reset();
		// After reset, a null activity makes onExit return false with no dialog, so back is not
		// consumed then.
		assertFalse(new OfficialThird().onExit(null));
		assertNull(ShadowDialog.getLatestDialog());
	}
}
