package com.velvenor.managebuilding;

import static com.velvenor.managebuilding.ChartsStatisticsJobsTest.find;
import static com.velvenor.managebuilding.CustomersCrmJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.velvenor.managebuilding.entity.ShopingType;
import com.velvenor.managebuilding.ui.AllOrderActivity;
import com.velvenor.managebuilding.ui.ProductControlActivity;
import com.velvenor.managebuilding.ui.ShopMainApplyActivity;
import com.velvenor.managebuilding.ui.ShopingClassifyActivity;
import com.velvenor.managebuilding.ui.ShopingDesignActivity;
import com.velvenor.managebuilding.ui.ShopingDetailsActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The shop-mall jobs: native lists show the stand-in's records, H5 pages load from the configured server and show the
 * stored records they name, with the JS calls the app binds.
 */
public class ShopMallJobsTest extends AppTestBase {

    /** The page the screen's WebView loads, which must lie on the stand-in and have the page's path. */
    static String assertLoads(Activity a, String path) {
        WebView web = find(a.getWindow().getDecorView(), WebView.class);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 5000);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url != null && url.startsWith("http://127.0.0.1:" + server.httpPort()) && url.contains(path));
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the screen shows text a before text b. */
    static boolean before(Activity a, String first, String second) {
        String t = texts(a.getWindow().getDecorView());
        return t.contains(first) && t.contains(second) && t.indexOf(first) < t.indexOf(second);
    }

    /** Taps the row of the list whose item the test accepts. */
    static void tapRow(ListView l, java.util.function.Predicate<Object> which) {
        for (int i = 0; i < l.getCount(); i++) {
            if (l.getItemAtPosition(i) != null && which.test(l.getItemAtPosition(i))) {
                l.performItemClick(l.getAdapter().getView(i, null, l), i, l.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no such row");
    }

    /** The mall (3020) with the goods list loaded. */
    static Activity mall() {
        Activity a = openJob(3020);
        assertShows(a, "东北长粒香米 10kg"); // seeded goods
        return a;
    }

    static void assertShows(Activity a, String text) {
        boolean ok = idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 8000);
        assertTrue(texts(a.getWindow().getDecorView()), ok);
    }

    @Test
    public void accountLog() {
        assertShows(openJob(3009), "提现"); // the seeded consumption log of admin
    }

    @Test
    public void deliveryAddresses() {
        String page = assertLoads(openJob(3017), "/shoppingMallManagement/standard/custManage/rUserReceiveAddress.ht");
        assertTrue(page, page.contains("示例市建设路8号") && page.contains("app_back.back()")); // the seeded address of admin
    }

    @Test
    public void myEarnings() {
        String page = assertLoads(openJob(3049), "/intelligentFarmbyDY/myIncome.ht");
        // from admin's seeded consumption log: 200 in, 150 left after a 50 withdrawal
        assertTrue(page, page.contains("累计收入</b> 200.00") && page.contains("当前余额</b> 150.0") && page.contains("app_menu.startByCode(3009)"));
    }

    /** Each shop entry carries its label and opens its screen; the shop messages entry is hidden with its label. */
    @Test
    public void myShop() {
        Activity shop = openJob(3007);
        assertTrue(texts(shop.findViewById(R.id.ll_menu2)).contains("产品管理"));
        assertTrue(!texts(shop.getWindow().getDecorView()).contains("开店申请管理")); // no shop submitted yet
        int[] entries = {R.id.ll_menu1, R.id.ll_menu2, R.id.ll_menu3, R.id.ll_menu4};
        Class<?>[] screens = {ShopMainApplyActivity.class, ProductControlActivity.class, AllOrderActivity.class, ShopingDesignActivity.class};
        String[] pages = {"/shopManage/rShopMainApply.ht", "/goodsManage/shopItemManageMain.ht", "/goodsManage/shopOrderDisplay.ht",
                "/shopManage/customCatalogue.ht"};
        for (int i = 0; i < entries.length; i++) {
            shop.findViewById(entries[i]).performClick();
            Activity screen = next(shop);
            assertEquals(screens[i], screen.getClass());
            assertLoads(screen, pages[i]);
        }
    }

    @Test
    public void payFees() {
        post("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/payMoneyLog/v280_appSave.ht",
                "mainId", "M9", "payWay", "2", "payTime", "2026-01-02 10:00:00", "payMuch", "30", "payMuchTotal", "100", "bookOrderNo", "DD001");
        String page = assertLoads(openJob(3042), "/intelligentFarmbyDY/payProgress.ht");
        assertTrue(page, page.contains("DD001") && page.contains("已缴(元)</b> 30.00") && page.contains("应缴(元)</b> 100.00"));
    }

    /** The mall lists the stored goods; tapping one opens its detail page, built from that goods record. */
    @Test
    public void shoppingMall() {
        post("/velvenorUI/shoppingMallManagement/standard/goodsManage/shoppingGoodsItem/save.ht",
                "goodsName", "有机大米", "goodsPrice", "39.9", "saleNum", "12", "shopName", "示例店", "goodCover", "goods/rice.jpg");
        Activity mall = openJob(3020);
        assertShows(mall, "有机大米");
        tapRow(find(mall.getWindow().getDecorView(), ListView.class), o -> "有机大米".equals(((com.velvenor.managebuilding.entity.Shoping) o).getGoodsName()));
        Activity detail = next(mall);
        assertEquals(ShopingDetailsActivity.class, detail.getClass());
        String page = assertLoads(detail, "/shopManage/shoopingDetail.ht?id=");
        assertTrue(page, page.contains("商品名称</b> 有机大米") && page.contains("价格(元)</b> 39.9") && page.contains("店铺</b> 示例店"));
    }

    /** The price sort orders the goods by price, down then up; the search keeps the goods whose name holds the text. */
    @Test
    public void mallSortsByPriceAndSearches() {
        Activity mall = mall();
        mall.findViewById(R.id.by_price).performClick();
        assertTrue(idleUntil(() -> before(mall, "生物有机肥 40kg", "压榨花生油 5L") && before(mall, "东北长粒香米 10kg", "杂交水稻种子 1kg"), 8000));
        mall.findViewById(R.id.by_price).performClick();
        assertTrue(idleUntil(() -> before(mall, "杂交水稻种子 1kg", "东北长粒香米 10kg") && before(mall, "压榨花生油 5L", "生物有机肥 40kg"), 8000));
        ((EditText) mall.findViewById(R.id.et_search)).setText("花生油");
        mall.findViewById(R.id.text_search).performClick();
        assertTrue(idleUntil(() -> !texts(mall.getWindow().getDecorView()).contains("东北长粒香米 10kg"), 8000));
        assertShows(mall, "压榨花生油 5L");
    }

    /** The kinds screen shows top kinds on the left and the picked kind's sub kinds on the right; a leaf kind filters the goods. */
    @Test
    public void mallFiltersBySubKind() {
        Activity mall = mall();
        mall.findViewById(R.id.type_chooser).performClick();
        Intent request = shadowOf(mall).peekNextStartedActivityForResult().intent;
        Activity kinds = next(mall);
        assertEquals(ShopingClassifyActivity.class, kinds.getClass());
        assertShows(kinds, "粮油");
        ListView left = kinds.findViewById(R.id.ml_fs_left);
        assertEquals(2, left.getCount()); // 农资 and 粮油: their sub kinds are no top kinds
        tapRow(left, o -> "粮油".equals(((ShopingType) o).getText()));
        assertShows(kinds, "东北大米");
        View rice = null;
        ListView right = kinds.findViewById(R.id.mg_fs_right);
        for (int i = 0; i < right.getChildCount(); i++) if (texts(right.getChildAt(i)).startsWith("大米")) rice = right.getChildAt(i);
        GridView leaves = (GridView) ((ViewGroup) rice).findViewById(R.id.mgType);
        leaves.performItemClick(leaves.getChildAt(0), 0, 0); // 东北大米
        shadowOf(mall).receiveResult(request, shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
        assertTrue(idleUntil(() -> !texts(mall.getWindow().getDecorView()).contains("压榨花生油 5L"), 8000));
        assertShows(mall, "东北长粒香米 10kg");
    }
}
