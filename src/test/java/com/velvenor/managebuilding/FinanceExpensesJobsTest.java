package com.velvenor.managebuilding;

import static com.velvenor.managebuilding.CustomersCrmJobsTest.post;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The finance-expenses jobs: records saved through the app's save URLs are listed by each job's screen. */
public class FinanceExpensesJobsTest extends AppTestBase {
    private static final String EXP = "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht";

    static void assertShows(Activity a, String text) {
        boolean ok = idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 8000);
        assertTrue(texts(a.getWindow().getDecorView()), ok);
    }

    @Test
    public void advanceExpenseDeclaration() {
        post("/velvenorUI/oaManagement/standard/inExpManage/rexpenserestrictedspending/saveApp.ht", "expenseCategoryName", "会议费用", "peimbursementPersonName", "张三");
        assertShows(openJob(137), "会议费用");
    }

    @Test
    public void contractInvoicing() {
        post("/velvenorUI/projectManagement/standard/project/rProInvoiceRecd/save.ht", "orderType", "contract", "contractName", "一号楼开票", "content", "首期", "contractAmount", "1200");
        assertShows(openJob(72), "一号楼开票");
    }

    @Test
    public void departmentIncomeExpenseSummary() {
        post(EXP, "certificateNo", "BX-52", "expenseDesc", "部门报销", "applicantName", "管理员", "dataStatus", "checkPass",
                "applyTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        assertShows(openJob(52), "部门报销");
    }

    @Test
    public void employeeLoans() {
        post(EXP, "certificateCode", "DJLB-CWZC-YGJKZC", "certificateNo", "JK-001", "expenseDesc", "出差借款", "poutAmount", "300", "inAmount", "0");
        post(EXP, "certificateCode", "DJLB-CWZC-CLFYBX", "certificateNo", "BX-001", "expenseDesc", "差旅报销", "poutAmount", "300", "inAmount", "0");
        assertShows(openJob(132), "出差借款");
        assertShows(openJob(51), "300元");
    }

    @Test
    public void expenseApplication() {
        post(EXP, "categoryName", "材料费", "expenseDesc", "申请材料", "contractProjectName", "一号楼");
        assertShows(openJob(3016), "申请材料");
    }

    @Test
    public void receivablesPayables() {
        post("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/saveInfo.ht",
                "json", "{\"contractName\":\"供水合同\",\"contractCode\":\"HT-71\",\"partName\":\"甲方\",\"residualContractAmount\":500.0}");
        assertShows(openJob(71), "供水合同");
    }
}
