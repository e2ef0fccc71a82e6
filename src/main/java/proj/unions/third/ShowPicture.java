/*
 * Splash activity: onCreate sets up crash reporting, screen scaling, the CPPManager current
 * activity and landscape orientation, and the resource managers, then Run builds a black layout
 * sized to the viewport and starts a worker thread. That thread shows two asset images in turn,
 * each for 1.5 seconds if it loads, and then next starts VerifyActivity and finishes this one.
 * Images are decoded on the worker thread while view changes are posted to the UI thread, and the
 * static mActivity, mWidth and mHeight are shared between them.
 */
package proj.unions.third;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;
import com.testin.agent.TestinAgent;

import java.io.IOException;
import java.io.InputStream;

import proj.core.ViewProtocol;
import proj.entry.Constant;
import proj.syjt.VerifyActivity;
import proj.unions.cppmanager.CPPManager;
import proj.unions.general.GameView;
import proj.unions.general.L;
import proj.util.Resources;

public class ShowPicture extends Activity implements Constant{
	/**
	 * Set in onCreate and read by the worker thread and getInstance; nothing here clears it after
	 * finish.
	 */
	private static ShowPicture mActivity = null;
	private RelativeLayout mRelativeLayout = null;
	/**
	 * Pixel size given to every splash picture; Run sets it before the first setLogo call reads
	 * it.
	 */
	private static int mWidth = 0;
	private static int mHeight = 0;
	static public WindowManager.LayoutParams wmParams = null;
	public static ShowPicture getInstance(){
		return mActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	   

		wmParams = new WindowManager.LayoutParams();

		TestinAgent.init(this);
		TestinAgent.setLocalDebug(true);
		ViewProtocol.init(this,ViewProtocol.ResolutionPolicy.SHOW_ALL);//this 上下文ResolutionPolicy 分辨率策略NO_SCALE禁止缩放EXACT_FIT精准适配SHOW_ALL显示全部
		CPPManager.getInstance().setCurActivity(this);
		CPPManager.getInstance().setScreenOrientationLandscape(this);
		// Must be assigned before Run, because Run and setLogo create views and post UI work
		// through this static field rather than through this.
		ShowPicture.mActivity = this;
		L.init();
		Resources.setAssetManager(this.getAssets());
		Resources.setResourceManager(this.getResources());

		Run();
	}

	private void initSdk(){

		SQwanCore.getInstance().init(mActivity, ThirdConstDefine.appKey, new SQResultListener() {
			@Override
			public void onSuccess(Bundle bundle) {
				Run();
			}

			@Override
			public void onFailture(int code, String msg) {
				Toast.makeText(mActivity, "初始化失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void Run(){
		// Each splash builds its own layout once. Later calls only restart the logo thread.
		if (mRelativeLayout == null){
				mWidth = CPPManager.getInstance().getWidth();
				mHeight = CPPManager.getInstance().getHeight();
				// Pictures are sized from ViewProtocol.designWidth(1280) and designHeight(720);
				// these assignments replace the CPPManager values read just above.
				mWidth = (int) ViewProtocol.designWidth(1280);
				mHeight = (int) ViewProtocol.designHeight(720);
				mRelativeLayout = new RelativeLayout(mActivity);
				mRelativeLayout.setBackgroundColor(Color.BLACK);
				AbsoluteLayout absoluteLayout = new AbsoluteLayout(mActivity);
				absoluteLayout.setBackgroundColor(Color.BLACK);
				// AbsoluteLayout.LayoutParams takes width, height, x, y, so ViewPortRect is read
				// as [x, y, width, height] to place the content inside the black full-screen
				// layout.
				absoluteLayout.addView(mRelativeLayout, new AbsoluteLayout.LayoutParams((int) ViewProtocol.ViewPortRect[2], (int) ViewProtocol.ViewPortRect[3], (int) ViewProtocol.ViewPortRect[0],(int) ViewProtocol.ViewPortRect[1]));
				this.setContentView(absoluteLayout);
		}
		
		// Sleeping happens off the UI thread; a picture that fails to load is skipped with no
		// delay, e.g. if only bg_reg.png loads, next runs after 1.5 s instead of 3 s.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// 首先显示商标
					if(setLogo("/login/cmge.png")){
						Thread.sleep(1500);
					}
					if(setLogo("/login/bg_reg.png")){
						Thread.sleep(1500);
					}
					// Runs even when neither image loaded, so a missing asset shortens the splash;
					// an interrupt skips next and leaves the splash on screen.
					next();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Decodes and scales on the calling thread, then posts the view swap; true means the swap was
	 * queued, not that it is already visible.
	 */
	private boolean setLogo(final String logoPath){
		boolean bRet = false;
		final Bitmap img = createImage(logoPath);
		if(img != null){
			final Bitmap newImg = GameView.getNewBitmap(mActivity, img, mWidth, mHeight);
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {					
					ImageView bgImage = new ImageView(mActivity);			        		 
					bgImage.setImageBitmap(newImg); 
					
					// Clearing first keeps a single picture in the layout, so the second logo
					// replaces the first.
					mRelativeLayout.removeAllViews();
					mRelativeLayout.addView(bgImage, new ViewGroup.LayoutParams(mWidth, mHeight));
				}
			});
			bRet = true;
		}
		return bRet;
	}
	
	private Bitmap createImage(String fileName){
		// AssetManager.open expects a path relative to the assets root, so a leading slash is
		// removed: "/login/cmge.png" becomes "login/cmge.png".
		if(fileName.startsWith("/")){
			fileName = fileName.substring(1);
		}
        Bitmap bitmap = null;  
        try{  
        	InputStream is = getAssets().open(fileName);
            // decodeStream gives null for undecodable data and a missing file throws IOException;
            // both end in a null bitmap, which setLogo treats as no image.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        }  
        catch(IOException ioe){  
            ioe.printStackTrace();  
        }  
        return bitmap;  
    }
	
	private void next(){
		// The guard keeps a finished or finishing splash from starting VerifyActivity.
		if (ShowPicture.mActivity != null && !ShowPicture.mActivity.isFinishing()){

			Intent intent = new Intent(ShowPicture.mActivity, VerifyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong("texture_compress_mask", 0);		
			intent.putExtras(bundle);

			ShowPicture.mActivity.startActivity(intent);
			// Finishing removes the splash from the back stack, so back from VerifyActivity does
			// not return here.
			ShowPicture.mActivity.finish();
		}

	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		// super is not called, so back does not close the activity the default way;
		// CPPManager.releaseGameRes handles it instead.
		CPPManager.getInstance().releaseGameRes();
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}
}
