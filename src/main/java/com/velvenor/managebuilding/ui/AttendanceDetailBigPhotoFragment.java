/*
 * Shows one image file at full size. newInstance stores the path in the arguments, and
 * onCreateView inflates the layout and calls loadPhoto, which decodes the file at that path into
 * the ImageView. onCreate enables Up when a parent activity is declared and then hides the action
 * bar. onOptionsItemSelected handles home by navigating up to that parent.
 */
package com.velvenor.managebuilding.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.utils.LogUtil;

public class AttendanceDetailBigPhotoFragment extends Fragment{
	private ImageView mImageView;
	
	private static final String logTag = AttendanceDetailBigPhotoFragment.class.getName();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// The host must be a BaseVolleyActivity, or these casts throw ClassCastException.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && (NavUtils.getParentActivityName(getActivity()) != null)) {
			((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		((BaseVolleyActivity) getActivity()).getSupportActionBar().hide();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_attendance_detail_bigpoto, parent, false);
		mImageView = (ImageView) v.findViewById(R.id.iv_attendance_detail_big_poto_contain);
		loadPhoto();
		return v;
	}
	
	private void loadPhoto() {
		String mFileDir = getArguments().getString("com.velvenor.managebuilding.ui.FILE_DIR");
		LogUtil.logWarnTagged(logTag, "fileDir^^^^^^^" + mFileDir);
		// decodeFile returns null when the path is null or the file cannot be decoded, which
		// leaves the ImageView without a bitmap.
		Bitmap bitmap = BitmapFactory.decodeFile(mFileDir);
		mImageView.setImageBitmap(bitmap);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case android.R.id.home:
			// Navigating up is done only when a parent activity is declared.
			if (NavUtils.getParentActivityName(getActivity()) != null) {
                NavUtils.navigateUpFromSameTask(getActivity());
            }
			break;
		default:
			
			break;
		}
		// Every item, home included, still goes on to the superclass, and its return value is
		// passed back.
		return super.onOptionsItemSelected(item);
	}
	
	public static Fragment newInstance(String fileDir) {
	    Bundle args = new Bundle();
	    // This key must match the one loadPhoto reads and the one the hosting activity reads from
	    // its intent.
	    args.putString("com.velvenor.managebuilding.ui.FILE_DIR", fileDir);
	    AttendanceDetailBigPhotoFragment fragment = new AttendanceDetailBigPhotoFragment();
	    fragment.setArguments(args);
	    return fragment;
	}
	
}
