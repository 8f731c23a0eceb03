package com.velvenor.managebuilding;

import static com.velvenor.managebuilding.CustomersCrmJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.velvenor.managebuilding.ui.ChartQueryActivity;
import com.velvenor.managebuilding.ui.ZTreeListActivity;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The chart jobs: records saved through the app's save URLs show up in the charts the stand-in computes from them. */
public class ChartsStatisticsJobsTest extends AppTestBase {
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final String EXP = "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht";
    private static final String IN = "/velvenorUI/inSalesManagement/standard/inBillManage/rInappSub/save_App.ht";

    /** Every bar of every chart on the screen, one "label:x=y" a line. */
    static String bars(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof BarChart && ((BarChart) v).getData() != null) {
            for (Object o : ((BarChart) v).getData().getDataSets()) {
                BarDataSet set = (BarDataSet) o;
                for (BarEntry e : set.getValues()) sb.append(set.getLabel()).append(':').append(e.getX()).append('=').append(e.getY()).append('\n');
            }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(bars(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Waits for bars given as "label:x=y", or as "label=y" at any x (grouped bars sit off their slot). */
    static void assertBars(Activity a, String... lines) {
        View root = a.getWindow().getDecorView();
        boolean ok = idleUntil(() -> {
            String b = bars(root);
            for (String l : lines) {
                String[] p = l.split("=");
                if (l.contains(":") ? !b.contains(l + "\n") : !b.matches("(?s).*(^|\n)" + p[0] + ":[^=\n]*=" + p[1] + "\n.*")) return false;
            }
            return true;
        }, 10000);
        assertTrue(bars(root), ok);
    }

    @Test
    public void saleContractStatistics() {
        String path = "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/saveInfo.ht";
        post(path, "json", "{\"contractSignDate\":\"" + YEAR + "-03-05\",\"contractAmount\":1000.0,\"textField2\":\"in\"}");
        post(path, "json", "{\"contractSignDate\":\"" + YEAR + "-03-20\",\"contractAmount\":2000.0,\"textField2\":\"in\"}");
        post(path, "json", "{\"contractSignDate\":\"" + YEAR + "-03-20\",\"contractAmount\":500.0,\"textField2\":\"out\"}");
        post(path, "json", "{\"contractSignDate\":\"" + YEAR + "-03-21\",\"contractAmount\":400.0,\"contractProperty\":\"out\"}"); // a purchase order as 611 saves it
        String order = post(path, "json", "{\"contractSignDate\":\"" + YEAR + "-03-22\",\"recordStyle\":\"order\",\"contractAmount\":100.0}").replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        post("/exampleUI/inSalesManagement/standard/contractManage/rContractDetail/save.ht", "mainid", order, "msumPrice", "750"); // a sale order: its lines' 750, not a stale 100
        Activity a = openJob(301);
        assertBars(a, "订单数年度对比:" + YEAR + ".0=3.0", "销售额年度对比:" + YEAR + ".0=3750.0");
        // the amount chart follows the count chart: no chart of the screen (nor of the month page beside it) is left without bars
        assertTrue(idleUntil(() -> emptyCharts(a.getWindow().getDecorView()) == 0, 10000));
    }

    /** Charts on the screen that draw no bar. */
    static int emptyCharts(View v) {
        int n = 0;
        if (v instanceof BarChart && v.isShown()) {
            BarChart c = (BarChart) v;
            n = c.getData() == null || c.getData().getDataSetCount() == 0 || c.getData().getDataSetByIndex(0).getEntryCount() == 0 ? 1 : 0;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += emptyCharts(((ViewGroup) v).getChildAt(i));
        return n;
    }

    @Test
    public void expenseStatistics() {
        post(EXP, "categoryName", "办公", "poutAmount", "120", "toutAmount", "80", "applyTime", (YEAR - 1) + "-02-10");
        String b = bars(waitBars(openJob(302))); // grouped bars: each set is shifted off the year
        assertTrue(b, b.contains("实际支出:" + (YEAR - 1) + ".735=120.0\n") && b.contains("应支出:" + (YEAR - 1) + ".265=80.0\n"));
    }

    @Test
    public void expenseCategoryStatistics() {
        post(EXP, "categoryName", "差旅", "poutAmount", "45", "toutAmount", "0", "applyTime", YEAR + "-07-01");
        post(EXP, "categoryName", "办公", "poutAmount", "30", "toutAmount", "0", "applyTime", YEAR + "-03-01");
        String b = bars(waitBars(openJob(303)));
        // grouped bars sit in their own month's group (3月 at x 3..4, 7月 at x 7..8), not side by side in March
        assertTrue(b, b.matches("(?s).*差旅:7\\.\\d+=45\\.0\n.*") && b.matches("(?s).*办公:3\\.\\d+=30\\.0\n.*"));
    }

    @Test
    public void staffAttendanceStatistics() {
        post("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht", "attendType", "over", "overtimeType", "1",
                "actSTime", YEAR + "-03-01 18:00", "actWorkNum", "3", "panWorkNum", "8");
        // 张三 holds another position (项目经理): his hours stay out of the 总经理 chart
        post("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht", "attendType", "over", "overtimeType", "1", "regStaffId", "A002",
                "regStaffName", "张三", "actSTime", YEAR + "-03-02 18:00", "actWorkNum", "5", "panWorkNum", "8");
        Activity a = openJob(304);
        Intent query = shadowOf(a).getNextStartedActivity(); // the position query opens first, with this year
        assertEquals(ChartQueryActivity.class.getName(), query.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(ChartQueryActivity.class, query).setup().get();
        shadowOf(form).clickMenuItem(13140); // 查询 with the defaults asks only for the position, and stays open
        assertEquals("请选择岗位!", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing() && !texts(form.getWindow().getDecorView()).contains("物料"));
        // the position dialog lists only the picked kind's positions (施工员 is a 技术岗 position)
        String listed = queryPosition(a, query, form, "总经理");
        assertTrue(listed, listed.contains("项目经理") && !listed.contains("施工员"));
        assertBars(a, "应工作工时=8.0", "加班工时=3.0", "在岗工时=3.0");
        assertTrue(bars(a.getWindow().getDecorView()), !bars(a.getWindow().getDecorView()).contains("=5.0\n"));
    }

    /** Picks 管理岗 and then the position in the chart screen's query form and hands it back; returns what the position dialog listed. */
    static String queryPosition(Activity a, Intent query, Activity form, String position) {
        ((SingleLineViewNew) form.findViewById(R.id.slv_job_kind)).getTvContent().performClick();
        Intent treeIntent = shadowOf(form).getNextStartedActivity();
        Activity tree = Robolectric.buildActivity(ZTreeListActivity.class, treeIntent).setup().get();
        ListView kinds = find(tree.getWindow().getDecorView(), ListView.class);
        ((CheckBox) row(kinds, "管理岗").findViewById(R.id.cb_all)).performClick();
        shadowOf(tree).clickMenuItem(R.id.menu_item_choose);
        shadowOf(form).receiveResult(treeIntent, shadowOf(tree).getResultCode(), shadowOf(tree).getResultIntent());
        ((SingleLineViewNew) form.findViewById(R.id.slv_job)).getTvContent().performClick();
        AlertDialog jobs = (AlertDialog) dialog(d -> d instanceof AlertDialog && ((AlertDialog) d).getListView() != null
                && ((AlertDialog) d).getListView().getCount() > 0, 5000);
        View picked = row(jobs.getListView(), position);
        String listed = texts(jobs.getListView());
        jobs.getListView().performItemClick(picked, jobs.getListView().indexOfChild(picked), 0);
        shadowOf(form).clickMenuItem(13140);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(a).receiveResult(query, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        return listed;
    }

    /** The shown row of a list that reads the text. */
    static View row(ListView list, String text) {
        assertTrue(text, idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return true;
            return false;
        }, 5000));
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    @Test
    public void staffPerformanceStatistics() {
        post("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/saveForAndroid.ht", "inStaffIds", "A001", "rewValue", "5", "punValue", "2");
        post("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/saveForAndroid.ht", "inStaffIds", "A002", "rewValue", "7", "punValue", "3");
        Activity a = openJob(305);
        Intent query = shadowOf(a).getNextStartedActivity();
        queryPosition(a, query, Robolectric.buildActivity(ChartQueryActivity.class, query).setup().get(), "总经理");
        // both charts keep to the 总经理's staff: 张三 (项目经理) stays out
        View root = a.getWindow().getDecorView();
        assertTrue(bars(root), idleUntil(() -> bars(root).matches("(?s).*管理员:[^=\n]*=5\\.0\n.*") && bars(root).contains("=2.0\n")
                && !bars(root).contains("张三"), 10000));
    }

    @Test
    public void departmentSalaryStatistics() {
        post("/velvenorUI/hrManagement/standard/flowManage/rAttendWageData/save.ht", "deptName", "工程部", "wageValue", "8000", "wageMonth", YEAR + "-05");
        String b = bars(waitBars(openJob(306)));
        assertTrue(b, b.contains("=8000.0\n"));
    }

    @Test
    public void prospectTrend() {
        post("/velvenorUI/customerRelationship/standard/customer/rCustomerMain/save_andriod.ht", "customerName", "李四公司", "customerPropertyCode", "intention");
        Activity a = openJob(307);
        String page = page(a);
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        assertTrue(page, page.contains("<td>" + month + "</td><td>1</td>"));
        assertEquals(0, emptyCharts(a.getWindow().getDecorView())); // the web page alone: no empty bar chart below it
    }

    /** The page the screen's web view loaded, fetched from the stand-in. */
    static String page(Activity a) {
        WebView web = find(a.getWindow().getDecorView(), WebView.class);
        assertTrue(idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.httpPort()));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void stockInOutStatistics() {
        post(IN, "materialId", "m1", "materialName", "水泥", "inappNumber", "7", "regDate", YEAR + "-04-02 10:00:00");
        post("/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/save.ht", "materialId", "m1", "outappNumber", "4", "regDate", YEAR + "-04-03 10:00:00");
        post("/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/save.ht", "materialId", "m1", "outappNumber", "2", "regDate", (YEAR - 2) + "-04-03 10:00:00");
        String b = bars(waitBars(openJob(309)));
        // grouped bars sit at their own year, not next to the first one (2 out two years back)
        assertTrue(b, b.contains(":" + YEAR + ".735=7.0\n") && b.contains(":" + YEAR + ".265=4.0\n"));
    }

    @Test
    public void finishedGoodsStatistics() {
        post(IN, "materialId", "p1", "materialName", "砖", "inappNumber", "11", "regDate", (YEAR - 1) + "-06-02 10:00:00");
        Activity a = openJob(310);
        String b = bars(waitBars(a));
        assertTrue(b, b.contains(":" + (YEAR - 1) + ".0=11.0\n"));
        // the month chart's 年份 picker shows a year spinner (it threw hiding the day and month of a calendar)
        ((SingleLineViewNew) a.findViewById(R.id.slvYear)).getTvContent().performClick();
        AlertDialog year = (AlertDialog) dialog(d -> d.findViewById(R.id.datepicker) != null, 5000);
        ((android.widget.DatePicker) year.findViewById(R.id.datepicker)).updateDate(YEAR - 2, 0, 1);
        year.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(String.valueOf(YEAR - 2), ((SingleLineViewNew) a.findViewById(R.id.slvYear)).getTextContent());
        // 搜索's 物料类别 lists the material kinds
        shadowOf(a).getOptionsMenu().performIdentifierAction(1, 0);
        Activity form = next(a);
        pickFromTree(form, R.id.slv_material_kind, "原材料");
        assertEquals("原材料", ((SingleLineViewNew) form.findViewById(R.id.slv_material_kind)).getTextContent());
    }

    @Test
    public void webReports() {
        // the HD map (2015) loads only once the location stand-in answers, which it never does
        assertTrue(texts(openJob(2015).getWindow().getDecorView()).contains("高清地图"));
        post("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/saveInfo.ht", "json",
                "{\"contractName\":\"一号楼施工合同\",\"projectName\":\"一号楼\",\"contractAmount\":1500.0}");
        String order = post("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/saveInfo.ht", "json", "{\"contractName\":\"二号楼订单\",\"recordStyle\":\"order\"}");
        post("/exampleUI/inSalesManagement/standard/contractManage/rContractDetail/save.ht", "mainid", order.replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1"), "msumPrice", "750");
        post(EXP, "categoryName", "材料费", "poutAmount", "45", "toutAmount", "50", "appobjectName", "一号楼");
        // each page is a table of the stored records it names
        String[][] jobs = {{"2027", "<td>用户</td><td>2</td>"}, {"3025", "<td>一号楼施工合同</td>"}, {"3025", "<td>二号楼订单</td><td></td><td>750</td>"}, {"3026", "<td>材料费</td>"}};
        for (String[] job : jobs) {
            String page = page(openJob(Integer.parseInt(job[0])));
            assertTrue(job[0] + " " + page, page.contains(job[1]));
        }
    }

    /** The screen's view tree once its charts show bars (and a moment more for the other tab's reply). */
    static View waitBars(Activity a) {
        View root = a.getWindow().getDecorView();
        idleUntil(() -> bars(root).length() > 0, 10000);
        idleUntil(() -> false, 500);
        return root;
    }

    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }
}
