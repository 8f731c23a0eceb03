/*
 * Shows one public message: its header, its HTML body in a WebView and an optional attachment
 * link. onCreate takes the message from the arguments set by newInstance22, copies out the
 * content, file path and file name, and posts an access-log request whose reply is not used.
 * onCreateView renders these values, and tapping the file name opens ExtraDownLoadDialogFragment
 * for filePath.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleResponse;
import com.velvenor.managebuilding.entity.Rwjmessagepublic;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

public class CommonMessageDetailFragment extends BaseFragment {
    /**
     * The key is built from the class's simple name. The activity and newInstance22 both use it
     * for the message extra.
     */
    public static final String EXTRA_DETAIL = CommonMessageDetailFragment.class.getSimpleName() + ".EXTRA_DETAIL";
    private String content;
    private String filePath;
    private Rwjmessagepublic message;
    private String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.common_message);
        message = (Rwjmessagepublic) getArguments()
                .getSerializable(EXTRA_DETAIL);
        if (message != null) {
            content = message.getMessageContent();
            filePath = message.getFilepath1();
            fileName = message.getFileOriginalName();
        }
        // An access is logged each time the fragment is created, as long as a message is present.
        recordAccess();
    }

    private void recordAccess() {
        if (message != null) {
            String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeAccesslog/insertAccessLog.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("id", message.getId());
            params.putParam("type", "mobile");
            mActivity.volleyPost(url, params.getParams(), new SimpleResponse());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_common_message, container, false);
        TextView textViewCommonHeader = (TextView) view.findViewById(R.id.textViewCommonHeader);
        TextView textViewFileName = (TextView) view.findViewById(R.id.textViewFileName);
        WebView webView = (WebView) view.findViewById(R.id.webViewContent);
        LinearLayout layoutFile = (LinearLayout) view.findViewById(R.id.layoutFile);
        textViewCommonHeader.setText(message.getMessageHeader());
        String html = MyUtils.fitImagesToWidth(content);
        // The main URL is used as the base, so relative image and link paths in the HTML resolve
        // against the server.
        webView.loadDataWithBaseURL(ApiConst.getMainUrl(), html, "text/html", "utf-8", null);

        if (!TextUtils.isEmpty(fileName)) {
            // A file name of "(null)", in any letter case, shows an empty label, but the row stays
            // visible and clickable.
            if ("(null)".equalsIgnoreCase(fileName)) {
                textViewFileName.setText("");
            } else {
                textViewFileName.setText(fileName);
            }
            textViewFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the download dialog with an empty first argument and the message's
                    // file path.
                    ExtraDownLoadDialogFragment.newInstance("", filePath).show(getActivity().getSupportFragmentManager(), "");
                }
            });
        } else {
            // With no file name, the whole attachment row is hidden.
            layoutFile.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The Up button finishes the hosting activity, and every other menu item goes to the
            // superclass.
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public static Fragment newInstance22(Rwjmessagepublic message) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_DETAIL, message);
        CommonMessageDetailFragment fragment = new CommonMessageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
