/*
 * Shows the app's download address as a QR code and sends the same address as plain text through
 * the system share chooser. onCreateView finds the two views and initView then uses them, so
 * initView must run after onCreateView. The QR image and the shared text are both built from one
 * URL.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.utils.MyUtils;
import com.king.zxing.util.CodeUtils;

/**
 * Share the app with friends: the download link as a QR image to scan, and a button that shares
 * the link as text.
 */
public class ShareToFriendsFragment extends BaseFragment {
    private ImageView mIvQrCode;
    private Button mBtnShare;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_to_friends, container, false);
        mIvQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
        mBtnShare = (Button) view.findViewById(R.id.btn_share);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.shareToFriend);
        // One URL feeds both the QR image and the share text, so scanning and sharing lead to the
        // same address.
        final String downloadUrl = ApiConst.buildUrl("/downApp.ht");
        // The QR size is 200dp converted to pixels, so the code keeps the same on-screen size
        // across screen densities.
        Bitmap codeBitmap = CodeUtils.createQRCode(downloadUrl, MyUtils.dpToPx(mActivity, 200f));
        mIvQrCode.setImageBitmap(codeBitmap);
        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shareInfo string is formatted with the app name, and the URL is appended
                // after it.
                String shareContent = mActivity.getString(R.string.shareInfo, getString(R.string.app_name)) + downloadUrl;
                String title = mActivity.getString(R.string.shareToFriend);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                // createChooser makes the system list the matching apps every time, under the
                // share title.
                startActivity(Intent.createChooser(intent, title));
            }
        });
    }
}
