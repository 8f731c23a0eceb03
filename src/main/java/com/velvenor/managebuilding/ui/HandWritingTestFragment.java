/*
 * A test screen for the signature pad that saves each drawing both as a JPEG and as an SVG in a
 * SignaturePad folder under the public Pictures directory. initView requests write permission when
 * it is missing. It also wires the pad so that save and clear are enabled after a stroke and
 * disabled again on clear. Save draws the bitmap onto white, compresses it, writes the SVG text,
 * and broadcasts a media-scan request for each file. Success or failure is toasted separately for
 * each of the two formats.
 */
package com.velvenor.managebuilding.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class HandWritingTestFragment extends BaseFragment {

	@BindView(R.id.signature_pad)
	SignaturePad mSignaturePad;
	@BindView(R.id.save_button)
	Button mSaveButton;
	@BindView(R.id.clear_button)
	Button mClearButton;
	/**
	 * The single permission asked for by both request paths, always under request code 1.
	 */
	private static String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Requests through the given activity, so the answer goes to that activity's callback rather
	 * than to this fragment's onRequestPermissionsResult.
	 */
	public static void requestStoragePermission(Activity activity) {

		if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hand_writing_test,container,false);
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		setTitleCustom("手写测试");
		if(ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// The fragment's own requestPermissions is used so the answer arrives in
			// onRequestPermissionsResult below.
			requestPermissions(PERMISSIONS, 1);
		}

		mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
			@Override
			public void onStartSigning() {

			}

			@Override
			public void onSigned() {
				// Both buttons follow the pad's content: they are enabled once a stroke completes.
				mSaveButton.setEnabled(true);
				mClearButton.setEnabled(true);
			}

			@Override
			public void onClear() {
				mSaveButton.setEnabled(false);
				mClearButton.setEnabled(false);
			}
		});

		mClearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing empties the pad. It is the onClear callback above that disables the
				// buttons again.
				mSignaturePad.clear();
			}
		});

		mSaveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap bitmap = mSignaturePad.getSignatureBitmap();
				// JPEG and SVG are saved independently, so one can fail while the other succeeds,
				// and each gets its own toast.
				if(saveSignatureJpg(bitmap)){
					Toast.makeText(mActivity,"保存到设备",Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(mActivity,"保存失败",Toast.LENGTH_SHORT).show();
				}

				String signatureSvg = mSignaturePad.getSignatureSvg();

				if(saveSignatureSvg(signatureSvg)){
					Toast.makeText(mActivity,"SVG 保存到设备",Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(mActivity,"SVG 保存失败",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch(requestCode) {
			case 1:
				// Only request code 1 is handled. A grant needs no further action here, and an
				// empty result array, as on an interrupted request, counts as refused.
				if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				} else {
					Toast.makeText(mActivity,"权限被拒绝",Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	public File getPictureDir(String folderName) {
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
		// mkdirs also returns false when the folder already exists, so this logs on every save
		// after the first, while the returned path is still usable.
		if(!file.mkdirs()) {
			Log.e("SignaturePad", "Directory not created");
		}
		return file;
	}

	public void saveBitmapAsJpeg(Bitmap signature, File photo) throws IOException {
		// Draw onto a white background, since JPEG has no transparency
		Bitmap newBitmap = Bitmap.createBitmap(signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(signature, 0, 0, null);
		OutputStream stream = new FileOutputStream(photo);
		// Quality 80 on the 0 to 100 scale. Only the white-backed copy is written, and the pad's
		// own bitmap is left untouched.
		newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
		stream.close();
	}

	public boolean saveSignatureJpg(Bitmap signature) {
		boolean result = false;
		try {
			// The name holds the current time in milliseconds, so at time 1000 this gives
			// Signature_1000.jpg, and each save makes a new file.
			File photo = new File(getPictureDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
			saveBitmapAsJpeg(signature, photo);
			// This is reached only after the write succeeds. An IOException skips the scan and
			// leaves result false.
			scanFile(photo);
			result = true;
		} catch(IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Asks the media scanner to index the new file, so it appears in media listings without
	 * waiting for a later scan.
	 */
	private void scanFile(File photo) {
		Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		scanFileIntent.setData(Uri.fromFile(photo));
		mActivity.sendBroadcast(scanFileIntent);
	}

	public boolean saveSignatureSvg(String signatureSvg) {
		boolean result = false;
		try {

			File svgFile = new File(getPictureDir("SignaturePad"), String.format("Signature_%d.svg", System.currentTimeMillis()));
			OutputStream stream = new FileOutputStream(svgFile);
			try {
				// Closing the writer pushes its buffered text into the file. The finally block
				// still closes the file stream when write throws.
				OutputStreamWriter writer = new OutputStreamWriter(stream);
				writer.write(signatureSvg);
				writer.close();
				stream.flush();
			} finally {
				stream.close();
			}
			// The SVG is scanned just like the JPEG, and only after its stream has been closed.
			scanFile(svgFile);
			result = true;
		} catch(IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
