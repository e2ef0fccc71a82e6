/*
 * Tests the ShowPicture splash: two solid images shown in turn, each scaled to the viewport, then
 * VerifyActivity started after at least three seconds; back on the splash ending it without
 * starting anything; and ViewProtocol's SHOW_ALL rect and scaling on two screen sizes.
 */
package proj.unions.third;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import proj.core.ViewProtocol;
import proj.syjt.VerifyActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void splashShowsBothImagesThenStartsVerifyActivity() throws Exception {
		long start = System.currentTimeMillis();
		ShowPicture activity = Robolectric.setupActivity(ShowPicture.class);
		// The layout field is private, so reflection reads it to see the image currently shown.
		java.lang.reflect.Field layout = ShowPicture.class.getDeclaredField("mRelativeLayout");
		layout.setAccessible(true);
		List<Integer> colors = new ArrayList<Integer>();
		// Polls every 20 ms until the splash finishes or 6 s pass, idling the looper so delayed
		// swaps run.
		while (!activity.isFinishing() && System.currentTimeMillis() - start < 6000) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			ViewGroup viewport = (ViewGroup) layout.get(activity);
			if (viewport.getChildCount() > 0) {
				ImageView image = (ImageView) viewport.getChildAt(0);
				android.graphics.Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
				int color = bitmap.getPixel(0, 0);
				// A colour is added only when it differs from the last one recorded, so each image
				// appears once however many polls see it.
				if (colors.isEmpty() || colors.get(colors.size() - 1) != color) {
					colors.add(color);
				}
				// Each image must be scaled to exactly the viewport size, truncated to int.
				assertEquals((int) ViewProtocol.ViewPortRect[2], bitmap.getWidth());
				assertEquals((int) ViewProtocol.ViewPortRect[3], bitmap.getHeight());
			}
		}
		// next() starts VerifyActivity, then finishes
		Intent next = shadowOf(activity).getNextStartedActivity();
		// The splash must not hand over in under three seconds.
		assertTrue(System.currentTimeMillis() - start >= 3000);
		// Exactly these two colours in this order, with nothing between or after.
		assertEquals(List.of(Color.rgb(30, 90, 200), Color.rgb(40, 160, 70)), colors);
		assertEquals(VerifyActivity.class.getName(), next.getComponent().getClassName());
		// The default -1 proves the extra is present, as a long of 0.
		assertEquals(0, next.getLongExtra("texture_compress_mask", -1));
	}

	@Test
	public void backOnSplashEndsGameWithoutVerifyActivity() throws Exception {
		ShowPicture activity = Robolectric.setupActivity(ShowPicture.class);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// relaunched after backing out, the new splash shows its own layout
		ShowPicture again = Robolectric.setupActivity(ShowPicture.class);
		// android.R.id.content holds exactly one child, the new splash's layout.
		assertEquals(1, ((ViewGroup) again.findViewById(android.R.id.content)).getChildCount());
		again.onBackPressed();
		// Waits past the three-second hand-over and runs what is due, so a late start from either
		// backed-out splash would show up.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void showAllFitsDesignSizeCentred() {
		// The expected rects take these sizes as pixels.
		RuntimeEnvironment.setQualifiers("w800dp-h600dp");
		ViewProtocol.init(Robolectric.setupActivity(VerifyActivity.class), ViewProtocol.ResolutionPolicy.SHOW_ALL);
		// Scale min(800/1280, 600/720) = 0.625 gives 800x450 centred at y = 75; designWidth(640) =
		// 640 * 0.625 = 400.
		assertArrayEquals(new float[] { 0, 75, 800, 450 }, ViewProtocol.ViewPortRect, 0.01f);
		assertEquals(400, ViewProtocol.designWidth(640), 0.01f);
		RuntimeEnvironment.setQualifiers("w1600dp-h600dp");
		ViewProtocol.init(Robolectric.setupActivity(VerifyActivity.class), ViewProtocol.ResolutionPolicy.SHOW_ALL);
		// Here height limits: scale 600/720 ≈ 0.8333 gives 1066.67x600 at x = (1600 - 1066.67) / 2
		// ≈ 266.67; designHeight(360) = 300.
		assertArrayEquals(new float[] { 266.67f, 0, 1066.67f, 600 }, ViewProtocol.ViewPortRect, 0.01f);
		assertEquals(300, ViewProtocol.designHeight(360), 0.01f);
	}
}
