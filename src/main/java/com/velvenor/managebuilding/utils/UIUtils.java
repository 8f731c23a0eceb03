/*
 * Shows toasts and one shared loading dialog. showProgressDialog creates a dialog through
 * createProgressDialog and keeps it in a static field, and dismissProgressDialog cancels it and
 * clears that field. Because the dialog and its cancelable flag are static, only one loading
 * dialog is tracked at a time across all activities.
 */
package com.velvenor.managebuilding.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvenor.managebuilding.R;

public class UIUtils {

    /**
     * The single loading dialog tracked across calls; null when none has been created or after
     * dismissal.
     */
    private static Dialog progressDialog;
    /**
     * Read by createProgressDialog to decide whether back-press and outside touches close the
     * dialog.
     */
    private static boolean cancelable = false;

    public static void showResToast(Context context, int resId) {

        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            // Any exception from cancel is only printed, so the field below is still cleared.
            try {
                progressDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }

    public static void showProgressDialog(Activity ctx, int dialogTipsId) {
        // A dialog that is already showing is kept and no second one is opened.
        if (progressDialog == null || !progressDialog.isShowing()) {
            // Clears a dialog that exists but is no longer showing before a new one replaces it.
            dismissProgressDialog();
            // A finishing activity gets no dialog, and the field stays null.
            if (!ctx.isFinishing()) {
                // Must be set before createProgressDialog, which reads it.
                cancelable = true;
                progressDialog = createProgressDialog(ctx, ctx.getString(dialogTipsId));
                progressDialog.show();
            }
        }
    }

    public static Dialog createProgressDialog(Activity ctx, String msg) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_progress_dialog, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_dialog_bg);
        ImageView loadingImage = (ImageView) view.findViewById(R.id.iv_loading);
        TextView loadingText = (TextView) view.findViewById(R.id.tv_loading_msg);
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.progress_animation);
        loadingImage.startAnimation(animation);
        loadingText.setText(msg);
        Dialog dialog = new Dialog(ctx, R.style.ProgressDialogTheme);
        if (dialog.getWindow() != null) {
            // A ColorDrawable built with no color argument uses color 0, which is fully
            // transparent, so only the inflated layout's own background is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        return dialog;
    }

}
