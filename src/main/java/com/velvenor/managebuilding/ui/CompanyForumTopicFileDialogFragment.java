/*
 * Lets the user pick a forum attachment. With an empty filePath it shows a chooser that starts
 * either a gallery image pick or a generic file pick. onActivityResult compresses a gallery image
 * or uses a picked file as it is, and returnResult hands the absolute path to the target fragment
 * before the dialog is dismissed. With a non-empty filePath a confirm dialog opens that file or
 * sends a clear marker instead.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.utils.FileUtil;

import java.io.File;

/**论坛选择附件dialog
 *
 */
public class CompanyForumTopicFileDialogFragment extends DialogFragment {
	private AlertDialog mDialog;
	private String filePath = "";

	private File selectedFile;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if(TextUtils.isEmpty(filePath)){
			mDialog=createChooserDialog() ;
		}else{
			mDialog=createConfirmDialog() ;
		}
		
		return mDialog;
	}
	private AlertDialog createConfirmDialog() {
		// The buttons get null listeners here and real ones in onShow, so a click does not dismiss
		// the dialog by itself; each handler decides when to dismiss.
		final AlertDialog confirmDialog=new AlertDialog.Builder(getActivity())
		.setMessage(R.string.msg_forum_open_cancel)
		.setPositiveButton(R.string.open, null)
		.setNeutralButton(R.string.cancel, null)
		.create()
		;
		confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(final DialogInterface di) {
				Button button1=confirmDialog.getButton(DialogInterface.BUTTON1);//第一个按钮为BUTTON1
				Button button3=confirmDialog.getButton(DialogInterface.BUTTON3);//第三个按钮为BUTTON3
				button1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(!TextUtils.isEmpty(filePath)){
							FileUtil.openFile(new File(filePath),getActivity());
							confirmDialog.dismiss();
						}
					}
				});
				button3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Cancel tells the target to clear its attachment by sending VALUE_CLEAR
						// in place of a path.
						returnResult("com.velvenor.managebuilding.ui.VALUE_CLEAR");
						di.dismiss();
					}
				});
				
			}
		});
		
		return confirmDialog;
	}

	public AlertDialog createChooserDialog() {
		final String[] iconList=new String[]{getResources().getString(R.string.selectFromAlbum),getResources().getString(R.string.selectFromFilemanager)};
		// The items get a null listener so that a tap does not close the chooser. The list
		// listener set in onShow keeps it open until onActivityResult dismisses it.
		final AlertDialog chooserDialog = new AlertDialog.Builder(getActivity())
				.setItems(iconList,null)
				.create();
		
		chooserDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialog) {
				chooserDialog.getListView().setOnItemClickListener(	
						new AdapterView.OnItemClickListener() {

				            @Override
				            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				                // Position 0 is the album entry and 1 the file-manager entry, in
				                // iconList order. Their request codes 0 and 1 pick the matching
				                // branch in onActivityResult.
				                switch(position) {
				                case 0:
				                	Intent albumIntent = new Intent(Intent.ACTION_PICK, null);  
				                	albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");  
				                	startActivityForResult(albumIntent, 0);
				                    break;
				 
				                case 1:
				                	Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
									fileIntent.setType("*/*");
									fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
									startActivityForResult(Intent.createChooser(fileIntent,	getString(R.string.choose_file)),	1);
				                    break;
				                    
				                    default:
				                    break;
				                }
				            }
				        });
			}
		});
		

		return chooserDialog;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick returns early and leaves the chooser open.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 0:// 从相册选择
			Uri uri = data.getData();
			// This local filePath hides the field, so the field that chooses between the two
			// dialogs stays unchanged.
			String filePath = FileUtil.getPath(getActivity(), uri); 			
			//压缩图片并保存
			selectedFile=compressImage(filePath);
			break;
			
			// 选择文件，不需要压缩
		case 1:
			uri = data.getData();
			filePath = FileUtil.getPath(getActivity(), uri);
			selectedFile = new File(filePath);
		break;
		default:
			break;
		}
		
		// A null file, such as an image that could not be decoded, shows a toast and dismisses
		// without notifying the target.
		if (selectedFile == null) {
			Toast.makeText(getActivity(), R.string.msg_unvalid_file, Toast.LENGTH_SHORT).show();
			mDialog.dismiss();
		} else {
			returnResult(selectedFile.getAbsolutePath());
			mDialog.dismiss();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * 压缩图片并保存
	 */
		private File compressImage(String imageFilePath) {	
			File outFile;
			Bitmap bitmap = null;
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 4 decodes at a quarter of each side, so a 4000 by 3000 photo
			// becomes 1000 by 750 before it is passed to ImageTools.scaleBitmap with 400 and 400.
			options.inSampleSize = 4;
			bitmap = BitmapFactory.decodeFile(imageFilePath, options);
			if (bitmap == null) return null;
			
			Bitmap smallerBitmap = null;
			smallerBitmap = ImageTools.scaleBitmap(bitmap, 400, 400);//压缩分辨率
			// The full decode is recycled right after scaling, since only the smaller bitmap is
			// saved; its file name is the current time in milliseconds.
			bitmap.recycle();
					
			outFile = ImageTools.saveBitmap(smallerBitmap, FileUtil.getImageDir(), System.currentTimeMillis() + "");
	
			return outFile;
			
		}	
	private void returnResult(String file){
		// Without a target fragment the result is dropped. Otherwise the target's onActivityResult
		// is called directly with its request code, RESULT_OK and the path under EXTRA_RESULT.
		if(this.getTargetFragment() !=null){
			Intent data =new Intent();
			data.putExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT", file);
			this.getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
		}
	}
}
