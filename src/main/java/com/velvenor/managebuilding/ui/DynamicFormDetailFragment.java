/*
 * Shows one workflow task's form record and saves the rows the user edits. Loading runs in two
 * chained POSTs: loadDetail fetches the record and its configId, then loadFormConfig fetches the
 * row configuration. The config response then drives buildFormViews and the child-list, image and
 * file sections. Picker callbacks write shown text into each row view, and node attributes into
 * attrMaps, keyed by colField. File uploads go into uploadedFilePaths. perform triggers saveForm,
 * which needs config and fieldViews to be filled by the load chain first, and which notifies the
 * host's Callback when done.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BusinessConfigOriginal;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.entity.DynamicFormDetailParams;
import com.velvenor.managebuilding.entity.FormChildDetail;
import com.velvenor.managebuilding.entity.NamevaluePair;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.sBusinessConfigSub;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicFormDetailFragment extends BaseFragment implements ToDoFormDetailFragment.Callback {

    /**
     * Request parameters; they come from mBaseParams when that is a DynamicFormDetailParams,
     * otherwise from an empty instance. They supply the id, taskDefinitionKey, fromType and title
     * used by the requests and the screen.
     */
    private DynamicFormDetailParams params;
    /**
     * Read from the detail response and sent with both the config request and the saveInfo
     * request, so it must be set before loadFormConfig runs.
     */
    private String configId;
    /**
     * Parsed row configuration; it stays null until the config response arrives, which saveForm
     * checks before doing anything.
     */
    private BusinessConfigOriginal config;
    @BindView(R.id.ll_config)
    LinearLayout mLlConfig;
    @BindView(R.id.rl_image_list)
    RelativeLayout mRlImageListHolder;
    @BindView(R.id.iv_attach_image)
    ImageView mIvAttachImage;
    @BindView(R.id.ll_gallery)
    LinearLayout mLlGallery;
    @BindView(R.id.btn_sub_list)
    Button mBtnSubList;
    @BindView(R.id.iv_attach_file)
    ImageView mIvAttachFile;
    @BindView(R.id.rl_file)
    RelativeLayout mRlFile;
    @BindView(R.id.ll_file)
    LinearLayout mLlFile;
    /**
     * The host activity, only when it implements Callback; it is set in onAttach and cleared in
     * onDetach, so every call site checks it for null.
     */
    private Callback callback;
    /**
     * The last path uploaded by any File row.
     */
    private String uploadedFilePath;
    /**
     * Keyed by colField. Holds the path uploaded for each File row, which saveForm submits for
     * that row.
     */
    private HashMap<String, String> uploadedFilePaths = new HashMap<>();
    /**
     * The SearchBoxTree row whose tree activity is open; the activity result does not say which
     * row it belongs to, so onActivityResult reads the row from here.
     */
    private sBusinessConfigSub pendingSub;
    /**
     * Keyed by colField; holds the custom attributes of the node or nodes picked for a search row.
     * saveForm adds them to that row's submitted parameters.
     */
    private HashMap<String, HashMap<String, String>> attrMaps;
    /**
     * Maps each configured row to the view built for it; saveForm walks it both to validate and to
     * collect values.
     */
    private HashMap<sBusinessConfigSub, SingleLineView> fieldViews;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_form_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The maps are created before loadDetail starts, because the picker and response callbacks
     * fill them.
     */
    @Override
    public void initData() {
        super.initData();
        fieldViews = new HashMap<>();
        attrMaps = new HashMap<>();
        // The fallback keeps params non-null, so later getters such as getId and getTitle never
        // hit a null params object.
        params = (mBaseParams instanceof DynamicFormDetailParams) ? (DynamicFormDetailParams) mBaseParams : new DynamicFormDetailParams();
        loadDetail();
    }


    /**
     * The host is only kept as callback when it implements Callback; any other host gets no submit
     * notification.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof Callback) {
            this.callback = (Callback) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }


    /**
     * Reads params, so it depends on initData having assigned it.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // An empty or null title leaves the default title unchanged.
        if (!MyStringUtil.isEmptyOrNullText(params.getTitle())) {
            setTitleCustom(params.getTitle());
        }
    }

    /**
     * Second request of the load chain, which relies on configId from loadDetail. It builds the
     * row views from the config before it reads the three list fields. JSONObject.getString throws
     * when a key is absent, and in that case the handler stops after the form is built but before
     * the remaining lists are set up.
     */
    private void loadFormConfig(final JSONObject detail) {
        final String url = ApiConst.buildUrl("/platform/bpm/defEditSubclick/getEditListForApp.ht");
        ParamsNotEmpty paramsUtil = new ParamsNotEmpty();
        paramsUtil.putParam("taskDefinitionKey", params.getTaskDefinitionKey());
        paramsUtil.putParam("id", params.getId());
        paramsUtil.putParam("configId", configId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsUtil.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String result) throws JSONException {
                config = new Gson().fromJson(result, BusinessConfigOriginal.class);
                // Flattens the record into a map keyed by field name; buildFormViews looks up each
                // row's colField in it to prefill the view.
                HashMap<String, String> map = MyUtils.jsonToNotEmptyMap(detail.toString());
                buildFormViews(map, config);
                //处理3个子列表数据
                String sonDetailJson = detail.getString("sonDetailList");
                String imageJson = detail.getString("imageList");
                String fileJson = detail.getString("fileList");
                // Each setup method only makes its section visible when its list parses to at
                // least one entry.
                setupSubList(sonDetailJson);
                setupImageList(imageJson);
                setupFileList(fileJson);
            }
        });
    }

    /**
     * First request of the load chain; it posts id, taskDefinitionKey and fromType. An empty
     * response ends the chain, leaving config null, so a later save only shows the not-loaded
     * toast.
     */
    private void loadDetail() {
        final String url = ApiConst.buildUrl("/platform/mobile/mobileTask/getAppDetail.ht");
        ParamsNotEmpty paramsUtil = new ParamsNotEmpty();
        paramsUtil.putParam("id", params.getId());
        paramsUtil.putParam("taskDefinitionKey", params.getTaskDefinitionKey());
        paramsUtil.putParam("fromType", params.getFromType());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, paramsUtil.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String result) throws JSONException {
                if (!MyStringUtil.isEmptyOrNullText(result)) {
                    JSONObject total = new JSONObject(result);
                    JSONObject detail = total.getJSONObject("data");
                    // configId is stored before loadFormConfig is called, because that request
                    // sends it.
                    configId = total.getString("configId");
                    if (detail != null) {
                        loadFormConfig(detail);
                    }
                }
            }
        });
    }

    /**
     * Parses a list of lists of FormChildDetail. The button is revealed only when the outer list
     * has entries, and a click hands the whole parsed structure to FormChildLIstActivity as a
     * Serializable extra.
     */
    protected void setupSubList(String json) {
        if (json != null) {
            final ArrayList<ArrayList<FormChildDetail>> children = new Gson().fromJson(json, new TypeToken<ArrayList<ArrayList<FormChildDetail>>>() {
            }.getType());
            if (children != null && children.size() != 0) {
                mBtnSubList.setVisibility(View.VISIBLE);
                mBtnSubList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, FormChildLIstActivity.class);
                        intent.putExtra("com.velvenor.managebuilding.Fragment.EXTRA_CHILD_LIST", children);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Parses image entries and, when there is at least one, shows the gallery holder and renders
     * the entries into mLlGallery.
     */
    protected void setupImageList(String json) {
        if (json != null) {
            ArrayList<DdProjectSdefpropData> imageLists = new Gson().fromJson(json, new TypeToken<ArrayList<DdProjectSdefpropData>>() {
            }.getType());
            if (imageLists != null && imageLists.size() != 0) {
                mRlImageListHolder.setVisibility(View.VISIBLE);
                MyViewUtil.renderSdefprops(mActivity, imageLists, mLlGallery, false);
            }
        }


    }

    /**
     * Adds one read-only row per file entry, each tagged with the entry id. The row shows the name
     * taken from the path, and tapping the name opens the download dialog for that path. The
     * update icon is hidden, so rows here cannot be replaced.
     */
    public void setupFileList(String json) {
        if (json != null) {
            ArrayList<DdProjectSdefpropData> fileList = new Gson().fromJson(json, new TypeToken<ArrayList<DdProjectSdefpropData>>() {
            }.getType());
            if (fileList != null && fileList.size() != 0) {
                mRlFile.setVisibility(View.VISIBLE);
                mLlFile.setVisibility(View.VISIBLE);
                // Clearing first means a repeated call replaces the rows rather than appending
                // duplicates.
                mLlFile.removeAllViews();
                for (final DdProjectSdefpropData item : fileList) {
                    View childLayout = mActivity.getLayoutInflater().inflate(R.layout.item_file_detail, mLlFile, false);
                    childLayout.setTag(item.getId());
                    mLlFile.addView(childLayout);
                    TextView tv = (TextView) childLayout.findViewById(R.id.tv_file_name);
                    tv.setText(FileUtil.getFileName(item.getSdefpropPath()));
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.showDialogFragment(mActivity, ExtraDownLoadDialogFragment.newInstance("", item.getSdefpropPath()), "");
                        }
                    });
                    ImageView iv = (ImageView) childLayout.findViewById(R.id.iv_update);
                    iv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds one row view per config row, in config order. The view kind and its picker are chosen
     * by editClass, and any class not matched below gets a plain single-line view. Each view is
     * prefilled with map[colField], titled, marked required and editable from the config, recorded
     * in fieldViews and added to mLlConfig.
     */
    private void buildFormViews(final HashMap<String, String> map, final BusinessConfigOriginal config) {
        // Runs before the null checks, so the options menu is refreshed even when no rows are
        // built.
        mActivity.invalidateOptionsMenu();
        if (config == null || map == null) {
            return;
        }
        ArrayList<sBusinessConfigSub> confList = config.getRows();
        if (confList == null || confList.size() == 0) {
            return;
        }
        // Removes the rows of any earlier build so the layout is not duplicated.
        mLlConfig.removeAllViews();
        for (int i = 0; i < confList.size(); i++) {
            final sBusinessConfigSub sub = confList.get(i);
            final String editClass = sub.getEditClass();
            final String colField = sub.getColField();
            final String subId = sub.getId();
            // Null when the record has no field for this colField; it is normalised to an empty
            // string below.
            String value = map.get(colField);

            final SingleLineView currentView;
            if (MyStringUtil.equalsTrimmedIgnoreCase("Text", editClass)) {
                currentView = new SingleLineViewNew(mActivity);
            } else if (MyStringUtil.equalsTrimmedIgnoreCase("NumberBox", editClass)) {
                currentView = new SingleLineViewNew(mActivity);
                currentView.setInputType(1);
            } else if (MyStringUtil.equalsTrimmedIgnoreCase("TextArea", editClass)) {
                currentView = new MultiLinesViewNew(mActivity);
            } else if (MyStringUtil.equalsTrimmedIgnoreCase("DateBox", editClass)) {
                currentView = new SingleLineViewNew(mActivity);
                currentView.setType(2);
                currentView.setHint("请选择");
                // The final copy lets the picker callback write into this row. The picker opens at
                // the current time and the chosen date is shown through MyDateUtil.formatDefault.
                final SingleLineView dateView = currentView;
                currentView.setOnClickContentListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showDialogFragment(mActivity, BaseTimeDialogFragment.newInstance(new Date())
                                .setCallBack(new BaseTimeDialogFragment.CallBack() {
                                         @Override
                                         public void select(Date date) {
                                             dateView.setTextContent(MyDateUtil.formatDefault(date));
                                         }
                                     }
                                ), "");
                    }
                });
            } else if (MyStringUtil.equalsTrimmedIgnoreCase("SearchBox", editClass)) {
                currentView = new SingleLineViewNew(mActivity);
                currentView.setType(2);
                currentView.setHint("请选择");
                // The tag carries colField into the selection callback, which uses it as the
                // attrMaps key.
                currentView.setTag(colField);
                final SingleLineView treeView = currentView;
                currentView.setOnClickContentListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
                        // The server gets colField and the row id, so it can return the nodes that
                        // belong to this row.
                        paramsNotEmpty.putParam("colField", colField).putParam("id", subId);
                        SimpleNetworkCallBackDialogParams params = SimpleNetworkCallBackDialogFragment.createParams(ApiConst.buildUrl("/ZTree/TreeNodeData/testCommonSelect.ht"), paramsNotEmpty.getParams(), "name", ZTreeNodeListOriginal.class);
                        if (params != null) {
                            showDialog(BaseDialogFragment.newInstance(params, new SimpleNetworkCallBackDialogFragment<ZTreeNode>().setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<ZTreeNode>() {
                                @Override
                                public void onSelected(ZTreeNode item) {
                                    // A new pick replaces both the shown name and the stored
                                    // attributes for this colField. A null item changes nothing.
                                    if (item != null) {
                                        treeView.setTextContent(item.getName());
                                        // 读取属性
                                        attrMaps.put((String) treeView.getTag(), MyUtils.jsonToNotEmptyMap(item.getCustomAttrs()));
                                    }
                                }
                            })), 0);
                        }

                    }
                });
            } else if (MyStringUtil.equalsTrimmedIgnoreCase("SearchBoxTree", editClass)) {
                currentView = new SingleLineViewNew(mActivity);
                currentView.setType(2);
                currentView.setHint("请选择");
                currentView.setOnClickContentListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This row must be remembered here, because the result arrives later in
                        // onActivityResult, which is matched only by request code 11.
                        pendingSub = sub;
                        ParamsNotEmpty paramsUtil = new ParamsNotEmpty();
                        paramsUtil.putParam("colField", colField).putParam("id", subId);
                        BaseVolleyActivity.newInstance(DynamicFormDetailFragment.this, ZTreeListActivity.class, ZTreeListActivity.buildTreeParams("请选择", "/ZTree/TreeNodeData/testCommonSelect.ht", paramsUtil, true), 11);
                    }
                });
            } else if (MyStringUtil.equalsTrimmedIgnoreCase("SearchBoxMulti", editClass)) {
                currentView = new SingleLineViewNew(mActivity);
                currentView.setType(2);
                currentView.setHint("请选择");
                currentView.setTag(colField);
                final SingleLineView treeView = currentView;
                currentView.setOnClickContentListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
                        paramsNotEmpty.putParam("colField", colField).putParam("id", subId);
                        SimpleNetworkCallBackDialogParams params = SimpleNetworkCallBackDialogFragment.createParams(ApiConst.buildUrl("/ZTree/TreeNodeData/testCommonSelect.ht"), paramsNotEmpty.getParams(), "name", ZTreeNodeListOriginal.class);
                        if (params != null) {
                            showDialog(BaseDialogFragment.newInstance(params, new SimpleNetworkMultiCallBackDialogFragment<ZTreeNode>().setCallBack(new SimpleNetworkMultiCallBackDialogFragment.CallBack<ZTreeNode>() {
                                @Override
                                public void onSelected(ArrayList<ZTreeNode> items) {
                                    // An empty or null selection keeps the earlier text and
                                    // attributes.
                                    if (items != null && items.size() != 0) {
                                        //重置显示值
                                        treeView.setTextContent(MyStringUtil.joinObjectField(items, "name", ","));
                                        //重置属性
                                        HashMap<String, String> currentAttrs = new HashMap<>();
                                        // Attribute values with the same key are joined with
                                        // commas in selection order. For example, nodes with
                                        // {code:1} and {code:2, org:x} merge to {code:"1,2",
                                        // org:x}.
                                        for (ZTreeNode item : items) {
                                            HashMap<String, String> attrs = MyUtils.jsonToNotEmptyMap(item.getCustomAttrs());
                                            for (String key : attrs.keySet()) {
                                                if (currentAttrs.containsKey(key)) {
                                                    String temp = currentAttrs.get(key);
                                                    currentAttrs.put(key, temp + "," + attrs.get(key));
                                                } else {
                                                    currentAttrs.put(key, attrs.get(key));
                                                }
                                            }
                                        }
                                        // 读取属性
                                        attrMaps.put((String) treeView.getTag(), currentAttrs);
                                    }
                                }
                            })), 0);
                        }

                    }
                });
            } else if (MyStringUtil.equalsTrimmedIgnoreCase("File", editClass)) {
                currentView = new SingleLineViewNew(mActivity);
                currentView.setType(4);
                currentView.setHint("");
                currentView.setTag(colField);
                final String filePath = value;
                ((SingleLineViewNew) currentView).setOnClickDownloadListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                            showDialog(ExtraDownLoadDialogFragment.newInstance("", filePath));
                        }
                    }
                });
                final SingleLineView fileView = currentView;
                currentView.setOnClickContentListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String fileType, String filePath, int requestCode) {
                                if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                                    // The upload is tied to the record id and the row's tableName.
                                    // Only a non-empty uploaded path is stored and shown.
                                    showDialog(FileUploadDialgFragment.newInstance(filePath, params.getId(), sub.getTableName(), false).setCallBack(new FileUploadDialgFragment.CallBack() {
                                        @Override
                                        public void onUploaded(String filePath) {
                                            if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                                                uploadedFilePath = filePath;
                                                // saveForm submits this stored path for File rows,
                                                // not the file name shown in the view.
                                                uploadedFilePaths.put(colField, filePath);
                                                fileView.setTextContent(FileUtil.getFileName(filePath));
                                            }
                                        }
                                    }), 0);
                                }
                            }

                        }), 0);
                    }
                });

            } else {
                currentView = new SingleLineViewNew(mActivity);
            }
            // File rows show only the file name. The full path stays in filePath for download.
            if (MyStringUtil.equalsTrimmedIgnoreCase("File", editClass)) {
                value = FileUtil.getFileName(value);
            }
            // Null or empty values become an empty string, so setTextContent always gets a
            // non-null string.
            if (MyStringUtil.isEmptyOrNullText(value)) {
                value = "";
            }
            currentView.setTextContent(value);
            currentView.setInputEnabled(MyStringUtil.equalsTrimmed("T", sub.getIsEditable()));
            if (MyStringUtil.equalsTrimmed("T", sub.getIsEditable())) {
                // Editable rows get a themeGreen title so they stand out from read-only rows.
                currentView.getTvTitle().setTextColor(mActivity.getResources().getColor(R.color.themeGreen));
            }
            currentView.setTextTitle(sub.getColTitle() + "：");
            currentView.setRequired(MyStringUtil.equalsTrimmedIgnoreCase("T", sub.getIsRequired()));
            fieldViews.put(sub, currentView);
            mLlConfig.addView(currentView);
        }

    }

    /**
     * Submits the editable rows. It stops with a toast when config or its rows are missing. When
     * no row is editable, it skips the request and reports completion straight away. Each editable
     * row must be non-empty, and NumberBox rows must not parse to zero, so "0" or "0.00" is
     * rejected and "12.5" is accepted. Values and attributes are sent as a JSON "rows" list of
     * name-value pairs, together with id and configId.
     */
    private void saveForm() {
        if (config == null) {
            ToastUtil.showToast("页面未加载完成!");
            return;
        }
        ArrayList<sBusinessConfigSub> rows = config.getRows();
        if (rows == null || rows.size() == 0) {
            ToastUtil.showToast("页面配置信息有误!");
            return;
        }
        //判断至少有一个是可处理的
        boolean canEdit = false;
        // Scans every row; a single editable row is enough to make canEdit true.
        for (sBusinessConfigSub sub : rows) {
            if (MyStringUtil.equalsTrimmed("T", sub.getIsEditable())) {
                canEdit = true;
            }
        }
        //不可处理则直接回调完成
        if (!canEdit) {
            if (callback != null) {
                callback.onSubmit();
            }
            return;
        }

        // The first failing editable row shows the empty-field toast and returns, so nothing is
        // sent.
        for (Map.Entry<sBusinessConfigSub, SingleLineView> entry : fieldViews.entrySet()) {
            if (MyStringUtil.equalsTrimmed("T", entry.getKey().getIsEditable())) {
                SingleLineView view = entry.getValue();
                if (view != null && view.isContentEmpty()) {
                    ToastUtil.showResToast(R.string.can_not_be_empty);
                    return;
                }
                if (MyStringUtil.equalsTrimmedIgnoreCase("NumberBox", entry.getKey().getEditClass())
                        && view != null && 0.0 == MyStringUtil.parseDoubleOr(view.getTextContent(), 0.0)) {
                    ToastUtil.showResToast(R.string.can_not_be_empty);
                    return;
                }

            }

        }
        String url = ApiConst.buildUrl("/platform/bpm/defEditSubclick/saveInfo.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        for (Map.Entry<sBusinessConfigSub, SingleLineView> entry : fieldViews.entrySet()) {
            SingleLineView view = entry.getValue();
            if (MyStringUtil.equalsTrimmed("T", entry.getKey().getIsEditable())) {
                String key = entry.getKey().getColField();
                // File rows send the path uploaded during this screen's life from
                // uploadedFilePaths. A File row with no upload yields null here.
                String value = MyStringUtil.equalsTrimmedIgnoreCase("File", entry.getKey().getEditClass()) ? uploadedFilePaths.get(key) : view.getTextContent();
                paramsNotEmpty.putParam(key, value);
                //读取属性
                if (attrMaps.containsKey(key)) {
                    // Attributes picked through a search row are sent next to that row's own
                    // value.
                    paramsNotEmpty.putAllParams(attrMaps.get(key));
                }
            }
        }
        ArrayList<NamevaluePair> nameValuePairs = new ArrayList<>();
        HashMap<String, String> temp = paramsNotEmpty.getParams();
        for (String key : temp.keySet()) {
            nameValuePairs.add(new NamevaluePair(key, temp.get(key)));
        }
        // This local map shadows the params field, so the record id is read through this.params.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", this.params.getId());
        params.put("configId", configId);
        params.put("rows", new Gson().toJson(nameValuePairs));
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String result) {
                Base base = new Gson().fromJson(result, Base.class);
                // A result of 0 means the save failed and its message is shown. Only the other
                // branch notifies the host.
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.submit_ok);
                    if (callback != null) {
                        callback.onSubmit();
                    }
                }
            }
        });
    }


    @Override
    public void perform() {
        saveForm();
    }


    /**
     * Handles only a RESULT_OK return from the tree activity launched with request code 11. It
     * shows the picked node's name in pendingSub's view and replaces that row's attributes with
     * the node's custom attributes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
            ZTreeNode item = (ZTreeNode) params.getItem();
            fieldViews.get(pendingSub).setTextContent(item.getName());
            attrMaps.put(pendingSub.getColField(), MyUtils.jsonToNotEmptyMap(item.getCustomAttrs()));
        }

    }

    /**
     * Serializable so a host can be passed where Serializable is required. onSubmit is called
     * after a successful save, or at once when no row is editable.
     */
    public interface Callback extends Serializable {
        void onSubmit();
    }


}
