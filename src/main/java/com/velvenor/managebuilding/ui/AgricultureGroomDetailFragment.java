/*
 * Shows one AgricultureGroom record as a read-only detail screen. newInstance stores the record in
 * the fragment arguments, and onCreate reads it back and configures the action bar. onCreateView
 * then binds the views with ButterKnife and fills them in showDetail. The HTML content loads into
 * a WebView against the main API URL, and the URL field opens an external viewer when tapped. When
 * a QR-code path is present, its image loads over the network and opens full screen when tapped.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.AgricultureGroom;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class AgricultureGroomDetailFragment extends Fragment
{
    /**
     * One key used both for the activity intent extra and for the fragment argument, so sender and
     * reader always match.
     */
    public final static String EXTRA_CONTENT = "com.velvenor.managebuilding.ui.AgricultureGroomDetailFragment.EXTRA_CONTENT";
    private AgricultureGroom groom;

    /**
     * The view fields are filled by ButterKnife.bind in onCreateView. They are package-private
     * because the binding class assigns them directly.
     */
    @BindView(R.id.tv_groom_type)
    SingleLineViewNew tvGroomType;
    @BindView(R.id.tv_groom_from)
    SingleLineViewNew tvGroomFrom;
    @BindView(R.id.wv_groom_context)
    WebView wvGroomContext;
    @BindView(R.id.tv_remark)
    MultiLinesViewNew tvRemark;
    @BindView(R.id.tv_groom_url)
    SingleLineViewNew tvGroomUrl;
    @BindView(R.id.tv_qrcodename)
    SingleLineViewNew tvQrcodename;
    @BindView(R.id.iv_qrcodename)
    ImageView ivQrcodename;
    @BindView(R.id.tv_regStaffName)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tv_regDate)
    SingleLineViewNew tvRegDate;
    @BindView(R.id.tv_checkStaffName)
    SingleLineViewNew tvCheckStaffName;
    @BindView(R.id.tv_checkDate)
    SingleLineViewNew tvCheckDate;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Casts the host to BaseVolleyActivity, so any other host activity throws here. A missing
        // action bar is skipped.
        ActionBar actionBar = ((BaseVolleyActivity) getActivity()).getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.groom_detail);
        }
        // Expects arguments set through newInstance; without them getArguments returns null and
        // this line throws.
        groom = (AgricultureGroom) getArguments().getSerializable(EXTRA_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.bw_fragment_groom_detail, container, false);
        ButterKnife.bind(this, v);
        showDetail();
        return v;
    }

    /**
     * Must run after ButterKnife.bind and after onCreate, because it uses both the bound views and
     * groom.
     */
    public void showDetail()
    {
        tvGroomType.setTextContent(groom.getGroomtype());
        tvGroomFrom.setTextContent(groom.getGroomplatform());
        // Adjusts images in the HTML to the view width. The main URL as base lets relative links
        // and image paths in the content resolve against that server.
        String strGroomContext = MyUtils.fitImagesToWidth(groom.getGroomcontext());
        wvGroomContext.loadDataWithBaseURL(ApiConst.getMainUrl(), strGroomContext, "text/html", "utf-8", null);
        tvGroomUrl.getTvContent().setTextColor(getResources().getColor(R.color.colorAccent));
        // Linkify.ALL turns web addresses, email addresses and phone numbers in the text into
        // links. The content view is made clickable but not focusable, so taps reach the click
        // listener set below.
        tvGroomUrl.getTvContent().setAutoLinkMask(Linkify.ALL);
        tvGroomUrl.setTextContent(groom.getUrl());
        tvGroomUrl.getTvContent().setFocusable(false);
        tvGroomUrl.getTvContent().setClickable(true);
        tvGroomUrl.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // An empty URL does nothing. If parsing fails or no app can open the address,
                // startActivity throws and the catch block shows groom_url_error.
                try
                {
                    if(!TextUtils.isEmpty(groom.getUrl()))
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(groom.getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.groom_url_error);
                }
            }
        });
        tvQrcodename.setTextContent(groom.getQrcodename());
        tvRemark.setTextContent(groom.getRemark());
        tvRegStaffName.setTextContent(groom.getRegStaffName());
        tvRegDate.setTextContent(groom.getRegDate());
        tvCheckStaffName.setTextContent(groom.getCheckStaffName());
        tvCheckDate.setTextContent(groom.getCheckDate());
        // The QR image is shown only for a non-empty path and is hidden otherwise. Passing 0 for
        // both image resources means no placeholder and no error image are set.
        if(!TextUtils.isEmpty(groom.getQrcodepath()))
        {
            ivQrcodename.setVisibility(View.VISIBLE);
            String url = ApiConst.getFileDownUrl(groom.getQrcodepath());
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(ivQrcodename,
                    0,0);
            RequestManager.getImageLoader().get(url,listener);
            // Final copy so the click listener can capture the resolved download URL.
            final String qrcodeUrl = url;
            ivQrcodename.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(getActivity(),FullScreenActivity.class);
                    // Passes the resolved image URL to FullScreenActivity under this extra key.
                    intent.putExtra("com.velvenor.managebuilding.Fragment.IMAGE_RUL",qrcodeUrl);
                    startActivity(intent);
                }
            });
        }
        else ivQrcodename.setVisibility(View.GONE);
    }

    /**
     * Bundles the record as a Serializable argument so that onCreate can read it under
     * EXTRA_CONTENT.
     */
    public static AgricultureGroomDetailFragment newInstance(AgricultureGroom groom)
    {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, groom);
        AgricultureGroomDetailFragment fragment = new AgricultureGroomDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
