package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.widget.SearchView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.ui.CustomerContactListFragment;
import com.velvenor.managebuilding.ui.CustomerContactMoneyListFragment;
import com.velvenor.managebuilding.ui.CustomerNeedActivity;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the customers-crm part, each opened from its home-menu code against the stand-in. */
public class CustomersCrmJobsTest extends AppTestBase {
    private static final String CRM = "/velvenorUI/customerRelationship/standard/customer/";
    private static final String JOINER = "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/";

    static void fill(Activity a, int id, String text) {
        ((SingleLineView) a.findViewById(id)).setTextContent(text);
    }

    /** Taps the first data row of the screen's list (row 0 is the pull-to-refresh header). */
    static void clickFirstRow(Activity a) {
        ListView list = a.findViewById(android.R.id.list);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
    }

    static boolean toast(String text) {
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    static boolean shows(Activity a, String text) {
        return idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 10000);
    }

    @Test
    public void afterSalesReminders() {
        // the reminders the back office raises (collection rCustomerRemind); the seeded project members are none of them
        post("/seed/rCustomerRemind/save.ht", "reminderContent", "电梯年检到期", "reminderTypeName", "项目开工提醒", "reminderType", "PROJECT1");
        post("/seed/rCustomerRemind/save.ht", "reminderContent", "合同待签", "reminderTypeName", "合同签订提醒", "reminderType", "CONTRACT3");
        // the first tab (项目开工提醒) lists its own type only
        Activity list = openJob(3027);
        assertTrue(shows(list, "电梯年检到期"));
        ListView rows = list.findViewById(android.R.id.list);
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void businessCardScan() {
        post(CRM + "rCustomerMain/save_andriod.ht", "customerName", "名片公司甲");
        Activity card = openJob(49);
        ((EditText) card.findViewById(R.id.et_card_name)).setText("王五");
        ((EditText) card.findViewById(R.id.et_card_company)).setText("名片公司");
        shadowOf(card).clickMenuItem(R.id.menu_item_save);
        assertTrue(shows(next(card), "名片公司甲"));
    }

    /** Saves the card of a person as a contact of 名片公司甲 through the staff form it opens, ticking 女 there first where told. */
    private static void saveCard(String person, boolean girl) {
        Activity card = openJob(49);
        ((EditText) card.findViewById(R.id.et_card_name)).setText(person);
        ((EditText) card.findViewById(R.id.et_card_company)).setText("名片公司");
        shadowOf(card).clickMenuItem(R.id.menu_item_save);
        Intent request = shadowOf(card).peekNextStartedActivityForResult().intent;
        Activity customers = next(card);
        ListView list = customers.findViewById(android.R.id.list);
        android.view.View row = rowReading(list, "名片公司甲");
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(card).receiveResult(request, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        Activity form = next(card);
        if (girl) form.findViewById(R.id.gril_rb).performClick();
        shadowOf(form).clickMenuItem(R.id.menu_item_save);
        assertTrue(idleUntil(form::isFinishing, 10000));
    }

    @Test
    public void aNewCardStartsFromTheDefaultGender() {
        post(CRM + "rCustomerMain/save_andriod.ht", "customerName", "名片公司甲");
        saveCard("王五", true);
        saveCard("赵六", false); // its form shows no choice made: the default 男 is saved, not the last form's 女
        com.google.gson.JsonArray staff = com.google.gson.JsonParser.parseString(post(CRM + "rCustomerStaffList/getList_andriod.ht"))
                .getAsJsonObject().getAsJsonArray("dataList");
        java.util.Map<String, String> genders = new java.util.HashMap<>();
        for (com.google.gson.JsonElement e : staff) genders.put(e.getAsJsonObject().get("staffName").getAsString(), e.getAsJsonObject().get("staffGender").getAsString());
        assertEquals("女", genders.get("王五"));
        assertEquals("男", genders.get("赵六"));
    }

    @Test
    public void certificateFollowUp() {
        post(CRM + "rCustomerAfterServicesList/saveApp.ht", "customerName", "跟进客户乙", "content", "资质证书复审");
        Activity list = openJob(153);
        assertTrue(shows(list, "资质证书复审"));
        post(CRM + "rCustomerMain/save_andriod.ht", "customerName", "跟进客户丙");
        shadowOf(list).clickMenuItem(R.id.menu_add);
        Activity form = next(list);
        ((SingleLineViewNew) form.findViewById(R.id.slvCustomerName)).getTvContent().performClick();
        assertTrue(shows(next(form), "跟进客户丙")); // the 客户 picker offers the customers saved on 42's form
        fill(form, R.id.slvVisitName, "孙八");
        fill(form, R.id.slvContent, "年审材料已交");
        shadowOf(form).clickMenuItem(6);
        assertTrue(idleUntil(() -> post(CRM + "rCustomerAfterServicesList/getListApp.ht").contains("年审材料已交"), 10000));
    }

    @Test
    public void complaintRegistration() {
        post(JOINER + "saveRComplainFault.ht", "reportName", "张投诉", "reportDesc", "漏水未修");
        // a contract whose other party is the user (A001) is the one the form offers
        String contract = post("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/saveInfo.ht", "json", "{\"contractName\":\"维保合同\",\"partId\":\"A001\"}")
                .replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        Activity list = openJob(3028);
        assertTrue(shows(list, "漏水未修"));
        list.findViewById(R.id.baseFab).performClick();
        Activity form = next(list);
        fill(form, R.id.slv_reportDesc, "楼道灯不亮");
        fill(form, R.id.slv_reportPhone, "13900000000");
        shadowOf(form).clickMenuItem(6);
        assertTrue(toast("保存成功"));
        assertTrue(post(JOINER + "getRComplainFaultList.ht").contains("楼道灯不亮"));
        // a registered complaint is one that complaint handling lists
        assertTrue(post(CRM + "rComplainFault/getListForAndriod.ht").contains("楼道灯不亮"));
        // registered against it: 45's 合同 query keeps it, not the one of no contract
        String ofContract = post(CRM + "rComplainFault/getListForAndriod.ht", "contractId", contract);
        assertTrue(ofContract, ofContract.contains("\"contractName\":\"维保合同\"") && !ofContract.contains("漏水未修"));
    }

    @Test
    public void aSentComplaintWaitsForHandling() {
        Activity list = openJob(3028);
        list.findViewById(R.id.baseFab).performClick();
        Activity form = next(list);
        fill(form, R.id.slv_reportDesc, "电梯异响");
        fill(form, R.id.slv_reportPhone, "13900000001");
        shadowOf(form).clickMenuItem(8);
        assertTrue(idleUntil(form::isFinishing, 10000));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast()); // the send says it went, not 咨询专家
        // complaint handling (45) lists it under 待处理 and offers a new deal on it
        Activity handling = openJob(45);
        assertTrue(shows(handling, "电梯异响"));
        clickFirstRow(handling);
        Activity problem = next(handling);
        assertTrue(shows(problem, "电梯异响"));
        assertEquals(java.time.LocalDate.now().toString(), ((SingleLineViewNew) problem.findViewById(R.id.tv_reportDate)).getTextContent()); // 报修日期: the day it was registered
        // its handling tab offers 新增 (a deal)
        ((android.support.v4.view.ViewPager) problem.findViewById(R.id.viewPager)).setCurrentItem(1);
        problem.invalidateOptionsMenu();
        assertTrue(idleUntil(() -> shadowOf(problem).getOptionsMenu().findItem(R.id.menu_item_addNew) != null, 5000));
    }

    @Test
    public void customerAddressBook() {
        post(CRM + "rCustomerStaffList/save_andriod.ht", "staffName", "联系人丙", "blongCustomerName", "通讯录公司");
        assertTrue(shows(openJob(46), "联系人丙"));
    }

    @Test
    public void customerComplaintHandling() {
        post(CRM + "rComplainFault/save.ht", "customerName", "投诉客户丁", "reportDesc", "门禁故障", "dataStatus", "undeal");
        Activity list = openJob(45);
        assertTrue(shows(list, "门禁故障"));
        clickFirstRow(list);
        assertTrue(shows(next(list), "门禁故障"));
    }

    @Test
    public void customerContactRecords() {
        String need = new Gson().fromJson(post(CRM + "rCustomerNeedListMain/save_andriod_v290.ht", "customerName", "联系客户戊",
                "needProductDesc", "屋面防水"), CustomerNeed.class).getId();
        post(CRM + "rCustomerContactSub/save_andriod.ht", "customerNeedId", need, "customerName", "联系客户戊", "commDesc", "电话回访", "contactMode", "02", "customerStatus", "03");
        Activity pager = openJob(48);
        assertTrue(shows(pager, "电话回访"));
        // the summary tab counts the need's contacts
        assertTrue(shows(pager, "1次"));
        assertTrue(post(CRM + "rCustomerNeedListMain/appGetCountSum.ht", "deptId", "D00").contains("联系客户戊")); // the company picked as 部门 keeps its departments' contacts
        // a row of the contents tab opens the contact form
        for (Fragment f : ((FragmentActivity) pager).getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerContactMoneyListFragment) {
                ((CustomerContactMoneyListFragment) f).onListItemClick(null, null, 1, 0);
            }
        }
        Activity contact = next(pager);
        assertTrue(shows(contact, "电话回访"));
        assertEquals(android.view.View.GONE, contact.findViewById(R.id.cbCheckProperty).getVisibility()); // read-only: no 转为正式客户 box
        assertEquals("上门拜访", ((SingleLineViewNew) contact.findViewById(R.id.tvSlContactModeText)).getTextContent()); // the 联系方式 saved as its code
        assertEquals("成交客户", ((SingleLineViewNew) contact.findViewById(R.id.tvSlCustomerStatusText)).getTextContent()); // and the 客户状态, as 客户拜访 saves it
    }

