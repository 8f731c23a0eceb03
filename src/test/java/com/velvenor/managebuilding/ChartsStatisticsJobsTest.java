package com.velvenor.managebuilding;

import static com.velvenor.managebuilding.CustomersCrmJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.ui.BaseQueryFragment;
import com.velvenor.managebuilding.ui.ChartQueryActivity;

import org.junit.Test;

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
        assertBars(openJob(301), "订单数年度对比:" + YEAR + ".0=2.0", "销售额年度对比:" + YEAR + ".0=3000.0");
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
        String b = bars(waitBars(openJob(303)));
        assertTrue(b, b.contains("=45.0\n"));
    }

    @Test
    public void staffAttendanceStatistics() {
        post("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht", "attendType", "over", "overtimeType", "1",
                "actSTime", YEAR + "-03-01 18:00", "actWorkNum", "3", "panWorkNum", "8");
        Activity a = openJob(304);
        Intent query = shadowOf(a).getNextStartedActivity(); // the position query opens first
        assertEquals(ChartQueryActivity.class.getName(), query.getComponent().getClassName());
        ChartParams picked = new ChartParams("");
        picked.setBeginYear(String.valueOf(YEAR));
        picked.setJobCode("1");
        shadowOf(a).receiveResult(query, Activity.RESULT_OK, new Intent().putExtra(BaseQueryFragment.EXTRA_PARAMS, picked));
        assertBars(a, "应工作工时=8.0", "加班工时=3.0", "在岗工时=3.0");
    }

    @Test
    public void staffPerformanceStatistics() {
        post("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/saveForAndroid.ht", "inStaffIds", "A002", "rewValue", "5", "punValue", "2");
        String b = bars(waitBars(openJob(305)));
        assertTrue(b, b.contains("=5.0\n") && b.contains("=2.0\n"));
    }

    @Test
    public void departmentSalaryStatistics() {
        post("/velvenorUI/hrManagement/standard/flowManage/rAttendWageData/save.ht", "deptName", "工程部", "wageValue", "8000", "wageMonth", YEAR + "-05");
        String b = bars(waitBars(openJob(306)));
        assertTrue(b, b.contains("=8000.0\n"));
    }

    @Test
    public void prospectTrend() {
        Activity a = openJob(307);
        WebView web = find(a.getWindow().getDecorView(), WebView.class);
        assertTrue(idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains(String.valueOf(YEAR)));
    }

    @Test
    public void stockInOutStatistics() {
        post(IN, "materialId", "m1", "materialName", "水泥", "inappNumber", "7", "regDate", YEAR + "-04-02 10:00:00");
        post("/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/save.ht", "materialId", "m1", "outappNumber", "4", "regDate", YEAR + "-04-03 10:00:00");
        String b = bars(waitBars(openJob(309)));
        assertTrue(b, b.contains("=7.0\n") && b.contains("=4.0\n"));
    }

    @Test
    public void finishedGoodsStatistics() {
        post(IN, "materialId", "p1", "materialName", "砖", "inappNumber", "11", "regDate", (YEAR - 1) + "-06-02 10:00:00");
        String b = bars(waitBars(openJob(310)));
        assertTrue(b, b.contains(":" + (YEAR - 1) + ".0=11.0\n"));
    }

    @Test
    public void webReports() {
        // the HD map (2015) loads only once the location stand-in answers, which it never does
        assertTrue(texts(openJob(2015).getWindow().getDecorView()).contains("高清地图"));
        String[][] jobs = {{"2027", "/"},
                {"3025", "/mobileview/imsifwj/projectContract_query.ht"}, {"3026", "/mobileview/imsifwj/projectFee_query.ht"}};
        for (String[] job : jobs) {
            WebView web = find(openJob(Integer.parseInt(job[0])).getWindow().getDecorView(), WebView.class);
            idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 3000);
            String url = shadowOf(web).getLastLoadedUrl();
            assertTrue(job[0] + " " + url, url != null && url.startsWith("http://127.0.0.1:" + server.httpPort()) && url.contains(job[1]));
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
