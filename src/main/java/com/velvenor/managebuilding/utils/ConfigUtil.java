/*
 * Maps numeric menu ids to the screens the app opens, and routes menu taps to them. A singleton
 * built on first use fills a static HashMap of FunctionObject entries. Each entry pairs an id with
 * a name and an Intent built on the application Context, and some also carry launch params.
 * openMenu parses the id from a GuideMenu alias, rejects ids the map lacks, and stores the alias
 * and role flag on BaseVolleyActivity and CurrentUser. It then opens the socket flow for id 125,
 * sends five ids through an identity-profile check, or calls dispatchMenu. dispatchMenu handles a
 * few ids in their own branches and launches every other entry through
 * BaseVolleyActivity.newInstance when it has params, or through its bare Intent when it has none.
 */
package com.velvenor.managebuilding.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SysUserUtil;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.FunctionObject;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.SimpleWebViewParams;
import com.velvenor.managebuilding.entity.SysUser;
import com.velvenor.managebuilding.entity.ToKen;
import com.velvenor.managebuilding.entity.WebSoketManger;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.ui.AccountLogListActivity;
import com.velvenor.managebuilding.ui.AgriculturalMyCircleListActivity;
import com.velvenor.managebuilding.ui.AgriculturalMyCollectListActivity;
import com.velvenor.managebuilding.ui.AgricultureGroomListActivity;
import com.velvenor.managebuilding.ui.AgricultureServiceActivity;
import com.velvenor.managebuilding.ui.AgricultureServiceFragment;
import com.velvenor.managebuilding.ui.ApplyCheckListActivity;
import com.velvenor.managebuilding.ui.AppointmentOrderListActivity;
import com.velvenor.managebuilding.ui.AttendanceChartActivity;
import com.velvenor.managebuilding.ui.AttendancePagerActivity;
import com.velvenor.managebuilding.ui.AttendanceSummaryListActivity;
import com.velvenor.managebuilding.ui.AttendanceSummaryQueryListActivity;
import com.velvenor.managebuilding.ui.BusinessRecordListActivity;
import com.velvenor.managebuilding.ui.BusinessRecordTypeListActivity;
import com.velvenor.managebuilding.ui.BuyApplyListActivity;
import com.velvenor.managebuilding.ui.CarUsedApplyListActivity;
import com.velvenor.managebuilding.ui.CarUsedListActivity;
import com.velvenor.managebuilding.ui.CommonMessageListActivity;
import com.velvenor.managebuilding.ui.CompanyEventsListActivity;
import com.velvenor.managebuilding.ui.CompanyForumTypeActivity;
import com.velvenor.managebuilding.ui.CompanyWeiboActivity;
import com.velvenor.managebuilding.ui.CustomerAddressBookActivity;
import com.velvenor.managebuilding.ui.CustomerChartActivity;
import com.velvenor.managebuilding.ui.CustomerCompositeListActivity;
import com.velvenor.managebuilding.ui.CustomerContactPagerActivity;
import com.velvenor.managebuilding.ui.CustomerListActivity;
import com.velvenor.managebuilding.ui.CustomerNeedListActivity;
import com.velvenor.managebuilding.ui.CustomerProblemBackActivity;
import com.velvenor.managebuilding.ui.CustomerProblemListActivity;
import com.velvenor.managebuilding.ui.CustomerProblemRegistListActivity;
import com.velvenor.managebuilding.ui.CustomerServiceRemindListActivity;
import com.velvenor.managebuilding.ui.CustomerVisitHintListActivity;
import com.velvenor.managebuilding.ui.DelegateTaskActivity;
import com.velvenor.managebuilding.ui.DeliveryListActicity;
import com.velvenor.managebuilding.ui.DepartmentCollectActivity;
import com.velvenor.managebuilding.ui.EarningsActivity;
import com.velvenor.managebuilding.ui.EmployeeFeedbackAcyivity;
import com.velvenor.managebuilding.ui.EmployeeLoanActivity;
import com.velvenor.managebuilding.ui.EmployeeWageListActivity;
import com.velvenor.managebuilding.ui.ExpenseApplyListActivity;
import com.velvenor.managebuilding.ui.ExpensesCategoryChartActivity;
import com.velvenor.managebuilding.ui.ExpensesChartPagerActivity;
import com.velvenor.managebuilding.ui.FeeAdvanceListActivity;
import com.velvenor.managebuilding.ui.FinanceFindListActivity;
import com.velvenor.managebuilding.ui.FollowUpListActivity;
import com.velvenor.managebuilding.ui.GrainCardListActivity;
import com.velvenor.managebuilding.ui.InfoPublishPagerActivity;
import com.velvenor.managebuilding.ui.KnowledgeAnnounceInfoActivity;
import com.velvenor.managebuilding.ui.KnowledgeBaseListActivity;
import com.velvenor.managebuilding.ui.KnowledgeBasePagerActivity;
import com.velvenor.managebuilding.ui.KnowledgeCenterActivity;
import com.velvenor.managebuilding.ui.LaTestAnnounceMentActivity;
import com.velvenor.managebuilding.ui.LaborerListActivity;
import com.velvenor.managebuilding.ui.LeaseOrderListActivity;
import com.velvenor.managebuilding.ui.LocaleWorkQueryCountListActivity;
import com.velvenor.managebuilding.ui.MaterialDetailListActivity;
import com.velvenor.managebuilding.ui.MaterialDetailListFragment;
import com.velvenor.managebuilding.ui.MessagePagerActivity;
import com.velvenor.managebuilding.ui.MonitorListActivity;
import com.velvenor.managebuilding.ui.MonthAttendanceListActivity;
import com.velvenor.managebuilding.ui.MyApplyListActivity;
import com.velvenor.managebuilding.ui.MyCaptureActivity;
import com.velvenor.managebuilding.ui.MyInviteCodeDetailActivity;
import com.velvenor.managebuilding.ui.MyProjectListActivity;
import com.velvenor.managebuilding.ui.MyProjectListFragment;
import com.velvenor.managebuilding.ui.MySettlementListActivity;
import com.velvenor.managebuilding.ui.MyshopActivity;
import com.velvenor.managebuilding.ui.NameCardActivity;
import com.velvenor.managebuilding.ui.OnlineReceiveOrderListActivity;
import com.velvenor.managebuilding.ui.OrderContractDetailFragment;
import com.velvenor.managebuilding.ui.OrderContractListActivity;
import com.velvenor.managebuilding.ui.OrderSaleCollectActivity;
import com.velvenor.managebuilding.ui.PProjectLedgerListActivity;
import com.velvenor.managebuilding.ui.PayMoneyLogListActivity;
import com.velvenor.managebuilding.ui.PayMoneyLogPagerActivity;
import com.velvenor.managebuilding.ui.PaymentActivity;
import com.velvenor.managebuilding.ui.PersonMenuActivity;
import com.velvenor.managebuilding.ui.PersonalCommissionListActivity;
import com.velvenor.managebuilding.ui.PersonalInfoNewActivity;
import com.velvenor.managebuilding.ui.PersonalRecordActivity;
import com.velvenor.managebuilding.ui.PersonalScoreListActivity;
import com.velvenor.managebuilding.ui.PhoneNumberActivity;
import com.velvenor.managebuilding.ui.PlanApproveActivity;
import com.velvenor.managebuilding.ui.PlanListActivity;
import com.velvenor.managebuilding.ui.PlanManageListActivity;
import com.velvenor.managebuilding.ui.PotentialProjectListActivity;
import com.velvenor.managebuilding.ui.ProductChartPagerActivity;
import com.velvenor.managebuilding.ui.ProductDevelopListActivity;
import com.velvenor.managebuilding.ui.ProductLedgerListActivity;
import com.velvenor.managebuilding.ui.ProductSalesListActivity;
import com.velvenor.managebuilding.ui.ProjectCollectListActivity;
import com.velvenor.managebuilding.ui.ProjectCompareListActivity;
import com.velvenor.managebuilding.ui.ProjectComprehensiveQueryActivity;
import com.velvenor.managebuilding.ui.ProjectContractCountActivity;
import com.velvenor.managebuilding.ui.ProjectDiaryReviewListActivity;
import com.velvenor.managebuilding.ui.ProjectEventsListActivity;
import com.velvenor.managebuilding.ui.ProjectFeeListActivity;
import com.velvenor.managebuilding.ui.ProjectFileListActivity;
import com.velvenor.managebuilding.ui.ProjectInvestmentListActivity;
import com.velvenor.managebuilding.ui.ProjectLedgerListActivity;
import com.velvenor.managebuilding.ui.ProjectListActivity;
import com.velvenor.managebuilding.ui.ProjectMenuActivity;
import com.velvenor.managebuilding.ui.ProjectPersonListActivity;
import com.velvenor.managebuilding.ui.ProjectProcessListActivity;
import com.velvenor.managebuilding.ui.ProjectProcessListFragment;
import com.velvenor.managebuilding.ui.ProjectProcessPublishListActivity;
import com.velvenor.managebuilding.ui.ProjectRecruitmentListActivity;
import com.velvenor.managebuilding.ui.ProjectRecruitmentPublishListActivity;
import com.velvenor.managebuilding.ui.ProjectSignCollectPagerActivity;
import com.velvenor.managebuilding.ui.ProjectSignPagerActivity;
import com.velvenor.managebuilding.ui.ProjectStageActivity;
import com.velvenor.managebuilding.ui.PublishAccnouceListActivity;
import com.velvenor.managebuilding.ui.ReceiptListActicity;
import com.velvenor.managebuilding.ui.ReceiveAddressActivity;
import com.velvenor.managebuilding.ui.RecommendProjectListActivity;
import com.velvenor.managebuilding.ui.RequestPagerActivity;
import com.velvenor.managebuilding.ui.RequisitionListActivity;
import com.velvenor.managebuilding.ui.RetailInListActivity;
import com.velvenor.managebuilding.ui.RetailOutListActivity;
import com.velvenor.managebuilding.ui.SalaryChartActivity;
import com.velvenor.managebuilding.ui.SaleContractChartPagerActivity;
import com.velvenor.managebuilding.ui.SaleOrderListActivity;
import com.velvenor.managebuilding.ui.ScoreApprovalListActivity;
import com.velvenor.managebuilding.ui.ScoreChartPagerActivity;
import com.velvenor.managebuilding.ui.ScoreRankListActivity;
import com.velvenor.managebuilding.ui.SealContractListActivity;
import com.velvenor.managebuilding.ui.SealUseListActivity;
import com.velvenor.managebuilding.ui.ServiceExpirationRemindListActivity;
import com.velvenor.managebuilding.ui.SettingActivity;
import com.velvenor.managebuilding.ui.ShoppingActivity;
import com.velvenor.managebuilding.ui.ShouldGatherPayListActivity;
import com.velvenor.managebuilding.ui.SignFieldActivity;
import com.velvenor.managebuilding.ui.SimpleWebViewActivity;
import com.velvenor.managebuilding.ui.StaffScoreFillListActivity;
import com.velvenor.managebuilding.ui.StageRecordActivity;
import com.velvenor.managebuilding.ui.StageRecordCountActivity;
import com.velvenor.managebuilding.ui.StockMaterialListActivity;
import com.velvenor.managebuilding.ui.StorageChartPagerActivity;
import com.velvenor.managebuilding.ui.TaskCollectDeptListActivity;
import com.velvenor.managebuilding.ui.TaskCollectPagerActivity;
import com.velvenor.managebuilding.ui.TaskListActivity;
import com.velvenor.managebuilding.ui.TodoTaskListPagerActivity;
import com.velvenor.managebuilding.ui.TrainingEnrolmentListActivity;
import com.velvenor.managebuilding.ui.TrueGantActivity;
import com.velvenor.managebuilding.ui.UserGuidePagerActivity;
import com.velvenor.managebuilding.ui.VideoActivity;
import com.velvenor.managebuilding.ui.WebsoketPagerAcyivity;
import com.velvenor.managebuilding.ui.WorkAreaSearchListActivity;
import com.velvenor.managebuilding.ui.WorkProcessListActivity;
import com.velvenor.managebuilding.ui.WorkRequestListActivity;
import com.velvenor.managebuilding.ui.WorkSummaryListActivity;
import com.velvenor.managebuilding.ui.WorkbenchListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every entry point is static. The instance exists only to build the map once and to hold the
 * application Context. The map and the progress dialog are static fields, so every caller in the
 * process shares them.
 */
