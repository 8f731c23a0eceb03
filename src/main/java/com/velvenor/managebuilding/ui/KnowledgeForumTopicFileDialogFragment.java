/*
 * Lets the user attach one image or file and hands the chosen path back to the fragment set as its
 * target. With an empty filePath it shows a two-item picker: the first item opens the gallery and
 * the second opens a system file chooser. Results return to onActivityResult, where a photo is
 * downsampled and saved as a smaller copy while a file is used as is. The absolute path is then
 * delivered through sendResult and the dialog is closed. With a non-empty filePath it instead
 * shows a confirmation that offers to open that file or clear it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.utils.FileUtil;

import java.io.File;

public class KnowledgeForumTopicFileDialogFragment extends DialogFragment{
	private static final int REQUEST_PHOTO=0;
	private static final int REQUEST_FILE=1;
	
	/**
	 * The dialog is kept in a field so onActivityResult can dismiss whichever dialog
	 * onCreateDialog built.
	 */
	private AlertDialog dialog;
	
	private File selectedFile;//选中的文件
	
	private String filePath="";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		if(TextUtils.isEmpty(filePath))
		{
			dialog = createPickerDialog();
									
		}else
		{
			dialog = createConfirmDialog();
		}
		
		return dialog;
	}
	private AlertDialog createConfirmDialog()
	{
		// The buttons get null listeners and are wired in onShow, because a listener set on the
		// Button itself replaces the default handling that closes the dialog on any press. As a
		// result, open closes the dialog only when there is a path.
		final AlertDialog alertDlg=new AlertDialog.Builder(getActivity())
					.setMessage(2131296525)
					.setPositiveButton(2131298655, null)
					.setNeutralButton(2131296760, null)
					.create();
		alertDlg.setOnShowListener(new OnShowListener()
		{
			
			@Override
			public void onShow(final DialogInterface dialog)
			{
				Button openButton=alertDlg.getButton(AlertDialog.BUTTON_POSITIVE);
				Button clearButton=alertDlg.getButton(AlertDialog.BUTTON_NEUTRAL);
				openButton.setOnClickListener(new OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						if(!TextUtils.isEmpty(filePath))
						{
							FileUtil.openFile(new File(filePath), getActivity());
							alertDlg.dismiss();
						}
					}
				});
				
				clearButton.setOnClickListener(new OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						// Clear sends a fixed marker instead of a path so the target can tell a
						// removal from a new selection.
						sendResult("com.velvenor.managebuilding.ui.VALUE_CLEAR");
						dialog.dismiss();
					}
				});
				
			}
		});
		return alertDlg;
	}
	public AlertDialog createPickerDialog()
	{
		String [] selectSource={getResources().getString(2131297206),getResources().getString(2131297148)};
		// Items get a null listener and the list's item click is set in onShow instead, so
		// choosing an item does not close the dialog. It stays open until onActivityResult
		// dismisses it.
		final AlertDialog dlg=new AlertDialog.Builder(getActivity()).setItems(selectSource, null).create();
		dlg.setOnShowListener(new OnShowListener()
		{
			@Override
			public void onShow(DialogInterface dialogInterface)
			{
				AlertDialog alertDialog=(AlertDialog)dialogInterface;
				alertDialog.getListView().setOnItemClickListener(new OnItemClickListener()
				{

					@Override
					public void onItemClick(AdapterView<?> adapterView, View view,
							int which, long l)
					{
						switch (which)
						{
							case 0:
								Intent photoIntent=new Intent(Intent.ACTION_PICK, null);
								photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
								// Because it is started from this fragment, the picked image comes
								// back to this onActivityResult under REQUEST_PHOTO.
								startActivityForResult(photoIntent, REQUEST_PHOTO);
								break;
							case 1:
								getFile();
								break;
						default:
							break;
						}
						
					}
				});
			}
		});
		return dlg;
	}
	
	/**
	 * 打开文件浏览器
	 */
	private void getFile()
	{
		Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// Any MIME type is accepted, limited to openable content and offered through a chooser.
		startActivityForResult(Intent.createChooser(intent, getString(2131296727)), REQUEST_FILE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(resultCode!=Activity.RESULT_OK)
		{
			// A cancelled pick leaves the dialog open so the user can choose again.
			return;
		}
		switch (requestCode)
		{
			case REQUEST_PHOTO:
				Uri imageUri=data.getData();
				// The content URI is resolved to a filesystem path because both branches need a
				// File.
				String imageFilePath=FileUtil.getPath(getActivity(), imageUri);
				selectedFile=compressImage(imageFilePath);
				break;
			case REQUEST_FILE:
				Uri fileUri=data.getData();
				String path=FileUtil.getPath(getActivity(), fileUri);
				selectedFile=new File(path);
				break;
		default:
			break;
		}
		// A photo that cannot be decoded gives a null file, so the user sees a toast and the
		// dialog closes without sending a result.
		if(selectedFile==null)
		{
			Toast.makeText(getActivity(), 2131297152, Toast.LENGTH_SHORT).show();
			dialog.dismiss();
		}else{
			sendResult(selectedFile.getAbsolutePath());
			dialog.dismiss();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private File compressImage(String filePath)
	{
		BitmapFactory.Options options=new BitmapFactory.Options();
		// Decoding at a quarter of the width and height turns, for example, 4000x3000 into
		// 1000x750, cutting memory to one sixteenth before the final scale.
		options.inSampleSize=4;
		Bitmap bitmap=BitmapFactory.decodeFile(filePath, options);
		if(null==bitmap)
		{
			return null;
		}else{
			Bitmap scaled=compressScale(bitmap);
			// The decoded bitmap is released once scaled, and the saved copy is named by the
			// current time in milliseconds.
			bitmap.recycle();
			return ImageTools.saveBitmap(scaled, FileUtil.getImageDir(), System.currentTimeMillis()+"");
		}
	}
	
	private Bitmap compressScale(Bitmap bitmap)
	{
		return ImageTools.scaleBitmap(bitmap,400,400);
	}
	
	private void sendResult(String selectresult)
	{
		// Without a target fragment the result is dropped.
		if(getTargetFragment()==null)
		{
			return; 
		}
		Intent i=new Intent();
		i.putExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT", selectresult);
		// The result is delivered by calling the target's onActivityResult directly with its own
		// request code, so the target handles it like any other OK result.
		getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
	}

}
