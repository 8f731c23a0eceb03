package com.velvenor.managebuilding;

import static com.velvenor.managebuilding.CustomersCrmJobsTest.post;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.velvenor.managebuilding.ui.ShouldGatheringListFragment;
import com.velvenor.managebuilding.ui.ShouldPayListFragment;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The finance-expenses jobs: records saved through the app's save URLs are listed by each job's screen. */
public class FinanceExpensesJobsTest extends AppTestBase {
    private static final String INVOICE = "/velvenorUI/projectManagement/standard/project/rProInvoiceRecd/";
    private static final String OUT = "/velvenorUI/inSalesManagement/standard/outManage/";
    private static final String SPENDING = "/velvenorUI/oaManagement/standard/inExpManage/rexpenserestrictedspending/";
    private static final String EXP = "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht";

    static void assertShows(Activity a, String text) {
        boolean ok = idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 8000);
        assertTrue(texts(a.getWindow().getDecorView()), ok);
    }

    /** A declaration filled in through the form's pickers is saved with their values and listed with its date; submitted from its detail, list and detail read 审核中. */
    @Test
    public void advanceExpenseDeclaration() {
        Activity list = openJob(137);
        shadowOf(list).clickMenuItem(4);
        Activity form = next(list);
        ((SingleLineView) form.findViewById(R.id.slv_occurrence_time)).getViewContent().performClick();
        AlertDialog date = (AlertDialog) dialogShowing("请选择时间", 5000);
        ((DatePicker) date.findViewById(R.id.datePicker_dialog)).updateDate(2026, 2, 5);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((SingleLineView) form.findViewById(R.id.slv_expense_category_name)).getViewContent().performClick();
        Activity tree = next(form);
        assertShows(tree, "办公费");
        ListView rows = AttendanceHrJobsTest.findList(tree.getWindow().getDecorView());
        for (int i = 0; i < rows.getChildCount(); i++)
            if (texts(rows.getChildAt(i)).contains("办公费")) rows.getChildAt(i).findViewById(R.id.cb_all).performClick();
        shadowOf(tree).clickMenuItem(R.id.menu_item_choose);
        shadowOf(form).receiveResult(tree.getIntent(), Activity.RESULT_OK, shadowOf(tree).getResultIntent());
        ((SingleLineView) form.findViewById(R.id.slv_personin_charge_name)).getViewContent().performClick();
        Activity picker = next(form);
        assertShows(picker, "G\n管理员\n综合管理部\nZ\n张三\n工程部");
        AttendanceHrJobsTest.clickRowWith(picker, "张三");
        shadowOf(form).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(form).clickMenuItem(2);
        assertTrue(idleUntil(form::isFinishing, 10000));
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        assertShows(list, "办公费");
        assertShows(list, "管理员  | 2026-03-05");
        assertTrue(post(SPENDING + "getListApp.ht", "regStaffId", "A001").contains("\"personinChargeName\":\"张三\""));
        assertShows(list, "草稿");
        AttendanceHrJobsTest.clickRowWith(list, "办公费");
        Activity detail = next(list);
        assertShows(detail, "草稿");
        shadowOf(detail).clickMenuItem(5);
        assertTrue(idleUntil(detail::isFinishing, 10000));
        shadowOf(list).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        assertShows(list, "审核中");
        assertTrue(post("/platform/mobile/mobileTask/pendingMatters.ht").contains("\"subject\":\"办公费-管理员\"")); // its to-do reads its category
        AttendanceHrJobsTest.clickRowWith(list, "办公费");
        assertShows(next(list), "审核中");
    }

    /** An invoice opens from its row; its type comes from the type picker and the save reaches the server. */
    @Test
    public void contractInvoicing() {
        post(INVOICE + "save.ht", "orderType", "contract", "contractName", "一号楼开票", "content", "首期", "contractAmount", "1200", "customerId", "C1");
        // an out-bill saved with no sum (as 81's form saves it), then its lines
        String bill = post(OUT + "rOutappMain/add.ht", "moutbillNo", "CK-72-1", "moutkindCode", "M001-DJLB-OUT-XSDDCK", "sumPrice", "0.0").replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        for (String sum : new String[]{"60", "200"}) post(OUT + "rOutappSub/save.ht", "mainId", bill, "moutsumPrice", sum);
        Activity list = openJob(72);
        assertShows(list, "一号楼开票");
        AttendanceHrJobsTest.clickRowWith(list, "一号楼开票");
        Activity form = next(list);
        assertShows(form, "首期");
        // 合同's bills tab: the picked bill brings the sum of its lines as 合同金额
        ((SingleLineViewNew) form.findViewById(R.id.et_contract_receipt_receiptinfo)).getViewContent().performClick();
        android.content.Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity bills = next(form);
        ListView rows = first(bills.getWindow().getDecorView(), ListView.class);
        View row = rowReading(rows, "CK-72-1");
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        shadowOf(bills).clickMenuItem(R.id.item_save);
        shadowOf(form).receiveResult(request, shadowOf(bills).getResultCode(), shadowOf(bills).getResultIntent());
        assertTrue(idleUntil(() -> "260.0".equals(((SingleLineViewNew) form.findViewById(R.id.et_contract_account_receiptinfo)).getTextContent()), 5000));
        ((SingleLineView) form.findViewById(R.id.suv_receiptType_receiptinfo)).getViewContent().performClick();
        ListView types = ((AlertDialog) dialogShowing("增值税普通发票", 5000)).getListView();
        for (int i = 0; i < types.getChildCount(); i++)
            if (texts(types.getChildAt(i)).contains("增值税普通发票")) types.performItemClick(types.getChildAt(i), i, 0);
        assertShows(form, "增值税普通发票");
        shadowOf(form).clickMenuItem(R.id.menu_item_upload);
        assertTrue(idleUntil(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertTrue(post(INVOICE + "getByQuery.ht").matches("(?s).*\"invoiceType\":\"[^\"]+\".*"));
    }

    @Test
    public void departmentIncomeExpenseSummary() {
        post(EXP, "certificateNo", "BX-52", "expenseDesc", "部门报销", "applicantName", "管理员", "dataStatus", "checkPass",
                "applyTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), "usedDeptCode", "D01");
        Activity summary = openJob(52);
        assertShows(summary, "部门报销");
        assertTrue("查询".equals(AttendanceHrJobsTest.menu(summary))); // the search form shows on the bar; the hidden item is the one ahead of it
        shadowOf(summary).clickMenuItem(R.id.menu_item_search);
        Activity search = next(summary);
        View kindsArrow = search.findViewById(R.id.imageView_fragmentDepartmentCollectList_belongContract);
        assertTrue(texts((View) kindsArrow.getParent()).startsWith("单据类型") && kindsArrow.getPaddingTop() > 0); // the arrow beside 单据类型, inset from the next row's
        kindsArrow.performClick();
        assertTrue(next(search) instanceof com.velvenor.managebuilding.ui.TypeListActivity); // opens the document kinds it fills 单据类型 with
        assertFalse(post(EXP.replace("saveInfo", "getTabulateStatistics"), "appDeptCode", "D02").contains("部门报销")); // 工程部 picked: not 综合管理部's
        // 所属合同 offers the approved contracts; a picked one keeps only the documents of it
        String contract = post("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/saveInfo.ht", "json", "{\"contractName\":\"部门合同\",\"dataStatus\":\"checkPass\"}")
                .replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        post(EXP, "expenseDesc", "合同报销", "contractId", contract, "certificateCode", "M001-DJLB-CWZC-CLFYBX", "dataStatus", "checkPass");
        search.findViewById(R.id.imageView_fragmentDepartmentCollectList_certificateNames).performClick();
        assertTrue(dialogShowing("部门合同", 5000) != null);
        String ofContract = post(EXP.replace("saveInfo", "getTabulateStatistics"), "contractId", contract);
        assertTrue(ofContract, ofContract.contains("合同报销") && !ofContract.contains("部门报销"));
    }

    @Test
    public void employeeLoans() {
        post(EXP, "certificateCode", "DJLB-CWZC-YGJKZC", "certificateNo", "JK-001", "expenseDesc", "出差借款", "poutAmount", "300", "inAmount", "0");
        post(EXP, "certificateCode", "M001-DJLB-CWZC-CLFYBX", "certificateNo", "BX-001", "expenseDesc", "差旅报销", "poutAmount", "300", "inAmount", "0");
        post(EXP, "expenseDesc", "无单据类别的申请"); // of neither kind (3016's application): in neither list
        // loans (132) list the loan, personal finance (51) the reimbursement
        Activity loans = openJob(132);
        assertShows(loans, "出差借款");
        assertTrue(!texts(loans.getWindow().getDecorView()).contains("差旅报销"));
        // a new loan is filled from the server's init info, its category picker lists the categories
        shadowOf(loans).clickMenuItem(R.id.action_add);
        ListView kinds = ((AlertDialog) dialogShowing("员工借款申请", 5000)).getListView();
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        Activity form = next(loans);
        assertShows(form, "费用类别\n差旅费"); // the category row under its word (read 单据类别)
        ((SingleLineView) form.findViewById(R.id.fragment_empoyee_loan_category)).getViewContent().performClick();
        assertTrue(dialogShowing("办公费", 5000) != null);
        Activity finance = openJob(51);
        assertShows(finance, "差旅报销");
        assertTrue(!texts(finance.getWindow().getDecorView()).contains("出差借款"));
        // 启动流程 on the saved reimbursement sends its flow key and takes it to 审核中
        AttendanceHrJobsTest.clickRowWith(finance, "差旅报销");
        Activity detail = next(finance);
        shadowOf(detail).clickMenuItem(R.id.menu_item_endprocess);
        ((AlertDialog) dialogShowing("确定要启动流程吗？", 5000)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(detail::isFinishing, 10000));
        shadowOf(finance).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        assertShows(finance, "审核中");
    }

    /** A new loan saved with a payee account but no payee bank keeps the account; a repayment takes an attachment whose name has no dot. */
    @Test
    public void employeeLoanPayeeAndRepaymentAttachment() {
        Activity loans = openJob(132);
        shadowOf(loans).clickMenuItem(R.id.action_add);
        ListView kinds = ((AlertDialog) dialogShowing("员工借款申请", 5000)).getListView();
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        Activity form = next(loans);
        assertShows(form, "费用类别\n差旅费");
        ((SingleLineViewNew) form.findViewById(R.id.fragment_empoyee_loan_poutAmount)).setTextContent("200");
        form.findViewById(R.id.fragment_empoyee_loan_applyPayDate).performClick();
        AlertDialog date = (AlertDialog) dialogShowing("请选择时间", 5000);
        ((DatePicker) date.findViewById(R.id.datePicker_dialog)).updateDate(2099, 0, 5);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((SingleLineViewNew) form.findViewById(R.id.fragment_bpm_does_payeeBank)).setTextContent("");
        ((SingleLineViewNew) form.findViewById(R.id.fragment_bpm_does_payeeAccount)).setTextContent("6222020000001234");
        shadowOf(form).clickMenuItem(R.id.menu_item_confirm);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), idleUntil(form::isFinishing, 10000));
        assertTrue(post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobilePersonExpenseList.ht").contains("\"payeeAccount\":\"6222020000001234\""));
        // 员工还款: a picked file named "receipt" shows under its name
        shadowOf(loans).clickMenuItem(R.id.action_add);
        kinds = ((AlertDialog) dialogShowing("员工借款申请", 5000)).getListView();
        kinds.performItemClick(kinds.getChildAt(1), 1, 0);
        Activity repay = next(loans);
        ((android.support.v4.app.FragmentActivity) repay).getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .onActivityResult(2, Activity.RESULT_OK, new android.content.Intent().putExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT", "/sdcard/Download/receipt"));
        assertTrue("receipt".equals(((android.widget.TextView) repay.findViewById(R.id.text_file_name)).getText().toString()));
    }

    /** A repayment edited from 132: an emptied amount asks for it, and a save with no new file keeps the stored attachment's name. */
    @Test
    public void employeePaymentEditKeepsAttachment() {
        post(EXP, "certificateCode", "M001-DJLB-CWSR-HKSR", "certificateNo", "HK-001", "expenseDesc", "还款一笔", "inAmount", "100", "sumBorrow", "300",
                "dataStatus", "abort", "runId", "0", "fileOriginalName", "收据.pdf", "filePath", "upload/收据.pdf");
        Activity loans = openJob(132);
        AttendanceHrJobsTest.clickRowWith(loans, "还款一笔");
        Activity show = next(loans);
        shadowOf(show).clickMenuItem(R.id.edit_menu_item);
        Activity edit = next(show);
        ((SingleLineViewNew) edit.findViewById(R.id.linview_third)).setTextContent("");
        shadowOf(edit).clickMenuItem(R.id.menu_item_action_save);
        assertTrue("请输入费用金额".equals(ShadowToast.getTextOfLatestToast()));
        ((SingleLineViewNew) edit.findViewById(R.id.linview_third)).setTextContent("120");
        shadowOf(edit).clickMenuItem(R.id.menu_item_action_save);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), idleUntil(edit::isFinishing, 10000));
        String stored = post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobilePersonExpenseList.ht");
        assertTrue(stored, stored.contains("\"inAmount\":\"120\"") && stored.contains("\"fileOriginalName\":\"收据.pdf\""));
    }

    /** After a further page was loaded, a new document's OK reloads the loans from the top: page 1's rows, not page 2's again. */
    @Test
    public void employeeLoansReloadFromTheTop() {
        for (int n = 1; n <= 25; n++) post(EXP, "certificateCode", "M001-DJLB-CWZC-YGJKZC", "applicantId", "A001", "expenseDesc", "批量借款" + n);
        Activity loans = openJob(132);
        com.velvenor.managebuilding.base.BaseListFragment list = secondPageLoaded(loans);
        shadowOf(loans).clickMenuItem(R.id.action_add);
        ListView kinds = ((AlertDialog) dialogShowing("员工借款申请", 5000)).getListView();
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        shadowOf(loans).receiveResult(next(loans).getIntent(), Activity.RESULT_OK, null);
        assertTrue(idleUntil(() -> list.getListAdapter().getCount() == 20, 8000));
    }

    /** A 管理费报销 from 51's add: 0.03 of a loan offset against 0.30 passes the amount check, and the account typed under an empty bank is saved. */
    @Test
    public void manageReimbursementSaves() {
        post(EXP, "certificateCode", "DJLB-CWZC-YGJKZC", "certificateNo", "JK-051", "applicantId", "A001", "poutAmount", "100", "inAmount", "0");
        Activity finance = openJob(51);
        shadowOf(finance).clickMenuItem(R.id.action_add);
        ListView kinds = ((AlertDialog) dialogShowing("管理费报销", 5000)).getListView();
        View kind = rowReading(kinds, "管理费报销");
        kinds.performItemClick(kind, kinds.getPositionForView(kind), 0);
        Activity form = next(finance);
        assertTrue(idleUntil(() -> "100.0".equals(((SingleLineViewNew) form.findViewById(R.id.viewDate)).getTextContent()), 8000));
        form.findViewById(R.id.rbOffset).performClick();
        ((SingleLineViewNew) form.findViewById(R.id.viewReimburseAmount)).setTextContent("0.3");
        ((SingleLineViewNew) form.findViewById(R.id.viewOffsetAmount)).setTextContent("0.03");
        ((SingleLineViewNew) form.findViewById(R.id.viewAccountNo)).setTextContent("6222020200112233");
        shadowOf(form).clickMenuItem(R.id.menu_item_update);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), idleUntil(form::isFinishing, 10000));
        assertTrue(post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobilePersonExpenseList.ht").contains("6222020200112233"));
    }

    /** An application opens from its row under its titles; edited and saved, the change reaches the server. */
    @Test
    public void expenseApplication() {
        String id = post(EXP, "categoryName", "材料费", "expenseDesc", "申请材料", "contractProjectName", "一号楼").replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        post("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/saveInfo.ht", "relationId", id, "sdefpropKind", "image", "sdefpropPath", "upload/a.png");
        Activity list = openJob(3016);
        assertShows(list, "申请材料");
        AttendanceHrJobsTest.clickRowWith(list, "申请材料");
        Activity form = next(list);
        assertShows(form, "费用类别\n材料费");
        assertTrue(idleUntil(() -> ((android.widget.LinearLayout) form.findViewById(R.id.ll_gallery)).getChildCount() == 1, 8000)); // the picture its form uploaded
        shadowOf(form).clickMenuItem(5);
        Activity edit = next(form);
        assertShows(edit, "申请材料");
        ((SingleLineView) edit.findViewById(R.id.mslv_expenseDesc)).setTextContent("申请钢材");
        shadowOf(edit).clickMenuItem(6);
        assertTrue(idleUntil(edit::isFinishing, 10000));
        assertTrue(post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobilePersonExpenseList.ht").contains("申请钢材"));
        // a new application's 保存并提交 stores it and starts its approval; the deposit's kind (code "") offers only its own categories
        applyFor(list, "主材采购支出", "主材采购", "垫付款押金", "申请水泥", "500");
        applyFor(list, "垫付款押金支出", "垫付款押金", "采购", "工地押金", "800");
    }

    /** Of an application's two pictures one is deleted in its edit: the viewer opened from the other no longer holds it. */
    @Test
    public void deletedPictureLeavesViewer() {
        String id = post(EXP, "categoryName", "材料费", "expenseDesc", "申请材料").replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        for (String path : new String[]{"upload/a.png", "upload/b.png"}) {
            post("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/saveInfo.ht", "relationId", id, "sdefpropKind", "image", "sdefpropPath", path);
        }
        Activity list = openJob(3016);
        assertShows(list, "申请材料");
        AttendanceHrJobsTest.clickRowWith(list, "申请材料");
        Activity form = next(list);
        assertShows(form, "申请材料");
        shadowOf(form).clickMenuItem(5);
        Activity edit = next(form);
        android.widget.LinearLayout gallery = edit.findViewById(R.id.ll_gallery);
        assertTrue(idleUntil(() -> gallery.getChildCount() == 2, 8000));
        gallery.getChildAt(0).findViewById(R.id.imgDelPhoto).performClick();
        gallery.getChildAt(0).findViewById(R.id.iv_imageThumb).performClick();
        android.content.Intent viewer = shadowOf(edit).getNextStartedActivity();
        assertTrue(viewer.getStringArrayListExtra(com.velvenor.managebuilding.ui.PicturePagerFragment.EXTRA_PICS_KEY).size() == 1);
    }

    /** A budget line imported into a purchase application (3016) is deleted from its detail: gone from the lines and from 计算's total. */
    @Test
    @Config(qualifiers = "+h1600dp") // the lines sit below the long form
    public void importedLineDeletes() {
        post("/velvenorUI/projectManagement/standard/projectBudgetList/projectBudgetListSub/save.ht", "projectId", "P1", "materialName", "水泥",
                "materialNumSub", "2", "unitPriceSub", "50", "totalPriceSub", "100", "measurementUnitSub", "吨", "materialTypeName", "主材");
        Activity edit = purchaseLinesEdit();
        edit.findViewById(R.id.baseFab).performClick();
        Activity pick = next(edit);
        assertShows(pick, "螺纹钢"); // the seeded project's budget line, beside the one posted
        shadowOf(pick).clickMenuItem(2);
        shadowOf(pick).clickMenuItem(1);
        shadowOf(edit).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        ListView lines = AttendanceHrJobsTest.findList(edit.getWindow().getDecorView());
        assertTrue(idleUntil(() -> texts(lines).contains("水泥"), 8000));
        int shown = lines.getCount();
        SingleLineViewNew amount = (SingleLineViewNew) edit.findViewById(R.id.slv_poutAmount);
        edit.findViewById(R.id.tv_calculate).performClick();
        assertTrue(idleUntil(() -> "80100.0".equals(amount.getTextContent()), 8000));
        assertShows(edit, "费用说明\n主材80100"); // the lines' sum per kind, the imported lines keeping theirs
        AttendanceHrJobsTest.clickRowWith(edit, "水泥");
        Activity line = next(edit);
        shadowOf(line).clickMenuItem(4);
        ((AlertDialog) dialogShowing("删除", 5000)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(line::isFinishing, 10000));
        shadowOf(edit).receiveResult(line.getIntent(), Activity.RESULT_OK, null);
        assertTrue(idleUntil(() -> lines.getCount() == shown - 1 && !texts(lines).contains("水泥"), 8000));
        edit.findViewById(R.id.tv_calculate).performClick();
        assertTrue(idleUntil(() -> "80000.0".equals(amount.getTextContent()), 8000));
        // a delete that matches nothing stored is refused
        assertFalse(post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/deleteExtends.ht", "id", "no-such-line").contains("删除成功"));
    }

    /** 3016's budget-line picker narrows on 搜索; its rows change only when the search's result reaches the UI thread. */
    @Test
    public void budgetPickerSearch() {
        post("/velvenorUI/projectManagement/standard/projectBudgetList/projectBudgetListSub/save.ht", "projectId", "P1", "materialName", "水泥", "materialType", "zhucai");
        Activity edit = purchaseLinesEdit();
        edit.findViewById(R.id.baseFab).performClick();
        Activity pick = next(edit);
        assertShows(pick, "水泥");
        assertShows(pick, "螺纹钢");
        ListView rows = first(pick.getWindow().getDecorView(), ListView.class);
        int shown = rows.getAdapter().getCount();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the background part runs at once, its result is posted
        ((android.widget.EditText) pick.findViewById(R.id.et_search_project)).setText("水泥");
        pick.findViewById(R.id.btn_search).performClick();
        assertTrue(rows.getAdapter().getCount() == shown); // not yet told: the list the ListView draws is unchanged
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() == shown - 1, 5000));
        assertTrue(idleUntil(() -> !texts(rows).contains("螺纹钢") && texts(rows).contains("水泥"), 5000));
    }

    /** 3016's budget-line picker whose load failed (offline) takes 全选 without crashing: there is nothing to select. */
    @Test
    public void budgetPickerSelectAllBeforeALoad() {
        Activity edit = purchaseLinesEdit();
        edit.findViewById(R.id.baseFab).performClick();
        shadowOf((android.net.ConnectivityManager) edit.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity pick = next(edit);
        shadowOf(pick).clickMenuItem(2);
        assertFalse(pick.isFinishing());
    }

    /** A purchase application of project P1 in 3016, opened and switched to editing its lines. */
    private Activity purchaseLinesEdit() {
        post(EXP, "certificateCode", "100000-DJLB-CWZC-CGF", "categoryCode", "OUT0101", "categoryName", "主材", "expenseDesc", "采购主材", "contractProjectId", "P1");
        Activity list = openJob(3016);
        assertShows(list, "采购主材");
        AttendanceHrJobsTest.clickRowWith(list, "采购主材");
        Activity form = next(list);
        shadowOf(form).clickMenuItem(5);
        Activity edit = next(form);
        return edit;
    }

    /** Adds an application of the kind through 3016's form, picking the kind's first category (none of another kind), and submits it. */
    static void applyFor(Activity list, String kind, String category, String otherKinds, String desc, String amount) {
        list.findViewById(R.id.baseFab).performClick();
        ListView kinds = ((AlertDialog) dialogShowing(kind, 5000)).getListView();
        View row = rowReading(kinds, kind);
        kinds.performItemClick(row, kinds.getPositionForView(row), 0);
        Activity add = next(list);
        assertShows(add, kind);
        ((SingleLineView) add.findViewById(R.id.slv_categoryName)).getViewContent().performClick();
        ListView cats = ((AlertDialog) dialogShowing(category + "\n", 5000)).getListView();
        assertFalse(texts(cats), texts(cats).contains(otherKinds));
        cats.performItemClick(cats.getChildAt(0), 0, 0);
        ((SingleLineView) add.findViewById(R.id.mslv_expenseDesc)).setTextContent(desc);
        ((SingleLineView) add.findViewById(R.id.slv_poutAmount)).setTextContent(amount);
        shadowOf(add).clickMenuItem(8);
        assertTrue(idleUntil(add::isFinishing, 10000));
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        assertShows(list, category + "\n审核中\n" + desc);
    }

    /**
     * The receivables tab lists the contracts the company is paid on, the payables tab those it pays on; 统计 of the
     * receivables sums per party: two contracts of 700 and 300 with one party read one row of 1000.
     */
    @Test
    public void receivablesPayables() {
        String contract = "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/saveInfo.ht";
        post(contract, "json", "{\"contractName\":\"供水合同\",\"contractCode\":\"HT-71\",\"contractProperty\":\"in\",\"partId\":\"C1\",\"partName\":\"甲方\",\"contractAmount\":700}");
        post(contract, "json", "{\"contractName\":\"供水二期合同\",\"contractProperty\":\"in\",\"partId\":\"C1\",\"partName\":\"甲方\",\"contractAmount\":300}");
        post(contract, "json", "{\"contractName\":\"钢材采购合同\",\"contractCode\":\"HT-72\",\"contractProperty\":\"out\",\"partName\":\"钢厂\",\"residualContractAmount\":800.0}");
        Activity tabs = openJob(71);
        assertShows(tabs, "供水合同");
        assertShows(tabs, "钢材采购合同"); // the payables tab loads its own rows, maybe after the receivables
        String gather = "", pay = "";
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShouldGatheringListFragment) gather = texts(f.getView());
            if (f instanceof ShouldPayListFragment) pay = texts(f.getView());
        }
        assertTrue(gather, gather.contains("供水合同") && !gather.contains("钢材采购合同") && gather.contains("未结算(元)\n700.0元"));
        assertTrue(pay, pay.contains("钢材采购合同") && !pay.contains("供水合同"));
        shadowOf(tabs).clickMenuItem(R.id.menu_item_count);
        Activity count = next(tabs);
        assertShows(count, "甲方");
        String shown = texts(count.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1000") && !shown.contains("700"));
    }

    /** A travel reimbursement's detail deletes it with the item that reads 删除 (it read 新增) once its dialog asks so. */
    @Test
    public void travelReimbursementDeletes() {
        post(EXP, "certificateCode", "M001-DJLB-CWZC-CLFYBX", "certificateNo", "BX-002", "expenseDesc", "待删的差旅报销");
        Activity list = openJob(51);
        assertShows(list, "待删的差旅报销");
        AttendanceHrJobsTest.clickRowWith(list, "待删的差旅报销");
        Activity detail = next(list);
        assertTrue(AttendanceHrJobsTest.menu(detail), AttendanceHrJobsTest.menu(detail).startsWith("删除 "));
        shadowOf(detail).clickMenuItem(R.id.menu_item_add);
        ((AlertDialog) dialogShowing("确定要删除吗？", 5000)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(detail::isFinishing, 10000));
        assertTrue(!post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobilePersonExpenseList.ht").contains("待删的差旅报销"));
    }

    /** A travel line opens read-only from its reimbursement's 报销列表, its cells under their titles; 删除 and 编辑 show (two hidden items stay hidden), 删除 deletes it. */
    @Test
    public void travelLineOpens() {
        String main = post(EXP, "certificateCode", "M001-DJLB-CWZC-CLFYBX", "expenseDesc", "出差上海").replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileSaveExtends.ht", "mainId", main,
                "json", "{\"LEAVE_PLACE\":\"北京\",\"ARRIVE_PLACE\":\"上海\",\"TOFFSET_DAYS\":\"3\",\"GRANT_STANDARD\":\"200\",\"SUM_BILL_FEE\":\"350\"}");
        Activity list = openJob(51);
        assertShows(list, "出差上海");
        AttendanceHrJobsTest.clickRowWith(list, "出差上海");
        Activity detail = next(list);
        ((com.velvenor.managebuilding.base.BasePagerActivity) detail).setNavigateTo(1);
        assertShows(detail, "出发地点\n到达地点\n费用小计(元)\n");
        assertShows(detail, "北京\n上海\n350\n");
        assertTrue(AttendanceHrJobsTest.menu(detail), AttendanceHrJobsTest.menu(detail).equals("新增")); // the tab's add item (read 备注新增)
        AttendanceHrJobsTest.clickRowWith(detail, "上海");
        Activity line = next(detail);
        assertShows(line, "出发地点\n北京\n");
        assertShows(line, "补助天数\n3\n补助标准\n200\n"); // each under the field it holds
        assertTrue(AttendanceHrJobsTest.menu(line), AttendanceHrJobsTest.menu(line).equals("删除 编辑"));
        shadowOf(line).clickMenuItem(R.id.action_delete);
        ((AlertDialog) dialogShowing("确定要删除该内容吗？", 5000)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(line::isFinishing, 10000));
    }

    /** A travel line's 编辑 saves the note typed into it: it reaches the server with the line. */
    @Test
    public void travelLineEditSavesNote() {
        String main = post(EXP, "certificateCode", "M001-DJLB-CWZC-CLFYBX", "expenseDesc", "出差广州").replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileSaveExtends.ht", "mainId", main,
                "json", "{\"MAINID\":\"" + main + "\",\"LEAVE_PLACE\":\"北京\",\"ARRIVE_PLACE\":\"广州\",\"INVESTIGATE_CONTENT\":\"旧备注\"}");
        Activity list = openJob(51);
        assertShows(list, "出差广州");
        AttendanceHrJobsTest.clickRowWith(list, "出差广州");
        Activity detail = next(list);
        ((com.velvenor.managebuilding.base.BasePagerActivity) detail).setNavigateTo(1);
        assertShows(detail, "广州");
        AttendanceHrJobsTest.clickRowWith(detail, "广州");
        Activity line = next(detail);
        shadowOf(line).clickMenuItem(R.id.action_edit);
        Activity edit = next(line);
        assertShows(edit, "旧备注");
        ((SingleLineView) edit.findViewById(R.id.old_reimburse_content_note)).setTextContent("新备注");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        assertTrue(idleUntil(edit::isFinishing, 10000));
        String saved = post("/platform/form/BpmFormField/mobileTrendsTableValue.ht", "mainId", main, "tableName", "imsoa.r_travel_expense");
        assertTrue(saved, saved.contains("新备注"));
    }
}