public class ConfigUtil {
    /**
     * The singleton keeps the application Context of the first Context it is given. The lint
     * suppression covers that static reference.
     */
    @SuppressLint("StaticFieldLeak")
    private static ConfigUtil instance;
    /**
     * Assigned only by the constructor, which runs once, so the map is never rebuilt. It stays
     * null until the first getInstance call, or the first getFunctionObject call with a non-null
     * Context.
     */
    private static HashMap<Integer, FunctionObject> functionMap;
    /**
     * Holds the dialog of the most recent socket connection attempt. connectWebSocket reads it to
     * refuse a new attempt while one is still showing. Each callback of an attempt dismisses
     * whatever dialog this field holds at the moment the callback runs.
     */
    private static ProgressDialog progressDialog;
    /**
     * Holds the application Context, never an Activity, and keeps it for as long as the singleton
     * lives.
     */
    private Context context;

    /**
     * Private, so only getInstance creates the object. The Context must be non-null, because
     * getApplicationContext is called on it directly.
     */
    private ConfigUtil(Context context) {
        // Must come before the map build, because entry 2021 reads its name through this.context
        // rather than through the parameter. Keeping the application Context means the static
        // singleton does not hold on to the Activity that first called it.
        this.context = context.getApplicationContext();
        // Assigns the static map from inside the constructor, so creating the instance and filling
        // the map happen together exactly once.
        functionMap = buildFunctionMap(this.context);
    }

