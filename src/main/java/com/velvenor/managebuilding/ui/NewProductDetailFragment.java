/*
 * Shows one product: a header image above a list of its extend-info name/value pairs. Tapping the
 * image either opens a full-screen picture or, when the current user's job number matches the
 * product's registering staff id, opens ExtraUpLoadDialogFragment with request code 0. Its
 * RESULT_OK reply comes back to onActivityResult. That method previews the chosen file and uploads
 * it as the product's image through FileNetWorkUtil.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.NewProductDetailAdaper;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.NamevaluePair;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;

public class NewProductDetailFragment extends BaseFragment {
	/**
	 * Never null after onCreate, since an empty rProductsListMain stands in when the params carry
	 * no product.
	 */
	private rProductsListMain product;
	private ArrayList<NamevaluePair> extendInfo;
	private ListView listView;
	private ImageView productImageView;
	/**
	 * Set in onActivityResult and read by uploadProductImage, so it must be assigned before the
	 * upload starts.
	 */
	private String absolutePath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		product = (mBaseParams.getItem() instanceof rProductsListMain) ?
			(rProductsListMain) mBaseParams.getItem() :
			(new rProductsListMain());
		// A null extend list is replaced by an empty one, so the adapter always gets a list.
		if (product.getExtendInfo() != null) {
			extendInfo = product.getExtendInfo();
		} else {
			extendInfo = new ArrayList<>();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_new_productdetail, container, false);
		listView = (ListView) view.findViewById(R.id.lv_new_productdetail);
		listView.setDividerHeight(0);
		View header = View.inflate(getActivity(), R.layout.header_new_productdetail, null);
		productImageView = (ImageView) header.findViewById(R.id.new_productdetail_iv);
		// The header is added before setupAdapter sets the adapter, an order older ListView
		// versions require.
		listView.addHeaderView(header);
		PictureUtil.loadImageDefault(product.getProductImage(), productImageView);
		productImageView.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The comparison trims both values and ignores case. A non-owner with no image
					// gets no reaction to the tap.
					if (!(MyStringUtil.equalsTrimmedIgnoreCase(mCurrentUser.getJobNumber(), product.getRegStaffId()))) {
						if (!MyStringUtil.isEmptyOrNullText(product.getProductImage())) {
							Intent intent = new Intent(getActivity(), CompanyForumPictureActivity.class);
							intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_PICTUREA", product.getProductImage());
							intent.putExtra("com.velvenor.managebuilding.ui.TYPE", "com.velvenor.managebuilding.ui.TYPEA");
							startActivity(intent);
						}
					} else {
						// Request code 0 here is the code onActivityResult checks before
						// uploading.
						showDialog(ExtraUpLoadDialogFragment.newInstance("", 1, false), 0);
					}
				}
			}
		);
		setupAdapter();
		return view;
	}

	private void setupAdapter() {
		NewProductDetailAdaper adaper = new NewProductDetailAdaper(mActivity, extendInfo);
		listView.setAdapter(adaper);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 0) {
			// The EXTRA_RESULT path is only decoded for the preview. The EXTRA_ABSOLUTEPATH path
			// is the file that gets uploaded.
			absolutePath = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_ABSOLUTEPATH");
			String url = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
			// decodeFile returns null for an unreadable file, which leaves the image view empty.
			Bitmap bitmap = BitmapFactory.decodeFile(url);
			productImageView.setImageBitmap(bitmap);
			uploadProductImage();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void uploadProductImage() {
		// The table name, record id and field name tell the server which product column the
		// uploaded file belongs to.
		ParamsNotEmpty paramsMultipart = new ParamsNotEmpty();
		paramsMultipart.putParam("curtabName", "R_PRODUCTS_LIST_MAIN");
		paramsMultipart.putParam("curid", product.getId());
		paramsMultipart.putParam("fieldName", "productImage");
		MyUtils.showProgress(getActivity(), "正在上传产品图片...");
		FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
		fileNetWorkUtil.uploadFileWithParams(absolutePath,
			"/Util/FileDownUploadController/fileUpload.ht", paramsMultipart.getParams(), null, null, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					// The progress dialog is dismissed first in both callbacks. A null message or
					// result shows the timeout toast, "1" means success, and any other result
					// shows the server's own message.
					try {
						MyUtils.dismissProgress();
						String result = new String(responseBody);
						Gson gson = new Gson();
						SuccessMessage successMessage = gson.fromJson(result, SuccessMessage.class);
						if (successMessage == null || successMessage.getResult() == null) {
							ToastUtil.showResToast(R.string.message_timeout);
						} else if ("1".equals(successMessage.getResult())) {
							ToastUtil.showResToast(R.string.message_upload_file_success);
						} else if (!"1".equals(successMessage.getResult())) {
							ToastUtil.showToast(successMessage.getMessage());
						}
					} catch (Exception e) {
						LogUtil.logThrowable("fileUploadError", e);
						ToastUtil.showResToast(R.string.message_upload_file_fail);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
					throws NullPointerException {
					MyUtils.dismissProgress();
					ToastUtil.showResToast(R.string.message_upload_file_fail);
				}
			}, true
		);
	}
}
