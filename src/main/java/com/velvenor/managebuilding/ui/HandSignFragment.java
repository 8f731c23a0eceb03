/*
 * Lets the user draw a signature for a DealerUserSealContract, uploads it as an image, and returns
 * the updated contract to the caller. initData takes the contract from mBaseParams. initView
 * either shows a stored signature with the pad and button hidden, or wires the pad so that a
 * completed stroke sets the signed flag. Pressing the button checks that flag, saves the pad's
 * bitmap to a file, and uploads it against the contract id. On success the returned path is
 * written into the contract, and the activity finishes with the contract as its result under TAG.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.entity.DealerUserSealContract;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.SimpleUploadHandler;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;

public class HandSignFragment extends BaseFragment {
	/**
	 * The key under which the updated contract is put into the result intent.
	 */
	public static final String TAG = HandSignFragment.class.getSimpleName();
	@BindView(R.id.signature_pad_description)
	TextView signaturePadDescription;
	@BindView(R.id.sp_sign)
	SignaturePad spSign;
	@BindView(R.id.iv_sign)
	ImageView ivSign;
	@BindView(R.id.signature_pad_container)
	RelativeLayout signaturePadContainer;

	@BindView(R.id.btn_sign_in)
	Button btnSignIn;
	private DealerUserSealContract sealContract;
	/**
	 * Becomes true on the pad's first completed stroke. Nothing in this class sets it back to
	 * false.
	 */
	private boolean signed;

	@Override
	public void initData() {
		super.initData();

		// An item that is missing or of another type yields a fresh, empty contract, so the
		// getters used later always run on a real object.
		sealContract = mBaseParams.getItem() instanceof DealerUserSealContract ? (DealerUserSealContract) mBaseParams.getItem() : new DealerUserSealContract();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_handsign, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);

		setTitleCustom(R.string.title_handSign);

		String signPath = sealContract.getUserSignPath();

		// An existing signature is only shown, not signed again
		if(!MyStringUtil.isEmptyOrNullText(signPath)) {
			// Only the image view shows the stored signature. With btnSignIn hidden,
			// submitSignature cannot be reached in this state.
			PictureUtil.loadImageDefault(signPath, ivSign);
			btnSignIn.setVisibility(View.GONE);
			spSign.setVisibility(View.GONE);
		}

		btnSignIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submitSignature();
			}
		});

		spSign.setOnSignedListener(new SignaturePad.OnSignedListener() {
			@Override
			public void onStartSigning() {

			}

			@Override
			public void onSigned() {
				signed = true;
			}

			@Override
			public void onClear() {

			}
		});
	}

	private void submitSignature() {
		// Without a completed stroke nothing is saved, and the user is asked to sign.
		if(!signed) {
			ToastUtil.showToast("请签名!");
		} else {
			saveAndUpload();
		}
	}

	private void saveAndUpload() {
		// The file name is based on the current time in milliseconds, and the file is placed in
		// the image directory from FileUtil.
		File file = ImageTools.saveBitmap(spSign.getSignatureBitmap(), FileUtil.getImageDir(), MyStringUtil.toStringSafe(System.currentTimeMillis()));

		// A null file means the bitmap was not written. In that case no progress dialog is shown
		// and no upload starts.
		if(file != null) {
			MyUtils.showProgressDefault(mActivity);

			FileNetWorkUtil netWorkUtil = new FileNetWorkUtil(getActivity());
			// The upload carries a category string and the contract id, which ties the stored file
			// to this contract.
			netWorkUtil.uploadFileWithCategory(file.getAbsolutePath(), "/Util/FileDownUploadController/fileUpload.ht",
					"imsifwj.dealer_user_seal_contract", sealContract.getId(), new SimpleUploadHandler() {
						@Override
						public void onUploadAccepted(String result) {
							// result is taken as the stored file's path. It becomes the contract's
							// sign path, and its file name becomes the sign name.
							super.onUploadAccepted(result);
							MyUtils.dismissProgress();
							sealContract.setUserSignPath(result);
							sealContract.setUserSign(FileUtil.getFileName(result));
							ToastUtil.showToast("签名成功!");
							// The caller receives the updated contract under TAG with RESULT_OK,
							// then this screen closes.
							mActivity.setResult(Activity.RESULT_OK,new Intent().putExtra(TAG,sealContract));
							mActivity.finish();
						}

						@Override
						public void onUploadError(Throwable error) {
							super.onUploadError(error);
							// On failure only the progress dialog is dismissed. The pad keeps its
							// drawing, and the user can press the button again.
							MyUtils.dismissProgress();
						}
					},false);
		}
	}
}
