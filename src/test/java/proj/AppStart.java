/*
 * Drives the app as the system would under Robolectric: starts ShowPicture, builds each activity
 * the app requests, idles the main looper, reports new splash images and toasts, and stops once
 * nothing new has happened for two seconds. It then sends back to the last unfinished screen,
 * prints the exit dialog and presses its negative button.
 */
package proj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import proj.unions.third.ShowPicture;

/**
 * Example start, not a test: plays Android's part. Starts the launcher, then each activity the
 * app asks for, prints what each shows, then presses back. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent next = new Intent(RuntimeEnvironment.getApplication(), ShowPicture.class);
		// The splash's layout field is private, so reflection reads it each pass to find the image
		// on screen.
		java.lang.reflect.Field splash = ShowPicture.class.getDeclaredField("mRelativeLayout");
		splash.setAccessible(true);
		Activity top = null;
		Bitmap shown = null;
		int toasts = 0;
		// quiet marks the last event; a new screen or a new image resets it, so the loop ends only
		// after 2000 ms without either, polling every 50 ms.
		for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 2000; Thread.sleep(50)) {
			if (next != null) {
				// The class is resolved from the intent's component name, so any activity the app
				// starts can be built and run through create, start and resume by setup.
				Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				System.out.println("screen: " + activity.getClass().getSimpleName() + " " + next.getExtras());
				// A screen that finishes during setup, such as ThirdLoginActivity after its toast,
				// is not kept as top, so back later goes to one still showing.
				top = activity.isFinishing() ? top : activity;
				quiet = System.currentTimeMillis();
			}
			// Runs main-looper tasks that are due, so delayed work started by the current screen
			// happens between polls.
			shadowOf(Looper.getMainLooper()).idle();
			ViewGroup layout = (ViewGroup) splash.get(ShowPicture.getInstance());
			if (layout != null && layout.getChildCount() > 0) {
				Bitmap bitmap = ((BitmapDrawable) ((ImageView) layout.getChildAt(0)).getDrawable()).getBitmap();
				if (bitmap != shown) {
					// Prints only the size and the top-left pixel, masked to RGB without alpha.
					System.out.printf("  splash image %dx%d colour #%06x%n", bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixel(0, 0) & 0xffffff);
					shown = bitmap;
					quiet = System.currentTimeMillis();
				}
			}
			// toasts counts those already printed, so each pass reports only toasts shown since
			// the last one.
			for (; toasts < ShadowToast.shownToastCount(); toasts++) {
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			// Null when nothing new was requested, so the next pass builds no screen.
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		System.out.println("back in " + top.getClass().getSimpleName());
		// On GameActivity, back goes to the channel's onExit, which shows the confirm dialog read
		// next.
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		// Negative ends the game, as ChannelTest shows, so isFinishing prints true.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		System.out.println("  negative pressed, finishing: " + top.isFinishing());
	}
}
