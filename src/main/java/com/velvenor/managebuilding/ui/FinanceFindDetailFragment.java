/*
 * Shows one FinanceFind record read-only. newInstance stores the record as a Serializable
 * argument; onCreate reads it back and sets the back button and title. onCreateView inflates the
 * layout, binds the views with ButterKnife and fills them from the record. The filename row is
 * styled as a blue link that opens ExtraDownLoadDialogFragment for the record's file path. The
 * HTML body is rendered in a WebView using the main server URL as its base.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.FinanceFind;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class FinanceFindDetailFragment extends BaseFragment {

    /**
     * Must be non-null by the time fillViews runs, because every field is read from it without
     * checks.
     */
    private FinanceFind finance;

    /**
     * The ButterKnife-bound fields are package-visible, not private, so the binding can assign
     * them.
     */
    @BindView(R.id.tv_discover_introduction)
    SingleLineViewNew tvDiscoverIntroduction;

    @BindView(R.id.tv_title1)
    SingleLineViewNew tvTitle1;

    @BindView(R.id.tv_remark)
    MultiLinesViewNew tvRemark;

    @BindView(R.id.tv_regstaffname)
    SingleLineViewNew tvRegStaffName;

    @BindView(R.id.tv_regdate)
    SingleLineViewNew tvRegDate;

    @BindView(R.id.tv_filePath)
    SingleLineViewNew tvFilePath;

    @BindView(R.id.tv_checkstaffname)
    SingleLineViewNew tvCheckStaffName;

    @BindView(R.id.tv_checkdate)
    SingleLineViewNew tvCheckDate;

    @BindView(R.id.wv_context)
    WebView wvContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.title_finance_find_detail);
        // The key must match the one newInstance writes.
        finance = (FinanceFind) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.FinanceFindDetailFragment.EXTRA_CONTENT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_finance_find_detail, container, false);
        // Binding must come before fillViews; until then, every @BindView field is still null.
        ButterKnife.bind(this, v);
        fillViews();
        return v;
    }

    public void fillViews() {
        tvDiscoverIntroduction.setTextContent(finance.getDiscoverIntroduction());
        tvTitle1.setTextContent(finance.getTitle());
        tvRemark.setTextContent(finance.getRemark());
        tvRegStaffName.setTextContent(finance.getRegStaffName());
        tvRegDate.setTextContent(finance.getRegDate());
        tvCheckStaffName.setTextContent(finance.getCheckStaffName());
        tvCheckDate.setTextContent(finance.getCheckDate());
        // Only the content text of the filename row is recoloured, so it reads as a link.
        tvFilePath.getTvContent().setTextColor(getResources().getColor(R.color.blue));
        tvFilePath.setTextContent(finance.getFilename());
        // Turning focus off and click on lets a single tap reach the content listener.
        tvFilePath.getTvContent().setFocusable(false);
        tvFilePath.getTvContent().setClickable(true);
        tvFilePath.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The row shows getFilename(), but a tap downloads getFilepath(), read at the
                // moment of the click.
                downloadFile(finance.getFilepath());
            }
        });
        // The record's HTML body goes through MyUtils.fitImagesToWidth before it is shown.
        String data = MyUtils.fitImagesToWidth(finance.getContext());

        // Using the main server URL as the base lets relative links and image sources in the HTML
        // resolve against the server.
        wvContext.loadDataWithBaseURL(ApiConst.getMainUrl(), data, "text/html", "utf-8", null);
    }

    public static FinanceFindDetailFragment newInstance(FinanceFind finance) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.FinanceFindDetailFragment.EXTRA_CONTENT", finance);
        FinanceFindDetailFragment fragment = new FinanceFindDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void downloadFile(String path) {
        // An empty or null path does nothing. Otherwise the download dialog opens with an empty
        // first argument and an empty tag.
        if (!TextUtils.isEmpty(path)) ExtraDownLoadDialogFragment.newInstance("", path)
                .show(getActivity().getSupportFragmentManager(), "");
    }
}
