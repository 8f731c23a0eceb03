package com.velvenor.managebuilding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The jobs of the sales-stock part, each opened from its home-menu code against the stand-in. */
public class SalesStockJobsTest extends AppTestBase {
    /** Stores a record in a collection of the stand-in through its generic save verb. */
    private static void seed(String col, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/seed/" + col + "/save.ht").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            assertTrue(c.getResponseCode() == 200);
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the job of a code and waits until its screen shows all the texts. */
    private static Activity openShowing(int code, String... wanted) {
        Activity a = openJob(code);
        assertTrue(code + " shows " + String.join(",", wanted) + " in: " + texts(a.getWindow().getDecorView()),
                idleUntil(() -> shows(a, wanted), 10000));
        return a;
    }

    private static boolean shows(Activity a, String... wanted) {
        String t = texts(a.getWindow().getDecorView());
        for (String w : wanted) {
            if (!t.contains(w)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void deliveryManagement() {
        seed("rDistributionMain", "customerName", "配送客户甲", "distributionStaffName", "李配送", "dataStatus", "waitSign");
        openShowing(82, "客户：配送客户甲", "配送人：李配送");
    }

    @Test
    public void inOutStockSummary() {
        seed("rMaterialInOrOutStatistic", "materialName", "汇总钢板", "inbillCode", "TJ-85", "customerName", "汇总客户", "mtype", "Q235");
        openShowing(85, "汇总客户");
    }

    @Test
    public void inboundBills() {
        seed("rInappMain", "minCom", "批发入库水泥", "minbillno", "RK-613-1", "materialKindName", "建材");
        openShowing(613, "批发入库", "RK-613-1", "批发入库水泥");
    }

    @Test
    public void orderDocumentQuery() {
        seed("rContractDetail", "contractCode", "HT-402-1", "partaName", "订单甲方", "materialName", "订单水泥", "mnumber", "5");
        openShowing(402, "销售订单查询", "HT-402-1");
    }

    @Test
    public void outboundBills() {
        seed("rOutappMain", "moutCom", "零售出库砂石", "moutbillNo", "CK-87-1", "materialKindName", "建材");
        openShowing(87, "零售出库", "CK-87-1");
    }

    @Test
    public void personalCommissionSettlement() {
        seed("rContractWacc", "partaName", "提成甲方", "contractCode", "HT-401-1", "contractAmount", "1000");
        openShowing(401, "提成甲方", "HT-401-1");
    }

    @Test
    public void productActualSales() {
        seed("rProductSales", "customer", "实销客户", "product", "实销产品", "realData", "12", "inMonth", "2026-12");
        openShowing(43, "实销客户", "实销产品");
    }

    @Test
    public void productDevelopmentExpenses() {
        seed("rProductExpense", "customer", "开发客户", "product", "开发产品", "developCost", "300", "inMonth", "2026-12", "salesManName", "王销售");
        openShowing(44, "开发客户", "王销售");
    }

    @Test
    public void productLedger() {
        seed("rProductsListMain", "productName", "台账产品甲", "dataStatus", "publish");
        openShowing(41, "产品台账", "物料名称：台账产品甲");
    }

    @Test
    public void purchaseSalesOrderEntry() {
        seed("rContractListMain", "contractCode", "CG-611-1", "moutCom", "采购主产品", "contractAmount", "88");
        openShowing(611, "采购订单", "CG-611-1");
    }

    @Test
    public void purchaseApplication() {
        seed("rBuyappMain", "materialKindName", "申购钢筋类", "buyappCom", "申购说明");
        openShowing(120, "申购钢筋类");
    }

    @Test
    public void stockMaterialQuery() {
        seed("rStockMaterial", "materialName", "库存板材", "materialKindCode", "0502", "materialKindName", "板材");
        openShowing(86, "库存板材");
    }
}
