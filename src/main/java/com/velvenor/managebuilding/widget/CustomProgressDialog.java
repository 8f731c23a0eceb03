/*
 * A loading dialog whose content view holds an image with a frame animation and a message label.
 * createDialog builds the dialog and keeps it in a static field, and the focus callback and
 * setMessage both act on that stored dialog rather than on the object they are called on.
 */
package com.velvenor.managebuilding.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvenor.managebuilding.R;

public class CustomProgressDialog extends Dialog {
	/**
	 * Holds the dialog most recently built by createDialog; each call replaces it.
	 */
	private static CustomProgressDialog instance = null;

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static CustomProgressDialog createDialog(Context context) {
		instance = new CustomProgressDialog(context, R.style.popupDialog);
		instance.setContentView(R.layout.custom_progress_dialog);
		// Centers the dialog in the window; outside touches do not close it.
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		instance.setCanceledOnTouchOutside(false);

		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (instance == null) {
			return;
		}
		ImageView imageView = (ImageView) instance.findViewById(R.id.loadingImageView);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
		animationDrawable.start();
	}

	/**
	 * 功能：设置提示文字
	 * 
	 * @param message 提示文字
	 * @return CustomProgressDialog
	 */
	public CustomProgressDialog setMessage(String message) {
		// Looks up the label on the stored dialog and returns that dialog, which allows chained
		// calls after createDialog.
		TextView tv = (TextView) instance.findViewById(R.id.id_tv_loadingmsg);
		if (tv != null) {
			tv.setText(message);
		}
		return instance;
	}
}
