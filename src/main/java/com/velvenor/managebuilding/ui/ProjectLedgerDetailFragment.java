/*
 * Shows one project ledger record as a form and lets its registering user edit, save, publish,
 * delete or send it back through server posts. onCreate picks a menu state from the form type and
 * the record's data status. initView starts the asynchronous field-configuration request and then
 * fills and wires every row at once. Pickers, dialogs and child screens return through
 * onActivityResult, keyed by the request-code fields, and write display text into the rows and ids
 * or codes into content. Save, delete, send-back and run share buildResponseListener; a successful
 * save in the new state chains into runProject.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMultiSearchParams;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.entity.OutMainConfig;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal.ProjectCollectContent;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectLedgerDetailFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Record being edited. Pickers write ids and codes here while display text stays in the rows;
     * saveProject reads both, so a change must update whichever side it relies on.
     */
    private ProjectCollectContent content;
    /**
     * Taken from mBaseParams.getType(). 1 gives no menu and read-only rows, 2 a new record, and 3
     * a menu chosen from the data status.
     */
    private int formType;
    /**
     * Holds one of the state codes below and selects the menu that onCreateOptionsMenu inflates. A
     * formType outside 1 to 3 leaves it at the int default 0, which is stateNewCode.
     */
    private int menuState;
    private final int saveRequestCode=0;
    private final int deleteRequestCode=1;
    /**
     * These codes also serve as action codes for buildResponseListener. stateNewCode (0) chains
     * runProject after success, and stateNewBackCode (1) toasts, sets RESULT_OK and finishes. The
     * confirm dialogs use the literals 4 and 5, which do not collide with the request codes 6 to
     * 23.
     */
    private final int stateNewCode=0;
    private final int stateNewBackCode=1;
    private final int stateSubmitCode=2;
    private final int stateOtherCode=3;
    /**
     * Date-picker request codes. The dialog result arrives in onActivityResult as a Date under the
     * extra_date key.
     */
    private final int projectSignDateRequestCode=6;
    private final int requireDateRequestCode=7;
    private final int finishDateRequestCode=8;
    private final int beginWorkDateRequestCode=9;
    private final int principalRequestCode=10;
    /**
     * Starts as the record's flag and is replaced by the picked node's extParam2 when a project
     * kind is chosen. It decides whether the party section shows, which link-name row gets which
     * type, and which picker the party rows open.
     */
    private String projectFlag;
    /**
     * Captured once in onCreate. Save, send-back and run post this id, while delete and the file
     * upload read content.getId() directly.
     */
    private String projectId;
    private final int pmappRequestCode=11;
    private final int pmRequestCode=12;
    private final int extraRequestCode=13;
    private final int projectKindRequestCode=14;
    private final int ifMainRequestCode=15;
    private final int enterpriseSearchRequestCode=16;
    private final int enterpriseSearchPartbRequestCode=17;
    private final int mainProjectRequestCode=18;
    private final int partbObjectRequestCode=19;
    private final int partaObjectRequestCode=20;
    private final int pmDeptRequestCode=21;
    private final int partaLinkRequestCode=22;
    private final int partbLinkRequestCode=23;
    /**
     * Compared case-insensitively with projectFlag. When the flag matches none of the three, the
     * party-name rows show a toast instead of opening a picker.
     */
    private final String outsourceFlag="WWXM";
    private final String contractFlag="CJXM";
    private final String internalFlag="NBXM";
    /**
     * Field configuration keyed by getFieldNameMap(). It stays null until loadOutMainConfig gets a
     * successful response.
     */
    private  HashMap<String,OutMainConfig> configMap;

    /**
     * Section titles for party A and party B. loadOutMainConfig makes each visible only when at
     * least one row of its party is visible.
     */
    @BindView(R.id.tv_partaTitle)
    TextView tvPartATitle;
    @BindView(R.id.tv_partbTitle)
    TextView tvPartBTitle;
    @BindView(R.id.cb_ifAcceptance)
    CheckBox cbIfAcceptance;
    @BindView(R.id.sl_projectKindName)
    SingleLineViewNew slProjectKindName;
    @BindView(R.id.sl_projectName)
    SingleLineViewNew slProjectName;
    @BindView(R.id.sl_projectCode)
    SingleLineViewNew slProjectCode;
    @BindView(R.id.sl_projectSignDate)
    SingleLineViewNew slProjectSignDate;
    @BindView(R.id.sl_ifMainRec)
    SingleLineViewNew slIfMainRec;
    @BindView(R.id.sl_mainproject)
    SingleLineViewNew slMainproject;
    @BindView(R.id.sl_pmDeptName)
    SingleLineViewNew slPmDeptName;
    @BindView(R.id.sl_pmName)
    SingleLineViewNew slPmName;
    @BindView(R.id.sl_requireDate)
    SingleLineViewNew slRequireDate;
    @BindView(R.id.sl_pmappName)
    SingleLineViewNew slPmappName;
    @BindView(R.id.sl_pmappDeptName)
    SingleLineViewNew slPmappDeptName;
    @BindView(R.id.sl_tenderOffer)
    SingleLineViewNew slTenderOffer;
    @BindView(R.id.sl_principalNames)
    SingleLineViewNew slPrincipalNames;
    @BindView(R.id.sl_beginWorkDate)
    SingleLineViewNew slBeginWorkDate;
    @BindView(R.id.sl_finishDate)
    SingleLineViewNew slFinishDate;
    @BindView(R.id.sl_projectRealfee)
    SingleLineViewNew slProjectRealfee;
    @BindView(R.id.sl_projectPlanfee)
    SingleLineViewNew slProjectPlanfee;
    @BindView(R.id.sl_projectAddress)
    SingleLineViewNew slProjectAddress;
    @BindView(R.id.sl_partaName)
    SingleLineViewNew slPartaName;
    @BindView(R.id.sl_partaLinkName)
    SingleLineViewNew slPartaLinkName;
    @BindView(R.id.sl_partaLinkPhone)
    SingleLineViewNew slPartaLinkPhone;
    @BindView(R.id.sl_partaEmail)
    SingleLineViewNew slPartaEmail;
    @BindView(R.id.sl_partbName)
    SingleLineViewNew slPartbName;
    @BindView(R.id.sl_partbLinkName)
    SingleLineViewNew slPartbLinkName;
    @BindView(R.id.sl_partbLinkPhone)
    SingleLineViewNew slPartbLinkPhone;
    @BindView(R.id.sl_partbEmail)
    SingleLineViewNew slPartbEmail;
    @BindView(R.id.sl_dataStatusName)
    SingleLineViewNew slDataStatusName;
    @BindView(R.id.sl_regStaffName)
    SingleLineViewNew slRegStaffName;
    @BindView(R.id.sl_regDate)
    SingleLineViewNew slRegDate;
    /**
     * Configurable extra rows in five groups. D rows open a date dialog, S rows a yes/no choice
     * and the F row a file upload and download; the remaining rows take plain text. A row appears
     * only when the server configuration names its tag.
     */
    @BindView(R.id.sl_tSelfinfo1)
    SingleLineViewNew slvTSelfinfo1;
    @BindView(R.id.sl_tSelfinfo2)
    SingleLineViewNew slvTSelfinfo2;
    @BindView(R.id.sl_tSelfinfo3)
    SingleLineViewNew slvTSelfinfo3;
    @BindView(R.id.sl_tSelfinfo4)
    SingleLineViewNew slvTSelfinfo4;
    @BindView(R.id.sl_tSelfinfo5)
    SingleLineViewNew slvTSelfinfo5;
    @BindView(R.id.sl_dSelfinfo1)
    SingleLineViewNew slvDSelfinfo1;
    @BindView(R.id.sl_dSelfinfo2)
    SingleLineViewNew slvDSelfinfo2;
    @BindView(R.id.sl_dSelfinfo3)
    SingleLineViewNew slvDSelfinfo3;
    @BindView(R.id.sl_sSelfinfo1)
    SingleLineViewNew slvSSelfinfo1;
    @BindView(R.id.sl_sSelfinfo2)
    SingleLineViewNew slvSSelfinfo2;
    @BindView(R.id.sl_sSelfinfo3)
    SingleLineViewNew slvSSelfinfo3;
    @BindView(R.id.sl_sSelfinfo4)
    SingleLineViewNew slvSSelfinfo4;
    @BindView(R.id.sl_sSelfinfo5)
    SingleLineViewNew slvSSelfinfo5;
    @BindView(R.id.sl_taSelfinfo1)
    SingleLineViewNew slvTaSelfinfo1;
    @BindView(R.id.sl_taSelfinfo2)
    SingleLineViewNew slvTaSelfinfo2;
    @BindView(R.id.sl_taSelfinfo3)
    SingleLineViewNew slvTaSelfinfo3;
    @BindView(R.id.sl_fSelfinfo1)
    SingleLineViewNew slvFSelfinfo1;
    /**
     * Party section. It is hidden for internalFlag and shown for the other two flags.
     */
    @BindView(R.id.ll_partab)
    LinearLayout llPartab;
    /**
     * Container revealed only after the configuration loads successfully.
     */
    @BindView(R.id.ll_root_config)
    LinearLayout llRootConfig;
    /**
     * Divider per extra-row group. loadOutMainConfig shows each one when any row of that group is
     * visible.
     */
    @BindView(R.id.in_line_TSelfinfo1)
    View mInLineTSelfinfo1;
    @BindView(R.id.in_line_DSelfinfo1)
    View mInLineDSelfinfo1;
    @BindView(R.id.in_line_SSelfinfo1)
    View mInLineSSelfinfo1;
    @BindView(R.id.in_line_TaSelfinfo1)
    View mInLineTaSelfinfo1;
    @BindView(R.id.in_line_FSelfinfo1)
    View mInLineFSelfinfo1;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setBack(true);
        // Uses the passed item when it is a ProjectCollectContent; otherwise an empty record is
        // built through the inner-class creation syntax, so the fields below read from a blank
        // object.
        content=mBaseParams.getItem() instanceof ProjectCollectContent ? (ProjectCollectContent) mBaseParams.getItem() :
                new ProjectCollectOriginal().new ProjectCollectContent();
    projectFlag=content.getProjectFlag();
    projectId=content.getId();
        setTitleCustom(R.string.projectLedger);
        formType=mBaseParams.getType();
        if(2==formType){
            menuState=stateNewCode;
        }
        if(1==formType){
            menuState=stateOtherCode;
        }
        // For existing records the status picks the menu. For example, status "NewBack" matches
        // case-insensitively and gives stateNewBackCode, which inflates menu_to_be_publish_back;
        // any status other than new, newback or submit gives no menu.
        if(3==formType){
            String status=content.getDataStatus();
            if(status.equalsIgnoreCase("new")||status.equalsIgnoreCase("newback")){
                menuState=stateNewBackCode;
            }else if(status.equalsIgnoreCase("submit")){
                menuState=stateSubmitCode;
            }else{
                menuState=stateOtherCode;
            }
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater){
        // stateOtherCode inflates nothing, so read-only screens only offer the home action.
        switch(menuState){
            case stateNewCode:
                inflater.inflate(R.menu.menu_to_be_publish,menu);
                break;
            case stateNewBackCode:
                inflater.inflate(R.menu.menu_to_be_publish_back,menu);
                break;
            case stateSubmitCode:
                inflater.inflate(R.menu.menu_published_detail,menu);
                break;
            default:break;
        }
        super.onCreateOptionsMenu(menu,inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean result=true;
        // Every editing action first checks that the current user's job number equals the record's
        // regStaffId, ignoring case, and only toasts not_reg_user otherwise.
        switch(item.getItemId()){
            case android.R.id.home:
                getActivity().finish();
                break;
            // Plain save passes 1, which buildResponseListener treats as stateNewBackCode: on
            // success it toasts, returns RESULT_OK and closes without running the record.
            case R.id.menu_savePublish:
                if(mCurrentUser.getJobNumber()
                        .equalsIgnoreCase(content.getRegStaffId())){
                    if(checkRequiredFields()){
                        saveProject(1);
                    }
                }else{
                    ToastUtil.showResToast(R.string.not_reg_user);
                }
                break;
            // Publish asks for confirmation with request code 5. onActivityResult answers that
            // with saveProject(stateNewCode), so the save is followed by runProject.
            case R.id.menu_savePublish_but_pub:
                if(mCurrentUser.getJobNumber()
                        .equalsIgnoreCase(content.getRegStaffId())){
                    if(checkRequiredFields()){
                        showDialog(BaseConfirmDialogFragment.newInstance(R.string.pubConfirm),5);
                    }
                }else{
                    ToastUtil.showResToast(R.string.not_reg_user);
                }
                break;
            // Delete confirms with request code 4, which onActivityResult turns into
            // deleteProject(stateNewBackCode).
            case R.id.menu_deleteBack:
                if(mCurrentUser.getJobNumber()
                        .equalsIgnoreCase(content.getRegStaffId())){
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.delConfirm),4);
                }else{
                    ToastUtil.showResToast(R.string.not_reg_user);
                }
                break;
            // Send-back posts at once, without a confirm dialog.
            case R.id.menu_sendBack:
                if(mCurrentUser.getJobNumber()
                        .equalsIgnoreCase(content.getRegStaffId())){
                    sendBackProject(1);
                }else{
                    ToastUtil.showResToast(R.string.not_reg_user);
                }
                break;
            default:
                result=super.onOptionsItemSelected(item);
        }
        return result;
    }
    @Override
    protected int initLayoutId(){
        return R.layout.fragment_project_detail;
    }
    @Override
    public void initView(View view,Bundle savedInstanceState){
        super.initView(view,savedInstanceState);
        // The configuration request is asynchronous, so fillFields runs before any response.
        // Values are already set on the rows when the response later changes only their visibility
        // and titles.
        loadOutMainConfig(view);
        fillFields();
    }
    private void fillFields(){
        slPrincipalNames.getViewContent().setSingleLine(false);//设置可多行
        slMainproject.getViewContent().setSingleLine(false);
        slPartaName.getViewContent().setSingleLine(false);
        slPartbName.getViewContent().setSingleLine(false);
        slProjectKindName.setTextContent(content.getProjectKindName());
        slProjectName.setTextContent(content.getProjectName());
        slProjectCode.setTextContent(content.getProjectCode());
        slProjectSignDate.setTextContent(content.getProjectSignDate());
        // "main" hides the main-project row and "sub" shows it with the stored remark as its text.
        // Any other value leaves the row as the layout defines it.
        if("main".equalsIgnoreCase(content.getIfMainRec())){
                    slIfMainRec.setTextContent("主项目");
                    slMainproject.setVisibility(View.GONE);
                } if("sub".equalsIgnoreCase(content.getIfMainRec())){
                    slIfMainRec.setTextContent("子项目");
                    slMainproject.setVisibility(View.VISIBLE);
                    slMainproject.setTextContent(content.getRemark());
                }
        slPmDeptName.setTextContent(content.getPmDeptName());
        slPmName.setTextContent(content.getPmName());
        slRequireDate.setTextContent(content.getRequireDate());
        slPmappName.setTextContent(content.getPmappName());
        slPmappDeptName.setTextContent(content.getPmappDeptName());
        slTenderOffer.setTextContent(content.getTenderOffer());
        slPrincipalNames.setTextContent(content.getPrincipalNames());
        // The finish date can be edited only when the acceptance flag is "T". The checkbox
        // listener below keeps this rule as the user toggles it.
        if("T".equalsIgnoreCase(content.getIfAcceptance())){
            cbIfAcceptance.setChecked(true);
            slFinishDate.setInputEnabled(true);
        }else{
            cbIfAcceptance.setChecked(false);
            slFinishDate.setInputEnabled(false);
        }
        slFinishDate.setTextContent(content.getFinishDate());
        slProjectPlanfee.setTextContent(content.getProjectPlanfee());
        slProjectRealfee.setTextContent(content.getProjectRealfee());
        slPartaName.setTextContent(content.getPartaName());
        slPartaLinkName.setTextContent(content.getPartaLinkName());
        slPartaLinkPhone.setTextContent(
                content.getPartaLinkPhone());
        slPartaEmail.setTextContent(content.getPartaEmail());
        slPartbName.setTextContent(content.getPartbDeptName());
        slPartbLinkName.setTextContent(content.getPartbLinkName());
        slPartbLinkPhone.setTextContent(
                content.getPartbLinkPhone());
        slPartbEmail.setTextContent(content.getPartbEmail());
        slvTSelfinfo1.setTextContent(content.gettSelfinfo1());
        slvTSelfinfo2.setTextContent(content.gettSelfinfo2());
        slvTSelfinfo3.setTextContent(content.gettSelfinfo3());
        slvTSelfinfo4.setTextContent(content.gettSelfinfo4());
        slvTSelfinfo5.setTextContent(content.gettSelfinfo5());
        slvDSelfinfo1.setTextContent(content.getdSelfinfo1());
        slvDSelfinfo2.setTextContent(content.getdSelfinfo2());
        slvDSelfinfo3.setTextContent(content.getdSelfinfo3());
        slvSSelfinfo1.setTextContent(content.getsSelfinfo1());
        slvSSelfinfo2.setTextContent(content.getsSelfinfo2());
        slvSSelfinfo3.setTextContent(content.getsSelfinfo3());
        slvSSelfinfo4.setTextContent(content.getsSelfinfo4());
        slvSSelfinfo5.setTextContent(content.getsSelfinfo5());
        slvTaSelfinfo1.setTextContent(content.getTaSelfinfo1());
        slvTaSelfinfo2.setTextContent(content.getTaSelfinfo2());
        slvTaSelfinfo3.setTextContent(content.getTaSelfinfo3());
        slvFSelfinfo1.setTextContent(content.getfSelfinfo1());
        // Party layout by flag. Contract projects give party A's link row type 0 and party B's
        // type 3, and outsource projects swap the two. The logo handlers below open person search
        // only for the type-3 row of each flag.
        if(contractFlag.equalsIgnoreCase(projectFlag)){
            llPartab.setVisibility(View.VISIBLE);
            slPartaLinkName.setType(0);
            slPartbLinkName.setType(3);
        }if(internalFlag.equalsIgnoreCase(projectFlag)){
            llPartab.setVisibility(View.GONE);
        }if(outsourceFlag.equalsIgnoreCase(projectFlag)){
            llPartab.setVisibility(View.VISIBLE);
            slPartaLinkName.
                    setType(3);
            slPartbLinkName.setType(0);
        }
        slBeginWorkDate.setTextContent(content.getBeginWorkDate());
        slProjectAddress.setTextContent(content.getProjectAddress());
        MyUtils.setStatusTextOnly(getActivity(),
                slDataStatusName.getViewContent(),content.getDataStatus());
        slRegStaffName.setTextContent(content.getRegStaffName());
        slRegDate.setTextContent(content.getRegDate());
        // Unchecking also clears the finish-date text. saveProject reads that text, so an
        // unchecked box saves an empty finishDate together with ifAcceptance "F".
        cbIfAcceptance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked){
                if(isChecked){
                    slFinishDate.setInputEnabled(true);
                }else{
                    slFinishDate.setInputEnabled(false);
                    slFinishDate.setTextContent("");
                }
            }
        });
        // These rows route to this fragment's onClick, which dispatches on each view's Integer
        // tag.
        slProjectKindName.setOnClickContentListener(this);
        slProjectSignDate.setOnClickContentListener(this);
        slIfMainRec.setOnClickContentListener(this);
        slMainproject.setOnClickContentListener(this);
        slPmDeptName.setOnClickContentListener(this);
        slPmName.setOnClickContentListener(this);
        slRequireDate.setOnClickContentListener(this);
        slPmappName.setOnClickContentListener(this);
        slPrincipalNames.setOnClickContentListener(this);
        slFinishDate.setOnClickContentListener(this);
        slPartaName.setOnClickContentListener(this);
        slPartbName.setOnClickContentListener(this);
        // The begin-work date uses its own dialog callback instead of a request code. It writes
        // the formatted yyyy-MM-dd text both into content and into the row, and the row is what
        // saveProject sends.
        slBeginWorkDate.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            // The dialog starts at the date parsed from the row's current text.
            showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(slBeginWorkDate.getTextContent())).setCallBack(new BaseYMDTimeDialogFragment.CallBack(){
                @Override
                public void select(Date date){
                    content.setBeginWorkDate(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                    slBeginWorkDate.setTextContent(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                }
            }));
            }
        });
        // The three D rows repeat the begin-work pattern, each writing the picked date into its
        // own content field and row.
        slvDSelfinfo1.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(slvDSelfinfo1.getTextContent())).setCallBack(new BaseYMDTimeDialogFragment.CallBack(){
                @Override
                public void select(Date date){
                    content.setdSelfinfo1(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                    slvDSelfinfo1.setTextContent(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                }
            }));
            }
        });
        slvDSelfinfo2.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(slvDSelfinfo2.getTextContent())).setCallBack(new BaseYMDTimeDialogFragment.CallBack(){
                @Override
                public void select(Date date){
                    content.setdSelfinfo2(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                    slvDSelfinfo2.setTextContent(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                }
            }));
            }
        });
        slvDSelfinfo3.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(slvDSelfinfo3.getTextContent())).setCallBack(new BaseYMDTimeDialogFragment.CallBack(){
                @Override
                public void select(Date date){
                    content.setdSelfinfo3(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                    slvDSelfinfo3.setTextContent(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                }
            }));
            }
        });
        // The five S rows each open a yes/no dialog and store the chosen name as text in both the
        // row and content.
        slvSSelfinfo1.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack(){
                @Override
                public void onSelected(CustomerDialog dialog){
                    slvSSelfinfo1.setTextContent(dialog.getName());
                    content.setsSelfinfo1(dialog.getName());
                }
            }));
            }
        });
        slvSSelfinfo2.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack(){
                @Override
                public void onSelected(CustomerDialog dialog){
                    slvSSelfinfo2.setTextContent(dialog.getName());
                    content.setsSelfinfo2(dialog.getName());
                }
            }));
            }
        });
        slvSSelfinfo3.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack(){
                @Override
                public void onSelected(CustomerDialog dialog){
                    slvSSelfinfo3.setTextContent(dialog.getName());
                    content.setsSelfinfo3(dialog.getName());
                }
            }));
            }
        });
        slvSSelfinfo4.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack(){
                @Override
                public void onSelected(CustomerDialog dialog){
                    slvSSelfinfo4.setTextContent(dialog.getName());
                    content.setsSelfinfo4(dialog.getName());
                }
            }));
            }
        });
        slvSSelfinfo5.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack(){
                @Override
                public void onSelected(CustomerDialog dialog){
                    slvSSelfinfo5.setTextContent(dialog.getName());
                    content.setsSelfinfo5(dialog.getName());
                }
            }));
            }
        });
        // Upload runs in two stages. The first dialog picks a file; only a non-empty path opens
        // the upload dialog, which posts it against the record id and document kind. The returned
        // path is kept whole in fpSelfinfo1, while its file-name part is shown and stored in
        // fSelfinfo1.
        slvFSelfinfo1.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            showDialog(ExtraUpLoadDialogFragment.newInstance("",0,false).setCallback(new ExtraUpLoadDialogFragment.Callback(){
                @Override
                public void onResult(String fileName,String filePath,int requestCode){
                    if(!MyStringUtil.isEmptyOrNullText(filePath)){
                        showDialog(FileUploadDialgFragment.newInstance(filePath,content.getId(),"project.r_project_list_main",false).setCallBack(new FileUploadDialgFragment.CallBack(){
                            @Override
                            public void onUploaded(String result){
                                if(!MyStringUtil.isEmptyOrNullText(result)){
                                    slvFSelfinfo1.setTextContent(FileUtil.getFileName(result));
                                    content.setfSelfinfo1(FileUtil.getFileName(result));
                                    content.setFpSelfinfo1(result);
                                }
                            }
                        }),0);
                    }
                }
            }),0);
            }
        });
        // Download opens only when the row shows a file name, and it uses the full stored path.
        slvFSelfinfo1.setOnClickDownloadListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(!TextUtils.isEmpty(slvFSelfinfo1.getTextContent())){
                    showDialog(ExtraDownLoadDialogFragment.newInstance("",content.getFpSelfinfo1()));
                }
            }
        });
        slPartaLinkName.getIvLogo().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            // Matches the onClick rule: party A's contact is searched only for outsource projects.
            if(outsourceFlag.equalsIgnoreCase(projectFlag)){
                openPersonSearch(partaLinkRequestCode);//搜索人员
            }
            }
        });
        slPartbLinkName.getIvLogo().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            if(contractFlag.equalsIgnoreCase(projectFlag)){
                openPersonSearch(partbLinkRequestCode);
            }
            }
        });
        slProjectRealfee.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            // This local variable shadows the field. The fee list gets a fresh record carrying
            // only projectId, not the record being edited.
            ProjectCollectContent content=new ProjectCollectOriginal().new ProjectCollectContent();
            content.setId(projectId);
            ProjectFeeActualListActivity.
                    newInstance(ProjectLedgerDetailFragment.this,
                            ProjectFeeActualListActivity.class,new BaseParams().setItem(content),0);
            }
        });
        // The rows lock for formType 1 or for status submit or publish. This is independent of
        // menuState, so a submitted record keeps menu_published_detail while its rows are
        // read-only.
        if(1==formType){
            setReadOnly();//控件设为不可填
        }else{
            String status=content.getDataStatus();
            if("submit".equalsIgnoreCase(status)||"publish".equalsIgnoreCase(status)){
              setReadOnly();//控件设为不可填
            }
        }
    }

    private void setReadOnly(){
        cbIfAcceptance.setEnabled(false);
        // The real-fee and status rows are not in this list, so the real-fee row still opens the
        // fee list on read-only screens.
        MyViewUtil.setInputEnabled2(false,
                new SingleLineView[]{slProjectKindName,slProjectName,
                        slProjectCode,slProjectSignDate,slIfMainRec,
                        slMainproject,slPmDeptName,slPmName,
                        slRequireDate,slPmappName,slPmappDeptName,slTenderOffer,slPrincipalNames,
                        slBeginWorkDate,slFinishDate,
                        slProjectAddress,slProjectPlanfee,
                        slvTSelfinfo1,slvTSelfinfo2,slvTSelfinfo3,slvTSelfinfo4,slvTSelfinfo5,
                        slvDSelfinfo1,slvDSelfinfo2,slvDSelfinfo3,
                        slvSSelfinfo1,slvSSelfinfo2,slvSSelfinfo3,slvSSelfinfo4,slvSSelfinfo5,
                        slvTaSelfinfo1,slvTaSelfinfo2,slvTaSelfinfo3,slvFSelfinfo1,
                        slPartaName,
                        slPartaLinkName,
                        slPartaLinkPhone,
                        slPartaEmail,
                        slPartbName,
                        slPartbLinkName,
                        slPartbLinkPhone,
                        slPartbEmail});
    }
    private void loadOutMainConfig(View rootView){
        // Asks for the published mobile field configuration of the project document kind for the
        // current member. The response only reveals rows and retitles them.
        String url=ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/baseManage/rStockRequiredMain/getList.ht");
        ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
        paramsNotEmpty.putParam("certificateType","dynamic");
        paramsNotEmpty.putParam("dataStatus","publish");
        paramsNotEmpty.putParam("docKindCode","PROJECT.R_PROJECT_LIST_MAIN");
        paramsNotEmpty.putParam("ifDisplayEdit","T");
        paramsNotEmpty.putParam("mobileConfig","true");
        paramsNotEmpty.putParam("mCodes",mCurrentUser.getMemberCode());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url,paramsNotEmpty.getParams(),new VolleyResponse(){
            @Override
            public void onVolleyError(VolleyError volleyError){

            }

            @Override
            public void onVolleyResponse(String response){
                BaseOriginal<OutMainConfig> original=new Gson().
                        fromJson(response,new TypeToken<BaseOriginal<OutMainConfig>>(){
                            }.getType());
                ArrayList<OutMainConfig> list=new ArrayList<>();
                // Rows are applied only when the result is 1 and the rows list is present; any
                // other result shows a failure toast.
                if(1==original.getResult()&&original.getRows()!=null){
                    list.addAll(original.getRows());
                    configMap=toConfigMap(list);
                    // show each configured field whose tag matches its mapped field name
                    for(String name: configMap.keySet()){
                        // Looks up the row by the tag equal to the configured field name. Names
                        // with no matching tag are skipped, and a tagged view must be a
                        // SingleLineView or the cast fails.
                        SingleLineView lowView=
                                (SingleLineView) rootView.
                                        findViewWithTag(name);
                        if(lowView!=null){
                            OutMainConfig config = configMap.get(name);
                            lowView.setVisibility(View.VISIBLE);
                            // Adds a full-width colon unless the description already contains an
                            // ASCII or full-width colon. For example, "Budget" becomes "Budget："
                            // and "Budget:" stays as is.
                            if(!config.getFieldDesc().contains(":") && !config.getFieldDesc().contains("：")){
                                lowView.setTextTitle(MyStringUtil.
                                        concatStrings(new String[]{config.getFieldDesc(),"："}));
                            }else{
                                lowView.
                                        setTextTitle(config.getFieldDesc());
                            }
                        }
                    }

                    // The group dividers and party titles are checked only after all rows have
                    // been revealed, so they reflect the final visibility.
                    if(slvTSelfinfo1.getVisibility()==View.VISIBLE ||
                            slvTSelfinfo2.getVisibility()==View.VISIBLE||
                            slvTSelfinfo3.getVisibility()==View.VISIBLE||
                            slvTSelfinfo4.getVisibility()==View.VISIBLE||
                            slvTSelfinfo5.getVisibility()==View.VISIBLE){
                        mInLineTSelfinfo1.setVisibility(View.VISIBLE);
                    }
                    if(slvDSelfinfo1.getVisibility()==View.VISIBLE ||
                            slvDSelfinfo2.getVisibility()==View.VISIBLE||
                            slvDSelfinfo3.getVisibility()==View.VISIBLE){
                        mInLineDSelfinfo1.setVisibility(View.VISIBLE);
                    }
                    if(slvSSelfinfo1.getVisibility()==View.VISIBLE ||
                            slvSSelfinfo2.getVisibility()==View.VISIBLE||
                            slvSSelfinfo3.getVisibility()==View.VISIBLE||
                            slvSSelfinfo4.getVisibility()==View.VISIBLE||
                            slvSSelfinfo5.getVisibility()==View.VISIBLE){
                        mInLineSSelfinfo1.setVisibility(View.VISIBLE);
                    }
                    if(slvTaSelfinfo1.getVisibility()==View.VISIBLE ||
                            slvTaSelfinfo2.getVisibility()==View.VISIBLE||
                            slvTaSelfinfo3.getVisibility()==View.VISIBLE){
                        mInLineTaSelfinfo1.setVisibility(View.VISIBLE);
                    }
                    if(slvFSelfinfo1.getVisibility()==View.VISIBLE ){
                        mInLineFSelfinfo1.setVisibility(View.VISIBLE);
                    }
                    if(slPartaName.getVisibility()==View.VISIBLE ||
                            slPartaLinkName.getVisibility()==View.VISIBLE||
                            slPartaLinkPhone.getVisibility()==View.VISIBLE||
                            slPartaEmail.getVisibility()==View.VISIBLE){
                        tvPartATitle.setVisibility(View.VISIBLE);
                    }
                    if(slPartbName.getVisibility()==View.VISIBLE ||
                            slPartbLinkName.getVisibility()==View.VISIBLE||
                            slPartbLinkPhone.getVisibility()==View.VISIBLE||
                            slPartbEmail.getVisibility()==View.VISIBLE){
                        tvPartBTitle.setVisibility(View.VISIBLE);
                    }
                    // The form container appears and the progress dialog is dismissed only on this
                    // success path.
                    llRootConfig.setVisibility(View.VISIBLE);
                    MyUtils.dismissProgress();
                }else{
                    ToastUtil.showToast("获取界面失败");
                }
            }
        });
    }
    /**
     * A null or empty list gives an empty map. When two entries share a field-name key, the later
     * one overwrites the earlier.
     */
    private HashMap<String,OutMainConfig> toConfigMap(ArrayList<OutMainConfig> list){
        HashMap<String,OutMainConfig> map=new HashMap<>();
        if(list!=null&&list.size()!=0){
            for(OutMainConfig config: list){
                map.put(config.getFieldNameMap(),config);
            }
        }
        return map;
    }
    /**
     * Display values come from the rows' current text, while ids and codes come from content,
     * where the pickers store them. The action is passed through unchanged to
     * buildResponseListener.
     */
    private void saveProject(int action){
        String url=ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/save.ht");
        ParamsNotEmpty params=new ParamsNotEmpty();
        params.putParam("ifBegin","F");
        params.putParam("id",projectId);
        params.putParam("storeId","");
        params.putParam("dataStatus",content.getDataStatus());
        params.putParam("projectKindCode",content.getProjectKindCode());
        params.putParam("projectKindName",slProjectKindName.getTextContent());
        params.putParam("projectFlag",projectFlag);
        params.putParam("projectName",slProjectName.getTextContent());
        params.putParam("projectCode",slProjectCode.getTextContent());
        params.putParam("projectSignDate",slProjectSignDate.getTextContent());
        params.putParam("ifMainRec",content.getIfMainRec());
        params.putParam("remark",slMainproject.getTextContent());
        params.putParam("mainprojectId",content.getMainprojectId());
        params.putParam("mainprojectId",content.getMainprojectId());
        params.putParam("pmDeptCode",content.getPmDeptCode());
        params.putParam("pmDeptName",slPmDeptName.getTextContent());
        params.putParam("pmName",slPmName.getTextContent());
        params.putParam("pmId",content.getPmId());
        params.putParam("requireDate",slRequireDate.getTextContent());
        params.putParam("pmappName",slPmappName.getTextContent());
        params.putParam("pmappId",content.getPmappId());
        params.putParam("pmappDeptCode",content.getPmappDeptCode());
        params.putParam("pmappDeptName",slPmappDeptName.getTextContent());
        params.putParam("tenderOffer",slTenderOffer.getTextContent());
        params.putParam("principalCodes",content.getPrincipalCodes());
        params.putParam("principalNames",slPrincipalNames.getTextContent());
        params.putParam("needProductId",content.getNeedProductId());
        params.putParam("projectPlanfee",slProjectPlanfee.getTextContent());
        // Posts the current user's job number as closeSetmanId.
        params.putParam("closeSetmanId",mCurrentUser.getJobNumber());
        params.putParam("projectRealfee",slProjectRealfee.getTextContent());
        params.putParam("beginWorkDate",slBeginWorkDate.getTextContent());
        params.putParam("finishDate",slFinishDate.getTextContent());
        // The checkbox is sent as "T" or "F", the same form fillFields reads back.
        params.putParam("ifAcceptance",cbIfAcceptance.isChecked()?"T":"F");
        params.putParam("projectAddress",slProjectAddress.getTextContent());
        params.putParam("partaId",content.getPartaId());
        params.putParam("partaName",slPartaName.getTextContent());
        params.putParam("partaLinkName",slPartaLinkName.getTextContent());
        params.putParam("partaLinkId",content.getPartaLinkId());
        params.putParam("partaEmail",slPartaEmail.getTextContent());
        params.putParam("partaLinkPhone",
                slPartaLinkPhone.getTextContent());
        params.putParam("partbDeptId",content.getPartbDeptId());
        params.putParam("partbDeptName",slPartbName.getTextContent());
        params.putParam("partbLinkName",slPartbLinkName.getTextContent());
        params.putParam("partbLinkId",content.getPartbLinkId());
        params.putParam("partbEmail",slPartbEmail.getTextContent());
        params.putParam("partbLinkPhone",slPartbLinkPhone.getTextContent());
        params.putParam("tSelfinfo1",slvTSelfinfo1.getTextContent());
        params.putParam("tSelfinfo2",slvTSelfinfo2.getTextContent());
        params.putParam("tSelfinfo3",slvTSelfinfo3.getTextContent());
        params.putParam("tSelfinfo4",slvTSelfinfo4.getTextContent());
        params.putParam("tSelfinfo5",slvTSelfinfo5.getTextContent());
        params.putParam("dSelfinfo1",slvDSelfinfo1.getTextContent());
        params.putParam("dSelfinfo2",slvDSelfinfo2.getTextContent());
        params.putParam("dSelfinfo3",slvDSelfinfo3.getTextContent());
        params.putParam("sSelfinfo1",slvSSelfinfo1.getTextContent());
        params.putParam("sSelfinfo2",slvSSelfinfo2.getTextContent());
        params.putParam("sSelfinfo3",slvSSelfinfo3.getTextContent());
        params.putParam("sSelfinfo4",slvSSelfinfo4.getTextContent());
        params.putParam("sSelfinfo5",slvSSelfinfo5.getTextContent());
        params.putParam("taSelfinfo1",slvTaSelfinfo1.getTextContent());
        params.putParam("taSelfinfo2",slvTaSelfinfo2.getTextContent());
        params.putParam("taSelfinfo3",slvTaSelfinfo3.getTextContent());
        params.putParam("fSelfinfo1",slvFSelfinfo1.getTextContent());
        // Sends the full stored upload path alongside the displayed file name.
        params.putParam("fpSelfinfo1",content.getFpSelfinfo1());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url,params.getParams(),buildResponseListener(action));
    }
    private void deleteProject(int action){
        String url=ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/del.ht");
        ParamsNotEmpty params=new ParamsNotEmpty();
        // Deletes by the id stored in content, not by projectId.
        params.putParam("id",content.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url,params.getParams(),buildResponseListener(action));
    }
    private void sendBackProject(int action){
        String url=ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/overFlowStatus.ht");
        ParamsNotEmpty params=new ParamsNotEmpty();
        params.putParam("id",projectId);
        // Moves the record to newback with its runId. From the menu the action is 1, so success
        // closes the screen with RESULT_OK.
        params.putParam("dataStatus","newback");
        params.putParam("runId",content.getRunId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url,params.getParams(),buildResponseListener(action));
    }
    /**
     * Only reached after a successful save with action stateNewCode. It is called with 1, so its
     * own success toasts and closes the screen.
     */
    private void runProject(int action){
        String url=ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/run.ht");
        ParamsNotEmpty paramsStar=new ParamsNotEmpty();
        paramsStar.putParam("idList","1");
        paramsStar.putParam("id",projectId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url,paramsStar.getParams(),buildResponseListener(action));
    }
    /**
     * Checks five rows, and only those currently visible, so a row hidden by the configuration
     * never blocks saving. For example, a hidden project-code row lets an empty code pass.
     */
    public boolean checkRequiredFields(){
        boolean result=true;
        if((slProjectKindName.getVisibility()==View.VISIBLE && TextUtils.isEmpty(slProjectKindName.getTextContent()))||
                (slProjectName.getVisibility()==View.VISIBLE && TextUtils.isEmpty(slProjectName.getTextContent()))||
                (slProjectCode.getVisibility()==View.VISIBLE && TextUtils.isEmpty(slProjectCode.getTextContent()))||
                (slProjectSignDate.getVisibility()==View.VISIBLE && TextUtils.isEmpty(slProjectSignDate.getTextContent()))||
                (slRequireDate.getVisibility()==View.VISIBLE && TextUtils.isEmpty(slRequireDate.getTextContent()))){
            ToastUtil.showResToast(R.string.requiredNotEmpty);
            result=false;
        }
        return result;
    }
    /**
     * A shared response handler. For publish the trace is: saveProject(0), then success, then
     * runProject(1), then success, then toast, RESULT_OK and finish. A result other than "1" shows
     * the server message and stops the chain.
     */
    public VolleyResponse buildResponseListener(final int runPublishCode){
        return new VolleyResponse(){
            @Override
            public void onVolleyError(VolleyError error){

            }

            @Override
            public void onVolleyResponse(String response){
                // The progress dialog is dismissed before parsing. runProject shows a new one for
                // the chained request.
                MyUtils.dismissProgress();
                try{
                    Gson gson=new Gson();
                    SuccessMessage successMessage=
                            gson.fromJson(response,SuccessMessage.class);
                    if(successMessage.getResult().equals("1")){
                        switch(runPublishCode){
                            case stateNewCode:
                                runProject(1);
                                break;
                            case stateNewBackCode:
                                ToastUtil.showToast(successMessage.getMessage());
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                                break;
                            default:
                                break;
                        }
                    }else{
                        ToastUtil.showToast(successMessage.getMessage());
                    }
                }catch(Exception ex){
                    ToastUtil.showResToast(R.string.failure);
                }
            }
        };
    }
    @Override
    public void onClick(View v){
        // Only views whose tag is an Integer holding one of the layout ids below are handled;
        // clicks on other views are ignored.
        if(v.getTag() instanceof Integer){
            switch((int)v.getTag()){
                case R.id.sl_project_kind_name:
                    showProjectKindPicker();
                    break;
                case R.id.sl_project_sign_date:
                    showDialog(BaseYMDTimeDialogFragment.
                            newInstance(MyDateUtil.parseFlexible(slProjectSignDate.getTextContent())),
                            projectSignDateRequestCode);
                    break;
                case R.id.sl_if_main_rec:
                    showDialog(new IfMainDialogFrament(),ifMainRequestCode);
                    break;
                case R.id.sl_pm_dept_name:
                    showDeptPicker();
                    break;
                case R.id.sl_pm_name:
                    openPersonSearch(pmRequestCode);
                    break;
                case R.id.sl_require_date:
                    showDialog(BaseYMDTimeDialogFragment.
                            newInstance(MyDateUtil.parseFlexible(slRequireDate.getTextContent())),requireDateRequestCode);
                    break;
                case R.id.sl_pmapp_name:
                    openPersonSearch(pmappRequestCode);
                    break;
                // Party A's picker depends on the flag. Outsource projects open the company
                // dialog, and contract projects open enterprise search, which also fills the
                // contact fields. With any other flag it toasts.
                case R.id.sl_parta_name:
                    if(outsourceFlag.equalsIgnoreCase(projectFlag)){
                        showDialog(AppObjectDialogFragment.
                                newInstance(AppObjectDialogFragment.TYPE_COMPANY),partaObjectRequestCode);
                    }else if(contractFlag.equalsIgnoreCase(projectFlag)){
                        EnterpriseSearchListActivity.newInstance(ProjectLedgerDetailFragment.this,
                                EnterpriseSearchListActivity.class,new CustomerMultiSearchParams().
                                        setMode(1).setFrom(1)
                                ,enterpriseSearchRequestCode);
                    }else{
                        ToastUtil.showToast("请先选择项目类别");
                    }break;
                case R.id.sl_parta_link_name:
                    if(outsourceFlag.equalsIgnoreCase(projectFlag)){
                        openPersonSearch(partaLinkRequestCode);
                    }
                    break;
                // Party B mirrors party A: outsource projects use enterprise search and contract
                // projects use the company dialog.
                case R.id.sl_partb_name:
                    if(outsourceFlag.equalsIgnoreCase(projectFlag)){
                        EnterpriseSearchListActivity.newInstance(ProjectLedgerDetailFragment.this,
                                EnterpriseSearchListActivity.class,new CustomerMultiSearchParams().
                                        setMode(1).setFrom(1)
                                ,enterpriseSearchPartbRequestCode);
                    }else if(contractFlag.equalsIgnoreCase(projectFlag)){
                        showDialog(AppObjectDialogFragment.
                                newInstance(AppObjectDialogFragment.TYPE_COMPANY),partbObjectRequestCode);
                    }else{
                        ToastUtil.showToast("请先选择项目类别");
                    }
                    break;
                case R.id.sl_partb_link_name:
                    if(contractFlag.equalsIgnoreCase(projectFlag)){
                        openPersonSearch(partbLinkRequestCode);
                    }
                    break;
                case R.id.sl_finish_date:
                    showDialog(BaseYMDTimeDialogFragment.
                            newInstance(MyDateUtil.parseFlexible(slFinishDate.
                                    getTextContent())),finishDateRequestCode);
                    break;
                case R.id.sl_mainproject:
                    startActivityForResult(new Intent(getActivity(),ProjectChooseListActivity.class), mainProjectRequestCode);
                    break;
                // Multi-person search, seeded with the current principal codes under EXTRA_JOB.
                // The chosen names and codes return with principalRequestCode.
                case R.id.sl_principal_names:
                    Intent intent=new Intent(getActivity(),SearchPersonMultipleActicity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB",content.getPrincipalCodes());
                    startActivityForResult(intent,principalRequestCode);
                    break;
                default:break;
            }
        }
    }
    /**
     * Single-person search. The picked person returns as a CustomerDialog under extra_value, and
     * onActivityResult decides which row the result fills by the request code.
     */
    private void openPersonSearch(int requestCode){
        Intent intent=new Intent(getActivity(),SearchPersonActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
        startActivityForResult(intent,requestCode);
    }
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        // Only RESULT_OK is handled. Each request code has its own independent block, so a
        // cancelled picker leaves the form unchanged.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==5){
                saveProject(stateNewCode);
            }
            if(requestCode==4){
                deleteProject(stateNewBackCode);
            }
            // A new kind replaces projectFlag and the kind code and clears both parties, since
            // party pickers depend on the flag. It then reapplies the party layout and requests a
            // fresh project code for the new flag.
            if(requestCode==projectKindRequestCode){
                SimpleTreeListParams paramsReceive=(SimpleTreeListParams) data.
                        getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode node=(ZTreeNode) paramsReceive.getItem();
                projectFlag=node.getExtParam2();
                String code=node.getExtParam();
                slProjectKindName.setTextContent(node.getName());
                content.setProjectKindCode(code);
                clearPartyInfo();
                if(contractFlag.equalsIgnoreCase(projectFlag)){
                    llPartab.setVisibility(View.VISIBLE);
                    slPartaLinkName.setType(0);
                    slPartbLinkName.setType(3);
                }if(internalFlag.equalsIgnoreCase(projectFlag)){
                    llPartab.setVisibility(View.GONE);
                }if(outsourceFlag.equalsIgnoreCase(projectFlag)){
                    llPartab.setVisibility(View.VISIBLE);
                    slPartaLinkName.
                            setType(3);
                    slPartbLinkName.setType(0);
                }
                loadProjectNum(projectFlag);
            }
            // Picked dates are formatted as yyyy-MM-dd and written only to the rows. content is
            // not touched here, because saveProject sends the row text.
            if(requestCode==projectSignDateRequestCode
                    || requestCode==requireDateRequestCode||
                    requestCode==finishDateRequestCode||requestCode==beginWorkDateRequestCode){
                Date date=(Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String dateText=MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd");
                switch(requestCode){
                    case projectSignDateRequestCode:
                        slProjectSignDate.setTextContent(dateText);
                        break;
                    case requireDateRequestCode:
                        slRequireDate.setTextContent(dateText);
                        break;
                    case finishDateRequestCode:
                        slFinishDate.setTextContent(dateText);
                        break;
                    case beginWorkDateRequestCode:
                        break;
                    default:
                        break;
                }
            }
            // The chosen id ("main" or "sub") goes into content and toggles the main-project row,
            // the same way fillFields does.
            if(requestCode==ifMainRequestCode){
                CustomerDialog dialog=(CustomerDialog) data.
                        getSerializableExtra("com.velvenor.managebuilding.ui.IfMainDialogFrament.EXTRA_IFMAIN");
                String id=dialog.getId();
                slIfMainRec.setTextContent(dialog.getName());
                content.setIfMainRec(id);
                LogUtil.logWarn("ifMainRec==="+id);
                if("main".equalsIgnoreCase(id)){
                    slMainproject.setVisibility(View.GONE);
                } if("sub".equalsIgnoreCase(id)){
                    slMainproject.setVisibility(View.VISIBLE);
                }
            }
            // The main project's name goes into the row, which saveProject sends as remark, and
            // its id goes into content as mainprojectId.
            if(requestCode==mainProjectRequestCode){
                ProjectCollectContent collect=(ProjectCollectContent) data.
                        getSerializableExtra("com.velvenor.managebuilding.ui.ProjectChooseListFragment.EXTRA_CONTENT");
                String name=collect.getProjectName();
                String mainProject=name;
                slMainproject.setTextContent(mainProject);
                content.setMainprojectId(collect.getId());
            }
            if(requestCode==principalRequestCode){
                String code=data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                String name=data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                slPrincipalNames.setTextContent(name);
                content.setPrincipalCodes(code);
            }
            if(requestCode==pmDeptRequestCode){
                SimpleTreeListParams paramsReceive=(SimpleTreeListParams) data.
                        getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode node=(ZTreeNode) paramsReceive.getItem();
                String code=node.getId();
                String name=node.getName();
                slPmDeptName.setTextContent(name);
                content.setPmDeptCode(code);
            }
            // The same person result maps differently by code. The approver stores the id, and the
            // member code as its department code. The project manager and party B's contact store
            // the job number. Party A's contact stores the id.
            if(requestCode==pmappRequestCode||
                    requestCode==pmRequestCode||
                    requestCode==partaLinkRequestCode||
                    requestCode==partbLinkRequestCode){
                CustomerDialog dialog=(CustomerDialog) data.
                        getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                String id=dialog.getId();
                String name=dialog.getName();
                String memberCode=dialog.getMemberCode();
                String deptName=dialog.getDept();
                switch(requestCode){
                    case pmappRequestCode:
                        slPmappName.setTextContent(name);
                        slPmappDeptName.setTextContent(deptName);
                        content.setPmappId(id);
                        content.setPmappDeptCode(memberCode);
                        break;
                    case pmRequestCode:
                        slPmName.setTextContent(name);
                        content.setPmId(dialog.getJobNo());
                        break;
                    case partaLinkRequestCode:
                        slPartaLinkName.setTextContent(name);
                        content.setPartaLinkId(id);
                        break;
                    case partbLinkRequestCode:
                        slPartbLinkName.setTextContent(name);
                        content.setPartbLinkId(dialog.getJobNo());
                        break;
                    default:break;
                }
            }
            // Enterprise search fills party A's name and contact text and stores the enterprise
            // id. Any earlier contact id is cleared so it no longer pairs with the new contact
            // text.
            if(requestCode==enterpriseSearchRequestCode){
                EnterpriseList enterpriseList= (EnterpriseList) data.getSerializableExtra(EnterpriseSearchListFragment.extraItem);
                String id=enterpriseList.getId();
                String name=enterpriseList.getEnterpriseName();
                String lingMan=enterpriseList.getContactName();
                String phone=enterpriseList.getLinkPhone();
                String email=enterpriseList.getLinkmanEmail();
                slPartaName.setTextContent(name);
                slPartaLinkName.setTextContent(lingMan);
                slPartaLinkPhone.setTextContent(phone);
                slPartaEmail.setTextContent(email);
                content.setPartaLinkId("");
                content.setPartaId(id);
            }
            if(requestCode==enterpriseSearchPartbRequestCode){
                EnterpriseList enterpriseList=
                        (EnterpriseList) data.getSerializableExtra(EnterpriseSearchListFragment.extraItem);
                String id=enterpriseList.getId();
                String name=enterpriseList.getEnterpriseName();
                String lingMan=enterpriseList.getContactName();
                String phone=enterpriseList.getLinkPhone();
                String email=enterpriseList.getLinkmanEmail();
                slPartbName.setTextContent(name);
                slPartbLinkName.setTextContent(lingMan);
                slPartbLinkPhone.setTextContent(phone);
                slPartbEmail.setTextContent(email);
                content.setPartbDeptId(id);
                content.setPartbLinkId("");
            }
            // The company dialog sets only party A's name and id and leaves the contact rows as
            // they were.
            if(requestCode==partaObjectRequestCode){
                CustomerDialog dialog=(CustomerDialog) data.
                        getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                String id=dialog.getId();
                String name=dialog.getName();
                slPartaName.setTextContent(name);
                content.setPartaId(id);
            }
            if(requestCode==partbObjectRequestCode){
                CustomerDialog dialog=(CustomerDialog) data.
                        getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                String id=dialog.getId();
                String name=dialog.getName();
                slPartbName.setTextContent(name);
                content.setPartbDeptId(id);
            }
        }
    }
    /**
     * Resets ids and visible text for both parties. It is called when the project kind, and so the
     * party pickers, change.
     */
    private void clearPartyInfo(){
        content.setPartaId("");
        content.setPartaLinkId("");
        slPartaName.setTextContent("");
        slPartaLinkName.setTextContent("");
        slPartaLinkPhone.setTextContent("");
        slPartaEmail.setTextContent("");
        content.setPartbDeptId("");
        content.setPartbLinkId("");
        slPartbName.setTextContent("");
        slPartbLinkName.setTextContent("");
        slPartbLinkPhone.setTextContent("");
        slPartbEmail.setTextContent("");
    }
    /**
     * Fetches a generated project code for the given flag. A result of "1" puts the returned
     * message into the project-code row. This request shows no progress dialog.
     */
    private void loadProjectNum(String projectFlag){
        String url=ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/getProjectNum.ht");
        ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("projectFlag", projectFlag);
        paramsNotEmpty.putParam("type","mobile");
        mActivity.volleyPost(url,paramsNotEmpty.getParams(),new VolleyResponse(){
            @Override
            public void onVolleyError(VolleyError volleyError){

            }

            @Override
            public void onVolleyResponse(String response){
                Gson gson=new Gson();
                SuccessMessage successMessage=gson.fromJson(response,SuccessMessage.class);
                if(successMessage.getResult().equals("1")){
                    slProjectCode.setTextContent(successMessage.getMessage());
                }
            }
        });
    }
    /**
     * Opens a tree picker over project kinds for the member, using id, pid and name as child,
     * parent and title fields, with select type 1. The picked ZTreeNode returns with
     * projectKindRequestCode, and its extParam and extParam2 become the kind code and flag.
     */
    public void showProjectKindPicker(){
        SimpleTreeListParams params=new SimpleTreeListParams();
        ZTreeNode node=new ZTreeNode();
        node.setName("");
        node.setId("");
        params.setItem(node);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("选择项目类型");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getProjectCodeTree.ht");
        params.setSelectType(1);
        ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
        String memberCode= CurrentUser.newInstance(mActivity).getMemberCode();
        paramsNotEmpty.putParam("memberCode",memberCode).putParam("dictFlag","projectKindCode").putParam("type","mobile");
        params.setParamsNotEmpty(paramsNotEmpty);
        BaseVolleyActivity.newInstance(this,ZTreeListActivity.class,params,projectKindRequestCode);

    }
    /**
     * Opens the department tree for the member, showing extParam2 as each node's content. The
     * picked node's id and name return with pmDeptRequestCode and become pmDeptCode and the
     * department row text.
     */
    private void showDeptPicker(){
        SimpleTreeListParams params=new SimpleTreeListParams();
        ZTreeNode node=new ZTreeNode();
        node.setName("");
        node.setId("");
        params.setItem(node);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setContentField("extParam2");
        params.setTitle("选择部门");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getAllDeptTree.ht");
        ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
        String memberCode=CurrentUser.newInstance(mActivity).getMemberCode();
        paramsNotEmpty.putParam("memberCode",memberCode).putParam("type","mobile");
        params.setParamsNotEmpty(paramsNotEmpty);
        BaseVolleyActivity.newInstance(this,ZTreeListActivity.class,params,pmDeptRequestCode);
    }

}
