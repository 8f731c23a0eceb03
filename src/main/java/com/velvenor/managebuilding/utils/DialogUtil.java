/*
 * Shows and dismisses support-library dialog fragments. It covers message dialogs targeted at a
 * fragment, any dialog shown under a tag, and a loading dialog that is shown and later found again
 * under the fixed tag TAG_LOADING. Failures while showing or dismissing are caught and printed
 * rather than passed to the caller.
 */
package com.velvenor.managebuilding.utils;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.ui.MessageDialog;
import com.velvenor.managebuilding.ui.MyProgressDialog;

public class DialogUtil
{
	public static void showMessage(Fragment fragment, String message)
	{
		showMessageDialog(fragment, "", message);
	}

	public static void showMessageDialog(Fragment fragment, String titleString, String messageString)
	{
		// A blank message shows nothing.
		if (!MyStringUtil.isBlank(messageString))
		{
			MessageDialog dialog = MessageDialog.newInstanceWithTitle(titleString,
					messageString);
			FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
			// Links the dialog to the fragment that opened it, with request code 0.
			dialog.setTargetFragment(fragment, 0);
			dialog.show(fm, "");
		}

	}

	public static void showDialogFragment(BaseVolleyActivity activity, DialogFragment dialog,String tag){
		if(dialog!=null){
			try
			{
				// A null tag becomes the empty string, the same substitution dismissDialogByTag
				// makes before its lookup.
				if(tag==null){
					tag="";
				}
				dialog.show(activity.getSupportFragmentManager(),tag);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public static void showDefaultLoading(BaseVolleyActivity activity){
		showLoadingDialog(activity,null);
	}

	public static void showLoadingDialog(BaseVolleyActivity activity,String loadingTip){
		if(activity!=null){
			MyProgressDialog myProgressDialog = MyProgressDialog.newInstance(MyStringUtil.isEmptyOrNullText(loadingTip) ?
					activity.getString(R.string.title_hint_loading ) : loadingTip);
			// hideLoading dismisses by this same tag, so the two strings must stay identical.
			showDialogFragment(activity, myProgressDialog, "TAG_LOADING");
		}
	}

	public static void hideLoading(BaseVolleyActivity activity){
		dismissDialogByTag(activity,"TAG_LOADING");
	}

	public static void dismissDialogByTag(BaseVolleyActivity activity,String tag){
		try
		{
			if(tag==null){
				tag="";
			}
			Fragment fragment=activity.getSupportFragmentManager().findFragmentByTag(tag);
			// Only a DialogFragment found under the tag is dismissed. If nothing matches, nothing
			// happens.
			if(fragment instanceof DialogFragment){
				DialogFragment dialogFragment = (DialogFragment) fragment;
				dialogFragment.dismiss();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


}