    @Test
    public void visitRecordsListOnlyTheirNeedsContacts() {
        String need = new Gson().fromJson(post(CRM + "rCustomerNeedListMain/save_andriod_v290.ht", "customerName", "回访客户卯",
                "needProductDesc", "管道疏通"), CustomerNeed.class).getId();
        post(CRM + "rCustomerContactSub/save_andriod.ht", "customerNeedId", need, "commDesc", "本需求回访");
        post(CRM + "rCustomerContactSub/save_andriod.ht", "customerNeedId", "another-need", "commDesc", "他需求回访");
        // the list as the need's visit records screen makes it
        Activity visits = login("admin", "123456");
        ((FragmentActivity) visits).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CustomerContactListFragment.newInstanceById(need)).commitNow();
        assertTrue(shows(visits, "本需求回访"));
        assertTrue(!texts(visits.getWindow().getDecorView()).contains("他需求回访"));
    }

    @Test
    public void customerDirectory() {
        post(CRM + "rCustomerMain/save_andriod.ht", "customerName", "正式客户己", "customerPropertyCode", "formal");
        Activity list = openJob(42);
        assertTrue(shows(list, "正式客户己"));
        shadowOf(list).clickMenuItem(R.id.menu_id_add);
        Activity form = next(list);
        // the industry picker lists the industries
        ((SingleLineView) form.findViewById(R.id.customerKindView)).getViewContent().performClick();
        assertTrue(shows(next(form), "建筑业"));
        saveCustomer(form, "新增客户子");
        assertTrue(toast("保存成功"));
        // the new record carries the property of the list it was added from
        assertTrue(post(CRM + "rCustomerMain/getList_andriod.ht", "customerName", "新增客户子", "chargeManIds", "A001").contains("正式客户")); // and its 负责人 (the user) under the id 负责人 searches by
    }

    @Test
    public void aChargeManIdThatOnlyBeginsWithTheUsersIsNotTheUsers() {
        // another staff member's customer, whose 负责人 is A0011, not the user (A001)
        post(CRM + "rCustomerMain/save_andriod.ht", "customerName", "他人客户卯", "customerPropertyCode", "formal", "regStaffId", "B002", "chargeManIds", "A0011");
        Activity list = openJob(42);
        assertTrue(shows(list, "他人客户卯"));
        clickFirstRow(list);
        Activity info = next(list);
        info.findViewById(R.id.tv_showdetails).performClick();
        Activity detail = next(info);
        assertTrue(shows(detail, "他人客户卯"));
        shadowOf(detail).clickMenuItem(R.id.edit_customer);
        assertEquals(detail.getString(R.string.onlyCreaterCanEditAndDelete), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity()); // no edit form opens
    }

    @Test
    public void prospects() {
        post(CRM + "rCustomerMain/save_andriod.ht", "customerName", "意向客户庚", "customerPropertyCode", "disposition");
        post(CRM + "rCustomerMain/save_andriod.ht", "customerName", "正式客户辰", "customerPropertyCode", "formal");
        Activity list = openJob(50);
        assertTrue(shows(list, "意向客户庚"));
        assertTrue(!texts(list.getWindow().getDecorView()).contains("正式客户辰"));
    }

    @Test
    public void customerNeeds() {
        post(CRM + "rCustomerNeedListMain/save_andriod_v290.ht", "customerName", "商机客户辛", "needProductDesc", "空调维保");
        Activity list = openJob(115);
        assertTrue(shows(list, "空调维保"));
        assertTrue(shows(list, "全部商机（1）")); // the header counts the listed needs
        shadowOf(list).clickMenuItem(R.id.action_add_recent);
        Activity form = next(list);
        form.findViewById(R.id.rb_customerNewYes).performClick(); // a new customer: its name is typed
        // the customer class picker lists the classes; an enterprise shows 联系人, not 生日
        ((SingleLineView) form.findViewById(R.id.slv_customerTypeName)).getViewContent().performClick();
        ((android.app.AlertDialog) dialogShowing("企业客户", 5000)).getListView().performItemClick(null, 0, 0);
        fill(form, R.id.slv_customerName, "商机客户丑");
        fill(form, R.id.slv_salesName, "管理员");
        fill(form, R.id.slv_findDate, "2026-12-01");
        fill(form, R.id.slv_nearCustomerPhone, "13600000000");
        fill(form, R.id.slv_nearCustomerName, "钱七");
        saveNeed(form, "电梯改造");
        String saved = post(CRM + "rCustomerNeedListMain/getList_andriod.ht", "customerName", "商机客户丑");
        assertTrue(saved, saved.contains("电梯改造") && saved.contains("\"isNew\":\"true\""));
        // the new customer is a prospect (50)
        assertTrue(shows(openJob(50), "商机客户丑"));
    }

    @Test
    public void aNeedOfAStoredCustomer() {
        post(CRM + "rCustomerMain/save_andriod.ht", "id", "C-YIN", "customerName", "老客户寅", "contactManNames", "周九", "contactNum", "13700000000", "customerTypeCode", "enterprise");
        Activity list = openJob(115);
        shadowOf(list).clickMenuItem(R.id.action_add_recent);
        Activity form = next(list);
        form.findViewById(R.id.rb_customerNewNo).performClick(); // an existing customer: picked from the customer list
        ((SingleLineView) form.findViewById(R.id.slv_customerName)).getViewContent().performClick();
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity customers = next(form);
        ListView rows = customers.findViewById(android.R.id.list);
        android.view.View row = rowReading(rows, "老客户寅");
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        shadowOf(form).receiveResult(request, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        assertTrue(shows(form, "周九"));
        saveNeed(form, "水泵更换");
        String saved = post(CRM + "rCustomerNeedListMain/getList_andriod.ht", "customerId", "C-YIN");
        assertTrue(saved, saved.contains("水泵更换") && saved.contains("\"isNew\":\"false\""));
        // the enterprise's need is edited (编辑) and saved as it was, without a 生日
        Activity again = openJob(115);
        assertTrue(shows(again, "水泵更换"));
        clickFirstRow(again);
        Activity view = next(again);
        shadowOf(view).clickMenuItem(R.id.menu_common_edit);
        Activity edit = next(view);
        shadowOf(edit).clickMenuItem(R.id.menu_common_save);
        assertTrue(idleUntil(edit::isFinishing, 10000));
    }

    /** Fills a need's own rows on 115's form and saves it. */
    private void saveNeed(Activity form, String product) {
        fill(form, R.id.slv_needProductDesc, product);
        fill(form, R.id.slv_customerStatusText, "洽谈");
        fill(form, R.id.slv_customerInfoFromText, "电话");
        shadowOf(form).clickMenuItem(R.id.menu_common_save);
        assertTrue(toast("保存成功"));
    }

    @Test
    public void customerSummaryQuery() {
        // customers made on 42's form are the published customers that the summary lists
        Activity list = openJob(42);
        for (String name : new String[]{"综合客户壬", "综合客户癸"}) {
            shadowOf(list).clickMenuItem(R.id.menu_id_add);
            Activity form = next(list);
            saveCustomer(form, name);
            assertTrue(idleUntil(form::isFinishing, 10000));
        }
        Activity summary = openJob(138);
        assertTrue(shows(summary, "综合客户壬"));
        assertTrue(shows(summary, "综合客户癸"));
        // the search's classification picker lists the customers' statuses, sources and industries
        shadowOf(summary).clickMenuItem(R.id.action_search);
        Activity search = next(summary);
        ((SingleLineView) search.findViewById(R.id.slv_customer_classify)).getViewContent().performClick();
        assertTrue(shows(next(search), "客户状态"));
    }

    @Test
    public void customerVisitReminders() {
        post(CRM + "rCustomerNeedListMain/save_andriod_v290.ht", "customerName", "回访客户癸", "needProductDesc", "外墙清洗");
        Activity list = openJob(47);
        assertTrue(shows(list, "外墙清洗"));
        clickFirstRow(list);
        assertTrue(shows(next(list), "回访客户癸"));
    }

    @Test
    public void serviceExpiryReminders() {
        post("/velvenorUI/customerRelationship/standard/care/rCustomerCareSet/save.ht", "careText", "滤芯更换", "tarGetName", "合同到期");
        assertTrue(shows(openJob(152), "滤芯更换"));
    }

    @Test
    public void userProblemFeedback() {
        // a problem as the form saves it, with no attachment (filepath1 empty)
        post("/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/wjuserproblemsummary/appSave.ht", "problemDetails", "App闪退", "problemType", "F", "filepath1", "");
        Activity list = openJob(2010);
        assertTrue(shows(list, "App闪退"));
        // the row reads its type, and a 投诉 shows no device rows (only 维修 does)
        assertTrue(shows(list, "投诉"));
        clickFirstRow(list);
        Activity detail = next(list);
        assertTrue(shows(detail, "App闪退"));
        assertTrue(!detail.findViewById(R.id.et_FunidCode).isShown());
        // made a 维修 problem, its 设备类型 picker lists the device kinds, and the kind picked is read back on reopening
        ((SingleLineView) detail.findViewById(R.id.tv_problemType)).getViewContent().performClick();
        ListView types = ((android.app.AlertDialog) dialogShowing("维修", 5000)).getListView();
        types.performItemClick(types.getChildAt(0), 0, 0);
        ((SingleLineView) detail.findViewById(R.id.tv_deviceType)).getViewContent().performClick();
        ListView kinds = ((android.app.AlertDialog) dialogShowing("收割机", 8000)).getListView();
        kinds.performItemClick(kinds.getChildAt(1), 1, 0);
        shadowOf(detail).clickMenuItem(R.id.action_commit);
        assertTrue(idleUntil(detail::isFinishing, 10000));
        Activity again = openJob(2010);
        assertTrue(shows(again, "App闪退"));
        clickFirstRow(again);
        assertTrue(shows(next(again), "收割机"));
    }

    @Test
    public void requiredFieldsStopTheSave() {
        Activity list = openJob(42);
        shadowOf(list).clickMenuItem(R.id.menu_id_add);
        Activity form = next(list);
        fill(form, R.id.customerNameView, "缺字段客户");
        shadowOf(form).clickMenuItem(R.id.checkBtn);
        assertEquals("请补充数据", ShadowToast.getTextOfLatestToast());
        // a card without the person's name goes no further than the toast
        Activity card = openJob(49);
        ((EditText) card.findViewById(R.id.et_card_company)).setText("某公司");
        shadowOf(card).clickMenuItem(R.id.menu_item_save);
        assertEquals("员工姓名不能为空", ShadowToast.getTextOfLatestToast());
        // a need with only its customer named stops at the required rows (115)
        Activity needs = openJob(115);
        shadowOf(needs).clickMenuItem(R.id.action_add_recent);
        Activity need = next(needs);
        fill(need, R.id.slv_customerName, "缺字段商机");
        shadowOf(need).clickMenuItem(R.id.menu_common_save);
        assertEquals(need.getString(R.string.hint_saveRequiredData), ShadowToast.getTextOfLatestToast());
        idleUntil(() -> false, 500);
        assertTrue(!post(CRM + "rCustomerMain/getList_andriod.ht").contains("缺字段客户"));
        assertTrue(!post(CRM + "rCustomerNeedListMain/getList_andriod.ht").contains("缺字段商机"));
    }

    @Test
    public void onlyTheRegistrantMayEditANeed() {
        openJob(115);
        // a need as the list's reply gives it, registered by another staff member
        CustomerNeed need = new Gson().fromJson("{\"customerName\":\"他人商机\",\"regStaffId\":\"someone-else\",\"birthDate\":\"1980-01-01\"}", CustomerNeed.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerNeedActivity.class)
                .putExtra("com.velvenor.managebuilding.EXTRA_CUSTOMER_NEED", need)
                .putExtra("com.velvenor.managebuilding.EXTRA_TYPE", 0);
        Activity view = Robolectric.buildActivity(CustomerNeedActivity.class, intent).setup().get();
        assertEquals("1980-01-01", ((SingleLineViewNew) view.findViewById(R.id.slv_birthDate)).getTextContent()); // the required 生日 an edit would post
        shadowOf(view).clickMenuItem(R.id.menu_common_edit);
        assertEquals("不能编辑", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressBookSearchMatchesStaffOrCustomerName() {
        post(CRM + "rCustomerStaffList/save_andriod.ht", "staffName", "甲联系人", "blongCustomerName", "东方公司");
        post(CRM + "rCustomerStaffList/save_andriod.ht", "staffName", "乙联系人", "blongCustomerName", "西方公司");
        Activity book = openJob(46);
        assertTrue(shows(book, "乙联系人"));
        SearchView search = (SearchView) shadowOf(book).getOptionsMenu().findItem(R.id.menuSearchView_searchView).getActionView();
        search.setQuery("东方", false);
        assertTrue(shows(book, "甲联系人"));
        assertTrue(!texts(book.getWindow().getDecorView()).contains("乙联系人"));
        search.setQuery("乙联", false);
        assertTrue(shows(book, "乙联系人"));
        assertTrue(!texts(book.getWindow().getDecorView()).contains("甲联系人"));
    }

    /** Fills 42's customer form with the customer's name and the rows it requires, then saves it. */
    static void saveCustomer(Activity form, String name) {
        fill(form, R.id.customerNameView, name);
        fill(form, R.id.customerStatusView, "潜在");
        fill(form, R.id.chargeManView, "管理员");
        fill(form, R.id.districtView, "北京");
        fill(form, R.id.customerSourceView, "展会");
        fill(form, R.id.contactNumView, "13800000000");
        fill(form, R.id.birthDateView, "1990-01-01");
        shadowOf(form).clickMenuItem(R.id.checkBtn);
    }
}
