/*
 * Creates or edits one file record under a main id. With no FileReport, the record gets a new
 * random id and an empty path, and the screen shows the current user and today's date; with one,
 * its id, path and fields are shown. Tapping the name's icon picks a file, and onActivityResult
 * uploads it under the record id through myUpLoadHandler. A successful upload stores the server
 * path in filePath and shows its name. The save and delete menu items post to the server and share
 * one callback that, on result "1", sets RESULT_OK and closes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.FileReport;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;

public class FileReportDetailFragment extends BaseFragment
{
    @BindView(R.id.etRemark)
    MultiLinesViewNew etRemark;
    @BindView(R.id.tv_file_name)
    SingleLineViewNew tvFileName;
    @BindView(R.id.tvRegStaffName)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tvRegDate)
    SingleLineViewNew tvRegDate;

    /**
     * Null when creating a new record; onCreate and setupViews branch on it.
     */
    private FileReport report;
    private String mainId;
    /**
     * Id sent with the upload, the save and the delete, so all three address the same record.
     */
    private String recordId;
    /**
     * Path sent on save; starts as the report's path or empty and is replaced by the path the
     * server returns after an upload.
     */
    private String filePath;
    /**
     * Request code for the file picker, checked in onActivityResult.
     */
    private final int pickRequestCode=0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.titleFileInfo);
        mainId = getArguments().getString("com.velvenor.managebuilding.ui.FileReportDetailFragment.EXTRA_MAINID");
        report = (FileReport) getArguments().getSerializable("com.velvenor.managebuilding.ui.FileReportDetailFragment.EXTRA_CONTENT");
        if (report != null)
        {
            recordId = report.getId();
            filePath = report.getFilePath();
        }
        if (report == null)
        {
            recordId = UUID.randomUUID().toString();
            filePath = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_report_detail, container, false);
        ButterKnife.bind(this, rootView);
        tvFileName.getIvLogo().setImageResource(R.drawable.icon_add);
        tvFileName.getTvContent().setTextColor(getResources().getColor(R.color.primary_blue));
        setupViews();
        return rootView;
    }

    private void setupViews()
    {
        if (report == null)
        {
            // A new record shows the signed-in user and the current date; these are display only
            // and are not among the save parameters.
            tvRegStaffName.setTextContent(mCurrentUser.getRealName());
            tvRegDate.setTextContent(MyDateUtil.formatDate(new Date()));
        }

        if (report != null)
        {
            etRemark.setTextContent(report.getRemark());
            tvFileName.setTextContent(report.getFileName());
            tvRegStaffName.setTextContent(report.getRegStaffName());
            tvRegDate.setTextContent(report.getRegDate());
        }
        tvFileName.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the path stored in the report, not filePath; with no report a tap does
                // nothing.
                if (report != null) openAttachment(report.getFilePath());
            }
        });
        tvFileName.getIvLogo().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pickFile(pickRequestCode);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_report_complain, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_item_do:
            {
                // Saving needs a displayed file name, which comes from the report or from a
                // successful upload.
                if (TextUtils.isEmpty(tvFileName.getTextContent()))
                {
                    ToastUtil.showResToast(R.string.emptyAttachment);
                    break;
                }
                saveReport();
                break;
            }
            case R.id.menu_item_delete:
            {
                deleteReport();
                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void deleteReport()
    {
        // Deletes by recordId and uses the save callback, so a successful delete also closes the
        // screen with RESULT_OK.
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rComplainFaultFile/delForAndriod.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", recordId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createSaveCallback());
    }

    private void saveReport()
    {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rComplainFaultFile/saveForAndriod.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mainid", mainId);
        params.put("id", recordId);
        params.put("filePath", filePath);
        params.put("remark", etRemark.getTextContent());
        // The progress shown here is dismissed in the callback's response handler.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createSaveCallback());
    }

    private VolleyResponse createSaveCallback()
    {
        return new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError volleyError)
            {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                // All reply handling sits inside the try: a reply that fails to parse, parses to
                // null or has no result ends in the catch and shows the error toast.
                MyUtils.dismissProgress();
                try
                {
                    SuccessMessage sm = new Gson().fromJson(response, SuccessMessage.class);
                    if (sm.getResult().equals("1"))
                    {
                        ToastUtil.showResToast(R.string.success);
                        // RESULT_OK lets the calling screen know the record changed before this
                        // activity closes.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else
                    {
                        ToastUtil.showResToast(R.string.error);
                    }
                } catch (Exception e)
                {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.error);
                }
            }
        };
    }

    private void openAttachment(String path)
    {
        if (TextUtils.isEmpty(path)) return;
        ExtraDownLoadDialogFragment extraDownloadDialogFragment = ExtraDownLoadDialogFragment.newInstance("", path);
        extraDownloadDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Handles the upload reply: progress is shown when the upload starts and dismissed on failure
     * or success.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler
    {

        public myUpLoadHandler()
        {
        }

        @Override
        public void onStart()
        {
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }

        @Override
        public void onFailure(int arg0, Header[] arg1,
                              byte[] arg2, Throwable arg3)
        {
            MyUtils.dismissProgress();
            ToastUtil.showResToast(R.string.uploadFailed);
        }

        @Override
        public void onSuccess(int arg0, Header[] arg1, byte[] arg2)
        {
            MyUtils.dismissProgress();
            // The body bytes are decoded with the platform default charset, both for the log and
            // for parsing.
            LogUtil.logWarn("arg2==" + new String(arg2));
            try
            {
                SuccessMessage sm = new Gson().fromJson(new String(arg2), SuccessMessage.class);
                if (sm == null)
                {
                    MyUtils.dismissProgress();
                    ToastUtil.showResToast(R.string.emptyMsg);
                }
                // On result "1" the message field holds the stored file path, which becomes
                // filePath and, through its file name, the displayed name; any other reply toasts
                // its message.
                if (sm != null && sm.getResult() != null && sm.getResult().equals("1"))
                {
                    ToastUtil.showResToast(R.string.successUploadFile);
                    String path = sm.getMessage();
                    filePath = path;
                    tvFileName.setTextContent(FileUtil.getFileName(path));

                } else if (sm != null)
                {
                    MyUtils.dismissProgress();
                    ToastUtil.showToast(sm.getMessage());
                }
            } catch (JsonSyntaxException | Resources.NotFoundException e)
            {
                e.printStackTrace();
                ToastUtil.showResToast(R.string.uploadFailed);
            }
        }
    }

    private void pickFile(int requestCode)
    {
        Intent myIntent = new Intent(Intent.ACTION_GET_CONTENT);
        myIntent.setType("*/*");
        myIntent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent intent = Intent.createChooser(myIntent, getString(R.string.chooseFile));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // Only picks made with request code 0 are uploaded; super is called only for OK
            // results.
            if (requestCode == pickRequestCode)
            {
                String filePath = resolveFilePath(data);
                // An empty path from resolveFilePath makes uploadFile return without uploading.
                uploadFile(filePath);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void uploadFile(String filePath)
    {
        if (TextUtils.isEmpty(filePath)) return;
        FileNetWorkUtil util = new FileNetWorkUtil(getActivity());
        // The category string and recordId tie the uploaded file to this record.
        util.uploadFileWithCategory(filePath, "/Util/FileDownUploadController/fileUpload.ht", "customer.r_complain_fault_file",
                recordId, new myUpLoadHandler(), false);
    }

    private String resolveFilePath(Intent data)
    {
        File file = null;
        String filePath = FileUtil.getPath(getActivity(), data.getData());
        // A null path means no file was resolved; the user is told and an empty string is
        // returned.
        if (filePath != null) file = new File(filePath);
        if (file == null)
        {
            ToastUtil.showResToast(R.string.noFileSelected);
            filePath = "";
        } else
        {
            filePath = file.getAbsolutePath();
        }
        return filePath;
    }

    /**
     * Keys match those read in onCreate and by FileReportDetailActivity; content may be null,
     * which onCreate treats as a new record.
     */
    public static FileReportDetailFragment newInstance41(FileReport content, String mainId)
    {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.FileReportDetailFragment.EXTRA_CONTENT", content);
        args.putString("com.velvenor.managebuilding.ui.FileReportDetailFragment.EXTRA_MAINID", mainId);
        FileReportDetailFragment fragment = new FileReportDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
