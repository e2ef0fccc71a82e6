/*
 * Supplies the default channel behaviour: login and payment each start a dedicated activity
 * through an Intent, the lifecycle, key and message hooks do nothing, and exit is handled with a
 * confirmation dialog. getUnions and getUnionsPays name the activity classes that doLogin and
 * doPay start, so changing those two return values redirects both flows.
 */
package proj.unions.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

import proj.syjt.GameActivity;
import proj.syjt.MyHandler;
import proj.syjt.VerifyActivity;
import proj.ui.ConfirmDialog;
import proj.unions.AbsThird;
import proj.unions.cppmanager.CPPManager;
import proj.util.I18n;

// 以下是官方提供的渠道，故不需要任何的初始化操作
public class OfficialThird extends AbsThird{

	@Override
	public Class getUnions() {
		return ThirdLoginActivity.class;		
	}

	@Override
	public Class getUnionsPays() {
		return ThirdPayActivity.class;		
	}

	@Override
	public void doLogin(final GameActivity tpActivity) {
		// A null game activity means the Intent is built from the VerifyActivity singleton
		// instead, so this path relies on VerifyActivity.getInstance() returning a live activity
		// at that moment.
		if(tpActivity != null){      
	        Intent intent = new Intent(tpActivity, getUnions());      
	        tpActivity.startActivity(intent);   	
		}else{
			Intent intent = new Intent(VerifyActivity.getInstance(), getUnions());      
			VerifyActivity.getInstance().startActivity(intent);   
		}

	}

	@Override
    public void doPay(GameActivity tpActivity,Bundle bundle){
        // The pay bundle is copied onto the Intent as is; ThirdPayActivity reads its PAY_* string
        // extras from it.
        if (getUnionsPays() != null){
            Intent intent = new Intent(tpActivity, getUnionsPays());
            intent.putExtras(bundle);
    		tpActivity.startActivity(intent);
        }
	}
	
	@Override
	public void onCreate(Activity tpActivity, Bundle bundle) {
	}

	@Override
	public void onStart(Activity tpActivity) {
		
	}

	@Override
	public void onResume(Activity tpActivity) {
		
	}

	@Override
	public void onPause(Activity tpActivity) {
		
	}

	@Override
	public void onStop(Activity tpActivity) {
		
	}

	@Override
	public void onDestroy(Activity tpActivity) {
		
	}

	@Override
	public void onKeyDown(Activity tpActivity, int keyCode, KeyEvent event) {
	}

    @Override
    public void handleMessage(Message msg, MyHandler handler) {
    }

    @Override
	public boolean onActivityResult(Activity tpActivity, int requestCode,
			int resultCode, Intent data) {
		// Always reports the result as not handled by this channel.
		return false;
	}

	@Override
	public boolean onExit(final Activity tpActivity) {
		// Returns true only when the dialog was scheduled, that is when the activity is non-null
		// and not finishing.
		boolean bRet = false;
    	if (tpActivity != null && !tpActivity.isFinishing()){
    		// Dialog creation is posted to the UI thread, so onExit returns true before the dialog
    		// is actually shown.
    		tpActivity.runOnUiThread(new Runnable () {

	    		@Override
	    		public void run() {
	    			ConfirmDialog confirmDialog = new ConfirmDialog(tpActivity) {
	    				
	    				@Override
	    				public boolean onClickPositive() {
	    		        	return true;
	    				}
	    				
	    				@Override
	    				public boolean onClickNegative() {
	    					// Only the negative button tears the game down through CPPManager; the
	    					// positive button does nothing beyond returning true.
	    					CPPManager.getInstance().releaseGameRes();
	    		        	return true;
	    				}
	    			};
	    			confirmDialog.setPositiveString(I18n.c("confirm_dialog_crash_report_negative"));
	    			confirmDialog.setNegativeString(I18n.c("confirm_dialog_negetive"));
	    			confirmDialog.setTitle(I18n.c("app_name"));
	    			confirmDialog.setMessage("退出"+I18n.c("app_name")+"?");
	    			// Not cancelable, so the prompt can only be closed through one of its two
	    			// buttons.
	    			confirmDialog.setCancelable(false);
	    			confirmDialog.create().show();
	    			
	    		}
	    	});
    		bRet = true;
    	}
    	return bRet;
	}

}