    /**
     * Looks up the entry for a menu id and builds the map on first use. With a null Context it
     * returns a fresh, empty FunctionObject rather than null, so a caller that only tests for null
     * treats the id as available. With a Context it returns null for code 0 and for any id with no
     * entry. Example: 2016 returns the stored entry, while an id that no entry uses returns null.
     */
    public static FunctionObject getFunctionObject(Context context, int code) {
        FunctionObject functionObject;
        if (context == null) {
            functionObject = new FunctionObject();
        } else {
            // getInstance is called only because it fills functionMap as a side effect. Its return
            // value is dropped.
            if (functionMap == null) {
                getInstance(context);
            }

            // The int is boxed to an Integer key, and a miss gives null.
            functionObject = functionMap.get(code);
            // Code 0 is refused even if an entry had it, because openMenu treats 0 as an alias
            // that did not parse.
            functionObject = (code == 0 || functionObject == null) ? null : functionObject;
        }


        return functionObject;
    }

    /**
     * Creates the single instance on first call. The application Context of the Context given
     * first is the one kept, and the one every map Intent is built with. Later calls ignore their argument and return the same
     * instance.
     */
    public static ConfigUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigUtil(context);
        }

        return instance;
    }

    /**
     * Lets code open a screen by its number alone. The id becomes a decimal string in a new
     * GuideMenu, and openMenu parses that string back. The lookup, the profile check and the
     * dispatch therefore match those for a tapped menu item.
     */
    public static void openMenuById(BaseVolleyActivity activity, int menuId) {
        openMenu(activity, new GuideMenu(null, String.valueOf(menuId)));
    }

    /**
     * Entry point for a menu tap. It ignores null arguments silently, and likewise any alias that
     * does not parse to a non-zero int. It shows a toast for ids with no map entry. Otherwise it
     * stores the alias and role flag, then picks the socket flow, the profile check or direct
     * dispatch.
     */
    public static void openMenu(BaseVolleyActivity activity, GuideMenu item) {
        if (activity == null || item == null)
            return;
        String roleTypeFlag = item.getRoleTypeFlag();
        String alias = item.getAlias();
        // A missing or non-numeric alias gives 0, and the call then ends with no message. Example:
        // alias "3001" gives 3001, and alias "abc" gives 0.
        int menuId = MyStringUtil.parseIntOr(alias, 0);
        if (menuId == 0) {
            return;
        }
        // Passing the activity as the Context means this call also builds the map if nothing has
        // built it yet. Entries with no Intent, such as 3010, still count as present here, so they
        // get past the toast.
        FunctionObject object = getFunctionObject(activity, menuId);
        if (object == null) {
            ToastUtil.showResToast(R.string.opening_feature);
            return;
        }
        // Both values are stored before any screen starts, so the screen that opens next can read
        // the alias and role flag of the menu that opened it.
        BaseVolleyActivity.setAlias(alias);
        BaseVolleyActivity.setRoleTypeFlag(roleTypeFlag);
        // The role flag is also written to the current user object, so code that reads it from
        // there sees the same value as BaseVolleyActivity.
        CurrentUser.newInstance(activity).setRoleTypeFlag(roleTypeFlag);
        // Id 125 never reaches dispatchMenu. It first fetches a token and opens the socket, and
        // the forum screen starts only after the socket reports success. Its map entry is still
        // needed so that the lookup above does not reject it.
        if (125 == menuId) {
            connectWebSocket(activity);
        } else {
            // These menus are only available once the personal profile has been verified
            if (menuId == 3035 || menuId == 3001
                    || menuId == 3031 || menuId == 3046 || menuId == 3007) {
                // The cached user is checked first, so a profile already published dispatches at
                // once with no network call. A missing cache, or any other status, leads to a
                // fresh load. The compare trims and ignores case, so " Publish " passes.
                SysUser sysUser = SysUserUtil.getSysUser();
                if (sysUser == null || !MyStringUtil.equalsTrimmedIgnoreCase("publish", sysUser.getIdcardDataStatus())) {
                    // The method returns right after this call, because any dispatch now happens
                    // later, from the load callback.
                    checkProfileThenDispatch(activity, item);
                    return;
                }
            }
            // Reached for every id other than 125 that is not gated, and for a gated id whose
            // cached profile is published.
            dispatchMenu(activity, item);
        }
    }

    /**
     * Launches the screen for a menu item. It parses the id from the alias again because the
     * deferred call from checkProfileThenDispatch passes only the item. Ids 2020, 2039 and 3045
     * get params built here, and 3010 runs the update check. Every other id uses its map entry,
     * and an id with no entry does nothing, with no toast.
     */
    private static void dispatchMenu(BaseVolleyActivity activity, GuideMenu item) {
        String alias = item.getAlias();
        int menuId = MyStringUtil.parseIntOr(alias, 0);
        if (menuId == 2020) {
            // 2020 builds its params from the menu item's resource name and replace ids. The fixed
            // params stored for 2020 in the map are therefore not read on this path.
            BaseVolleyActivity.newInstance(activity, BusinessRecordListActivity.class, BusinessRecordListActivity.projectParams(item.getResName(), item.getReplaceIds(), true, null, null, false), 0);
        } else if (menuId == 2039) {
            // 2039 also builds its params from the item, and passes the alias itself as the third
            // argument.
            BaseVolleyActivity.newInstance(activity, BusinessRecordTypeListActivity.class, BusinessRecordTypeListActivity.newParams(item.getResName(), item.getReplaceIds(), alias, null, null), 0);
        } else if (menuId == 3045) {
            // 3045 builds a new tree node on each tap, with a fixed name and custom attribute, and
            // hands it to BusinessRecordListActivity through nodeParams.
            ZTreeNode node = new ZTreeNode();
            String name = "工程竣工验收报告";
            node.setName(name);
            node.setCustomAttrs("resultGCYSD");
            BaseVolleyActivity.newInstance(activity, BusinessRecordListActivity.class, BusinessRecordListActivity.nodeParams(node, false, "", ""), 0);
        } else if (MyStringUtil.equalsTrimmed("3010", alias)) {
            // Passes the fragment currently in fragment_container. findFragmentById gives null
            // when that container holds no fragment.
            UpdateUtil.checkUpdate(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container), true);
        } else {
            // getInstance returns the existing singleton here, since getFunctionObject already
            // built it during openMenu. This holds on both the direct path and the deferred path.
            FunctionObject object = ConfigUtil.getInstance(activity).getFunctionMap().get(menuId);
            if (object != null) {
                Intent intent = object.getIntent();
                // Entries without an Intent open nothing, unless they have a branch of their own
                // above.
                if (intent == null)
                    return;
                // The Intent is the shared instance held in the map, so this extra stays on it for
                // later launches. putExtra replaces the value on each tap, so the extra always
                // carries the current job number.
                if (object.getCode() == 2016) {
                    intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO", CurrentUser.newInstance(activity).getJobNumber());
                }
                // Entries with params launch through BaseVolleyActivity.newInstance, using the
                // entry's activity class and params. The stored Intent and its extras are used
                // only if that call throws. Example: 402 and 403 both open
                // OrderContractListActivity, and only the from value in their params differs.
                if (object.getParams() != null) {
                    try {
                        BaseVolleyActivity.newInstance(activity, object.getActivityClassName(), object.getParams(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Fallback launch using the stored Intent, without the params.
                        activity.startActivity(intent);
                    }
                } else {
                    // Entries with no params, such as 22 and 2002, depend on the extras put on the
                    // Intent when the map was built.
                    activity.startActivity(intent);
                }
                // Runs after either launch path, but only when the entry has an Intent, since a
                // null Intent returned earlier.
                object.excuteDynamic(activity);
                object.setSharedPreference(activity);
            }
        }
    }

    /**
     * Reloads the current user by job number behind a loading dialog, then acts on the identity
     * status. An empty status, "new" or "newback" opens PersonalInfoNewActivity with type 3.
     * "submit" only shows a toast, and "publish" dispatches the original item. A failed load shows
     * a toast, and any other status does nothing.
     */
    private static void checkProfileThenDispatch(final BaseVolleyActivity activity, final GuideMenu item) {
        DialogUtil.showLoadingDialog(activity, activity.getString(R.string.loading_personasl_message));
        SysUserUtil.loadSysUser(activity, CurrentUser.newInstance(activity).getJobNumber(), new SysUserUtil.Callback() {
            @Override
            public void onResult(boolean isSuccess, SysUser sysUser) {
                // Hidden before anything else, so the dialog closes whatever the outcome.
                DialogUtil.hideLoading(activity);
                if (!isSuccess) {
                    ToastUtil.showResToast(R.string.load_fail);
                } else {
                    String status = sysUser.getIdcardDataStatus();
                    // Every compare trims and ignores case, so " NEW " counts as new. An empty or
                    // null-text status is grouped with new, so a user who has never filled in the
                    // profile is sent to fill it in.
                    if (MyStringUtil.isEmptyOrNullText(status) || MyStringUtil.equalsTrimmedIgnoreCase("new", status)
                            || MyStringUtil.equalsTrimmedIgnoreCase("newback", status)) {
                        ToastUtil.showToast("请完善个人信息认证");
                        // Passes type 3 here, while map entry 3000 opens the same activity with
                        // type 1.
                        BaseVolleyActivity.newInstance(activity, PersonalInfoNewActivity.class, new BaseParams().setType(3), 0);
                    } else if (MyStringUtil.equalsTrimmedIgnoreCase("submit", status)) {
                        ToastUtil.showToast("个人信息审核中");
                    } else if (MyStringUtil.equalsTrimmedIgnoreCase("publish", status)) {
                        // Calls dispatchMenu directly instead of openMenu, so the lookup and the
                        // alias and role-flag writes done before the load are not repeated.
                        dispatchMenu(activity, item);
                    }
                }
            }
        });
    }

    /**
     * Returns the static map itself, not a copy. Changes made through it, such as the extra added
     * to the Intent for 2016, show up in every later lookup.
     */
    public HashMap<Integer, FunctionObject> getFunctionMap() {
        return functionMap;
    }

    /**
     * Builds every entry in a fixed order, then keys each one by its code. Names come from
     * literals or from string resources resolved at this point, so they keep the locale in effect
     * at the first build. Each Intent targets a concrete activity through the given Context, which
     * is the application Context.
     */
    private HashMap<Integer, FunctionObject> buildFunctionMap(Context context) {
        HashMap<Integer, FunctionObject> map = new HashMap<>();
        ArrayList<FunctionObject> functionList = new ArrayList<>();
        FunctionObject currentFunction;

        // The leading number is the menu id that openMenu and dispatchMenu look the entry up by.
        currentFunction = new FunctionObject(5, "设置", new Intent(context, SettingActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(11, "外勤签到", new Intent(context, SignFieldActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(12, "考勤申请", new Intent(context, RequisitionListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(13, "考勤汇总", new Intent(context, AttendanceSummaryListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(14, "月考勤查询", new Intent(context, MonthAttendanceListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(138, "客户汇总查询", new Intent(context, CustomerCompositeListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(139, "员工档案信息", new Intent(context, PersonalRecordActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(15, "考勤申请单汇总查询", new Intent(context, AttendanceSummaryQueryListActivity.class));
        functionList.add(currentFunction);

        // TaskListActivity gets a menu id extra of 1. This entry has no params, so the extra
        // reaches the screen through the stored Intent.
        currentFunction = new FunctionObject(22, context.getString(R.string.personal_affairs), new Intent(context, TaskListActivity.class).putExtra("com.velvenor.managebuilding.Fragment.MENU_ID", 1));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(23, "我的请求与办结", new Intent(context, RequestPagerActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(32, "委派任务", new Intent(context, DelegateTaskActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(33, "计划审批", new Intent(context, PlanApproveActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(34, context.getString(R.string.personal_tas_collect), new Intent(context, TaskCollectPagerActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(35, context.getString(R.string.department_tas_collect), new Intent(context, TaskCollectDeptListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(41, "产品台账", new Intent(context, ProductLedgerListActivity.class));
        functionList.add(currentFunction);

        // 42 and 50 open the same customer list. The code in their params, "formal" here and
        // "disposition" for 50, is what tells them apart.
        currentFunction = new FunctionObject(42, 42, "客户名录", new Intent(context, CustomerListActivity.class), context.getString(R.string.customer_str), new BaseParams().setCode("formal"));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(43, "产品实销数据列表", new Intent(context, ProductSalesListActivity.class), context.getString(R.string.product_sales));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(44, "产品开发费用列表", new Intent(context, ProductDevelopListActivity.class), context.getString(R.string.product_development_expenses));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(45, 10, "诉求处理", new Intent(context, CustomerProblemListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(46, "客户通讯录", new Intent(context, CustomerAddressBookActivity.class));
        functionList.add(currentFunction);

        // An empty BaseParams is still non-null, so this entry launches through newInstance rather
        // than through its bare Intent.
        currentFunction = new FunctionObject(47, 9, "客户拜访提醒", new Intent(context, CustomerVisitHintListActivity.class), new BaseParams());
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(48, "客户往来查看", new Intent(context, CustomerContactPagerActivity.class), new BaseParams());
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(301, "销售合同统计", new Intent(context, SaleContractChartPagerActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(302, "费用支出统计", new Intent(context, ExpensesChartPagerActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(303, "支出类别统计", new Intent(context, ExpensesCategoryChartActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(304, "员工考勤统计", new Intent(context, AttendanceChartActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(305, "员工绩效统计", new Intent(context, ScoreChartPagerActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(306, "部门薪资统计", new Intent(context, SalaryChartActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(307, "意向客户趋势", new Intent(context, CustomerChartActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(309, "出入库统计", new Intent(context, StorageChartPagerActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(310, "产成品统计", new Intent(context, ProductChartPagerActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(49, "名片扫描", new Intent(context, NameCardActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(401, "个人提成结算查询", new Intent(context, PersonalCommissionListActivity.class));
        functionList.add(currentFunction);

        // 402, 403, 130 and 129 all open OrderContractListActivity. The only difference between
        // them is the from value, one of four constants taken from OrderContractDetailFragment.
        currentFunction = new FunctionObject(402, "销售订单查询", new Intent(context, OrderContractListActivity.class), new BaseParams().setFrom(OrderContractDetailFragment.saleOrderFrom));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(403, "采购订单查询", new Intent(context, OrderContractListActivity.class), new BaseParams().setFrom(OrderContractDetailFragment.purchaseOrderFrom));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(130, "采购订货单查询", new Intent(context, OrderContractListActivity.class), new BaseParams().setFrom(OrderContractDetailFragment.purchaseDeliveryFrom));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(129, "销售订货单查询", new Intent(context, OrderContractListActivity.class), new BaseParams().setFrom(OrderContractDetailFragment.saleDeliveryFrom));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(50, 50, "意向客户", new Intent(context, CustomerListActivity.class), context.getString(R.string.customer_str), new BaseParams().setCode("disposition"));
        functionList.add(currentFunction);

        // 51 and 132 both open EmployeeLoanActivity, and only from differs: 2 here and 1 for 132.
        currentFunction = new FunctionObject(51, "个人财务列表", new Intent(context, EmployeeLoanActivity.class), new BaseParams().setFrom(2));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(52, "部门收入支出汇总列表", new Intent(context, DepartmentCollectActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(137, "费用提前申报", new Intent(context, FeeAdvanceListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(61, "企业通讯录", new Intent(context, PhoneNumberActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(62, 1, "我的消息", new Intent(context, MessagePagerActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(63, "企业交流论坛", new Intent(context, CompanyForumTypeActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(64, "知识公文查阅", new Intent(context, KnowledgeAnnounceInfoActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(65, "发布企业公告", new Intent(context, PublishAccnouceListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(66, "日常办公协作", new Intent(context, WorkRequestListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(67, "车辆使用情况登记", new Intent(context, CarUsedListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(68, "公司大事记", new Intent(context, CompanyEventsListActivity.class), new BaseParams().setFrom(1));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(69, "工作日程管理", new Intent(context, PlanManageListActivity.class));
        functionList.add(currentFunction);

        // 610 takes its code, name and remark from string resources rather than literals, unlike
        // the other RetailOutListActivity entries 81, 122, 87 and 88.
        currentFunction = new FunctionObject(610, MyStringUtil.getStringById(R.string.sales_order_fill), new Intent(context, RetailOutListActivity.class), new BaseParams().setCode(MyStringUtil.getStringById(R.string.sales_order_code))
                .setName(MyStringUtil.getStringById(R.string.sales_order_fill)).setRemark(MyStringUtil.getStringById(R.string.sales_order_service)).setFrom(1));
        functionList.add(currentFunction);

        // 611, 127, 801 and 128 all open SaleOrderListActivity. 611 and 127 use from 1, and 801
        // and 128 use from 2. 127 and 128 also set codes "5" and "4".
        currentFunction = new FunctionObject(611, "采购订单填报", new Intent(context, SaleOrderListActivity.class), new BaseParams().setFrom(1));
        functionList.add(currentFunction);

        // 612 opens the same product ledger screen as entry 41. 41 has no params, so it starts by
        // Intent, while 612 starts through newInstance with from 1.
        currentFunction = new FunctionObject(612, MyStringUtil.getStringById(R.string.sales_statements), new Intent(context, ProductLedgerListActivity.class), new BaseParams().setFrom(1));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(613, MyStringUtil.getStringById(R.string.wholesale_in), new Intent(context, RetailInListActivity.class), new BaseParams().setCode(MyStringUtil.getStringById(R.string.wholesale_in_code))
                .setName(MyStringUtil.getStringById(R.string.wholesale_in)).setRemark(MyStringUtil.getStringById(R.string.wholesale_in_service)));
        functionList.add(currentFunction);

        // 614 and 86 both open StockMaterialListActivity, but only 614 has params, so only 614
        // goes through newInstance.
        currentFunction = new FunctionObject(614, MyStringUtil.getStringById(R.string.material_query), new Intent(context, StockMaterialListActivity.class), new BaseParams().setFrom(1));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(127, "采购订货单", new Intent(context, SaleOrderListActivity.class), new BaseParams().setFrom(1).setCode("5"));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(71, "应收应付查询", new Intent(context, ShouldGatherPayListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(72, "合同开票", new Intent(context, ReceiptListActicity.class));
        functionList.add(currentFunction);

        // 81 and 122 pass the same code and remark and differ in name and in from, 4 against 5. 87
        // and 88 below use other codes, with from 2 and 3.
        currentFunction = new FunctionObject(81, "销售订单填报", new Intent(context, RetailOutListActivity.class), new BaseParams()
                .setCode("-DJLB-OUT-XSDDCK").setName("销售订单填报").setRemark("outBill_SaleOrder").setFrom(4));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(122, "销售订单查询", new Intent(context, RetailOutListActivity.class), new BaseParams()
                .setCode("-DJLB-OUT-XSDDCK").setName("销售订单查询").setRemark("outBill_SaleOrder").setFrom(5));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(82, "配送发货管理", new Intent(context, DeliveryListActicity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(85, "出入库汇总查询", new Intent(context, OrderSaleCollectActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(86, "库存物料查询", new Intent(context, StockMaterialListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(87, "零售出库", new Intent(context, RetailOutListActivity.class), new BaseParams()
                .setCode("-DJLB-OUT-LSCK").setName("零售出库").setRemark("outBill_Sale").setFrom(2));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(88, "物料生产出库", new Intent(context, RetailOutListActivity.class), new BaseParams()
                .setCode("-DJLB-OUT-WLCK").setName("物料生产出库").setRemark("outBill_Material").setFrom(3));
        functionList.add(currentFunction);

        // 89 sets no from value, which matches 613 but differs from every RetailOutListActivity
        // entry.
        currentFunction = new FunctionObject(89, "零购入库申请", new Intent(context, RetailInListActivity.class), new BaseParams()
                .setCode("-DJLB-IN-LGRK").setName("零购入库申请").setRemark("inBill_LG"));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(801, "销售订单登记", new Intent(context, SaleOrderListActivity.class), new BaseParams().setFrom(2));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(128, "销售订货单", new Intent(context, SaleOrderListActivity.class), new BaseParams().setFrom(2).setCode("4"));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(91, "项目进度登记", new Intent(context, ProjectStageActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(92, "项目查询统计", new Intent(context, ProjectCollectListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(93, "视频监控中心", new Intent(context, MonitorListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(95, "劳务人员考勤打卡", new Intent(context, ProjectSignPagerActivity.class));
        functionList.add(currentFunction);

        // 96 and 117 both open ProjectListActivity, with from 4 and 5 respectively.
        currentFunction = new FunctionObject(96, "项目费用综合查询", new Intent(context, ProjectListActivity.class), new BaseParams().setFrom(4));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(97, "劳务人员考勤汇总", new Intent(context, ProjectSignCollectPagerActivity.class));
        functionList.add(currentFunction);

        // dispatchMenu handles 2020, 2039 and 3045 in their own branches, with params built at tap
        // time. For a menu tap, these three entries only let the lookup in openMenu succeed, and
        // the params stored here are not read.
        currentFunction = new FunctionObject(2020, "测试业务单.", new Intent(context, BusinessRecordListActivity.class),
                BusinessRecordListActivity.projectParams("测试业务单.", "wisdomBQHYJL", true, null, null, false));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2039, "测试业务单类别", new Intent(context, BusinessRecordTypeListActivity.class), BusinessRecordTypeListActivity.newParams("业务单类别", "alias", "code", null, null));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3045, "工程竣工验收报告", new Intent(context, BusinessRecordListActivity.class), BusinessRecordListActivity.nodeParams(new ZTreeNode(), false, "", ""));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(101, "奖惩积分填报", new Intent(context, StaffScoreFillListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(102, "奖惩积分查询", new Intent(context, PersonalScoreListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(121, "奖惩积分排名", new Intent(context, ScoreRankListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(105, 6, "奖惩积分审批", new Intent(context, ScoreApprovalListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(110, context.getString(R.string.attendance_query), new Intent(context, AttendancePagerActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(111, 2, "待办事宜", new Intent(context, TodoTaskListPagerActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(112, 5, "工作任务", new Intent(context, WorkProcessListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(113, 4, "最新公告", new Intent(context, LaTestAnnounceMentActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(114, "项目台账登记", new Intent(context, ProjectLedgerListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(115, "客户需求与往来", new Intent(context, CustomerNeedListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(118, "车辆使用申请", new Intent(context, CarUsedApplyListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(120, "采购申请", new Intent(context, BuyApplyListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(119, "企业证章使用申请", new Intent(context, SealUseListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2001, "呼叫服务", new Intent(context, AppointmentOrderListActivity.class));
        functionList.add(currentFunction);

        // 2002 and 2003 open the same service screen and differ only in the title extra. They have
        // no params, so that extra arrives through the stored Intent.
        currentFunction = new FunctionObject(2002, "农机服务", new Intent(context, AgricultureServiceActivity.class).putExtra(AgricultureServiceFragment.extraTitle, context.getString(R.string.service_of_agricultural_machinery)));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2003, "农技服务", new Intent(context, AgricultureServiceActivity.class).putExtra(AgricultureServiceFragment.extraTitle, context.getString(R.string.agricultural_services)));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2004, "最新资讯", new Intent(context, KnowledgeBasePagerActivity.class), new BaseParams());
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2005, "公共服务消息", new Intent(context, CommonMessageListActivity.class));
        functionList.add(currentFunction);

        // 2006 and 2007 both open AgricultureGroomListActivity and differ only in the type extra,
        // "22" against "11", carried by the stored Intent.
        currentFunction = new FunctionObject(2006, "观光农业认养", new Intent(context, AgricultureGroomListActivity.class).putExtra("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_TYPE", "22"));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2007, "农资交易中心", new Intent(context, AgricultureGroomListActivity.class).putExtra("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_TYPE", "11"));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2008, "发现", new Intent(context, FinanceFindListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2009, "设备在线租赁", new Intent(context, LeaseOrderListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2010, "用户问题反馈", new Intent(context, CustomerProblemBackActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2011, "作业任务", new Intent(context, LocaleWorkQueryCountListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2012, "接单服务", new Intent(context, OnlineReceiveOrderListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2013, "地块库", new Intent(context, WorkAreaSearchListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2014, "支付中心", new Intent(context, PayMoneyLogPagerActivity.class));
        functionList.add(currentFunction);

        // SimpleWebViewParams carries a page path relative to the server. 2015 sets
        // setLoadLocationUrl, while 2027, 3025 and 3026 set setLoadUrl and setShowLoadingDialog
        // instead.
        currentFunction = new FunctionObject(2015, "高清地图", new Intent(context, SimpleWebViewActivity.class),
                new SimpleWebViewParams().setUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/hdMap.ht").setRefreshButton(true).setLoadLocationUrl(true));
        functionList.add(currentFunction);

        // dispatchMenu adds the current job number to this Intent on each tap. The map is built
        // once, but the current user is read every time the menu opens.
        currentFunction = new FunctionObject(2016, "收藏圈", new Intent(context, AgriculturalMyCollectListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2017, "朋友圈", new Intent(context, AgriculturalMyCircleListActivity.class));
        functionList.add(currentFunction);

        // The video address is resolved through ApiConst once, when the map is built, and not on
        // each launch.
        currentFunction = new FunctionObject(2018, "视频播放", new Intent(context, VideoActivity.class).putExtra("com.velvenor.palmstudysystem.ui.EXTRA_VIDEO_URL", ApiConst.getImageUrl("WeiJiaIntroduction.mp4")));
        functionList.add(currentFunction);

        // Uses this.context, which the constructor assigns before calling this method. The
        // parameter holds the same application Context.
        currentFunction = new FunctionObject(2021, this.context.getString(R.string.grain_card), new Intent(context, GrainCardListActivity.class), new BaseParams());
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2023, "用户合同", new Intent(context, SealContractListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2025, "无人机设备", new Intent(context, PlanListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2026, "用户支付中心", new Intent(context, PayMoneyLogListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(2027, "易农统计", new Intent(context, SimpleWebViewActivity.class),
                new SimpleWebViewParams().setUrl("/mobileview/imsifwj/wjDataSummary.ht").setRefreshButton(true).setShowLoadingDialog(true).setLoadUrl(true));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(94, "潜在项目往来跟进", new Intent(context, PotentialProjectListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(126, "潜在项目台账", new Intent(context, PProjectLedgerListActivity.class));
        functionList.add(currentFunction);

        // Present only so that openMenu's lookup accepts 125. The tap itself goes to
        // connectWebSocket, which starts this same activity after the socket connects.
        currentFunction = new FunctionObject(125, "消息论坛", new Intent(context, WebsoketPagerAcyivity.class));
        functionList.add(currentFunction);

        // 135 and 136 open the same feedback screen with no params or extras, so a tap on either
        // one launches the same thing.
        currentFunction = new FunctionObject(135, "员工意见反馈", new Intent(context, EmployeeFeedbackAcyivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(136, "企业意见反馈", new Intent(context, EmployeeFeedbackAcyivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(140, "培训报名", new Intent(context, TrainingEnrolmentListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(132, "员工借款", new Intent(context, EmployeeLoanActivity.class), new BaseParams().setFrom(1));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(133, "个人月工资自查", new Intent(context, EmployeeWageListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(117, "项目合同查询", new Intent(context, ProjectListActivity.class), new BaseParams().setFrom(5));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(143, "知识中心", new Intent(context, KnowledgeCenterActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(141, "企业微博", new Intent(context, CompanyWeiboActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(142, "项目看板", new Intent(context, ProjectComprehensiveQueryActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(144, "项目工程日志登记", new Intent(context, StageRecordActivity.class), new BaseParams().setFrom(1));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(145, "项目大事记", new Intent(context, ProjectEventsListActivity.class), new BaseParams().setFrom(1));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(146, "项目工程日志汇总", new Intent(context, StageRecordCountActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(147, "项目合同", new Intent(context, ProjectContractCountActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(149, context.getString(R.string.work_brief_register), new Intent(context, WorkSummaryListActivity.class));
        functionList.add(currentFunction);

        // 150 opens the same list as 149, but adds read-only params. 149 therefore launches by
        // Intent, and 150 through newInstance.
        currentFunction = new FunctionObject(150, context.getString(R.string.work_brief), new Intent(context, WorkSummaryListActivity.class), new BaseParams().setReadOnly(true));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(151, context.getString(R.string.project_cost), new Intent(context, ProjectFeeListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(152, context.getString(R.string.subscription_service_expiration), new Intent(context, ServiceExpirationRemindListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(153, context.getString(R.string.qualification_certificates_follow_up), new Intent(context, FollowUpListActivity.class));
        functionList.add(currentFunction);

        // 3001 is one of five ids, with 3007, 3031, 3035 and 3046, that openMenu holds back until
        // the identity profile is published.
        currentFunction = new FunctionObject(3001, context.getString(R.string.worker_order_label), new Intent(context, LaborerListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3002, context.getString(R.string.project), new Intent(context, ProjectMenuActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3003, context.getString(R.string.personal), new Intent(context, PersonMenuActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3009, context.getString(R.string.menu_account_log), new Intent(context, AccountLogListActivity.class));
        functionList.add(currentFunction);

        // With no Intent, this entry only lets openMenu's lookup succeed. dispatchMenu runs the
        // update check for 3010 in its own branch.
        currentFunction = new FunctionObject(3010, context.getString(R.string.menu_check_update), null);
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3011, context.getString(R.string.menu_user_guide), new Intent(context, UserGuidePagerActivity.class));
        functionList.add(currentFunction);


        currentFunction = new FunctionObject(3008, context.getString(R.string.menu_my_apply), new Intent(context, MyApplyListActivity.class));
        functionList.add(currentFunction);


        // The 3004, 3036, 3033, 3005, 3006, 3012 and 3047 entries all open MyProjectListActivity.
        // Each one passes a different list-kind string, together with its own title, to
        // MyProjectListFragment.newParams.
        currentFunction = new FunctionObject(3004, context.getString(R.string.menu_join_project), new Intent(context, MyProjectListActivity.class), MyProjectListFragment.newParams("join", context.getString(R.string.menu_join_project), null));
        functionList.add(currentFunction);


        currentFunction = new FunctionObject(3036, context.getString(R.string.menu_work_project), new Intent(context, MyProjectListActivity.class), MyProjectListFragment.newParams("job", context.getString(R.string.menu_work_project), null));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3033, context.getString(R.string.menu_manage_project), new Intent(context, MyProjectListActivity.class), MyProjectListFragment.newParams("manage", context.getString(R.string.menu_manage_project), null));
        functionList.add(currentFunction);


        currentFunction = new FunctionObject(3005, context.getString(R.string.menu_invest_project), new Intent(context, MyProjectListActivity.class), MyProjectListFragment.newParams("invest", context.getString(R.string.menu_invest_project), null));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3006, context.getString(R.string.menu_commission_statement), new Intent(context, MyProjectListActivity.class),
                MyProjectListFragment.newParams("commission", context.getString(R.string.menu_commission_statement), null));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3012, context.getString(R.string.menu_recommend_project), new Intent(context, MyProjectListActivity.class),
                MyProjectListFragment.newParams("recommend", context.getString(R.string.menu_recommend_project), null));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3047, context.getString(R.string.menu_design), new Intent(context, MyProjectListActivity.class),
                MyProjectListFragment.newParams("design", context.getString(R.string.menu_design), null));
        functionList.add(currentFunction);


        // 3000 opens the profile screen with type 1, while checkProfileThenDispatch opens it with
        // type 3.
        currentFunction = new FunctionObject(3000, context.getString(R.string.personal), new Intent(context, PersonalInfoNewActivity.class),
                new BaseParams().setType(1));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3013, context.getString(R.string.menu_to_do_project), new Intent(context, ProjectProcessListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3014, context.getString(R.string.menu_diary_review), new Intent(context, ProjectDiaryReviewListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3015, context.getString(R.string.menu_problem_compare), new Intent(context, ProjectCompareListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3016, context.getString(R.string.menu_expense_apply), new Intent(context, ExpenseApplyListActivity.class));
        functionList.add(currentFunction);



        // 3022 opens the same screen as 3013. It differs through the params from
        // ProjectProcessListFragment.createParams with the flag set to true, so it launches
        // through newInstance, while 3013 starts by Intent.
        currentFunction = new FunctionObject(3022, context.getString(R.string.menu_processed_pro), new Intent(context, ProjectProcessListActivity.class),
                ProjectProcessListFragment.createParams(null, null, true));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3023, context.getString(R.string.apply_check), new Intent(context, ApplyCheckListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3025, context.getString(R.string.menu_contract_query),
                new Intent(context, SimpleWebViewActivity.class),
                new SimpleWebViewParams().setUrl("/mobileview/imsifwj/projectContract_query.ht").setRefreshButton(true).setShowLoadingDialog(true).setLoadUrl(true));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3026, context.getString(R.string.menu_charge_query),
                new Intent(context, SimpleWebViewActivity.class),
                new SimpleWebViewParams().setUrl("/mobileview/imsifwj/projectFee_query.ht").setRefreshButton(true).setShowLoadingDialog(true).setLoadUrl(true));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3027, context.getString(R.string.customer_service_remind), new Intent(context, CustomerServiceRemindListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3027, context.getString(R.string.customer_service_remind), new Intent(context, CustomerServiceRemindListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3028, context.getString(R.string.customer_problem_back), new Intent(context, CustomerProblemRegistListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3029, context.getString(R.string.menu_project_file), new Intent(context, ProjectFileListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3030, context.getString(R.string.menu_project_person), new Intent(context, ProjectPersonListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3031,
                context.getString(R.string.menu_recruitment),
                new Intent(context, ProjectRecruitmentListActivity.class), new BaseParams().setFrom(1));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3032,
                context.getString(R.string.menu_recruitment_issue),
                new Intent(context, ProjectRecruitmentPublishListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3034,
                context.getString(R.string.menu_issue_to_do_project),
                new Intent(context, ProjectProcessPublishListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3035, context.getString(R.string.invite_tender), new Intent(context, ProjectInvestmentListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3020, context.getString(R.string.shopping), new Intent(context, ShoppingActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3007, context.getString(R.string.my_shop), new Intent(context, MyshopActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3017, context.getString(R.string.receive_address), new Intent(context, ReceiveAddressActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3037, context.getString(R.string.info_publish), new Intent(context, InfoPublishPagerActivity.class));
        functionList.add(currentFunction);

        // The Intent comes from MyUtils.buildDialIntent rather than naming an activity class. The
        // entry has no params, so it launches as that bare Intent.
        currentFunction = new FunctionObject(3038, context.getString(R.string.service_phone), MyUtils.buildDialIntent(context, "000-55500000"));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3039, context.getString(R.string.menu_expert), new Intent(context, KnowledgeBaseListActivity.class), new BaseParams().setCode("99"));
        functionList.add(currentFunction);

        // 3032 and 3040 both open ProjectRecruitmentPublishListActivity. 3040 adds from 4, so it
        // launches through newInstance, while 3032 starts by Intent.
        currentFunction = new FunctionObject(3040, context.getString(R.string.menu_expert_call), new Intent(context, ProjectRecruitmentPublishListActivity.class), new BaseParams().setFrom(4));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3041, context.getString(R.string.my_settlement), new Intent(context, MySettlementListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3042, context.getString(R.string.pay_cost), new Intent(context, PaymentActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3043, context.getString(R.string.design_material_check),
                new Intent(context, MaterialDetailListActivity.class),
                MaterialDetailListFragment.newParams(null, null, true));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3049, "我的收益", new Intent(context, EarningsActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3048, "横道图", new Intent(context, TrueGantActivity.class));
        functionList.add(currentFunction);

        // 3050 opens BusinessRecordListActivity with no params. It therefore starts by its bare
        // Intent and gets none of the project or node params that 2020 and 3045 receive.
        currentFunction = new FunctionObject(3050, "我的设计", new Intent(context, BusinessRecordListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3046, context.getString(R.string.recommend_project), new Intent(context, RecommendProjectListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3052, context.getString(R.string.label_workbench), new Intent(context, WorkbenchListActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3053, context.getString(R.string.title_scan_bar_code), new Intent(context, MyCaptureActivity.class));
        functionList.add(currentFunction);

        currentFunction = new FunctionObject(3054, context.getString(R.string.title_activity_my_invite_code), new Intent(context, MyInviteCodeDetailActivity.class));
        functionList.add(currentFunction);

        // Each entry is keyed by its own getCode value. When two entries share a code, the later
        // put replaces the earlier one, so list order decides which entry is kept.
        for (FunctionObject functionObject : functionList) {
            map.put(functionObject.getCode(), functionObject);
        }
        return map;
    }


    /**
     * Fetches a token and starts the socket behind a progress dialog, and opens
     * WebsoketPagerAcyivity only once the socket reports success. It stops early with a toast when
     * there is no network. It stops silently when an earlier attempt's dialog is still showing.
     */
    private static void connectWebSocket(final BaseVolleyActivity activity) {
        // Created on the calling thread, so the runnables posted to it run on that thread's
        // looper. The toasts and the dialog message update go through it.
        final Handler handler = new Handler();
        if (!MyUtils.isNetworkAvailable(activity)) {
            ToastUtil.showResToast(R.string.text_network_error);
            return;
        }
        // Stops a second tap from starting a second request while the first dialog is up.
        // Cancelling the dialog with back lifts this guard, but the request already sent goes on.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // The new dialog replaces the static reference, so callbacks from an earlier, cancelled
        // attempt now dismiss this one.
        progressDialog = createProgressDialog(activity, "正在连接服务器...");
        // The token request carries an empty parameter map. volleyPost hands the result to the
        // callback below.
        String url = ApiConst.buildUrl("/platform/system/JWTAuthCenter/getToken.ht");
        activity.volleyPost(url, new HashMap<String, String>(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // A network error only closes the dialog, and no toast is shown.
                progressDialog.dismiss();
            }

            @Override
            public void onVolleyResponse(String response) {
                // Gson returns null for an empty body, and a null token takes the failure branch
                // below.
                ToKen token = new Gson().fromJson(response, ToKen.class);
                if (token != null) {
                    // The manager gets the activity, the token and true. Its four callbacks below
                    // move the dialog through connecting, logging in and the final result.
                    WebSoketManger.newInstance(activity, token.getToken(), true).setCallback(new WebSoketManger.Callback() {
                        @Override
                        public void onWebSocketInited() {
                            // Only the message text changes. The same dialog stays up until a
                            // later callback dismisses it.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setMessage("登录中...");
                                }
                            });
                        }

                        @Override
                        public void onWebSocketOff() {
                            // The off and failed callbacks both close the dialog and post a toast,
                            // leaving the next attempt to a new tap. Nothing here retries.
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast("与服务器断开连接,点击重试");
                                }
                            });
                        }

                        @Override
                        public void onWebSocketFaild() {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast("登录失败,点击重试");
                                }
                            });
                        }

                        @Override
                        public void onWebSocketSuccess() {
                            // Starts the forum screen straight from the callback, without going
                            // through the handler that the toasts use.
                            progressDialog.dismiss();
                            Intent intent = new Intent(activity, WebsoketPagerAcyivity.class);
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    // A token response that parses to null closes the dialog and shows the same
                    // text as a failed login.
                    progressDialog.dismiss();
                    ToastUtil.showToast("登录失败,点击重试");
                }
            }
        });
    }

    /**
     * Shows the dialog before returning it, so the caller gets a dialog that is already visible.
     */
    private static ProgressDialog createProgressDialog(BaseVolleyActivity activity, String msg) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage(msg);
        pd.setIndeterminate(true);
        // Touches outside the dialog do not close it. Back still does, because the dialog stays
        // cancelable, and a cancelled dialog no longer blocks new attempts in connectWebSocket.
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(true);
        pd.show();
        return pd;
    }
}
