package com.velvenor.managebuilding;

import static com.velvenor.managebuilding.ChartsStatisticsJobsTest.find;
import static com.velvenor.managebuilding.CustomersCrmJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.velvenor.managebuilding.ui.ShopMainApplyActivity;

import org.junit.Test;

/** The shop-mall jobs: native lists show the stand-in's records, H5 pages load from the configured server. */
public class ShopMallJobsTest extends AppTestBase {

    /** The address the screen's WebView loads, which must lie on the stand-in and end in the page's path. */
    static void assertLoads(Activity a, String path) {
        WebView web = find(a.getWindow().getDecorView(), WebView.class);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 5000);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url != null && url.startsWith("http://127.0.0.1:" + server.httpPort()) && url.contains(path));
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
        assertLoads(openJob(3017), "/shoppingMallManagement/standard/custManage/rUserReceiveAddress.ht");
    }

    @Test
    public void myEarnings() {
        assertLoads(openJob(3049), "/intelligentFarmbyDY/myIncome.ht");
    }

    @Test
    public void myShop() {
        Activity shop = openJob(3007);
        shop.findViewById(R.id.ll_menu1).performClick(); // no shop submitted yet: the application opens
        Activity apply = next(shop);
        assertEquals(ShopMainApplyActivity.class, apply.getClass());
        assertLoads(apply, "/shopManage/rShopMainApply.ht");
    }

    @Test
    public void payFees() {
        assertLoads(openJob(3042), "/intelligentFarmbyDY/payProgress.ht");
    }

    @Test
    public void shoppingMall() {
        post("/velvenorUI/shoppingMallManagement/standard/goodsManage/shoppingGoodsItem/save.ht",
                "goodsName", "有机大米", "goodsPrice", "39.9", "saleNum", "12", "shopName", "示例店", "goodCover", "goods/rice.jpg");
        assertShows(openJob(3020), "有机大米");
    }
}
