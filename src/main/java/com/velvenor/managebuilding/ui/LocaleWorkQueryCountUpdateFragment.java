/*
 * Lets the user fill in a new field-work record or edit an existing one, then saves it to the
 * server. setupViews sets the title, makes some rows read-only and routes row clicks to onClick.
 * Each clickable row opens a dialog or pick-list activity under its own request code.
 * onActivityResult then writes the pick into the row and into the matching id field (workType,
 * joinStaffId, workerIds, weatherId, ispay, areaId, coordinates, docPath). The save menu item
 * first asks the server whether the chosen device already has work on the start day. It then posts
 * the whole form through saveWorkData, so those id fields must be set by the pickers before
 * saving.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.FileListParams;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;
import com.velvenor.managebuilding.entity.Plotmappinginformation;
import com.velvenor.managebuilding.entity.WorkAreaSearchParams;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Calendar;
import java.util.Date;

public class
        LocaleWorkQueryCountUpdateFragment extends LocaleWorkQueryCountBaseFragment
        implements View.OnClickListener {


    /**
     * Builds the fragment with the given record stored as a Serializable in its argument Bundle
     * under a fixed key; a null item is stored as null.
     */
    public static LocaleWorkQueryCountUpdateFragment fillViews(LocaleWorkQueryCount
                                                                       item) {
        LocaleWorkQueryCountUpdateFragment fragment = new LocaleWorkQueryCountUpdateFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.intelligentFarmbyWJ.ui.TaskDetailFragment.EXTRA_ITEM", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class handles the view first, and setupViews then configures the rows for this
        // screen.
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // A null record means a new entry is being added; otherwise the existing record is being
        // changed, and the title follows that choice.
        if (workQueryCount == null) {//添加
            setTitleCustom("作业信息填报");

        } else {
            setTitleCustom("作业信息修改");
        }
        // These three rows cannot be typed into; the pay-status row is still filled through its
        // click listener and the pay-status dialog.
        slIspayName.setInputEnabled(false);
        slPayedcost.setInputEnabled(false);
        slUnpay.setInputEnabled(false);
        // Kept for showTimePicker and the dialog openers, so none of them may run before
        // setupViews.
        fragmentManager = getActivity().getSupportFragmentManager();
        // Registrant name and date are hidden because saveWorkData takes them from the current
        // user and the device clock at save time.
        slRegStaffNameWork.setVisibility(View.GONE);
        slRegDateWork.setVisibility(View.GONE);

        // Each row sends content clicks to onClick, which dispatches on the row's Integer tag.
        slWorktypeshowvalue.setOnClickContentListener(this);
        slJoinStaffName.setOnClickContentListener(this);
        slWorkernames.setOnClickContentListener(this);
        slDeviceName.setOnClickContentListener(this);
        slWorkstartdate.setOnClickContentListener(this);
        slWorkenddate.setOnClickContentListener(this);
        slIspayName.setOnClickContentListener(this);
        slWeatherName.setOnClickContentListener(this);
        slAreaname.setOnClickContentListener(this);
        slDocBlob.setOnClickContentListener(this);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The save item gets id 17, and onOptionsItemSelected matches on that same number.
        MenuItem item = MenuUtil.addMenuItem(menu, 17, R.string.blksc);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;

        switch (item.getItemId()) {
            case 17:
                // Saving always starts with the duplicate-work check, using the device number and
                // start time currently shown.
                checkWorkExists(slDeviceNo.getTextContent(), slWorkstartdate.getTextContent());
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }


        return returnValue;
    }

    /***
     * 判断设备当天是否已存在作业
     *
     * @param deviceNo  设备编号
     * @param startDate 开始时间
     */
    private void checkWorkExists(String deviceNo, String startDate) {
        // The server is asked only when both device number and start time are filled; otherwise
        // the save goes ahead with no check.
        if ((!MyStringUtil.isEmptyOrNullText(slDeviceNo.getTextContent())) && (!MyStringUtil
                .isEmptyOrNullText(slWorkstartdate
                .getTextContent()))) {
            String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkQueryCount/localeWorkIfHave.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("deviceNo", deviceNo);
            // The start time is cut down to its yyyy-MM-dd form so the server compares by day
            // only.
            params.putParam("startDate", MyDateUtil.formatWithPatternSafe(MyDateUtil
                    .parseFlexible(startDate), "yyyy-MM-dd"));
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    Base result = new Gson().fromJson(response, Base.class);
                    // A result of 1 saves at once; any other result shows the server's message in
                    // a confirm dialog and saves only if the user confirms, while cancel leaves
                    // the form as it is.
                    if (1 == result.getResult()) {
                        saveWorkData();
                    } else {
                        BaseConfirmDialogFragment dialogFragment =
                                BaseConfirmDialogFragment.newInstance(result.getMessage());
                        dialogFragment.setCallBack(new BaseConfirmDialogFragment
                                .CallBack() {
                            @Override
                            public void select() {
                                saveWorkData();
                            }

                            @Override
                            public void selectCancle() {
                            }
                        });
                        DialogUtil.showDialogFragment(mActivity, dialogFragment, "");

                    }
                }

                // On a network error nothing is shown and no save is attempted.
                @Override
                public void onVolleyError(VolleyError error) {

                }
            });
        } else {
            saveWorkData();
        }
    }

    /**
     * Collects every form row and the picked id fields into one request and posts it; on success
     * the host activity closes with RESULT_OK.
     */
    private void saveWorkData() {
        // Without a record id nothing is posted and no message is shown.
        if (TextUtils.isEmpty(workId)) {
            return;
        }

        String worktypeShow = slWorktypeshowvalue.getTextContent();
        String workernames = slWorkernames.getTextContent();
        String joinStaffName = slJoinStaffName.getTextContent();
        String workstartdate = slWorkstartdate.getTextContent();
        String workenddate = slWorkenddate.getTextContent();
        String deviceCode = slDeviceName.getTextContent();
        String deviceNo = slDeviceNo.getTextContent();
        // A participant is required: both the id set by the single-person picker (request 8) and
        // the displayed name must be present, otherwise a hint toast is shown and the save stops.
        if (TextUtils.isEmpty(joinStaffId) || TextUtils.isEmpty(joinStaffName)) {
            ToastUtil.showResToast(R.string.hdbb_cjr_hint);
            return;
        }

        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkQueryCount/saveOne.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", workId);
        params.putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode());
        params.putParam("worktype", workType);
        params.putParam("worktypeshowvalue", worktypeShow);
        params.putParam("workerids", workerIds);
        params.putParam("workernames", workernames);
        params.putParam("joinStaffId", joinStaffId);
        params.putParam("joinStaffName", joinStaffName);
        params.putParam("workstartdate", workstartdate);
        params.putParam("workenddate", workenddate);
        params.putParam("devicecode", deviceCode);
        params.putParam("deviceNo", deviceNo);
        // A weather id that was never picked is sent as an empty string.
        params.putParam("weatherId", weatherId == null ? "" : weatherId);
        params.putParam("weatherName", slWeatherName.getTextContent());
        params.putParam("weatherInfo", slWeatherInfo.getTextContent());
        params.putParam("price", slPrice.getTextContent());
        params.putParam("othercost", slOtherCost.getTextContent());
        params.putParam("totalcost", slTotalcost.getTextContent());
        params.putParam("ispay", ispay);
        params.putParam("payedcost", slPayedcost.getTextContent());
        params.putParam("unpay", slUnpay.getTextContent());
        // Registrant id, name and time come from the logged-in user and the current clock, not
        // from the hidden form rows.
        params.putParam("regStaffId", CurrentUser.newInstance(mActivity).getJobNumber());//填报人员id
        params.putParam("regStaffName", CurrentUser.newInstance(mActivity).getName());//填报人
        params.putParam("regDate", MyDateUtil.formatDate(new Date()));//填报时间
        params.putParam("remark", slRemarkWork.getTextContent());
        params.putParam("dataStatus", dataStatus);
        params.putParam("areaid", areaId);
        params.putParam("areaname", slAreaname.getTextContent());
        params.putParam("region", slRegion.getTextContent());
        params.putParam("area", slAreaWork.getTextContent());
        params.putParam("cropInfoTypeCode", cropInfoTypeCode);
        params.putParam("cropInfoTypeName", slCropInfoTypeName.getTextContent());
        params.putParam("cropInfoNo", slCropInfoNo.getTextContent());
        params.putParam("cropInfoNum", slCropInfoNum.getTextContent());
        params.putParam("technicalParam", slTechnicalParam.getTextContent());
        params.putParam("landDeepth", slLandDeepth.getTextContent());
        params.putParam("warrantyCost", slWarrantyCost.getTextContent());
        params.putParam("oilNum", slOilNum.getTextContent());
        params.putParam("oilNo", slOilNo.getTextContent());
        params.putParam("repairUse", slRepairUse.getTextContent());
        params.putParam("workLocation", slWorkLocation.getTextContent());
        params.putParam("oldWeight", slOldWeight.getTextContent());
        params.putParam("afterProcessWeight", slAfterProcessWeight.getTextContent());
        params.putParam("electricityNum", slElectricityNum.getTextContent());
        params.putParam("waterNum", slWaterNum.getTextContent());
        params.putParam("pickupLocation", slPickupLocation.getTextContent());
        params.putParam("deliveryLocation", slDeliveryLocation.getTextContent());
        params.putParam("soilInfo", slSoilInfo.getTextContent());
        params.putParam("docBlob", slDocBlob.getTextContent());
        params.putParam("docPath", docPath);
        params.putParam("cropInfoMunit", cropInfoUnit);
        params.putParam("longItude", longitude);
        params.putParam("latItude", latitude);
        params.putParam("comeFrome", "1");
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Base result = new Gson().fromJson(response, Base.class);
                // On success the caller receives RESULT_OK and the screen closes; on failure or a
                // network error only a toast appears and the form stays open.
                if (result.getResult() == 1) {
                    ToastUtil.showToast("保存成功");
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                } else {
                    ToastUtil.showToast("保存失败!");
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showToast("保存失败!");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below acts only on RESULT_OK, and each request code belongs to the picker
        // that was launched with it.
        if (resultCode == Activity.RESULT_OK) {
            // Work type (7): the name is shown, the id goes to workType, and the type's job number
            // decides which extra rows showWorkTypeViews displays.
            if (requestCode == 7 && data != null) {
                CustomerDialog bean = (CustomerDialog) data.getSerializableExtra
                        ("com.velvenor.managebuilding.ui.extra_value");
                slWorktypeshowvalue.setTextContent(bean.getName());
                workType = bean.getId();
                showWorkTypeViews(bean.getJobNo());
            }
            // Participant (8): the job number becomes joinStaffId, which saveWorkData requires; a
            // missing bean ends handling of the whole result.
            if (requestCode == 8 && data != null) {
                CustomerDialog bean = (CustomerDialog) data.getSerializableExtra(
                        "com.velvenor.managebuilding.ui.extra_value");
                if (bean == null) {
                    return;
                }
                slJoinStaffName.setTextContent(bean.getName());
                joinStaffId = bean.getJobNo();
            }
            // Workers (9): names and ids arrive as strings; workerIds is passed back when the
            // picker is reopened, so the earlier choice is carried in.
            if (requestCode == 9 && data != null) {
                String names = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String ids = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                slWorkernames.setTextContent(names);
                workerIds = ids;
            }
            // Device (10): the name fills the name row and the numbers fill slDeviceNo, which the
            // duplicate check and openDeviceList both read.
            if (requestCode == 10 && data != null) {
                String tempName = data.getStringExtra("com.velvenor.managebuilding.uiRDeviceListListFragment.EXTRA_NAMES");
                String tempNo = data.getStringExtra("com.velvenor.managebuilding.uiRDeviceListListFragment.EXTRA_NOS");
                slDeviceName.setTextContent(tempName);
                slDeviceNo.setTextContent(tempNo);
            }


            // Start time (5): the picked Date is written with seconds, then adjustWorkDates moves
            // both start and end onto the picked day.
            if (requestCode == 5 && data != null) {
                Date date = (Date) data.getSerializableExtra
                        ("com.velvenor.managebuilding.ui.extra_date");
                slWorkstartdate.setTextContent(DateFormat.format("yyyy-MM-dd HH:mm:ss", date)
                        .toString());
                adjustWorkDates(slWorkstartdate, slWorkenddate, date);
            }
            // End time (6): written the same way, and both times are again aligned to the picked
            // day.
            if (requestCode == 6 && data != null) {
                Date date = (Date) data.getSerializableExtra
                        ("com.velvenor.managebuilding.ui.extra_date");
                slWorkenddate.setTextContent(DateFormat.format("yyyy-MM-dd HH:mm:ss", date)
                        .toString());
                adjustWorkDates(slWorkstartdate, slWorkenddate, date);

            }


            // Weather (12): the name is shown and the id is kept for saving.
            if (requestCode == 12 && data != null) {
                CustomerDialog bean =
                        (CustomerDialog) data.getSerializableExtra(
                                "com.velvenor.managebuilding.ui.extra_value");
                slWeatherName.setTextContent(bean.getName());
                weatherId = bean.getId();
            }
            // Pay status (11): the name is shown in the read-only row and the id goes to ispay.
            if (requestCode == 11 && data != null) {
                CustomerDialog bean =
                        (CustomerDialog) data.getSerializableExtra(
                                "com.velvenor.managebuilding.ui.extra_value");
                slIspayName.setTextContent(bean.getName());
                ispay = bean.getId();

            }

            // Plot (13): description, region and area fill their rows; the id and coordinates are
            // kept for saving and passed back to the next area search.
            if (requestCode == 13 && data != null) {
                Plotmappinginformation plot = (Plotmappinginformation) data.getSerializableExtra
                        ("com.velvenor.managebuilding.base.BaseSearchListFragment.EXTRA_ITEM");
                slAreaname.setTextContent(plot.getWplotDepict());
                slRegion.setTextContent(plot.getRegion());
                slAreaWork.setTextContent(plot.getPlotArea());
                areaId = plot.getId();
                latitude = plot.getLatItude();
                longitude = plot.getLongItude();
            }
            // Chosen file (15): the Uri is turned into a local path; with an empty path nothing
            // happens, otherwise an upload dialog for this record is opened and reports back under
            // 16.
            if (requestCode == 15) {
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String path = FileUtil.getPath(getActivity(), uri);
                if (!TextUtils.isEmpty(path)) {
                    FileUploadDialgFragment fileUploadDialgFragment = FileUploadDialgFragment
                            .newInstance(path, workId, "imsifwj.locale_work_query_count");
                    fileUploadDialgFragment.setTargetFragment(this, 16);
                    fileUploadDialgFragment.show(mActivity.getSupportFragmentManager(), "");
                }

            }
            // Upload done (16): the full stored path is kept for saving as docPath, and only the
            // file name is shown.
            if (requestCode == 16) {//附件上传
                docPath = data.getStringExtra(FileUploadDialgFragment.EXTRA_PATH);
                slDocBlob.setTextContent(FileUtil.getFileName(docPath));
            }
        }
    }

    /***
     * 将开始、结束时间的日期统一为所选日期
     *
     * @param startView
     * @param endView
     */
    private void adjustWorkDates(SingleLineView startView, SingleLineView endView, Date
            changeDate) {
        // Both rows must already hold text, so the first pick of either time leaves the other
        // untouched.
        if (TextUtils.isEmpty(startView.getTextContent()) || TextUtils.isEmpty(endView
                .getTextContent())) {
            return;
        }
        // Both texts are parsed with the same strict date-time form the rows were written in.
        Date startDate = MyDateUtil.parseDateTimeStrict(startView.getTextContent());
        Date endDate = MyDateUtil.parseDateTimeStrict(endView.getTextContent());

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(startDate);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(endDate);

        Calendar tempCalender = Calendar.getInstance();
        tempCalender.setTime(changeDate);
        // Only year and day-of-year are copied from the picked date, so each row keeps its own
        // time of day. For example, with start 08:00 and end 17:30, picking an end on day 120 of a
        // year moves both rows to day 120 of that year, still at 08:00 and 17:30.
        int changeDateOfYear = tempCalender.get(Calendar.DAY_OF_YEAR);
        calendar1.set(Calendar.YEAR, tempCalender.get(Calendar.YEAR));
        calendar2.set(Calendar.YEAR, tempCalender.get(Calendar.YEAR));
        calendar1.set(Calendar.DAY_OF_YEAR, changeDateOfYear);
        calendar2.set(Calendar.DAY_OF_YEAR, changeDateOfYear);

        Date finalStart = calendar1.getTime();
        Date finalEnd = calendar2.getTime();
        startView.setTextContent(MyDateUtil.formatDateTimeStrict(finalStart));
        endView.setTextContent(MyDateUtil.formatDateTimeStrict(finalEnd));


    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; here only views whose tag is an Integer row id
        // are handled, and others are ignored.
        super.onClick(v);

        Object tag = v.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        switch ((Integer) tag) {
            case R.id.slWorktypeshowvalue:
                showWorkTypeDialog();
                break;
            case R.id.slJoinStaffName:
                openSearchPerson();
                break;
            case R.id.slWorkernames:
                openSearchPersonMultiple();
                break;
            case R.id.slDeviceName:
                openDeviceList();
                break;
            case R.id.slWorkstartdate:
                // The current text is passed so the picker opens at the shown value, and codes 5
                // and 6 tell start and end apart in onActivityResult.
                showTimePicker(slWorkstartdate.getTextContent(), 5);
                break;
            case R.id.slWorkenddate:
                showTimePicker(slWorkenddate.getTextContent(), 6);
                break;
            case R.id.slWeatherName:
                showWeatherTypeDialog();
                break;

            case R.id.slIspayName:
                showIsPayDialog();
                break;
            case R.id.slAreaname:
                openWorkAreaSearch();
                break;
            case R.id.slDocBlob:
                openFileList();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the attachment list for this record with request code 0; onActivityResult has no
     * branch for 0, so its result changes nothing here.
     */
    private void openFileList() {
        FileListParams params = new FileListParams();
        params.setMainId(workId);
        BaseVolleyActivity.newInstance(this, FileListActivity.class,
                params,
                0);
    }

    private void openWorkAreaSearch() {
        // A work type must be picked first; the toast joins two string resources into one hint.
        if (TextUtils.isEmpty(workType)) {
            ToastUtil.showToast(MyStringUtil.getStringResources(new int[]{R.string.hdbb_jjlx_hint,
                    R.string.hdbb_area_hint}));
        } else {
            // The search gets the record id, work type and last coordinates, and the picked plot
            // comes back under 13.
            WorkAreaSearchParams params = new WorkAreaSearchParams();
            params.setShowSelect(true);
            params.setWorkId(workId);
            params.setWorktype(workType);
            params.setIfWork(true);
            params.setLatItude(latitude);
            params.setLongItude(longitude);
            BaseVolleyActivity.newInstance(this, WorkAreaSearchListActivity.class,
                    params,
                    13);
        }
    }

    private void openSearchPersonMultiple() {
        // The current workerIds are passed in so the earlier selection is preset, and the result
        // comes back under 9.
        Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", workerIds);
        startActivityForResult(intent, 9);
    }

    private void openSearchPerson() {
        // Single-person search whose pick fills the participant under 8.
        Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
        startActivityForResult(intent, 8);
    }

    protected void showTimePicker(String dateValue, int requestCode) {
        // The shown text is parsed to preset the time dialog, which reports to this fragment under
        // the given code.
        Date date = MyDateUtil.parseDateTimeStrict(dateValue);
        DialogFragment dialog = BaseTimeDialogFragment.newInstance(date);
        dialog.setTargetFragment(this, requestCode);
        dialog.show(fragmentManager, "");
    }

    private void showWorkTypeDialog() {
        // The work-type choice comes back under 7.
        DialogFragment dialog = new WorkTypeDialogFragment();
        dialog.setTargetFragment(this, 7);
        dialog.show(fragmentManager, "");
    }

    private void showWeatherTypeDialog() {
        // The weather choice comes back under 12.
        DialogFragment dialog = new WeatherTypeDialogFragment();
        dialog.setTargetFragment(this, 12);
        dialog.show(fragmentManager, "");
    }

    private void openDeviceList() {
        // The current device numbers are passed in, and the result comes back under 10.
        Intent intent = new Intent(mActivity, RDeviceListListActivity.class);
        intent.putExtra("com.velvenor.managebuilding.uiRDeviceListListFragment.EXTRA_NOS", slDeviceNo.getTextContent());
        startActivityForResult(intent, 10);

    }

    private void showIsPayDialog() {
        // The pay-status choice comes back under 11.
        DialogFragment dialog = new IsPayDialogFragment();
        dialog.setTargetFragment(this, 11);
        dialog.show(fragmentManager, "");
    }


}
