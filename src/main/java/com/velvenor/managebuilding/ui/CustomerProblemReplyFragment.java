/*
 * Shows one customer problem reply read-only and lets the user download its attached file.
 * newInstance stores the reply in the fragment arguments, and initData reads it back into reply.
 * onCreateView then binds the views and fills them through showDetails. The home menu item
 * finishes the hosting activity.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.CustomerProblemReply;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CustomerProblemReplyFragment extends BaseFragment {
    @BindView(2131757356)
    MultiLinesViewNew tvReplayContent;
    @BindView(2131755734)
    SingleLineViewNew tvRemark;
    @BindView(2131755625)
    SingleLineViewNew tvRegStaffName;
    @BindView(2131755626)
    SingleLineViewNew tvRegDate;
    @BindView(2131757057)
    SingleLineViewNew tvFile;
    private CustomerProblemReply reply;
    /**
     * Key for the reply, both in the hosting activity's intent and in this fragment's arguments.
     */
    public static final String EXTRA_CONTENT = "com.velvenor.managebuilding.ui.CustomerProblemReplyFragment.EXTRA_CONTENT";

    @Override
    public void initData() {
        super.initData();
        // showDetails reads reply when the view is created, so it has to be set here first.
        reply = (CustomerProblemReply) getArguments().getSerializable(EXTRA_CONTENT);
    }


    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.handle);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_problem_reply, container, false);
        ButterKnife.bind(this, view);
        // Fills the views as soon as they are bound; this needs reply already set by initData.
        showDetails();
        return view;
    }

    private void showDetails() {
        tvReplayContent.setTextContent(reply.getReplayContent());
        tvRemark.setTextContent(reply.getRemark());
        tvRegStaffName.setTextContent(reply.getRegStaffName());
        // The stored date string is parsed and re-formatted to yyyy-MM-dd for display.
        tvRegDate.setTextContent(MyDateUtil.formatWithPatternSafe(
                MyDateUtil.parseFlexible(reply.getRegDate()), "yyyy-MM-dd"));
        // The file row shows only the file name, in light blue with its logo hidden; tapping it
        // downloads filepath1.
        tvFile.setTextContent(FileUtil.getFileName(reply.getFilepath1()));
        tvFile.getTvContent().setTextColor(getResources().getColor(R.color.light_blue));
        tvFile.getIvLogo().setVisibility(View.INVISIBLE);
        tvFile.setOnClickDownloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadFile(reply.getFilepath1());
            }
        });
    }

    private void downloadFile(String url) {
        // Null or empty paths are ignored, so a reply without a file opens no dialog.
        if (!TextUtils.isEmpty(url)) {
            ExtraDownLoadDialogFragment.newInstance("", url)
                    .show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Use this rather than the constructor, so initData finds the reply in the arguments.
     */
    public static CustomerProblemReplyFragment newInstance(CustomerProblemReply reply) {

        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, reply);

        CustomerProblemReplyFragment fragment = new CustomerProblemReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
