/*
 * Builds a two-button AlertDialog whose buttons call subclass callbacks and close it only when the
 * callback returns true. The setters must run before create, which reads the fields once; texts
 * never set stay null.
 */
package proj.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 两个按钮的确认框；按钮回调返回 true 时关闭
 * */
public abstract class ConfirmDialog {
	private Activity mActivity;
	private String mTitle;
	private String mMessage;
	private String mPositive;
	private String mNegative;
	/**
	 * True by default; the exit dialog checked in ChannelTest turns it off, so only its buttons
	 * close it.
	 */
	private boolean mCancelable = true;

	public ConfirmDialog(Activity activity) {
		mActivity = activity;
	}

	public abstract boolean onClickPositive();

	public abstract boolean onClickNegative();

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public void setPositiveString(String positive) {
		mPositive = positive;
	}

	public void setNegativeString(String negative) {
		mNegative = negative;
	}

	public void setCancelable(boolean cancelable) {
		mCancelable = cancelable;
	}

	public Dialog create() {
		final AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle(mTitle).setMessage(mMessage)
				.setPositiveButton(mPositive, null).setNegativeButton(mNegative, null).setCancelable(mCancelable).create();
		// 先建出按钮，再换上自己的点击处理，由返回值决定是否关闭
		dialog.create();
		final View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One listener serves both buttons; view identity picks the callback, so any
				// button other than positive counts as negative.
				if (v == positive ? onClickPositive() : onClickNegative()) {
					dialog.dismiss();
				}
			}
		};
		// Replacing the View listener bypasses AlertDialog's own button handling, which would
		// dismiss on every click; now a callback returning false leaves the dialog open.
		positive.setOnClickListener(listener);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(listener);
		// Returned unshown; the caller must call show().
		return dialog;
	}
}
