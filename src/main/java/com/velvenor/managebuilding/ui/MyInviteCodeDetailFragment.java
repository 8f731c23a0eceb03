/*
 * Displays the current user's invitation code as text and as a QR code, stores the QR image as a
 * PNG and offers a plain-text share of the code. onCreateView binds the views, and initView then
 * draws the code, builds the bitmap, saves it through saveQrCode and wires two click handlers.
 * Tapping the QR image opens the saved file in PictureDetailActivity. The share button sends a
 * message made of a string resource, the app download URL and the code.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.king.zxing.util.CodeUtils;

import java.io.File;

public class MyInviteCodeDetailFragment extends BaseFragment
{

    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.btn_share)
    Button mBtnShare;

    /**
     * Stays null when the code is empty, the bitmap is null or saving fails, and the image click
     * then does nothing.
     */
    private File qrCodeFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_my_invite_code_detail, container, false);
        // Binding has to happen here, because initView uses the bound views.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom(getString(R.string.my_invite_code));
        mTvCode.setText(mCurrentUser.getInvitationCode());

        // The QR payload is the code prefixed with "invite:", and the 200 dp side is converted to
        // pixels, e.g. 600 px on a density-3 screen.
        Bitmap codeBitmap = CodeUtils.createQRCode("invite:" + mCurrentUser.getInvitationCode(), MyUtils.dpToPx(mActivity, 200f));
        mIvQrCode.setImageBitmap(codeBitmap);
        qrCodeFile = saveQrCode(codeBitmap, mCurrentUser.getInvitationCode());

        mBtnShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String shareContent = mActivity.getString(R.string.shareInfo, getString(R.string.app_name)) + ApiConst.buildUrl("/downApp.ht")
                        + "\n请在注册时输入邀请码:  " + mCurrentUser.getInvitationCode();
                String title = mActivity.getString(R.string.shareToFriend);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser lets the user pick the receiving app each time, with the share title
                // as its heading.
                startActivity(Intent.createChooser(intent, title));
            }
        });

        mIvQrCode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (qrCodeFile != null)
                {
                    BaseVolleyActivity.newInstance(mActivity, PictureDetailActivity.class, PictureDetailActivity.createParams(qrCodeFile.getAbsolutePath()), 0);
                }
            }
        });
    }

    private File saveQrCode(Bitmap bitmap, String code)
    {
        if (bitmap == null || code == null || MyStringUtil.isEmptyOrNullText(code))
            return null;
        // The file is named after the code, so each code maps to one PNG in the image directory.
        File file = new File(FileUtil.getImageDir(), code + ".png");
        // An existing file is reused without being rewritten, so the bitmap is saved only the
        // first time a code is shown.
        if (!file.exists())
        {
            // The returned file replaces the one built above, so a null result from saving becomes
            // the method's result.
            file = ImageTools.saveBitmap(bitmap, FileUtil.getImageDir(), code);
        }
        return file;
    }


}
