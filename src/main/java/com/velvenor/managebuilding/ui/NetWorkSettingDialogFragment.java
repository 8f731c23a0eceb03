/*
 * Lets the user change the saved server base address from a dialog that shows ApiConst.mainUrl and
 * takes a new entry. submitAddress trims the entry, expands shortcut codes through resolveAddress,
 * checks the result with MyUtils.isWebUrl, saves it with ApiConst.saveMainUrl and reports
 * RESULT_OK to any target fragment. In develop mode, tapping the current-address field opens a
 * sorted chooser built from MyUtils.loadPathList. Picking a path there fills the entry and submits
 * it at once.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NetWorkSettingDialogFragment extends DialogFragment {
	private AlertDialog dialog;
	private EditText addressEditText;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_network_setting, null);
		EditText etCurrentAddress = (EditText) dialogView.findViewById(R.id.et_current_network);
		if (MyUtils.isDevelopMode(getActivity())) {
			etCurrentAddress.requestFocus();
			etCurrentAddress.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showPathChooser();
						}
					});
		}
		etCurrentAddress.setText(ApiConst.mainUrl);
		addressEditText = (EditText) dialogView.findViewById(R.id.et_address);

		// The positive button is given a null listener here and rewired in onShow. The default
		// listener would close the dialog on every click, so a rejected address would lose the
		// dialog.
		dialog = new AlertDialog.Builder(getActivity())
			.setTitle(R.string.title_dialog_network)
			.setView(dialogView)
			.setPositiveButton(android.R.string.ok, null)
			.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			})
			.create();
		// getButton only returns the button once the dialog is shown, which is why the listener is
		// set here. After this, the dialog closes on OK only through the success path of
		// submitAddress.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				Button button = NetWorkSettingDialogFragment.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
				button.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							submitAddress();
						}
					});

			}
		});
		return dialog;
	}

	private void showPathChooser() {
		ArrayList<String> list = MyUtils.loadPathList();
		// A null or empty list means no chooser opens, and the tap does nothing.
		if (list == null || list.size() == 0) {
			return;
		}
		Collections.sort(list, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				return compareStrings(lhs, rhs);
			}

			public int compareStrings(String lhs, String rhs) {
				return lhs.compareTo(rhs);
			}
		});

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle("Select One Path:");
		final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
		android.R.layout.select_dialog_singlechoice);

		adapter.addAll(list);

		// Cancelling the chooser also closes the settings dialog behind it, not only the chooser.
		builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				NetWorkSettingDialogFragment.this.dialog.dismiss();
			}
		});

		// Choosing an item submits it at once. If it fails validation, a toast shows and the
		// settings dialog stays open.
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String strName = adapter.getItem(which);
				addressEditText.setText(strName);
				submitAddress();
			}
		});
		builder.show();
	}

	/**
	 * An empty trimmed entry or an address that fails isWebUrl only shows a toast. Nothing is
	 * saved and the dialog stays open.
	 */
	private void submitAddress() {
		String url = addressEditText.getText().toString().trim();
		if (url.length() == 0) {
			Toast.makeText(getActivity(), "地址不能为空", Toast.LENGTH_SHORT).show();
		} else {
			// A null result means the entry is not a shortcut, so the raw entry is validated as
			// typed.
			String realUrl = resolveAddress(url);
			if (realUrl == null) {
				realUrl = url;
			}
			if (!(MyUtils.isWebUrl(realUrl))) {
				Toast.makeText(getActivity(), "格式不正确:" + realUrl, Toast.LENGTH_SHORT).show();
			} else {
				ApiConst.saveMainUrl(realUrl, getContext());
				// The target fragment's onActivityResult is called directly with an empty Intent,
				// so RESULT_OK only signals that the address changed.
				if (getTargetFragment() != null) {
					Intent data = new Intent();
					getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
				}
				Toast.makeText(getActivity(), "服务器地址更改为:" + realUrl, Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		}
	}

	// Maps shortcut codes to full server addresses; returns null when no shortcut matches.
	private String resolveAddress(String url) {
		if (TextUtils.isEmpty(url))
		{
			return null;
		}
		String result = null;
		// Matching ignores case, so "#GX" and "#.Gx" both resolve. The exact codes are checked
		// before the generic "#." branch, so "#.7" never reaches it.
		if (url.equalsIgnoreCase("#gx") || url.equalsIgnoreCase("#.gx"))
		{
			result = "https://www.develop.example";
		} else if (url.equalsIgnoreCase("#wj") || url.equalsIgnoreCase("#.wj"))
		{
			result = "http://pub.develop-wan.example";
		} else if (url.equalsIgnoreCase("#.7"))
		{
			result = "http://192.168.1.7";
		} else if (url.equalsIgnoreCase("#.8"))
		{
			result = "http://192.168.1.8:8080";
		} else if (url.contains("#."))
		{
			result = "http://192.168.2" + (url.substring(1, url.length()))+":8080/bpmx";
		}
		return result;
	}
}
