package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the sales-stock part, each opened from its home-menu code against the stand-in. */
public class SalesStockJobsTest extends AppTestBase {
    private static final String DELIVERIES = "/velvenorUI/inSalesManagement/standard/outManage/rDistributionMain/getList.ht";
    private static final String PRODUCT_SALES = "/velvenorUI/customerRelationship/standard/products/rProductSales/getSumAll_andriod.ht";
    private static final String IN_BILLS = "/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/getList_App.ht";
    private static final String OUT_BILLS = "/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/getListForApp.ht";
    private static final String PURCHASE_REQUESTS = "/velvenorUI/inSalesManagement/standard/matPurchaseManage/rBuyappMain/appGetList.ht";
    private static final String ORDERS = "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getDatagridList.ht";
    private static final String PRODUCT_EXPENSES = "/velvenorUI/customerRelationship/standard/products/rProductExpense/getSumAll_andriod.ht";
    private static final String IN = "/velvenorUI/inSalesManagement/standard/inBillManage/";
    private static final String OUT = "/velvenorUI/inSalesManagement/standard/outManage/";
    private static final String ORDER = "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/";

    /** Stores a record in a collection of the stand-in through its generic save verb. */
    private static void seed(String col, String... kv) {
        post("/seed/" + col + "/save.ht", kv);
    }

