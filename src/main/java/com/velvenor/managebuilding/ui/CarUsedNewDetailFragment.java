/*
 * Shows and edits one vehicle usage registration. From the record and params passed in, it decides
 * whether the form is a new draft, an editable record, a submitted record or a read-only one, then
 * fills the fields. Saves, submits, returns, publishes and deletes go to the server through Volley
 * posts. Pickers for person, driver, plate, car status, dates and attachments are started with
 * request codes, and onActivityResult writes both the visible text and the hidden ids or codes
 * that saveRecord posts. Text watchers clear a hidden id when its field is edited by hand, while
 * flags set just before a picked value is written keep that id. A send is two server calls in a
 * row: a save, then a status submit on success.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CarUsed;
import com.velvenor.managebuilding.entity.CarUsedParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * 车辆使用情况登记
 */
public class CarUsedNewDetailFragment extends BaseFragment {
    /**
     * Bundle keys for the request params and the record; both are prefixed with the class name, so
     * initData must read them with these same constants.
     */
    public static final String paramsKey = CarUsedNewDetailFragment.class.getSimpleName() + "EXTRA_PARAMS";
    protected static final String valueKey = CarUsedNewDetailFragment.class.getSimpleName() + "EXTRA_VALUE";

    /** 菜单模式 */
    private int menuMode;
    /** 车辆使用情况登记ID */
    private String usedId;
    /** 当前用户 */
    private CurrentUser currentUser;
    /** 工号 */
    private String jobNumber;
    /** 科室编码 */
    private String deptCode;
    /**
     * Job number of the driver: the current user's job number on a new form, replaced by a driver
     * search pick, and cleared by the driver watcher when the text is edited before any pick.
     */
    private String driverId;
    /** 业务车牌ID */
    private String plateId;
    /** 主单ID */
    private String mainId;
    /** 主单名称 */
    private String mainNames;

