/*
 * A form that assigns a temporary plan task to an executor, with optional co-workers, planned
 * date, attachment and notification choices. Picker rows go through onClick and openSelector to a
 * date dialog or a picker activity. onActivityResult then writes each pick into both the shown row
 * and the id or code fields that submitPlan posts. The submit action checks the required rows,
 * asks for confirmation, and posts through Volley; on result "1" it sends the checked
 * notifications and finishes with RESULT_OK. A UUID made in onCreate identifies the record for
 * both the attachment upload and the post.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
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
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MessageUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;

public class AddDelegateTaskFragment extends BaseFragment implements View.OnClickListener
{

    /**
     * These rows are found by hand in findViews; only the three CheckLineViews are bound by
     * ButterKnife.
     */
    private SingleLineViewNew tvTaskManName, tvExcMan, tvCoopMan, tvPlanTime, tvPlanKind, tvDoc;
    private MultiLinesViewNew tvPlanContent;
    @BindView(R.id.clvSMSNotify)
    CheckLineView clvSMSNotify;
    @BindView(R.id.clvSMSNotifyAll)
    CheckLineView clvSMSNotifyAll;
    @BindView(R.id.clvInstationNotify)
    CheckLineView clvInstationNotify;
    /**
     * The executor's job number and name are set together from the request-code-3 picker and used
     * both in the post and in the notifications.
     */
    private String excManId;
    private String excManName;
    /**
     * Job numbers from the co-worker search, also passed back to that search as its preselection.
     */
    private String coopManIds;
    /**
     * Set once per fragment creation. The same id keys the attachment upload and the submitted
     * record, which links the file to this task.
     */
    private String recordId;
    /**
     * Server path returned by the upload; used for download and posted as docPath.
     */
    private String docPath;
    /**
     * Plan type code and name from the tree picker; the code comes from the chosen node's custom
     * attrs.
     */
    private String planKindCode;
    private String planKindName;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.assignTask20);
        recordId = UUID.randomUUID().toString();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.action_submit, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_add_temp_plan, container, false);
        // ButterKnife.bind fills the three notification checkboxes before findViews sets up the
        // other rows.
        ButterKnife.bind(this, view);
        findViews(view);
        return view;
    }

    private void findViews(View v)
    {
        tvTaskManName = (SingleLineViewNew) v.findViewById(R.id.tvTaskManName);
        // mCurrentUser comes from the base class and must already be set when the view is created.
        tvTaskManName.setTextContent(mCurrentUser.getRealName());
        tvExcMan = (SingleLineViewNew) v.findViewById(R.id.tvExcMan);
        tvCoopMan = (SingleLineViewNew) v.findViewById(R.id.tvCoopMan);
        tvPlanTime = (SingleLineViewNew) v.findViewById(R.id.tvPlanTime);
        tvPlanKind = (SingleLineViewNew) v.findViewById(R.id.tvPlanKind);
        tvDoc = (SingleLineViewNew) v.findViewById(R.id.tvDoc);
        tvPlanContent = (MultiLinesViewNew) v.findViewById(R.id.tvPlanContent);

        // All picker rows share this fragment's onClick. tvTaskManName has no case there, so
        // tapping it does nothing.
        tvTaskManName.setOnClickContentListener(this);
        tvExcMan.setOnClickContentListener(this);
        tvPlanKind.setOnClickContentListener(this);
        tvPlanTime.setOnClickContentListener(this);
        tvCoopMan.setOnClickContentListener(this);
        tvDoc.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The attachment takes two steps. A file-pick dialog returns targetPath, then an
                // upload dialog sends that file under recordId for "plancp.r_plan_manager". The
                // attachment and its shown name change only when a non-empty docPath comes back;
                // an empty result keeps the previous attachment.
                ExtraUpLoadDialogFragment fragment =
                    ExtraUpLoadDialogFragment.newInstance("", 0, false);
                showDialog(fragment.setCallback(new ExtraUpLoadDialogFragment.Callback()
                {
                    @Override
                    public void onResult(String sourcePath, String targetPath, int recordId)
                    {
                        if(!MyStringUtil.isEmptyOrNullText(targetPath))
                        {
                            FileUploadDialgFragment fragment =
                                FileUploadDialgFragment.newInstance(targetPath, AddDelegateTaskFragment.this.recordId,
                                    "plancp.r_plan_manager", false);
                            showDialog(fragment.setCallBack(new FileUploadDialgFragment.CallBack()
                            {
                                @Override
                                public void onUploaded(String docPath)
                                {
                                    if(!MyStringUtil.isEmptyOrNullText(docPath))
                                    {
                                        AddDelegateTaskFragment.this.docPath = docPath;
                                        tvDoc.setTextContent(FileUtil.getFileName(docPath));
                                    }
                                }
                            }), 0);
                        }
                    }
                }), 0);
            }
        });
        tvDoc.setOnClickDownloadListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Download is offered only while the row shows a file name.
                if(!TextUtils.isEmpty(tvDoc.getTextContent()))
                {
                    ExtraDownLoadDialogFragment fragment =
                        ExtraDownLoadDialogFragment.newInstance("", AddDelegateTaskFragment.this.docPath);
                    showDialog(fragment);
                }
            }
        });
    }

    private void confirmSubmit()
    {
        // The assigning person, executor, plan type and content are required; date, co-workers and
        // attachment may be empty.
        boolean canNotSave = MyStringUtil.isEmptyOrNullText(tvTaskManName.getTextContent())
                || MyStringUtil.isEmptyOrNullText(tvExcMan.getTextContent())
                || MyStringUtil.isEmptyOrNullText(tvPlanKind.getTextContent())
                || MyStringUtil.isEmptyOrNullText(tvPlanContent.getTextContent());
        if(canNotSave)
        {
            Toast.makeText(getActivity(), R.string.hintIntegrity, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the positive button goes on to submitPlan; cancel just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.hint);
        builder.setMessage(R.string.hintAffirmIfSubmit);
        builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                submitPlan();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void submitPlan()
    {
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/preAddTempPlan.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        String planContent = tvPlanContent.getTextContent();
        params.putParam("id", recordId);
        params.putParam("taskManName", mCurrentUser.getRealName());//下达人
        params.putParam("taskManId", mCurrentUser.getJobNumber());//下达人ID
        // An empty date is left out of the request instead of being sent as an empty string.
        if(!MyStringUtil.isEmptyOrNullText(tvPlanTime.getTextContent()))
        {
            params.putParam("planEsteTime", tvPlanTime.getTextContent());
        }
        params.putParam("planKindName", planKindName);
        params.putParam("planKindCode", planKindCode);
        params.putParam("planContentDesc", planContent);
        params.putParam("excManName", excManName);//执行人
        params.putParam("excManId", excManId);//执行人ID
        params.putParam("coopManNames", tvCoopMan.getTextContent());//协办人
        params.putParam("coopManIds", coopManIds);//协办人ID
        // docBlob gets the shown file name, and docPath gets the server path from the upload.
        params.putParam("docBlob", tvDoc.getTextContent());
        params.putParam("docPath", docPath);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                // A null response object or result shows the fail toast. "0" also shows it, "1"
                // counts as success, and any other value does nothing.
                SuccessMessage obj =
                    new Gson().fromJson(response, SuccessMessage.class);
                if(obj != null && obj.getResult() != null)
                {
                    String result = obj.getResult();
                    if(result.equals("0"))
                    {
                        ToastUtil.showResToast(R.string.fail);
                    }
                    else if(result.equals("1"))
                    {
                        ToastUtil.showResToast(R.string.successDelegateTask);
                        // Notifications are sent only after a successful save. Each checkbox is
                        // checked on its own, so all three kinds can be sent.
                        if(clvInstationNotify.getCbCheck().isChecked())
                        {
                            String content = getString(R.string.assignTaskHasNewTip, getString(R.string.myTask10));
                            MessageUtil.sendMessage(mActivity, excManId, excManName, content);
                        }

                        if(clvSMSNotify.getCbCheck().isChecked())
                        {
                            String content = getString(R.string.assignTaskHasNewTip, getString(R.string.myTask10));
                            MessageUtil.sendShortMessage(mActivity, excManId, content);
                        }

                        if(clvSMSNotifyAll.getCbCheck().isChecked())
                        {
                            String content = getString(R.string.assignTaskHasNewTip, getString(R.string.myTask10));
                            // For the everyone option, the ids and the names are each joined as
                            // executor, the reference2 string, then co-workers, and sent as one
                            // message.
                            MessageUtil.sendMessage(mActivity, MyStringUtil.concatStrings(new String[]{excManId, getString(R.string.reference2), coopManIds}),
                                MyStringUtil.concatStrings(new String[]{excManName, getString(R.string.reference2), tvCoopMan.getTextContent()}), content);

                        }
                        // RESULT_OK tells the launching activity that a task was added.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }


                }
                else
                {
                    ToastUtil.showResToast(R.string.fail);
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case android.R.id.home:
                // Up navigation happens only when the activity declares a parent.
                if(NavUtils.getParentActivityName(getActivity()) != null)
                {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_submit:
                confirmSubmit();
                break;
            default:
                break;
        }
        // Every item, the handled ones included, is also passed to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v)
    {
        // Dispatch depends on the clicked view carrying its row's layout id as an Integer tag;
        // views without one are ignored.
        if(v.getTag() instanceof Integer)
        {
            switch((int) v.getTag())
            {
                case R.id.tvExcMan:
                    openSelector(3);
                    break;
                case R.id.tvPlanTime:
                    openSelector(1);
                    break;
                case R.id.tvPlanKind:
                    openSelector(2);
                    break;
                case R.id.tvCoopMan:
                    Intent i = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                    i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", coopManIds);
                    // Request code 4 is handled in onActivityResult and sets the co-worker names
                    // and coopManIds.
                    startActivityForResult(i, 4);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * selectorType is also the request code: 1 opens the date dialog, 2 the plan type tree and 3
     * the executor search.
     */
    public void openSelector(int selectorType)
    {
        DialogFragment newFragment = null;
        switch(selectorType)
        {
            case 1:
                newFragment = new BaseYMDTimeDialogFragment();
            // Case 1 has no break and falls into default, which shows the date dialog. Any unknown
            // type reaches default with a null fragment and shows nothing.
            default:
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if(newFragment != null)
                {
                    // The target fragment and request code 1 let the dialog hand its date back
                    // through onActivityResult.
                    newFragment.setTargetFragment(this, selectorType);
                    newFragment.show(fm, "");
                }
                break;
            case 2:
                // The tree picker's result comes back with request code 2.
                BaseVolleyActivity.newInstance(this, WorkTypeTreeListActivity.class, null, selectorType);
                break;
            case 3:
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, selectorType);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results that are not OK are ignored, and super is not called for them.
        if(resultCode == Activity.RESULT_OK)
        {
            if(requestCode == 1 && data != null)
            {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // The chosen Date is shown as yyyy-MM-dd, and that text is what submitPlan posts
                // as planEsteTime.
                tvPlanTime.setTextContent(DateUtil.formatDate(date, "yyyy-MM-dd"));
            }
            else if(requestCode == 3 && data != null)
            {
                // The executor's name and job number are stored for the post and the
                // notifications.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                excManName = customerDialog.getName();
                excManId = customerDialog.getJobNo();
                tvExcMan.setTextContent(excManName);
            }
            else if(requestCode == 2 && data != null)
            {
                // The picker returns a SimpleTreeListParams under EXTRA_PARAMS. A non-empty
                // extParam3 on the chosen node replaces the plan content; otherwise the typed
                // content is kept.
                SimpleTreeListParams typeParams = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode item = (ZTreeNode) typeParams.getItem();
                if(item != null)
                {
                    planKindName = item.getName();
                    planKindCode = item.getCustomAttrs();
                    tvPlanKind.setTextContent(planKindName);
                    tvPlanContent.setTextContent(MyStringUtil.isEmptyOrNullText(item.getExtParam3()) ?
                            tvPlanContent.getTextContent() :
                            item.getExtParam3());
                }
            }
            else if(requestCode == 4 && data != null)
            {
                // Both the shown co-worker names and coopManIds are replaced by the search result.
                tvCoopMan.setTextContent(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
                coopManIds = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
            }
            else
            {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