    /** The id a save reply names. */
    private static String idOf(String reply) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"id\":\"([^\"]+)\"").matcher(reply);
        assertTrue(reply, m.find());
        return m.group(1);
    }

    /** An in-bill as the inbound screens save it: the bill, then one line of a material under it. */
    private static void inBill(String material, String kind, String number) {
        String bill = idOf(post(IN + "rInappMain/save_App.ht", "minbillno", "RK-" + material, "storageName", "一号仓库"));
        post(IN + "rInappSub/save_App.ht", "mainid", bill, "materialName", material, "materialKindCode", kind, "munit", "块",
                "inappNumber", number, "minNumber", number);
    }

    /** An out-bill as the outbound screens save it: the bill to a customer, then one line under it. */
    private static void outBill(String customer, String material, String kind, String number) {
        String bill = idOf(post(OUT + "rOutappMain/add.ht", "moutbillNo", "CK-" + material, "mcustomerName", customer, "storageName", "一号仓库"));
        post(OUT + "rOutappSub/save.ht", "mainId", bill, "materialName", material, "materialKindCode", kind, "munit", "块",
                "outappNumber", number, "moutNumber", number);
    }

    /** An order as the order form saves it: its new-form data (rule flag of a purchase or a sale), the order, one line (priced at contractAmount, if given). */
    private static String order(String ruleFlag, String orderFields, String material) {
        String init = post(ORDER + "initMobileData.ht", "ruleFlag", ruleFlag, "textField3", "order");
        com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(init).getAsJsonObject().getAsJsonObject("data");
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : com.google.gson.JsonParser.parseString(orderFields).getAsJsonObject().entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        post(ORDER + "saveInfo.ht", "json", o.toString());
        post("/exampleUI/inSalesManagement/standard/contractManage/rContractDetail/save.ht",
                "json", "{\"mainid\":\"" + o.get("id").getAsString() + "\",\"materialName\":\"" + material + "\",\"mnumber\":5,\"msumPrice\":" + o.get("contractAmount") + "}");
        return o.get("id").getAsString();
    }

    /** Opens the job of a code, after dropping what earlier screens started (storage permission requests). */
    private static Activity job(int code) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // not a screen of the app
        }
        return openJob(code);
    }

    /** Opens the job of a code and waits until its screen shows all the texts. */
    private static Activity openShowing(int code, String... wanted) {
        Activity a = job(code);
        assertTrue(code + " shows " + String.join(",", wanted) + " in: " + texts(a.getWindow().getDecorView()),
                idleUntil(() -> shows(a, wanted), 10000));
        return a;
    }

    /** The titles of the items the screen's bar and overflow show. */
    private static String shownItems(Activity a) {
        android.view.Menu menu = shadowOf(a).getOptionsMenu();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) shown.append(menu.getItem(i).getTitle()).append(' ');
        return shown.toString();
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
        seed("rDistributionMain", "customerName", "配送客户甲", "distributionStaffName", "李配送", "dataStatus", "waitSign",
                "contractId", order("contractFlagDDXS", "{\"contractCode\":\"XS-82-1\"}", "配送水泥"));
        Activity list = openShowing(82, "客户：配送客户甲", "配送人：李配送");
        // sign for it: the row's more menu, 签收, the signer's name, the sign button
        list.findViewById(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(3));
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity sign = next(list);
        ((SingleLineView) sign.findViewById(R.id.slvSignPerson)).setTextContent("王签收");
        sign.findViewById(R.id.btnSign).performClick();
        assertTrue(idleUntil(sign::isFinishing, 10000));
        // signed: the row reads 已签收, the 已签收 query lists it, and its sign form opens read-only
        shadowOf(list).receiveResult(request, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertTrue(idleUntil(() -> shows(list, "已签收"), 10000));
        assertTrue(post(DELIVERIES, "inDataStatus", "checkPass").contains("\"signStaffName\":\"王签收\""));
        list.findViewById(R.id.iv_more).performClick();
        PopupMenu again = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(again).getOnMenuItemClickListener().onMenuItemClick(again.getMenu().findItem(3));
        assertFalse(next(list).findViewById(R.id.btnSign).isEnabled());
        // its 发货清单 lists the lines of the order its 合同 row picked
        list.findViewById(R.id.iv_more).performClick();
        PopupMenu ship = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(ship).getOnMenuItemClickListener().onMenuItemClick(ship.getMenu().findItem(4));
        Activity lines = next(list);
        assertTrue(idleUntil(() -> shows(lines, "配送水泥", "订单数量5"), 10000));
        assertFalse(lines.findViewById(R.id.ivMore).isShown()); // a line has no more menu to offer
    }

    @Test
    public void aSecondDeliverySignInIsKeptBesideTheFirst() {
        String main = idOf(post("/seed/rDistributionMain/save.ht", "customerName", "签到客户", "dataStatus", "waitSign"));
        Activity list = openShowing(82, "客户：签到客户");
        list.findViewById(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2)); // 配送签到
        Activity sign = next(list);
        com.velvenor.managebuilding.widget.MultiLinesView remarkView = sign.findViewById(R.id.slvRemark);
        for (String remark : new String[]{"第一站", "第二站"}) {
            remarkView.setTextContent(remark);
            sign.findViewById(R.id.btnSign).performClick();
            assertTrue(idleUntil(() -> remarkView.getTextContent().isEmpty(), 10000)); // the app has its save's reply
        }
        String rows = post(OUT + "rDistributionSub/appGetList.ht", "mainId", main);
        assertTrue(rows.contains("第一站") && rows.contains("第二站"));
    }

    @Test
    public void aReceiptSignedWithAPhotoOnlyKeepsNoSignature() throws Exception {
        seed("rDistributionMain", "customerName", "拍照客户", "dataStatus", "waitSign");
        Activity list = openShowing(82, "客户：拍照客户");
        list.findViewById(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(3)); // 签收
        Activity sign = next(list);
        AttendanceHrJobsTest.takePhoto(sign, R.id.ibTakePhoto);
        ((SingleLineView) sign.findViewById(R.id.slvSignPerson)).setTextContent("王签收");
        sign.findViewById(R.id.btnSign).performClick();
        assertTrue(idleUntil(sign::isFinishing, 10000));
        String signed = post(DELIVERIES, "inDataStatus", "checkPass");
        assertTrue(signed, signed.contains("\"signPhoto\"") && !signed.contains("\"signAutograph\""));
    }

    @Test
    public void deliveryAdd() {
        post("/velvenorUI/customerRelationship/standard/customer/rCustomerMain/save_andriod.ht", "customerName", "配送客户乙", "customerAddress", "新街一号");
        Activity list = job(82);
        shadowOf(list).clickMenuItem(R.id.menu_item_newDelivery);
        Activity form = next(list);
        ((SingleLineView) form.findViewById(R.id.slvPerson)).setTextContent("孙新配送");
        pickInDialog(form, R.id.slvCustomer, "配送客户乙");
        // the address picker offers the picked customer's address
        ((com.velvenor.managebuilding.widget.SingleLineViewNew) form.findViewById(R.id.slvAddress)).getIvLogo().performClick();
        android.widget.ListView addresses = ((android.app.AlertDialog) dialogShowing("新街一号", 8000)).getListView();
        addresses.performItemClick(rowReading(addresses, "新街一号"), 0, 0);
        shadowOf(form).clickMenuItem(R.id.menu_save);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(form::isFinishing, 10000));
        assertTrue(post(DELIVERIES).contains("孙新配送") && post(DELIVERIES).contains("新街一号"));
    }

    @Test
    public void anotherCustomerDropsThePickedAddress() {
        post("/velvenorUI/customerRelationship/standard/customer/rCustomerMain/save_andriod.ht", "customerName", "配送客户乙", "customerAddress", "新街一号");
        post("/velvenorUI/customerRelationship/standard/customer/rCustomerMain/save_andriod.ht", "customerName", "配送客户丙");
        Activity list = job(82);
        shadowOf(list).clickMenuItem(R.id.menu_item_newDelivery);
        Activity form = next(list);
        pickInDialog(form, R.id.slvCustomer, "配送客户乙");
        SingleLineViewNew address = form.findViewById(R.id.slvAddress);
        address.getIvLogo().performClick();
        ListView addresses = ((AlertDialog) dialogShowing("新街一号", 8000)).getListView();
        addresses.performItemClick(rowReading(addresses, "新街一号"), 0, 0);
        assertEquals("新街一号", address.getTextContent());
        // 配送客户乙's address is not 配送客户丙's
        pickInDialog(form, R.id.slvCustomer, "配送客户丙");
        assertEquals("", address.getTextContent());
    }

    @Test
    public void inOutStockSummary() {
        outBill("汇总客户", "汇总钢板", "0501", "4");
        Activity list = openShowing(85, "汇总客户", "汇总钢板", "实际出库数量：4块");
        // an out-bill line's detail (statisticType 01, 出库) reads the out words
        TasksWorkflowJobsTest.clickRow(list, "汇总钢板");
        Activity detail = next(list);
        assertTrue(idleUntil(() -> shows(detail, "实际出库数量", "销售单号"), 10000));
    }

    @Test
    public void inboundBills() {
        seed("rInappMain", "minCom", "批发入库水泥", "minbillno", "RK-613-1", "materialKindName", "建材");
        String day = "RK" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        seed("rInappMain", "minbillno", day + "005"); // today's bills 001-004 deleted
        Activity list = openShowing(613, "批发入库", "RK-613-1", "批发入库水泥");
        // a new bill from the add item, numbered past the stored ones: material kind and goods, saved
        shadowOf(list).clickMenuItem(R.id.menu_item_add_new);
        Activity form = next(list);
        idleUntil(() -> false, 500);
        assertEquals(day + "006", ((SingleLineView) form.findViewById(R.id.slvMinbillno)).getTextContent());
        ((SingleLineView) form.findViewById(R.id.slvMaterialKindName)).setTextContent("入库建材");
        ((SingleLineView) form.findViewById(R.id.slvMinCom)).setTextContent("新批发入库砖");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        assertTrue(idleUntil(() -> post(IN_BILLS).contains("新批发入库砖"), 10000));
        // a wholesale bill is none of 89's small-purchase bills
        assertFalse(shows(openShowing(89, "零购入库申请"), "新批发入库砖"));
    }

    @Test
    public void inboundBillSavesInvoiceNumber() {
        Activity list = job(613);
        shadowOf(list).clickMenuItem(R.id.menu_item_add_new);
        Activity form = next(list);
        idleUntil(() -> false, 500);
        ((SingleLineView) form.findViewById(R.id.slvMaterialKindName)).setTextContent("入库建材");
        ((SingleLineView) form.findViewById(R.id.slvInvoiceNo)).setTextContent("FP-613-1");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        assertTrue(idleUntil(() -> post(IN_BILLS).contains("FP-613-1"), 10000));
    }

    @Test
    public void outboundBillSavesEditedNumber() {
        Activity list = job(87);
        shadowOf(list).clickMenuItem(R.id.menu_add);
        Activity form = next(list);
        idleUntil(() -> false, 500);
        ((SingleLineView) form.findViewById(R.id.slv_material_kind_name)).setTextContent("零售建材");
        ((SingleLineView) form.findViewById(R.id.slv_moutbill_no)).setTextContent("CK-87-EDIT");
        shadowOf(form).clickMenuItem(R.id.action_busi_one);
        assertTrue(idleUntil(() -> post(OUT_BILLS).contains("CK-87-EDIT"), 10000));
    }

    @Test
    public void orderDocumentQuery() {
        // a sales order made on the order screens of 801: the order, then a line under it
        Activity list = job(801);
        shadowOf(list).clickMenuItem(R.id.miSave);
        Activity form = next(list);
        idleUntil(() -> false, 1000);
        ((SingleLineViewNew) form.findViewById(R.id.slvContractCode)).setTextContent("XS-402-1");
        ((SingleLineViewNew) form.findViewById(R.id.slvPartaName)).setTextContent("订单甲方");
        shadowOf(form).getOptionsMenu().performIdentifierAction(R.id.menu_check, 0);
        idleUntil(() -> false, 1000);
        shadowOf(form).getOptionsMenu().performIdentifierAction(R.id.add, 0);
        Activity line = next(form);
        idleUntil(() -> false, 500);
        ((SingleLineViewNew) line.findViewById(R.id.slv_materialName)).setTextContent("订单水泥");
        ((SingleLineViewNew) line.findViewById(R.id.slv_mnumber)).setTextContent("6");
        // no discount given: the line's total is the full price
        ((SingleLineViewNew) line.findViewById(R.id.slv_discountRate)).setTextContent("");
        ((SingleLineViewNew) line.findViewById(R.id.slv_mprice)).setTextContent("5");
        assertEquals("30.00", ((SingleLineViewNew) line.findViewById(R.id.slv_msumPrice)).getTextContent());
        shadowOf(line).getOptionsMenu().performIdentifierAction(R.id.menuSave, 0);
        assertTrue(idleUntil(line::isFinishing, 10000));
        Activity orders = openShowing(402, "销售订单查询", "XS-402-1", "订单甲方", "订单水泥");
        // the query's pay state picker fills its row with the state picked
        shadowOf(orders).clickMenuItem(R.id.action_search);
        Intent request = shadowOf(orders).peekNextStartedActivityForResult().intent;
        Activity query = next(orders);
        ((SingleLineViewNew) query.findViewById(R.id.slv_payState)).getViewContent().performClick();
        ListView states = ((AlertDialog) dialogShowing("未结算", 5000)).getListView();
        states.performItemClick(states.getChildAt(0), 0, 0);
        assertTrue(idleUntil(() -> shows(query, "未结算"), 5000));
        // 全部结算 asked: the order, on which nothing is settled, is not listed
        ((SingleLineViewNew) query.findViewById(R.id.slv_payState)).getViewContent().performClick();
        ListView again = ((AlertDialog) dialogShowing("全部结算", 5000)).getListView();
        again.performItemClick(again.getChildAt(2), 2, 0);
        shadowOf(query).clickMenuItem(13140);
        shadowOf(orders).receiveResult(request, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        assertTrue(idleUntil(() -> !shows(orders, "XS-402-1"), 10000));
    }

    @Test
    public void outboundBills() {
        seed("rOutappMain", "moutCom", "零售出库砂石", "moutbillNo", "CK-87-1", "materialKindName", "建材");
        Activity list = openShowing(87, "零售出库", "CK-87-1");
        // a new bill: material kind and goods, saved
        shadowOf(list).clickMenuItem(R.id.menu_add);
        Activity form = next(list);
        idleUntil(() -> false, 500);
        // the warehouse picker lists the warehouses
        ((SingleLineView) form.findViewById(R.id.slv_storage_name)).getViewContent().performClick();
        dialogShowing("一号仓库", 5000).dismiss();
        ((SingleLineView) form.findViewById(R.id.slv_material_kind_name)).setTextContent("零售建材");
        ((SingleLineView) form.findViewById(R.id.slv_mout_com)).setTextContent("新零售砂石");
        assertEquals("保存 提交 删除 ", shownItems(form)); // a new bill has no run to end
        shadowOf(form).clickMenuItem(R.id.action_busi_one);
        assertTrue(idleUntil(() -> post(OUT_BILLS).contains("新零售砂石"), 10000));
        // a retail bill is listed by 87 alone among the outbound codes
        assertTrue(shows(openShowing(87, "零售出库", "CK-87-1"), "新零售砂石"));
        for (int other : new int[]{610, 81, 88}) {
            assertFalse(shows(openShowing(other, "CK-87-1"), "新零售砂石"));
        }
        // 122's query picks the staff from the staff list
        Activity orders = openShowing(122, "销售订单查询");
        shadowOf(orders).clickMenuItem(R.id.menu_query);
        Activity query = next(orders);
        ((SingleLineView) query.findViewById(R.id.slv_customerName)).getViewContent().performClick();
        assertTrue(TasksWorkflowJobsTest.shows(next(query), "张三"));
    }

    @Test
    public void personalCommissionSettlement() {
        order("contractFlagDDXS", "{\"contractCode\":\"HT-401-1\",\"partaName\":\"提成甲方\",\"dealManId\":\"A001\",\"contractAmount\":1000}", "提成水泥");
        order("contractFlagDDXS", "{\"contractCode\":\"HT-401-3\",\"partaName\":\"提成乙方\",\"dealManId\":\"A001\",\"contractAmount\":600}", "提成砂石");
        order("contractFlagDDXS", "{\"contractCode\":\"HT-401-2\",\"partaName\":\"他人甲方\",\"dealManId\":\"A002\",\"contractAmount\":800}", "他人水泥");
        // the signed-in user's own orders, with the commission the user's seeded rate (5%) gives; another user's order is not theirs
        assertFalse(shows(openShowing(401, "HT-401-1", "实际提成额：50", "HT-401-3", "实际提成额：30"), "HT-401-2"));
    }

    @Test
    public void commissionSplitAmongSeveral() {
        String split = order("contractFlagDDXS", "{\"contractCode\":\"HT-401-4\",\"dealManId\":\"A001\",\"contractAmount\":1000}", "分成水泥");
        order("contractFlagDDXS", "{\"contractCode\":\"HT-401-5\",\"dealManId\":\"A001\",\"contractAmount\":500}", "独得水泥");
        seed("rContractWavalueSub", "parentId", split, "staffName", "分成人甲", "percent", "60", "sWithdrawValue", "30");
        seed("rContractWavalueSub", "parentId", split, "staffName", "分成人乙", "percent", "40", "sWithdrawValue", "20");
        // the order whose commission is split offers 多人提成, which lists its split rows; the other offers none
        Activity list = openShowing(401, "HT-401-4", "HT-401-5");
        ListView rows = first(list.getWindow().getDecorView(), ListView.class);
        assertEquals(View.GONE, rowReading(rows, "HT-401-5").findViewById(R.id.tvMultiCommission).getVisibility());
        rowReading(rows, "HT-401-4").findViewById(R.id.tvMultiCommission).performClick();
        Activity detail = next(list);
        assertTrue(idleUntil(() -> shows(detail, "分成人甲", "60.0%", "30", "分成人乙", "40.0%", "20"), 10000));
    }

    @Test
    public void productActualSales() {
        seed("rProductSales", "customer", "实销客户", "product", "实销产品", "realData", "12", "inMonth", "2026-12", "unitPrice", "8", "realDate", "2026-12-05");
        Activity list = openShowing(43, "实销客户", "实销产品", "草稿");
        // the stored draft opens with its menu: 保存修改 saves it as a draft, 提交表单 submits it
        ListView rows = first(list.getWindow().getDecorView(), ListView.class);
        View row = rowReading(rows, "实销客户");
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        Activity draft = next(list);
        assertEquals("保存修改 提交表单 删除记录 ", shownItems(draft));
        ((TextView) draft.findViewById(R.id.EditText_realData_productSalesDetailFragment)).setText("15");
        shadowOf(draft).clickMenuItem(R.id.menu_item_saveDraft);
        assertTrue(idleUntil(draft::isFinishing, 10000));
        assertTrue(post(PRODUCT_SALES), post(PRODUCT_SALES).contains("草稿") && !post(PRODUCT_SALES).contains("已提交"));
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        draft = next(list);
        shadowOf(draft).clickMenuItem(R.id.menu_item_submitForm);
        assertTrue(idleUntil(() -> post(PRODUCT_SALES).contains("已提交"), 10000));
        // the submitted record offers only 返回编辑, which returns it for editing (退回修改)
        Activity again = openShowing(43, "已提交");
        ListView shown = first(again.getWindow().getDecorView(), ListView.class);
        View submittedRow = rowReading(shown, "已提交");
        shown.performItemClick(submittedRow, shown.getPositionForView(submittedRow), 0);
        Activity submitted = next(again);
        assertEquals("返回编辑 ", shownItems(submitted));
        shadowOf(submitted).clickMenuItem(R.id.menu_item_returnEdit);
        assertTrue(idleUntil(submitted::isFinishing, 10000));
        assertTrue(post(PRODUCT_SALES), post(PRODUCT_SALES).contains("退回修改") && !post(PRODUCT_SALES).contains("已提交"));
        // a new record: month, customer, unit price and real data, saved as a draft
        shadowOf(list).clickMenuItem(R.id.action_add_product_sales_list);
        Activity form = next(list);
        // the month picker (year and month) fills the month
        form.findViewById(R.id.ImageView_inMonthButton_productSalesDetailFragment).performClick();
        AlertDialog month = (AlertDialog) dialog(d -> d.findViewById(R.id.dialog_date_picker) != null, 5000);
        assertEquals(View.GONE, month.findViewById(R.id.dpDatePicker).getVisibility()); // only the year/month spinners show
        month.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> shows(form, new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date())), 5000));
        ((TextView) form.findViewById(R.id.TextView_inMonth_productSalesDetailFragment)).setText("2026-11");
        ((TextView) form.findViewById(R.id.TextView_customer_baseFormFragment)).setText("新实销客户");
        ((TextView) form.findViewById(R.id.EditText_unitPrice_productSalesDetailFragment)).setText("9");
        ((TextView) form.findViewById(R.id.EditText_realData_productSalesDetailFragment)).setText("20");
        ((TextView) form.findViewById(R.id.TextView_realDate_productSalesDetailFragment)).setText("2026-11-20");
        shadowOf(form).clickMenuItem(R.id.menu_item_saveDraft);
        assertTrue(idleUntil(form::isFinishing, 10000));
        assertEquals(form.getString(R.string.saveSuccess_productSalesDetailFragment), ShadowToast.getTextOfLatestToast());
        assertTrue(post(PRODUCT_SALES).contains("新实销客户"));
    }

    @Test
    public void productDevelopmentExpenses() {
        seed("rProductExpense", "customer", "开发客户", "product", "开发产品", "developCost", "300", "inMonth", "2026-12", "salesManName", "王销售");
        Activity list = openShowing(44, "开发客户", "王销售", "草稿");
        shadowOf(list).clickMenuItem(R.id.action_new);
        Activity form = next(list);
        ((TextView) form.findViewById(R.id.inMonth)).setText("2026-10");
        ((TextView) form.findViewById(R.id.customerName)).setText("新开发客户");
        ((TextView) form.findViewById(R.id.developCost)).setText("450");
        assertEquals("保存 提交 ", shownItems(form)); // a new record has nothing to delete or recall
        // 是否实际数据: 是 is picked into the form
        form.findViewById(R.id.ifRealData_choose_button).performClick();
        ListView yesNo = ((AlertDialog) dialogShowing("是", 5000)).getListView();
        yesNo.performItemClick(yesNo.getChildAt(0), 0, 0);
        assertEquals("是", ((TextView) form.findViewById(R.id.ifRealData)).getText().toString());
        shadowOf(form).clickMenuItem(R.id.form_save);
        assertTrue(idleUntil(form::isFinishing, 10000));
        assertTrue(post(PRODUCT_EXPENSES).contains("新开发客户"));
    }

    /** 提交 on an own draft first saves the edits on screen, then submits it. */
    @Test
    public void productDevelopmentDraftSubmitSavesEdits() {
        seed("rProductExpense", "customer", "提交客户", "product", "提交产品", "developCost", "300", "inMonth", "2026-12", "regStaffName", "管理员", "ifRealData", "F", "salesManName", "王销售", "salesManId", "A009");
        Activity list = openShowing(44, "提交客户", "草稿");
        AttendanceHrJobsTest.clickRowWith(list, "提交客户");
        Activity form = next(list);
        assertTrue(idleUntil(() -> shows(form, "300"), 10000));
        ((TextView) form.findViewById(R.id.developCost)).setText("480");
        shadowOf(form).clickMenuItem(R.id.form_submit);
        assertTrue(idleUntil(() -> java.util.Arrays.stream(post(PRODUCT_EXPENSES).split("\\},\\{")).anyMatch(r -> r.contains("提交客户")
                && r.contains("\"developCost\":\"480\"") && !r.contains("草稿")), 10000)); // saved with the edit, then submitted
    }

    @Test
    public void productLedger() {
        seed("rProductsListMain", "productName", "台账产品甲", "dataStatus", "publish");
        openShowing(41, "产品台账", "物料名称：台账产品甲");
    }

    @Test
    public void purchaseSalesOrderEntry() {
        seed("rContractListMain", "contractCode", "CG-611-1", "moutCom", "采购主产品", "contractAmount", "88");
        seed("rContractListMain", "contractCode", "CG-611-2", "recordStyle", "order", "contractAmount", "3625"); // an order whose last line was deleted after its form saved 3625
        Activity list = openShowing(611, "采购订单", "CG-611-1", "88.00元", "CG-611-2", "0.00元"); // a contract of no lines reads the amount stored, an order 0
        // a new order from the init data, saved with the item that only saves (保存; 提交 also starts its approval)
        shadowOf(list).clickMenuItem(R.id.miSave);
        Activity form = next(list);
        idleUntil(() -> false, 1000);
        // 合同说明 offers the picked 订单类型's descriptions
        pickFromTree(form, R.id.slvContractKindName, "租赁合同");
        ((SingleLineViewNew) form.findViewById(R.id.slvContractKindDesc)).getViewContent().performClick();
        ListView descs = first(dialogShowing("场地租赁", 5000).getWindow().getDecorView(), ListView.class);
        View desc = rowReading(descs, "场地租赁");
        descs.performItemClick(desc, descs.getPositionForView(desc), 0);
        ((SingleLineViewNew) form.findViewById(R.id.slvContractCode)).setTextContent("CG-611-NEW");
        android.view.Menu menu = shadowOf(form).getOptionsMenu();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) shown.append(menu.getItem(i).getTitle()).append(' ');
        assertEquals("保存 提交 ", shown.toString()); // only the items its code turns on
        menu.performIdentifierAction(R.id.menu_check, 0);
        assertTrue(idleUntil(() -> post(ORDERS).contains("CG-611-NEW"), 10000));
        assertTrue(post(ORDERS, "contractCode", "CG-611-NEW").contains("\"contractKindDesc\":\"场地租赁\""));
        // a purchase order is none of 801's sales orders
        openShowing(611, "CG-611-NEW");
        assertFalse(shows(openShowing(801, "销售订单", "CG-611-1"), "CG-611-NEW"));
        // an approved sales order with an out bill: 转交 lists the order's out bill and opens its return bills, where a new
        // return bill is made from the out bill (its customer, its lines); its bar offers 删除 保存 提交 (no run to end yet) and 保存 saves it
        String sale = order("contractFlagDDXS", "{\"contractCode\":\"XS-801-1\"}", "退库水泥");
        post("/exampleUI/inSalesManagement/standard/contractManage/rContractDetail/save.ht", "mainid", sale, "materialName", "退库砂石", "msumPrice", "14460");
        post(ORDER + "run.ht", "id", sale, "isList", "1");
        post("/platform/bpm/task/complete.ht", "taskId", sale, "voteAgree", "1");
        String bill = idOf(post(OUT + "rOutappMain/add.ht", "moutbillNo", "CK-801-1", "mcustomerName", "退库客户"));
        post(OUT + "rOutappSub/save.ht", "mainId", bill, "mcontractId", sale, "materialName", "退库水泥", "moutNumber", "2");
        post(OUT + "rOutappMain/add.ht", "moutbillNo", "CK-801-2", "mcustomerName", "他单客户");
        Activity sales = openShowing(801, "XS-801-1", "14460.00元"); // its 订单金额: the sum of its lines' prices
        ListView rows = first(sales.getWindow().getDecorView(), ListView.class);
        View row = rowReading(rows, "XS-801-1");
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        Activity order = next(sales);
        idleUntil(() -> false, 1000);
        assertEquals("转交 ", shownItems(order)); // the approval left it returnable (ifCanReturn)
        shadowOf(order).getOptionsMenu().performIdentifierAction(R.id.menu_convey, 0);
        Activity outs = next(order);
        Activity[] backs = new Activity[1];
        assertTrue("the order's out bill opens its return bills", idleUntil(() -> (backs[0] = next(outs)) != null, 10000));
        Activity[] back = new Activity[1];
        assertTrue(idleUntil(() -> (back[0] = next(backs[0])) != null, 10000));
        idleUntil(() -> false, 1000);
        assertEquals("删除 保存 提交 ", shownItems(back[0]));
        assertTrue(idleUntil(() -> shows(back[0], "退库客户", "退库水泥"), 10000));
        ((SingleLineView) back[0].findViewById(R.id.slv_materialKindName)).setTextContent("退库建材");
        ((SingleLineView) back[0].findViewById(R.id.slv_minCom)).setTextContent("退库说明");
        shadowOf(back[0]).clickMenuItem(shadowOf(back[0]).getOptionsMenu().getItem(1).getItemId());
        assertTrue(idleUntil(() -> post(IN_BILLS).contains("退库说明"), 10000));
    }

    @Test
    public void purchaseApplication() {
        seed("rBuyappMain", "materialKindName", "申购钢筋类", "buyappCom", "申购说明");
        Activity list = openShowing(120, "申购钢筋类");
        // a new request: material kind and purpose, saved
        shadowOf(list).clickMenuItem(R.id.menu_add);
        Activity form = next(list);
        idleUntil(() -> false, 500);
        // the material kind picker lists the kinds
        ((SingleLineView) form.findViewById(R.id.sl_buyapply_materialKind)).getViewContent().performClick();
        Activity kinds = next(form);
        assertTrue(idleUntil(() -> shows(kinds, "原材料"), 5000));
        ((SingleLineView) form.findViewById(R.id.sl_buyapply_materialKind)).setTextContent("新申购水泥类");
        ((SingleLineView) form.findViewById(R.id.sl_buyapply_buypurpose)).setTextContent("工程用");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        assertTrue(idleUntil(() -> post(PURCHASE_REQUESTS).contains("新申购水泥类"), 10000));
    }

    @Test
    public void stockMaterialQuery() {
        // stock is what the in-bills brought in less what the out-bills took out; a sale order's 5 less the 3 out wait to go out,
        // a purchase order's 5 less the 4 in wait to come in
        inBill("库存板材", "0502", "4");
        outBill("库存客户", "库存板材", "0502", "3");
        order("contractFlagDDXS", "{\"contractCode\":\"XS-614-1\"}", "库存板材");
        order("contractFlagDDCG", "{\"contractCode\":\"CG-614-1\"}", "库存板材");
        openShowing(614, "库存板材", "现存数量：1块", "订单待出：2块", "订单待入：1块");
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void everyMenuCodeOpensItsVariant() {
        int[] codes = {89, 403, 130, 129, 610, 81, 122, 88, 612, 127, 801, 128, 614};
        String[] titles = {"零购入库申请", "采购订单查询", "采购订货单查询", "销售订货单查询", "销售订单", "销售订单填报", "销售订单查询",
                "物料生产出库", "产品名称", "采购订货单", "销售订单", "销售订货单", "物资查询"};
        for (int i = 0; i < codes.length; i++) {
            openShowing(codes[i], titles[i]);
        }
    }

    @Test
    public void orderQueriesKeepToTheirSide() {
        order("contractFlagDDXS", "{\"contractCode\":\"XS-R-1\",\"partaName\":\"销售甲方\"}", "销售物料");
        order("contractFlagDDCG", "{\"contractCode\":\"CG-R-1\",\"partbName\":\"采购乙方\"}", "采购物料");
        // sales orders show party A and what was shipped, purchase orders party B and what came in
        assertFalse(shows(openShowing(402, "销售甲方", "销售物料", "已发数量"), "CG-R-1"));
        assertFalse(shows(openShowing(403, "采购乙方", "采购物料", "已入库数"), "XS-R-1"));
    }

    @Test
    public void salesCountsSumTheRowsTheyGroup() {
        for (String real : new String[]{"12", "30"}) {
            post("/velvenorUI/customerRelationship/standard/products/rProductSales/save_andriod.ht", "inMonth", "2026-12", "customer", "合计客户",
                    "product", "合计产品", "realData", real, "dataStatus", "new");
        }
        Activity list = openShowing(43, "合计客户");
        shadowOf(list).clickMenuItem(R.id.action_count_product_sales_list);
        Activity count = next(list);
        assertTrue(texts(count.getWindow().getDecorView()), idleUntil(() -> shows(count, "实际数据：42", "日期："), 10000));
        assertFalse(shows(count, "实际数据：12"));
    }

    @Test
    public void outboundSalesOrdersShowTheCustomerOtherBillsTheGoods() {
        seed("rOutappMain", "mcustomerName", "出库规则客户", "moutCom", "出库规则货物", "moutbillNo", "CK-R-1");
        openShowing(81, "出库规则客户");
        assertFalse(shows(openShowing(88, "出库规则货物"), "出库规则客户"));
    }

    @Test
    public void stockQueryOf86KeepsToProductKinds() {
        inBill("产品类板材", "0503", "2");
        inBill("非产品钢丝", "0301", "2");
        assertFalse(shows(openShowing(86, "物资处置", "产品类板材"), "非产品钢丝"));
        openShowing(614, "产品类板材", "非产品钢丝");
    }

    @Test
    public void formsRefuseToSaveWithoutTheirRequiredFields() {
        Activity sales = job(43);
        shadowOf(sales).clickMenuItem(R.id.action_add_product_sales_list);
        Activity salesForm = next(sales);
        shadowOf(salesForm).clickMenuItem(R.id.menu_item_saveDraft);
        assertEquals(salesForm.getString(R.string.ifNullNotSave_productSalesDetailFragment), ShadowToast.getTextOfLatestToast());
        assertFalse(salesForm.isFinishing());

        Activity requests = job(120);
        shadowOf(requests).clickMenuItem(R.id.menu_add);
        Activity requestForm = next(requests);
        idleUntil(() -> false, 300);
        shadowOf(requestForm).clickMenuItem(R.id.menu_save);
        assertEquals(requestForm.getString(R.string.alertRequired), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCheckedDeliveryOpensItsSignReadOnly() {
        seed("rDistributionMain", "customerName", "已签客户", "distributionStaffName", "赵配送", "dataStatus", "checkPass", "signStaffName", "钱已签");
        Activity list = openShowing(82, "客户：已签客户");
        ListView rows = (ListView) ((View) list.findViewById(R.id.iv_more).getParent()).getParent();
        View row = rowReading(rows, "已签客户"); // a long press on the row opens the same menu as its more button
        rows.getOnItemLongClickListener().onItemLongClick(rows, row, rows.getPositionForView(row), 0);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(3));
        Activity sign = next(list);
        assertFalse(sign.findViewById(R.id.btnSign).isEnabled());
        assertTrue(shows(sign, sign.getString(R.string.title_sign_receive_again)));
    }

    /** A line added to an order with its quantity and no unit price keeps its quantity: 3 at price 0. */
    @Test
    public void anAddedLineWithoutAPriceKeepsItsQuantity() {
        login("admin", "123456");
        com.velvenor.managebuilding.entity.OderSaleContent order = new com.velvenor.managebuilding.entity.OderSaleContent();
        order.setId("DD-1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.velvenor.managebuilding.ui.AddMaterielDetailActivity.class)
                .putExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT", order);
        Activity form = org.robolectric.Robolectric.buildActivity(com.velvenor.managebuilding.ui.AddMaterielDetailActivity.class, i).setup().get();
        ((android.widget.EditText) form.findViewById(R.id.etNumber)).setText("3");
        shadowOf(form).clickMenuItem(R.id.menu_item_save);
        ((AlertDialog) dialog(d -> d instanceof AlertDialog, 5000)).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(form::isFinishing, 10000));
        String lines = post(OUT + "rOutappSub/getList.ht", "mainId", "DD-1");
        assertTrue(lines, lines.contains("\"moutNumber\":\"3\"") && lines.contains("\"moutPrice\":\"0\""));
    }
}
