/*
 * Provides the shared form for writing an announcement. It loads the signed-in user, inflates the
 * knowledge edit layout, pre-fills staff, date and department, and wires up attachment upload, the
 * rating bar and kind picking. onCreateView calls bindViews last, so subclasses override it to
 * overwrite the defaults with their own data. Picking a kind launches a tree list with request
 * code 4, and onActivityResult stores the chosen name and code for a subclass to send. The host
 * activity must be a BaseVolleyActivity, because onCreate casts it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class PublishAnnounceBaseFragment extends BaseFragment {
    /**
     * These form fields are looked up in onCreateView and are null before then, so subclasses
     * should use them only from bindViews onwards.
     */
    protected SingleLineViewNew titleView;
    protected SingleLineViewNew keywordsView;
    protected SingleLineViewNew kindView;
    protected SingleLineViewNew deptView;
    protected SingleLineViewNew dateView;
    protected SingleLineViewNew staffView;
    protected SingleLineViewNew fileView;
    protected CurrentUser currentUser;
    protected String realName;
    protected String jobNumber;
    protected String memberCode;
    protected String memberName;
    protected String userMemberCode;
    protected String staffJobNumber;
    //附件
    protected String filePath;
    protected String today;
    /**
     * Both stay null until a kind is chosen in onActivityResult.
     */
    protected String selectedKindName;
    protected String selectedKindCode;
    protected String uploadId;
    protected MultiLinesViewNew remarkView;
    protected MultiLinesViewNew contentView;
    /**
     * Set by ButterKnife.bind in onCreateView through the generated binding, not by findViewById.
     */
    @BindView(R.id.rb_level)
    RatingBar mRbLevel;
    protected WebView webView;
    protected View container;
    /**
     * This is the host activity cast in onCreate. The kind picker launches through it, and
     * subclasses post requests through it.
     */
    protected BaseVolleyActivity volleyActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = CurrentUser.newInstance(getActivity());
        realName = currentUser.getRealName();
        jobNumber = currentUser.getJobNumber();
        memberCode = currentUser.getMemberCode();
        memberName = currentUser.getMemberName();

        userMemberCode = currentUser.getMemberCode();
        // Today's date in yyyy-MM-dd form, shown as the default date.
        today = MyDateUtil.formatWithPattern(new Date(), "yyyy-MM-dd");
        staffJobNumber = currentUser.getJobNumber();
        // Throws ClassCastException if the host is not a BaseVolleyActivity.
        volleyActivity = (BaseVolleyActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_edit_knowledge, container, false);
        // Binds mRbLevel first, so it exists before the rating listener below is attached.
        ButterKnife.bind(this,view);
        kindView= (SingleLineViewNew) view.findViewById(R.id.kind);
        keywordsView= (SingleLineViewNew) view.findViewById(R.id.key_words);
        titleView= (SingleLineViewNew) view.findViewById(R.id.title);
        contentView= (MultiLinesViewNew) view.findViewById(R.id.content);
        remarkView= (MultiLinesViewNew) view.findViewById(R.id.remark);
        staffView = (SingleLineViewNew) view.findViewById(R.id.staff);
        dateView= (SingleLineViewNew) view.findViewById(R.id.date);
        deptView = (SingleLineViewNew) view.findViewById(R.id.dept);
        fileView= (SingleLineViewNew) view.findViewById(R.id.file);
        webView= (WebView) view.findViewById(R.id.wb_underread_da);
        this.container= view.findViewById(R.id.container);
        fileView.getTvContent().setTextColor(getResources().getColor(R.color.code_text_color));

        // These defaults stay until a subclass's bindViews overwrites them.
        staffView.setTextContent(realName);
        dateView.setTextContent(today);
        deptView.setTextContent(currentUser.getDeptName());

        fileView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two dialogs run in turn. The first picks files and returns their names. Only
                // when the names are non-empty does the second upload them, and a non-empty
                // returned URL replaces filePath and the file name shown.
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false)
                        .setCallback(new ExtraUpLoadDialogFragment.Callback() {
               //因为这个界面的附件只能上传单个附件，所以要重新onResult
                            @Override
                            public void onResult(String ids, String names , int type) {
                                if (!MyStringUtil.isEmptyOrNullText(names)) {

                            showDialog(FileUploadDialgFragment.newInstance(names, uploadId, "imsoa.r_doc_knowledge_main", false)
                                    .setCallBack(new FileUploadDialgFragment.CallBack() {
                                        @Override
                                        public void onUploaded(String fileUrl) {
                                            if(!MyStringUtil.isEmptyOrNullText(fileUrl)){

                                                filePath = fileUrl;
                                                fileView.setTextContent(FileUtil.getFileName(filePath));

                                            }
                                        }
                                    }), 0);


                            }
                        }
                        })
                        , 0);
            }
        });
        mRbLevel.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Setting 1.0 here fires this listener again with 1.0, which passes the check, so
                // the call does not loop.
                if (rating < 1.0f) {
                    //最低不能低于20分
                    mRbLevel.setRating(1.0f);
                }

            }
        });

        kindView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKindPicker();
            }
        });
        // Called last so a subclass's values overwrite the defaults set above.
        bindViews();
        return view;
    }

    /**
     * This is the hook for subclasses to fill the form. It is empty here, so the defaults stay.
     */
    protected void bindViews() {
    }

    private void showKindPicker() {
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode item = new ZTreeNode();
        item.setName("");
        item.setId("");
        params.setItem(item);

        // The tree is assembled from each node's id and pid and labelled by name. Select type 1 is
        // passed on to the list.
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("公文类别");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getKnowledgeKindTree.ht");
        params.setSelectType(1);

        // The kind filter joins the user's member code to a fixed suffix, so member code M01 gives
        // "M01-ZSLB-QYGG". The filter also asks for published, mobile data.
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("memberCode", CurrentUser.newInstance(volleyActivity).getMemberCode())
                .putParam("kindCode", MyStringUtil.concatStrings(new String[]{CurrentUser.newInstance(volleyActivity).getMemberCode(),
                        "-ZSLB-QYGG"})).putParam("dataStatus","publish")
                .putParam("type", "mobile"));

        // Request code 4 must match the check in onActivityResult.
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, and only they reach the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4 && data != null) {
                // The chosen node comes back inside the same params object. Its custom attributes,
                // not its id, become the kind code.
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode kind = (ZTreeNode) params.getItem();
                selectedKindName = kind.getName();
                //需要自定义属性的值
                selectedKindCode = kind.getCustomAttrs();
                kindView.setTextContent(selectedKindName);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