    /**
     * Views bound by ButterKnife.bind in onCreateView; they stay null until then, so populateViews
     * and every listener that touches them must run after binding.
     */
    @BindView(R.id.et_CarNum)
    SingleLineViewNew etCarNum;
    @BindView(R.id.tv_CarUsedDept)
    SingleLineViewNew tvCarUsedDept;
    @BindView(R.id.et_CarUsedPerson)
    SingleLineViewNew etCarUsedPerson;
    @BindView(R.id.tv_UsedStartData)
    SingleLineViewNew tvUsedStartData;
    @BindView(R.id.tv_UsedEndData)
    SingleLineViewNew tvUsedEndData;
    @BindView(R.id.et_CarDriver)
    SingleLineViewNew etCarDriver;
    @BindView(R.id.et_StartStopPlace)
    SingleLineViewNew etStartStopPlace;
    @BindView(R.id.et_StartMileage)
    SingleLineViewNew etStartMileage;
    @BindView(R.id.et_EndMileage)
    SingleLineViewNew etEndMileage;
    @BindView(R.id.tv_tripDistance)
    SingleLineViewNew tvTripDistance;
    @BindView(R.id.et_Tolls)
    SingleLineViewNew etTolls;
    @BindView(R.id.et_OliConsumption)
    SingleLineViewNew etOliConsumption;
    @BindView(R.id.tv_CarStatusName)
    SingleLineViewNew tvCarStatusName;
    @BindView(R.id.et_OliRemaining)
    SingleLineViewNew etOliRemaining;
    /**
     * Attachment row: its text shows the file name, its icon opens the file picker, and tapping
     * the text offers the record's stored file for download.
     */
    @BindView(R.id.file_CarUsed)
    SingleLineViewNew tvFile;
    @BindView(R.id.et_CarStatusDesc)
    MultiLinesViewNew etCarStatusDesc;
    @BindView(R.id.et_CauseRoute)
    MultiLinesViewNew etCauseRoute;
    /**
     * Footer rows for data status, registering staff and registration date; they are filled once
     * and are not part of the saved params except through the record.
     */
    @BindView(R.id.layout_statusLine)
    SingleLineViewNew tvDataStatus;
    @BindView(R.id.layout_regName)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.layout_regDate)
    SingleLineViewNew tvRegDate;
    /**
     * Source params; getFrom() picks the menu mode for non-new records and decides which linking
     * fields saveRecord sends (1 sends mainId and mainName, 2 sends applyId).
     */
    private CarUsedParams carUsedParams;
    /**
     * These flags are set just before a picker writes the plate, driver or person text, so the
     * watcher fired by that write keeps the matching id instead of clearing it.
     */
    private boolean plateChanged;
    /**
     * Status codes returned by the car status picker, posted alongside the displayed names.
     */
    private String carStatusCode;
    private boolean driverChanged;
    private boolean personChanged;
    /**
     * Server path of the attachment: taken from the record, replaced by the upload dialog result,
     * and posted as filePath.
     */
    private String filePath;
    /**
     * Menu modes. These are final ints with constant initializers, which makes them constant
     * variables, so they can be used as case labels in onCreateOptionsMenu.
     */
    private final int stateInitial = 0;
    private final int stateSubmitted = 1;
    private final int stateDraft = 2;
    private final int stateNew = 3;
    private final int statePublished = 4;
    private final int stateReadOnly = 5;
    /** 输入框监听类型 */
    final int watchPerson = 0;
    /**
     * The values match the indices the watchers are created with, although populateViews passes
     * the literals 0, 1 and 2.
     */
    final int watchDriver = 1;
    final int watchPlate = 2;
    /**
     * The record being shown, or null for a new form; null selects the new-form branches in
     * initData, populateViews and the date pickers.
     */
    private CarUsed carUsed;

    /**
     * Puts the record (null for a new form) and the params into the arguments; initData reads both
     * back from getArguments().
     */
    public static CarUsedNewDetailFragment createWithArgs(CarUsed carUsed, BaseParams params) {
        CarUsedNewDetailFragment carUsedNewDetailFragment = new CarUsedNewDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(valueKey, carUsed);
        bundle.putSerializable(paramsKey, params);
        carUsedNewDetailFragment.setArguments(bundle);
        return carUsedNewDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are set in onCreate, before onCreateView, because populateViews and the options
        // menu both read them.
        initData();
    }

    @Override
    public void initData() {
        setTitleCustom("车辆使用情况登记");
        // The casts assume the values stored by createWithArgs; the params must actually be a
        // CarUsedParams, even though createWithArgs accepts any BaseParams.
        carUsed = (CarUsed) getArguments().getSerializable(valueKey);
        carUsedParams = (CarUsedParams) getArguments().getSerializable(paramsKey);
        currentUser = CurrentUser.newInstance(getActivity());
        // No picked values yet, so the first hand edit of person, driver or plate clears its id.
        personChanged = false;
        driverChanged = false;
        plateChanged = false;
        if (carUsedParams != null) {
            mainId = carUsedParams.getMainId();
            mainNames = carUsedParams.getMainNames();
        }
        // New form: the current user is both the car user and the driver, the user's department is
        // used, and there are no status codes or attachment.
        if (carUsed == null) {
            menuMode = stateDraft;
            // The id is created before the first save, so an attachment upload can already be tied
            // to the record through usedId.
            usedId = UUID.randomUUID().toString();
            driverId = currentUser.getJobNumber();
            carStatusCode = "";
            deptCode = currentUser.getDeptCode();
            jobNumber = currentUser.getJobNumber();
            filePath = "";
        }

        // Existing record: ids, codes and the attachment path come from it, and the menu mode
        // follows its data status.
        if (carUsed != null) {
            usedId = carUsed.getId();
            if (carUsedParams != null && carUsedParams.getAdd() && carUsedParams.getFrom() == 2) {
                usedId = UUID.randomUUID().toString();//新增数据时，赋给新的UUID
            }
            driverId = carUsed.getDriverId();
            jobNumber = carUsed.getCarManCode();
            plateId = carUsed.getLicensePlateId();
            carStatusCode = carUsed.getCarStatusCode();
            deptCode = carUsed.getCarDepartmentCode();
            filePath = carUsed.getFilePath();

            // Case-insensitive mapping. For example, 'new' or 'newback' gives stateNew and
            // 'submit' gives statePublished. Any other status, such as 'publish', is read-only
            // unless the params' from value is 2, which opens it as a draft.
            if ("new".equalsIgnoreCase(carUsed.getDataStatus())) {
                menuMode = stateNew;
            } else if ("submit".equalsIgnoreCase(carUsed.getDataStatus())) {
                menuMode = statePublished;
            } else if ("newback".equalsIgnoreCase(carUsed.getDataStatus())) {
                menuMode = stateNew;
            } else {
                menuMode = stateReadOnly;
                if (carUsedParams != null && 2 == carUsedParams.getFrom()) {
                    menuMode = stateDraft;
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Each mode inflates its own menu resource, and stateInitial and stateSubmitted add
        // nothing. getItem(1) depends on the item order inside the inflated resource.
        switch (menuMode) {
            case stateInitial:
                break;
            case stateNew:
                inflater.inflate(R.menu.ok_send_menu, menu);
                menu.getItem(1).setTitle(R.string.submit);
                // A record not stored yet (a new form, or a copy under a fresh id) has nothing to
                // delete.
                menu.findItem(R.id.deleteAndOk).setVisible(carUsed != null && usedId.equals(carUsed.getId()));
                break;
            case stateDraft:
                inflater.inflate(R.menu.ok_delete_send_menu, menu);
                menu.getItem(1).setTitle(R.string.submit);
                menu.findItem(R.id.deleteAndOk).setVisible(carUsed != null && usedId.equals(carUsed.getId()));
                break;
            case statePublished:
                inflater.inflate(R.menu.default_edit_menu, menu);
                break;
            case stateSubmitted:
                break;
            case stateReadOnly:
                inflater.inflate(R.menu.default_edit_menu, menu);
                // Read-only reuses the published menu with its first item hidden.
                menu.getItem(0).setVisible(false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Dialogs shown with codes 6 and 7 report back to onActivityResult, which runs the delete
        // or the save-then-submit chain.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            // Plain save uses code 8, which reaches the response handler's non-send branch: on
            // success it toasts, returns RESULT_OK and closes.
            case R.id.ok:
                if (validateInputs()) {
                    saveRecord(8);
                }
                break;
            // Send only asks for confirmation here; the save with code 7 runs after the dialog
            // returns OK.
            case R.id.normal_send:
                if (validateInputs()) {
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.msg_confirm_send), 7);
                }
                break;
            case R.id.deleteAndOk:
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.delete_confirm), 6);
                break;
            // Return and publish post a status change directly for usedId, without saving any
            // edits made in the form.
            case R.id.new_back:
                submitWithStatus("newback");
                break;
            case R.id.release:
                submitWithStatus("publish");
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before populateViews, which reads the bound views.
        View v = inflater.inflate(R.layout.fragment_car_used, container, false);
        ButterKnife.bind(this, v);
        populateViews();

        // Search icons on person, plate and driver; their click listeners were attached by
        // populateViews.
        etCarUsedPerson.getIvLogo().setVisibility(View.VISIBLE);
        etCarUsedPerson.getIvLogo().setImageResource(R.drawable.icon_search);

        etCarNum.getIvLogo().setVisibility(View.VISIBLE);
        etCarNum.getIvLogo().setImageResource(R.drawable.icon_search);

        etCarDriver.getIvLogo().setVisibility(View.VISIBLE);
        etCarDriver.getIvLogo().setImageResource(R.drawable.icon_search);

        tvFile.getTvContent().setTextColor(getResources().getColor(R.color.colorPrimary));
        tvFile.getIvLogo().setVisibility(View.VISIBLE);
        tvFile.getIvLogo().setImageResource(R.drawable.icon_search);
        return v;
    }

    /**
     * Fills the form from the current user or from the record, locks it for published or submitted
     * records, then attaches listeners. The text watchers are added after every setTextContent
     * call here, so the initial values do not clear jobNumber, driverId or plateId.
     */
    private void populateViews() {
        if (carUsed == null) {
            etCarUsedPerson.setTextContent(currentUser.getRealName());
            tvCarUsedDept.setTextContent(currentUser.getDeptName());
            // A new form starts and ends at the current time, in the same pattern that
            // onActivityResult writes, so validateInputs can parse it back.
            tvUsedStartData.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            tvUsedEndData.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            etCarDriver.setTextContent(currentUser.getRealName());
            // Trip distance starts at 0 and is recomputed from the mileage fields when one of them
            // loses focus.
            tvTripDistance.setTextContent("0");
            MyUtils.setStatusText(getActivity(), tvDataStatus.getViewContent(), "new");
            tvRegStaffName.setTextContent(currentUser.getRealName());
            tvRegDate.setTextContent(MyDateUtil.formatDate(new Date()));
        } else {
            etCarNum.setTextContent(carUsed.getLicensePlateNumber());
            tvCarUsedDept.setTextContent(carUsed.getCarDepartmentName());
            etCarUsedPerson.setTextContent(carUsed.getCarManName());
            tvUsedStartData.setTextContent(carUsed.getUseStartDate());
            tvUsedEndData.setTextContent(carUsed.getUseEndDate());
            etCarDriver.setTextContent(carUsed.getDriverName());
            etStartStopPlace.setTextContent(carUsed.getStartStopPlace());
            etStartMileage.setTextContent(carUsed.getStartMileage());
            etEndMileage.setTextContent(carUsed.getEndMileage());
            tvTripDistance.setTextContent(carUsed.getTripDistance());
            etTolls.setTextContent(carUsed.getTolls());
            etOliConsumption.setTextContent(carUsed.getOliConsumption());
            tvCarStatusName.setTextContent(carUsed.getCarStatusName());
            etOliRemaining.setTextContent(carUsed.getOliRemaining());
            tvFile.setTextContent(carUsed.getFileName());
            etCarStatusDesc.setTextContent(carUsed.getCarStatusDesc());
            etCauseRoute.setTextContent(carUsed.getCauseRoute());
            MyUtils.setStatusText(getActivity(), tvDataStatus.getViewContent(), carUsed.getDataStatus());
            tvRegStaffName.setTextContent(carUsed.getRegStaffName());
            tvRegDate.setTextContent(carUsed.getRegDate());

            // Publish and submit lock the editable inputs and the search icons. The file text
            // keeps its click listener, so a stored attachment can still be downloaded.
            if ("publish".equalsIgnoreCase(carUsed.getDataStatus()) || "submit".equalsIgnoreCase(carUsed.getDataStatus())) {
                etCarUsedPerson.setInputEnabled(false);
                etCarNum.setInputEnabled(false);
                tvUsedStartData.setInputEnabled(false);
                tvUsedEndData.setInputEnabled(false);
                etCarDriver.setInputEnabled(false);
                etStartStopPlace.setInputEnabled(false);
                etStartMileage.setInputEnabled(false);
                etEndMileage.setInputEnabled(false);
                etTolls.setInputEnabled(false);
                etOliConsumption.setInputEnabled(false);
                tvCarStatusName.setInputEnabled(false);
                etOliRemaining.setInputEnabled(false);
                etCarStatusDesc.setInputEnabled(false);
                etCauseRoute.setInputEnabled(false);
                etCarUsedPerson.getIvLogo().setEnabled(false);
                etCarNum.getIvLogo().setEnabled(false);
                etCarDriver.getIvLogo().setEnabled(false);
                tvFile.getIvLogo().setEnabled(false);
            }
        }

        // Each mileage field gets the same check, so leaving either one recomputes the distance
        // once both hold values.
        etStartMileage.getTvContent().setOnFocusChangeListener(createMileageFocusListener());
        etEndMileage.getTvContent().setOnFocusChangeListener(createMileageFocusListener());

        // Watcher indices: 1 is driver, 2 is plate, 0 is person, matching the switch in
        // createFieldWatcher.
        etCarDriver.getTvContent().addTextChangedListener(createFieldWatcher(1));
        etCarNum.getTvContent().addTextChangedListener(createFieldWatcher(2));
        etCarUsedPerson.getTvContent().addTextChangedListener(createFieldWatcher(0));

        etCarUsedPerson.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Person search returns under code 1 and driver search under code 11; both use the
                // same search screen and return a CustomerDialog extra.
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, 1);
            }
        });

        etCarDriver.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, 11);
            }
        });

        etCarNum.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openResourceTreePicker();
            }
        });

        tvUsedStartData.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing record's picker opens at the shown value, while a new form's picker
                // always opens at the current time.
                Date date = (carUsed == null) ? new Date() : MyDateUtil.parseFlexible(tvUsedStartData.getTextContent());
                showDialog(BaseTimeDialogFragment.newInstance(date), 0);
            }
        });

        tvUsedEndData.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = (carUsed == null) ? new Date() : MyDateUtil.parseFlexible(tvUsedEndData.getTextContent());
                // Code 10 fills the end date; code 0 fills the start date.
                showDialog(BaseTimeDialogFragment.newInstance(date), 10);
            }
        });

        tvCarStatusName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The car status picker returns names and codes under code 14.
                Intent intent = new Intent(getActivity(), CarStatusMultipleActivity.class);
                startActivityForResult(intent, 14);
            }
        });

        tvFile.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download is offered only for the record's stored path, not for the filePath
                // field set by an upload in this session.
                if (carUsed != null && !TextUtils.isEmpty(carUsed.getFilePath())) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", carUsed.getFilePath()), 12);
                }
            }
        });
        tvFile.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen file comes back under code 12 and leads to the upload dialog under
                // code 13.
                launchFilePicker(12);
            }
        });

    }

    /**
     * When a mileage field loses focus and both are filled, sets trip distance to end minus start,
     * parsed as int. Example: start 120 and end 150 gives 30; start 120 and end 100 shows a toast,
     * empties the end field and resets distance to 0.
     */
    private android.view.View.OnFocusChangeListener createMileageFocusListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(etStartMileage.getTextContent()) && !TextUtils.isEmpty(etEndMileage.getTextContent())) {
                    int startMileage = Integer.parseInt(etStartMileage.getTextContent());
                    int endMileage = Integer.parseInt(etEndMileage.getTextContent());
                    if (endMileage < startMileage) {
                        if(!TextUtils.isEmpty(etEndMileage.getTextContent())) {
                            ToastUtil.showToast("结束公里数不能小于起步公里数!");
                        }
                        etEndMileage.setTextContent("");
                        tvTripDistance.setTextContent("0");
                    } else {
                        tvTripDistance.setTextContent(String.valueOf(endMileage - startMileage));
                    }
                }

            }
        };
    }

    private void launchFilePicker(int requestCode) {
        // Accepts any MIME type, limited to openable content, and is offered through a chooser.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.please_choose_a_file)), requestCode);
    }

    /**
     * Opens the tree picker on the resource tree endpoint, rooted at a fixed node, with id, pid
     * and name as the child, parent and title fields, and with filters for the user's member code,
     * category and published data. The chosen node returns under code 15 and becomes the plate id
     * and name.
     */
    private void openResourceTreePicker() {
        SimpleTreeListParams simpleTreeListParams = new SimpleTreeListParams();
        ZTreeNode treeNode = new ZTreeNode();
        treeNode.setName("资源目录");
        treeNode.setId("02");
        simpleTreeListParams.setItem(treeNode);
        simpleTreeListParams.setChildField("id");
        simpleTreeListParams.setParentField("pid");
        simpleTreeListParams.setTitleField("name");
        simpleTreeListParams.setTitle("请选择资源目录");
        simpleTreeListParams.setClassOriginal(ZTreeNodeListOriginal.class);
        simpleTreeListParams.setUrl("/velvenorUI/projectManagement/standard/project/rProjectResourceList/appGetResourceTree.ht");
        simpleTreeListParams.setSelectType(1);
        simpleTreeListParams.setParamsNotEmpty(
                new ParamsNotEmpty()
                        .putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                        .putParam("dictFlg", "resouceKindCode")
                        .putParam("cateCode", "0201")
                        .putParam("dataStatus", "publish")
        );

        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, simpleTreeListParams, 15);
    }

    /**
     * Deletes by usedId; code 9 makes a success close the screen with RESULT_OK.
     */
    private void deleteRecord() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageRegistration/delIds.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", usedId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createResponseHandler(9));
    }
    /**
     * Posts every form field plus the hidden ids and codes. The code in what goes to the response
     * handler: 7 chains a status submit, and any other code finishes on success.
     */
    private void saveRecord(int what) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageRegistration/appSave.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", usedId);
        params.putParam("carManName", etCarUsedPerson.getTextContent());
        params.putParam("carManCode", jobNumber);
        params.putParam("carDepartmentName", tvCarUsedDept.getTextContent());
        params.putParam("carDepartmentCode", deptCode);

        params.putParam("licensePlateNumber", etCarNum.getTextContent());
        params.putParam("licensePlateId", plateId);
        params.putParam("useStartDate", tvUsedStartData.getTextContent().trim());
        params.putParam("useEndDate", tvUsedEndData.getTextContent());

        params.putParam("driverId", driverId);
        params.putParam("driverName", etCarDriver.getTextContent());

        params.putParam("startStopPlace", etStartStopPlace.getTextContent());
        params.putParam("startMileage", etStartMileage.getTextContent());
        params.putParam("endMileage", etEndMileage.getTextContent());
        params.putParam("tripDistance", tvTripDistance.getTextContent());

        params.putParam("tolls", etTolls.getTextContent());
        params.putParam("oliConsumption", etOliConsumption.getTextContent());
        params.putParam("carStatusCode", carStatusCode);
        params.putParam("carStatusName", tvCarStatusName.getTextContent());
        params.putParam("oliRemaining", etOliRemaining.getTextContent());
        params.putParam("fileName", tvFile.getTextContent());
        params.putParam("filePath", filePath);
        params.putParam("carStatusDesc", etCarStatusDesc.getTextContent());
        params.putParam("causeRoute", etCauseRoute.getTextContent());

        // Linking depends on the source: from 1 sends mainId and mainName, from 2 sends mainId as
        // applyId, and anything else, including null params, sends all three as empty strings.
        if(carUsedParams != null && carUsedParams.getFrom() == 1){
            params.putParam("mainId", mainId);
            params.putParam("mainName", mainNames);
        }else if(carUsedParams != null && carUsedParams.getFrom() == 2) {
            params.putParam("applyId", mainId);
        }else {
            params.putParam("mainId", "");
            params.putParam("mainName", "");
            params.putParam("applyId", "");
        }
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseHandler(what));

    }

    /**
     * Changes only the data status of usedId; a publish also sends the current user's job number
     * and name as checker.
     */
    private void submitWithStatus(String status) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageRegistration/appSubmit.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", usedId);
        params.put("dataStatus", status);
        if ("publish".equalsIgnoreCase(status)) {
            params.put("checkStaffId", CurrentUser.newInstance(getActivity()).getJobNumber());
            params.put("checkStaffName", CurrentUser.newInstance(getActivity()).getRealName());
        }
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createResponseHandler(9));//点打回和发布都是提交操作
    }

    /**
     * Parses the reply as SuccessMessage. A null result shows a save-failed toast, '1' runs the
     * success path and '0' shows the server message. Any other result only dismisses the progress.
     */
    public VolleyResponse createResponseHandler(final int requestCode) {
        VolleyResponse volleyResponse = new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                if (successMessage.getResult() == null) {
                    ToastUtil.showResToast(R.string.save_failed);
                } else {
                    // Send path: the save succeeded, so the status submit follows with code 9, and
                    // its success closes the screen. Example: Send, then saveRecord(7), then '1',
                    // then submitWithStatus('submit'), then '1', then finish.
                    if (successMessage.getResult() != null && "1".equalsIgnoreCase(successMessage.getResult())) {
                        if (requestCode == 7) {
                            submitWithStatus("submit");
                        } else {
                            ToastUtil.showResToast(R.string.submit_success);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
                    if (successMessage.getResult() != null && "0".equalsIgnoreCase(successMessage.getResult())) {
                        ToastUtil.showToast(successMessage.getMessage());
                    }

                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        };
        return volleyResponse;
    }

    /**
     * Requires plate, person, both dates, driver, place and both mileages to be non-empty. Both
     * dates must parse, and start must not be after end, so equal times pass while a start of
     * 10:00 and an end of 09:30 on the same day fail. Each failure shows a toast and returns
     * false.
     */
    public boolean validateInputs() {
        String startTime = tvUsedStartData.getTextContent().trim();
        String endTime = tvUsedEndData.getTextContent().trim();

        // Emptiness is checked on the raw text, while the dates are parsed from the trimmed
        // copies.
        if (!TextUtils.isEmpty(etCarNum.getTextContent()) && !TextUtils.isEmpty(etCarUsedPerson.getTextContent())
                && !TextUtils.isEmpty(tvUsedStartData.getTextContent()) && !TextUtils.isEmpty(tvUsedEndData.getTextContent())
                && !TextUtils.isEmpty(etCarDriver.getTextContent()) && !TextUtils.isEmpty(etStartStopPlace.getTextContent())
                && !TextUtils.isEmpty(etStartMileage.getTextContent()) && !TextUtils.isEmpty(etEndMileage.getTextContent())) {

            Date dateStart = MyDateUtil.parseFlexible(startTime);
            Date dateEnd = MyDateUtil.parseFlexible(endTime);
            if (dateStart == null || dateEnd == null) {
                ToastUtil.showToast("日期格式不正确");
                return false;
            } else if (dateStart.after(dateEnd)) {
                ToastUtil.showResToast(R.string.time_earlier);
                return false;
            }
        } else {
            ToastUtil.showResToast(R.string.import_data_please);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results return early, so super.onActivityResult only receives OK results.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The date dialogs return a Date extra, stored as text in the same pattern populateViews
        // uses.
        if (requestCode == 0) {
            String result= MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd HH:mm:ss");
            tvUsedStartData.setTextContent(result);
        }
        if (requestCode == 10) {
            String result= MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd HH:mm:ss");
            tvUsedEndData.setTextContent(result);
        }
        // Person pick: the job number and member code become the hidden ids. personChanged is set
        // before the text is written so the watcher keeps jobNumber.
        if (requestCode == 1) {
            CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            jobNumber = customerDialog.getJobNo();
            deptCode = customerDialog.getMemberCode();
            personChanged = true;
            etCarUsedPerson.setTextContent(customerDialog.getName());
            tvCarUsedDept.setTextContent(customerDialog.getDept());
        }
        // Driver pick: driverChanged is set before the text is written, for the same reason, so
        // driverId survives.
        if (requestCode == 11) {
            CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            driverId = customerDialog.getJobNo();
            driverChanged = true;
            etCarDriver.setTextContent(customerDialog.getName());
        }

        // The names are displayed, and the codes are kept for saveRecord.
        if (requestCode == 14) {
            String carStatusName = data.getStringExtra(CarStatusMultipleFragment.EXTRA_NAMES_KEY);
            carStatusCode = data.getStringExtra(CarStatusMultipleFragment.EXTRA_CODES_KEY);
            tvCarStatusName.setTextContent(carStatusName);
        }


        // Plate pick from the tree: the node id becomes plateId and the node name becomes the
        // text, with plateChanged set first so the plate watcher keeps the id.
        if (requestCode == 15) {
            SimpleTreeListParams simpleTreeListParams = (SimpleTreeListParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
            ZTreeNode item = (ZTreeNode) simpleTreeListParams.getItem();
            plateId = item.getId();
            plateChanged = true;
            etCarNum.setTextContent(item.getName());
        }

        if (requestCode == 12) {//附件浏览返回
            // On failure this returns "" after a toast, and no upload dialog opens.
            String sourcePath = resolveFilePath(data);
            if (!TextUtils.isEmpty(sourcePath)) {
                // The upload is keyed to usedId, so on a new form the attachment belongs to the
                // UUID created in initData.
                showDialog(FileUploadDialgFragment.newInstance(sourcePath, usedId, "vehicle_usage_registration", false), 13);
            }
        }

        // Upload finished: keeps the server path for saving and shows its file name.
        if (requestCode == 13) {
            filePath = data.getStringExtra(FileUploadDialgFragment.EXTRA_PATH);
            tvFile.setTextContent(FileUtil.getFileName(filePath));
        }

        // Confirmations: 6 runs the delete, and 7 saves with code 7 so the handler chains the
        // submit.
        if (requestCode == 6) {
            deleteRecord();
        }
        if (requestCode == 7) {
            saveRecord(requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the picked content URI into a file path through FileUtil.getPath and returns its
     * absolute form; a null path is the failure case.
     */
    private String resolveFilePath(Intent data) {
        File file = null;
        String path = FileUtil.getPath(getActivity(), data.getData());
        if (path != null) {
            file = new File(path);
        }

        if (file == null) {
            Toast.makeText(getActivity(), R.string.select_file_failed, Toast.LENGTH_SHORT).show();
            return "";
        } else {
            return file.getAbsolutePath();
        }
    }

    /**
     * Clears the hidden id behind a field when its text changes and no picker has set its flag:
     * index 0 clears jobNumber, 1 clears driverId and 2 clears plateId.
     */
    protected TextWatcher createFieldWatcher(final int index) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switch (index) {
                    case 0:
                        if (!personChanged) {
                            jobNumber = "";
                            personChanged = false;
                        }
                        break;
                    case 1:
                        if (!driverChanged) {
                            driverId = "";
                            driverChanged = false;
                        }
                        break;
                    case 2:
                        if (!plateChanged) {
                            plateId = "";
                            plateChanged = false;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }


}
