/*
 * Drives the knowledge, message, chat, forum and announcement screens under Robolectric against
 * the test server: each test stores records over HTTP or a WebSocket, opens a job screen and
 * asserts on the text it renders. seed posts form fields to a controller's save.ht, and sendAs
 * pushes a length-prefixed protobuf chat message over a second socket and waits for a binary
 * reply. openChat waits for the home screen's own socket to log in before opening menu 125, and
 * hands back the controller so tests can drive the chat list's lifecycle. shows polls the window
 * text and prints it when the wait runs out, and composePage turns the message pager to its third
 * page. The last tests stop the server or create and destroy a socket manager, so they run against
 * that changed state.
 */
package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.velvenor.managebuilding.ui.ChatGroupActivity;
import com.velvenor.managebuilding.ui.CompanyEventsQueryActivity;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.ui.InfoPublishListFragment;
import com.velvenor.managebuilding.ui.KnowledgeBaseDetailActivity;
import com.velvenor.managebuilding.ui.MessagePagerActivity;
import com.velvenor.managebuilding.ui.MessageSendFragment;
import com.velvenor.managebuilding.ui.WebsoketPagerAcyivity;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;
import com.velvenor.managebuilding.entity.ChatMsg;
import com.velvenor.managebuilding.entity.WebSoketManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Helpers here are static and package-visible, and several tests also call helpers of the other
 * job test classes, such as row, clickRow, rows and list.
 */
public class KnowledgeMessagesChatJobsTest extends AppTestBase {
    /**
     * Controller path prefix for document and notice records (noticeTitle, docContentDesc); seed
     * and post append an action such as save.ht to it.
     */
    private static final String DOC = "/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/";
    /**
     * Controller path prefix for knowledge base entries (title, primaryCoverage, hasVideo); it
     * ends in a slash for the same reason as DOC.
     */
    private static final String KB = "/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/knowledgebasemanagement/";

    /** Stores a record on the server as a save of the app would (form fields). */
    static void seed(String controller, String... kv) throws Exception {
        // kv is read as alternating names and values; with an odd count the last name has no
        // partner and kv[i + 1] throws ArrayIndexOutOfBoundsException.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            // Only values are URL-encoded and names go in as given, and no ampersand goes before
            // the first pair, so seed(c, "a", "b c", "d", "e") sends a=b+c&d=e.
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // The action name is appended straight to controller, so a controller without a trailing
        // slash would form a wrong path.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + controller + "save.ht").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The stream is closed before the response code is read, so the whole body has been
        // written when the request completes.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Anything other than HTTP 200 from the save fails the calling test at once, before it
        // opens any screen.
        assertEquals(200, c.getResponseCode());
        // Closing the response stream releases the connection.
        c.getInputStream().close();
    }

    /**
     * Waits up to 10000 for text anywhere in the activity's window and returns whether it
     * appeared, so callers can combine several checks in one assertTrue.
     */
    static boolean shows(Activity a, String text) {
        boolean ok = idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 10000);
        // On failure the whole screen text is printed with newlines turned into '|', so it reads
        // on one log line.
        if (!ok) System.out.println("SHOWS " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()).replace('\n', '|'));
        return ok;
    }

    /** Code 125 starts its screen once the socket is logged in; the home screen asks for a permission meanwhile. */
    static ActivityController<WebsoketPagerAcyivity> openChat() {
        Activity home = login("admin", "123456");
        // the home opens a socket of its own at start; a tap before that one is up loses its socket to it
        assertTrue(idleUntil(() -> WebSoketManger.newInstance(home).getIsSuccess() == WebSoketManger.LOGIN_SUCCESS, 10000));
        // The menu is opened by its id on the home activity, the way a tap on the home menu entry
        // would open it.
        ConfigUtil.openMenuById((BaseVolleyActivity) home, 125);
        // A one-element array lets the lambda below keep the intent it found, because a lambda may
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        // Each poll takes the next queued intent; ones without a component are dropped and polling
        // goes on until an intent names an activity class.
        assertTrue(idleUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null && started[0].getComponent() != null, 10000));
        // The chat list is built from the intent the menu started, and the controller is returned
        // rather than the activity so tests can pause, stop, restart or destroy it.
        return Robolectric.buildActivity(WebsoketPagerAcyivity.class, started[0]).setup();
    }

    /** The compose page of My messages. */
    static MessageSendFragment composePage(MessagePagerActivity pager) {
        ((ViewPager) pager.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The condition is never true, so this only idles for 300 and gives the pager time to
        // create the page's fragment.
        idleUntil(() -> false, 300);
        // The compose fragment is found by type among the fragments in the pager's manager; if
        // none is found an AssertionError ends the test.
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageSendFragment) return (MessageSendFragment) f;
        }
        throw new AssertionError("no compose page");
    }

    /**
     * Checks the group chat: a message sent before the chat opens and one sent from the app each
     * show exactly once, and the members screen shows the group's creator and a real creation
     * time.
     */
    @Test
    public void chatMessageForum() throws Exception {
        // Sent from another account before the chat list opens, so the app can only learn of it
        // from the server's replies on its own socket.
        sendAs("zhangsan", "张三先到");
        Activity list = openChat().get();
        assertTrue(shows(list, "企业群"));
        ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.lv_group)).getRefreshableView().performItemClick(null, 1, 0);
        // The item click at position 1 starts the group chat, and next hands back the activity
        // that click started.
        Activity chat = next(list);
        assertEquals(ChatGroupActivity.class, chat.getClass());
        EditText input = chat.findViewById(R.id.et_reply_message);
        input.setText("大家好，群聊测试");
        chat.findViewById(R.id.bt_send_message).performClick();
        // the echo empties the input; the unread and history replies came before it on the one socket
        assertTrue(idleUntil(() -> input.length() == 0, 10000));
        assertTrue(shows(chat, "大家好，群聊测试"));
        String all = texts(chat.getWindow().getDecorView());
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of times the text appears; "a大家好，群聊测试b大家好，群聊测试" would give 3 pieces, that is 2,
        // and fail.
        assertEquals(all, 1, all.split("大家好，群聊测试", -1).length - 1);
        // The earlier message must also appear once, so showing it from both the unread and the
        // history reply would fail here.
        assertEquals(all, 1, all.split("张三先到", -1).length - 1);
        // 群组成员: the company group names its first user as creator and the time the stand-in was seeded
        shadowOf(chat).clickMenuItem(R.id.menu_action_group_members);
        Activity members = next(chat);
        assertTrue(shows(members, "企业群：管理员创建于"));
        // 1970 is the year of epoch millis 0, so its absence shows the creation time was not read
        // as zero.
        assertFalse(texts(members.getWindow().getDecorView()).contains("1970"));
    }

    /** Another account's group message, sent over its own socket as that account's app would. */
    static void sendAs(String account, String text) throws Exception {
        // The latch is released by the first binary frame the server sends back on this socket.
        java.util.concurrent.CountDownLatch echoed = new java.util.concurrent.CountDownLatch(1);
        // Text frames and the other events are ignored; only a binary frame counts as the server's
        // reply.
        org.java_websocket.client.WebSocketClient c = new org.java_websocket.client.WebSocketClient(new java.net.URI("ws://127.0.0.1:" + server.wsPort())) {
            @Override public void onOpen(org.java_websocket.handshake.ServerHandshake h) { }
            @Override public void onMessage(String m) { }
            @Override public void onMessage(java.nio.ByteBuffer b) { echoed.countDown(); }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception e) { }
        };
        // Waits at most 10 seconds for the socket handshake, and the test fails if it does not
        // complete.
        assertTrue(c.connectBlocking(10, java.util.concurrent.TimeUnit.SECONDS));
        // The account name goes in as the token, so the server takes the message as sent by that
        // account; the occurrence time is the current time in millis.
        byte[] b = ChatMsg.ChatMessage.newBuilder().setToken(account).setMsgType(ChatMsg.MessageType.CHATMSG)
                .setMsgPayload(ChatMsg.MessageContent.newBuilder().setContent(text).setAudienceId("org").setOccureTime(System.currentTimeMillis())).build().toByteArray();
        // The frame is a 4-byte length followed by the protobuf bytes, and ByteBuffer writes the
        // int big-endian, so a 20-byte message goes out as 24 bytes starting 00 00 00 14.
        c.send(java.nio.ByteBuffer.allocate(4 + b.length).putInt(b.length).put(b).array());
        // Waiting for the reply makes sure the server has handled the message before the test
        // opens any screen.
        assertTrue(echoed.await(10, java.util.concurrent.TimeUnit.SECONDS));
        c.closeBlocking();
    }

    /**
     * The address book opened from job 61 lists the seeded user 张三.
     */
    @Test
    public void companyAddressBook() {
        Activity a = openJob(61);
        assertTrue(shows(a, "张三"));
    }

    /**
     * Stores two memorabilia events of different categories, then checks that the query screen's
     * category filter keeps only the picked category's event in the list.
     */
    @Test
    public void companyChronicle() throws Exception {
        String memo = "/velvenorUI/oaManagement/standard/announcementManage/companyMemorabilia/";
        // The two events carry category codes 03 and 02, so filtering by 重大活动 has one event to
        // keep and one to drop.
        seed(memo, "subjectContent", "公司成立十周年", "eventCategoryName", "重大活动", "eventCategoryCode", "03");
        seed(memo, "subjectContent", "荣获鲁班奖", "eventCategoryName", "荣誉资质", "eventCategoryCode", "02");
        Activity list = openJob(68);
        assertTrue(shows(list, "公司成立十周年") && shows(list, "荣获鲁班奖"));
        // the query's category picker lists the categories, and the picked one keeps the list to its events
        shadowOf(list).clickMenuItem(R.id.menu_company_events_query);
        // The query intent is taken from the shadow and built by hand, because under Robolectric a
        // started activity does not run by itself.
        Intent queryIntent = shadowOf(list).getNextStartedActivity();
        Activity query = Robolectric.buildActivity(CompanyEventsQueryActivity.class, queryIntent).setup().get();
        ((SingleLineViewNew) query.findViewById(R.id.tv_eventCategory)).getTvContent().performClick();
        // Waits for a dialog showing 重大活动 and takes its list of categories.
        android.widget.ListView categories = ((android.app.AlertDialog) dialogShowing("重大活动", 5000)).getListView();
        android.view.View picked = ChartsStatisticsJobsTest.row(categories, "重大活动");
        // The row is clicked at its index among the list's visible children, which is the position
        // the list's click listener receives.
        categories.performItemClick(picked, categories.indexOfChild(picked), 0);
        shadowOf(query).clickMenuItem(R.id.menu_item_ok);
        // The query's result code and intent are handed to the list by hand, as the system would
        // deliver them to onActivityResult.
        shadowOf(list).receiveResult(queryIntent, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        // The other category's event must leave the list while the picked category's event stays.
        assertTrue(idleUntil(() -> !texts(list.getWindow().getDecorView()).contains("荣获鲁班奖"), 10000) && shows(list, "公司成立十周年"));
    }

    /**
     * Uploads one album picture to an event's picture screen, then deletes it from the grid, and
     * checks the server lists no picture record for that event afterwards.
     */
    @Test
    public void aChroniclePictureUploadedAndDeletedLeavesNoRecord() throws Exception {
        String pics = "/velvenorUI/oaManagement/standard/announcementManage/picture_upload_sub/";
        Activity list = openJob(68);
        // the pictures of an event being added, as its form opens them (editable)
        Intent open = new Intent(list, com.velvenor.managebuilding.ui.ConmpanyEventsPicsActivity.class)
                .putExtra("ConmpanyEventsPicsActivityEXTRA_ID", "EVT-1")
                .putExtra("ConmpanyEventsPicsActivityEXTRA_FROM", "F")
                .putExtra("ConmpanyEventsPicsActivityEXTRA_ISREAD", "F");
        // The extras give event id EVT-1 and F for both the FROM and ISREAD values, which the
        // comment above describes as the editable mode.
        Activity screen = Robolectric.buildActivity(com.velvenor.managebuilding.ui.ConmpanyEventsPicsActivity.class, open).setup().get();
        shadowOf(screen).clickMenuItem(R.id.menu_item_upload);
        // The upload chooser is found as the AlertDialog that has a list view, waiting up to 8000.
        android.app.AlertDialog chooser = (android.app.AlertDialog) dialog(d -> d instanceof android.app.AlertDialog
                && ((android.app.AlertDialog) d).getListView() != null, 8000);
        chooser.getListView().performItemClick(null, 1, 1); // from the album
        // The album pick intent is kept so its result can be handed back to the screen below.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A real 200 by 120 JPEG is written to the cache dir, so the URI returned as the picked
        // photo points to a readable image.
        java.io.File photo = new java.io.File(screen.getCacheDir(), "chronicle.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(200, 120, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        ((android.app.AlertDialog) dialogShowing("是否确定上传", 8000)).getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        // The server answers 记录不存在 while EVT-1 has no pictures, so the wait ends once the upload
        // has been stored.
        assertTrue(idleUntil(() -> !post(pics + "appGetListById.ht", "mainid", "EVT-1").contains("记录不存在"), 10000));
        // deleted at once, before the list is loaded again
        android.widget.GridView grid = screen.findViewById(R.id.activity_conmpany_events_pics_gv_pics);
        // The grid must show exactly one cell, the uploaded picture, before its delete button is
        // clicked.
        assertTrue(idleUntil(() -> grid.getChildCount() == 1, 8000));
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // After the delete the server's listing for EVT-1 must be back to 记录不存在.
        assertTrue(idleUntil(() -> post(pics + "appGetListById.ht", "mainid", "EVT-1").contains("记录不存在"), 10000));
    }

    /**
     * Covers the forum: topic order in a section, 我的回答 opening the answered topic and refreshing
     * on pull-down, a question with a picture and a restricted audience, and an edit keeping its
     * display flag.
     */
    @Test
    public void companyForum() throws Exception {
        String forum = "/velvenorUI/oaManagement/standard/announcementManage/";
        // Two topics are saved, each with one answer; the first one gets a second answer, so it is
        // older and has more answers.
        for (String[] t : new String[][]{{"施工经验交流", "经验很实用"}, {"安全月活动", "准时参加"}}) {
            // The save reply is parsed as JSON and its id field is the new topic's id, used as
            // mainId of the answers.
            String topicId = com.google.gson.JsonParser.parseString(post(forum + "oEnterpriseforumMain/save.ht", "topicTitle", t[0], "topicContents", "分享"))
                    .getAsJsonObject().get("id").getAsString();
            post(forum + "oEnterpriseforumSub/save.ht", "mainId", topicId, "discussContents", t[1]);
            if (t[0].equals("施工经验交流")) post(forum + "oEnterpriseforumSub/save.ht", "mainId", topicId, "discussContents", "补充一点");
        }
        Activity sections = openJob(63);
        assertTrue(shows(sections, "技术交流"));
        android.widget.ListView list = ((com.velvenor.managebuilding.base.BaseListFragment) ((android.support.v4.app.FragmentActivity) sections)
                .getSupportFragmentManager().getFragments().get(0)).getListView();
        // The position passed counts header views, so this clicks the first data row, not a
        // header.
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
        Activity topics = next(sections);
        assertTrue(shows(topics, "施工经验交流") && shows(topics, "安全月活动"));
        String read = texts(topics.getWindow().getDecorView());
        assertTrue(read, read.indexOf("施工经验交流") < read.indexOf("安全月活动")); // the older topic with more answers comes first
        // 我的回答: a reply's row opens the topic it answers, not the newest one
        sections.findViewById(R.id.my_answer).performClick();
        Activity answers = next(sections);
        TasksWorkflowJobsTest.clickRow(answers, "经验很实用");
        Activity[] topic = new Activity[1];
        // Polls until the row click has started a screen, since the topic opens only after the
        // list reacts.
        assertTrue(idleUntil(() -> (topic[0] = next(answers)) != null, 10000));
        assertTrue(shows(topic[0], "施工经验交流") && !texts(topic[0].getWindow().getDecorView()).contains("安全月活动"));
        // a pull-down on 我的回答 shows an answer given since the list came
        post(forum + "oEnterpriseforumSub/save.ht", "mainId", "x", "discussContents", "再补充一点");
        // The first pull-to-refresh list in the window receives the drag below.
        android.view.View pull = first(answers.getWindow().getDecorView(), com.handmark.pulltorefresh.library.PullToRefreshListView.class);
        // A drag made of raw touch events: down at y 10, moves every 20 from 30 to 1000, up at
        // 1000.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 1000; y += 20) pull.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 100, 1000, 0));
        // The new answer shows only if the drag triggered a reload of 我的回答.
        assertTrue(shows(answers, "再补充一点"));
        // a question asked with a picture shows the picture on its row
        shadowOf(topics).clickMenuItem(R.id.menu_item_questions);
        Activity ask = next(topics);
        ((EditText) ask.findViewById(R.id.titleEditText)).setText("带图的提问");
        ((EditText) ask.findViewById(R.id.contentsEditText)).setText("看图");
        // A temporary 8 by 8 PNG is written with ImageIO, so the picture path handed to the form
        // is a real image file.
        java.io.File pic = java.io.File.createTempFile("pic", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", pic);
        ((android.support.v4.app.FragmentActivity) ask).getSupportFragmentManager().getFragments().get(0)
                .onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT", pic.getPath()));
        // limited to a picked colleague whose job number begins with the asker's: the asker (A001) stays allowed
        ((android.widget.CheckBox) ask.findViewById(R.id.limitTopicPersonCheckbox)).setChecked(true);
        ((android.support.v4.app.FragmentActivity) ask).getSupportFragmentManager().getFragments().get(0)
                .onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME", "李四")
                        .putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", "A0012"));
        // Publishing saves the topic with its picture and its person limit.
        shadowOf(ask).clickMenuItem(R.id.publishNotice);
        // The server list holds the picture's file name once the question and its picture are
        // saved.
        assertTrue(idleUntil(() -> post(forum + "oEnterpriseforumMain/getList.ht").contains(pic.getName()), 10000));
        // The stored limit lists the picked job A0012 first and then the asker A001.
        assertTrue(post(forum + "oEnterpriseforumMain/getList.ht").contains("\"limitPersonal\":\"A0012,A001\""));
        // A fresh topic screen is built from the old one's intent, so the list is loaded again and
        // includes the new question.
        Activity asked = Robolectric.buildActivity(topics.getClass(), topics.getIntent()).setup().get();
        android.widget.ListView[] shown = new android.widget.ListView[1];
        assertTrue(idleUntil(() -> (shown[0] = TasksWorkflowJobsTest.list(asked.getWindow().getDecorView())) != null, 10000));
        // The new question's row must show its picture view.
        assertEquals(android.view.View.VISIBLE, rowReading(shown[0], "带图的提问").findViewById(R.id.pictureA).getVisibility());
        // a topic edited with its display box left alone keeps its display flag
        String shownId = com.google.gson.JsonParser.parseString(post(forum + "oEnterpriseforumMain/save.ht", "topicTitle", "显示的话题", "topicContents", "内容", "ifDisPlay", "T"))
                .getAsJsonObject().get("id").getAsString();
        // The stored row of the displayed topic is read back by id and deserialized into the
        // entity the edit screen expects.
        com.google.gson.JsonElement row = com.google.gson.JsonParser.parseString(post(forum + "oEnterpriseforumMain/getList.ht", "id", shownId)).getAsJsonObject().getAsJsonArray("rows").get(0);
        // The screen is opened in edit mode with that entity, as the topic list would open it.
        Activity edit = Robolectric.buildActivity(com.velvenor.managebuilding.ui.CompanyForumTopicPublishActicity.class, new Intent()
                .putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", new com.google.gson.Gson().fromJson(row, com.velvenor.managebuilding.entity.CompanyForumTopic.actualObject.class))
                .putExtra("com.velvenor.managebuilding.ui.REQUEST_EDIT", "com.velvenor.managebuilding.ui..REQUEST_EDIT")).setup().get();
        // Published again without touching the display checkbox.
        shadowOf(edit).clickMenuItem(R.id.publishNotice);
        assertTrue(idleUntil(edit::isFinishing, 10000));
        String kept = post(forum + "oEnterpriseforumMain/getList.ht", "id", shownId);
        // The stored topic must keep ifDisPlay T after the edit.
        assertTrue(kept, kept.contains("显示的话题") && kept.contains("\"ifDisPlay\":\"T\""));
    }

    /**
     * Posts a weibo topic, checks 我的回复 lists only the user's own reply, and checks a reply's 人员信息
     * shows its writer's stored contact data.
     */
    @Test
    public void companyWeibo() {
        Activity weibo = openJob(141);
        // The post action is found by its title 发帖; contentEquals compares it with the
        // CharSequence title.
        android.view.Menu menu = shadowOf(weibo).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if ("发帖".contentEquals(menu.getItem(i).getTitle())) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        }
        Activity publish = next(weibo);
        ((android.widget.TextView) publish.findViewById(R.id.tv_questtion_type)).setText("技术交流");
        ((EditText) publish.findViewById(R.id.topic_name)).setText("新品发布会");
        ((EditText) publish.findViewById(R.id.topic_content)).setText("欢迎参加");
        shadowOf(publish).clickMenuItem(R.id.ifm_submit);
        // The success toast shows the post was saved before the list is opened again.
        assertTrue(idleUntil(() -> "发帖成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(shows(openJob(141), "新品发布会"));
        // 我的回复 lists the user's own replies, not another user's
        String imsoa = "/velvenorUI/oaManagement/standard/imsoa/";
        // The regex keeps the first "id" value in the list reply; (?s) lets . span newlines and
        // the lazy .*? stops at the first match, so {"rows":[{"id":"T1"}]} gives T1.
        String topicId = post(imsoa + "erpOenterpriseforumMain/getList.ht").replaceFirst("(?s).*?\"id\":\"([^\"]+)\".*", "$1");
        post(imsoa + "erpoenterpriseforumsub/save.ht", "mainId", topicId, "discussContents", "我会准时到");
        // This reply names staff A002, while the first one gives no staff id, so only the first
        // belongs to the user.
        post(imsoa + "erpoenterpriseforumsub/save.ht", "mainId", topicId, "discussContents", "张三也来", "regStaffId", "A002");
        // The home is opened again so its lists include the new replies.
        Activity home = openJob(141);
        home.findViewById(R.id.company_weibo_reply).performClick();
        Activity mine = next(home);
        assertTrue(shows(mine, "我会准时到") && !texts(mine.getWindow().getDecorView()).contains("张三也来"));
        // a reply's 人员信息 shows its writer's stored mobile, department and email
        TasksWorkflowJobsTest.clickRow(home, "新品发布会");
        Activity topic = next(home);
        TasksWorkflowJobsTest.clickRow(topic, "张三也来");
        // Item 1, the second entry of the 人员信息 dialog, opens the person screen for the reply's
        // writer.
        shadowOf((android.app.AlertDialog) dialogShowing("人员信息", 5000)).clickOnItem(1);
        Activity person = next(topic);
        // The person screen must show the writer's mobile, department and email.
        assertTrue(shows(person, "13800000002") && shows(person, "工程部") && shows(person, "zhangsan@example.com"));
    }

    /**
     * An entry stored with kind code 99 shows under job 3039, and a company notice does not.
     */
    @Test
    public void expertsKnowledgeList() throws Exception {
        seed(KB, "primaryCoverage", "<p>正文</p>", "title", "水稻病虫害防治", "docKindCode", "99", "dataStatus", "publish", "hasVideo", "0");
        Activity a = openJob(3039);
        assertTrue(shows(a, "水稻病虫害防治"));
        assertFalse(TasksWorkflowJobsTest.rows(a.getWindow().getDecorView()).contains("冬季施工安全须知")); // a company notice, not an expert's entry
    }

    /**
     * A record stored as new by A001 shows on the pager's second page, and its row's more menu
     * removes it after confirmation.
     */
    @Test
    public void informationPublishing() throws Exception {
        seed(DOC, "docContentDesc", "<p>正文</p>", "noticeTitle", "供需信息一则", "dataStatus", "new", "regStaffId", "A001");
        Activity pager = openJob(3037);
        ((ViewPager) pager.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The list comes from the InfoPublishListFragment among the pager's fragments; if several
        // match, the last one wins.
        android.widget.ListView list = null;
        for (Fragment f : ((android.support.v4.app.FragmentActivity) pager).getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoPublishListFragment) list = ((InfoPublishListFragment) f).getListView();
        }
        // Copied to a local that is never reassigned, so the lambdas below can capture it.
        android.widget.ListView rows = list;
        assertTrue(idleUntil(() -> texts(rows).contains("供需信息一则"), 10000));
        // the row's more menu: delete, confirmed
        list.getChildAt(1).findViewById(R.id.ivMore).performClick();
        // The item taken is the one with id menu_download; the popup's listener is called directly
        // with it.
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_download));
        // Waits up to 3000 for the confirm dialog; the next line then clicks its positive button.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 3000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The row must leave the list after the confirmed action.
        assertTrue(idleUntil(() -> !texts(rows).contains("供需信息一则"), 10000));
    }

    /**
     * A record stored with status checkPass shows under job 64.
     */
    @Test
    public void knowledgeAndOfficialDocuments() throws Exception {
        seed(DOC, "docContentDesc", "<p>正文</p>", "noticeTitle", "安全生产管理制度", "dataStatus", "checkPass");
        assertTrue(shows(openJob(64), "安全生产管理制度"));
    }

    @Test
    public void knowledgeCenter() throws Exception {
        // One document with no kind code and one with kind code 12 are stored, both checkPass.
        seed(DOC, "docContentDesc", "<p>正文</p>", "noticeTitle", "知识中心文档", "dataStatus", "checkPass");
        seed(DOC, "docContentDesc", "<p>正文</p>", "noticeTitle", "需求信息一则", "dataStatus", "checkPass", "docKindCode", "12");
        Activity a = openJob(143);
        assertTrue(shows(a, "知识中心文档"));
        assertTrue(shows(a, "需求信息一则")); // a kind (需求信息) under the kind root 143 asks for
        // The author name 管理员 is also shown on the knowledge center.
        assertTrue(shows(a, "管理员"));
    }

    /**
     * 张三 reads one of two documents; recent reading then lists 张三, and the most-read list puts the
     * read document first with one read.
     */
    @Test
    public void knowledgeCenterMostReadPutsTheReadDocumentFirst() throws Exception {
        seed(DOC, "docContentDesc", "<p>正文</p>", "noticeTitle", "少读文档", "dataStatus", "checkPass");
        seed(DOC, "docContentDesc", "<p>正文</p>", "noticeTitle", "多读文档", "dataStatus", "checkPass");
        // Signs in as 张三, so the reading is logged for that account.
        Activity home = login("zhangsan", "123456");
        // Every intent the home started at login is drained, so the next started screen is the one
        // menu 143 opens.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        ConfigUtil.openMenuById((BaseVolleyActivity) home, 143);
        Activity center = next(home);
        TasksWorkflowJobsTest.clickRow(center, "多读文档");
        Activity detail = next(center); // opening it logs 张三's reading
        // The detail screen's OK result is taken as the sign that the reading was logged.
        assertTrue(idleUntil(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK, 10000));
        Activity shortcuts = openJob(143);
        assertTrue(idleUntil(() -> texts(shortcuts.findViewById(R.id.gvRecentRead)).equals("张三\n"), 8000)); // 最近阅读: who read, not the documents
        shortcuts.findViewById(R.id.llmostRead).performClick();
        Activity most = next(shortcuts);
        assertTrue(shows(most, "少读文档"));
        String read = TasksWorkflowJobsTest.rows(most.getWindow().getDecorView());
        // The read document comes before the unread one and carries the count 已读:1.
        assertTrue(read, read.indexOf("多读文档") < read.indexOf("少读文档") && read.contains("已读:1"));
    }

    @Test
    public void latestAnnouncements() throws Exception {
        // The first notice has a body and a noticeTitle; the second has only a title.
        seed(DOC, "docContentDesc", "<p>正文</p>", "title", "放假通知", "noticeTitle", "放假通知", "dataStatus", "publish");
        seed(DOC, "title", "食堂通知", "dataStatus", "publish");
        Activity latest = openJob(113);
        assertTrue(shows(latest, "放假通知"));
        ((android.widget.EditText) latest.findViewById(R.id.edt_search_content)).setText("放假"); // its 搜索 keeps the notices of the word
        latest.findViewById(R.id.tv_search_text).performClick();
        // After the search for 放假 the other notice must leave the list while the matching one
        // stays.
        assertTrue(idleUntil(() -> !texts(latest.getWindow().getDecorView()).contains("食堂通知"), 8000) && shows(latest, "放假通知"));
    }

    @Test
    public void latestNews() throws Exception {
        // A knowledge entry with hasVideo 0 and status publish shows under job 2004.
        seed(KB, "primaryCoverage", "<p>正文</p>", "title", "农业新闻速递", "dataStatus", "publish", "hasVideo", "0");
        assertTrue(shows(openJob(2004), "农业新闻速递"));
    }

    /**
     * Picks the admin himself as receiver, sends a message and checks it shows when job 62 opens
     * again.
     */
    @Test
    public void myMessages() {
        MessagePagerActivity pager = (MessagePagerActivity) openJob(62);
        MessageSendFragment send = composePage(pager);
        // the receiver comes back from the person picker; the admin writes to himself
        send.getView().findViewById(R.id.fragment_message_send_layout_receiver).performClick();
        // The picker is not run; its intent is answered with the name and job number a pick would
        // return.
        Intent picker = shadowOf(pager).getNextStartedActivity();
        shadowOf(pager).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME", "管理员")
                .putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", "A001"));
        ((EditText) send.getView().findViewById(R.id.fragment_message_send_edit_content)).setText("请查收周报");
        // The confirm item is passed straight to the fragment's menu handler.
        send.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_confirm));
        assertTrue(idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(shows(openJob(62), "请查收周报"));
    }

    /**
     * A public message with status publish shows under job 2005.
     */
    @Test
    public void publicServiceMessages() throws Exception {
        seed("/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/rwjmessagepublic/", "messageHeader", "春耕补贴公告", "dataStatus", "publish");
        assertTrue(shows(openJob(2005), "春耕补贴公告"));
    }

    /**
     * Publishes a notice through the form of job 65 and checks it shows in that list and in job
     * 113's latest notices with its number and date.
     */
    @Test
    public void publishAnnouncements() {
        Activity list = openJob(65);
        shadowOf(list).clickMenuItem(R.id.menu_item_add);
        Activity form = next(list);
        // The kind is picked from a tree on the form's kind field.
        pickFromTree(form, R.id.kind, "公司公告"); // the kinds of the back office's knowledge kind tree
        assertEquals("公司公告", ((SingleLineViewNew) form.findViewById(R.id.kind)).getTextContent());
        ((SingleLineViewNew) form.findViewById(R.id.title)).setTextContent("年会安排公告");
        ((com.velvenor.managebuilding.widget.MultiLinesViewNew) form.findViewById(R.id.content)).setTextContent("周五下午年会");
        ((SingleLineViewNew) form.findViewById(R.id.key_words)).setTextContent("年会");
        ((android.widget.RatingBar) form.findViewById(R.id.rb_level)).setRating(3);
        shadowOf(form).clickMenuItem(R.id.menu_item_resolved);
        // The latest dialog is the confirm dialog opened by the resolved item; its positive button
        // sends the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(form::isFinishing, 10000));
        assertTrue(shows(openJob(65), "年会安排公告"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()); // 113's row: title, number and publish date
        // The expected row is title, kind, author, the number made of today's date without dashes
        // followed by 001, and today's date, one per line.
        assertTrue(shows(openJob(113), "年会安排公告\n公司公告\n管理员\n" + today.replace("-", "") + "001\n" + today));
    }

    @Test
    public void headlineKnowledgeDetail() throws Exception {
        // The date and year are taken from the current clock, so the seeded entries are always one
        // from today and one from three years back.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        seed(KB, "primaryCoverage", "<p>正文</p>", "title", "头条：丰收节", "dataStatus", "publish", "hasVideo", "0", "regDate", today);
        // An entry with a video dated January 5 three years ago, which the headline must leave
        // out.
        seed(KB, "primaryCoverage", "<p>旧片</p>", "title", "三年前的视频", "dataStatus", "publish", "hasVideo", "1", "videoPath", "upload/v.mp4", "regDate", (year - 3) + "-01-05");
        Activity home = login("admin", "123456");
        com.velvenor.managebuilding.widget.MarqueeView headline = home.findViewById(R.id.tv_headline);
        // the home asks for non-video entries of the last year
        assertTrue(shows(home, "头条：丰收节"));
        StringBuilder all = new StringBuilder();
        // Every text in the marquee is collected, joined with '|', so the check covers all
        // headlines and not just the visible one.
        for (int i = 0; i < headline.getChildCount(); i++) all.append(((android.widget.TextView) headline.getChildAt(i)).getText()).append('|');
        assertTrue(all.toString(), all.indexOf("头条：丰收节") >= 0 && all.indexOf("三年前的视频") < 0);
        // The headline on screen is recorded so the detail can be matched to it after the click.
        String shown = ((android.widget.TextView) headline.getCurrentView()).getText().toString();
        headline.performClick();
        Activity detail = next(home);
        assertEquals(KnowledgeBaseDetailActivity.class, detail.getClass());
        // The detail screen must show the same title as the clicked headline.
        assertTrue(shows(detail, shown));
    }

    // ---- rules the jobs rest on

    @Test
    public void aChatGroupMadeInTheAppIsListedWithItsCreationTime() {
        // Makes a group from the chat list's add screen and checks the list then shows both the
        // new group and the company group.
        ActivityController<WebsoketPagerAcyivity> controller = openChat();
        Activity list = controller.get();
        assertTrue(shows(list, "企业群"));
        shadowOf(list).clickMenuItem(1);
        // Peeking leaves the intent queued for next below, and addIntent is kept to hand the
        // result back later.
        Intent addIntent = shadowOf(list).peekNextStartedActivity();
        Activity add = next(list);
        // The list is paused and stopped while the add screen is in front.
        controller.pause().stop();
        ((SingleLineViewNew) add.findViewById(R.id.tvRoomName)).setTextContent("项目协调群");
        ((SingleLineViewNew) add.findViewById(R.id.tvRoomUsers)).setTextContent("张三");
        // Menu item id 2 submits the new group; the add screen finishes once it is saved.
        shadowOf(add).clickMenuItem(2);
        assertTrue(idleUntil(add::isFinishing, 10000));
        // Restart, result, then resume, the order the system uses when returning to an activity
        // with a result.
        controller.restart();
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        controller.resume();
        // the server sends createTime as epoch millis; a date string breaks the whole list
        assertTrue(shows(list, "项目协调群"));
        assertTrue(shows(list, "企业群"));
    }

    /** A group message that comes after the chat list was left shows as 1 unread on 企业群 when the list opens again. */
    @Test
    public void aMessageWhileTheChatIsLeftShowsUnread() throws Exception {
        // The chat list is opened once and then destroyed, so the message below arrives while no
        // list is shown.
        ActivityController<WebsoketPagerAcyivity> left = openChat();
        assertTrue(shows(left.get(), "企业群"));
        left.pause().stop().destroy();
        sendAs("zhangsan", "你们好");
        // Idles 500 so the server has handled the message before the list is built again.
        idleUntil(() -> false, 500);
        // The new list is built from the old one's intent.
        Activity list = Robolectric.buildActivity(WebsoketPagerAcyivity.class, left.getIntent()).setup().get();
        // 企业群 followed on its own line by 1 is the group row with one unread message.
        assertTrue(shows(list, "企业群\n1\n"));
    }

    @Test
    public void aMessageWithoutReceiverIsNotSent() {
        // The content is filled but no receiver is picked.
        MessageSendFragment send = composePage((MessagePagerActivity) openJob(62));
        ((EditText) send.getView().findViewById(R.id.fragment_message_send_edit_content)).setText("无人接收");
        send.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_confirm));
        // The send stops with the 没有接收人 toast.
        assertEquals("没有接收人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theContactPickerStopsLoadingWhenTheRequestFails() {
        MessagePagerActivity pager = (MessagePagerActivity) openJob(62);
        server.stop(); // the contact request then fails
        // The contact dialog is shown after the server is stopped, so its contact request is the
        // one that fails.
        com.velvenor.managebuilding.ui.SendMessageDialogFragment contacts = new com.velvenor.managebuilding.ui.SendMessageDialogFragment();
        contacts.show(pager.getSupportFragmentManager(), "");
        // Passes once the dialog is gone or no longer showing.
        assertTrue(idleUntil(() -> contacts.getDialog() == null || !contacts.getDialog().isShowing(), 10000));
    }

    @Test
    public void aChatSocketWithoutTokenFailsToLogIn() {
        boolean[] failed = new boolean[1];
        // The manager is made with an empty token.
        WebSoketManger manager = WebSoketManger.newInstance(RuntimeEnvironment.getApplication(), "", true);
        manager.setCallback(new WebSoketManger.Callback() {
            @Override public void onWebSocketInited() { }
            @Override public void onWebSocketOff() { }
            // Only the failure callback sets the flag the test waits for.
            @Override public void onWebSocketFaild() { failed[0] = true; }
            @Override public void onWebSocketSuccess() { }
        });
        assertTrue(idleUntil(() -> failed[0], 10000));
        // A failed login leaves the success state at 0.
        assertEquals(0, manager.getIsSuccess());
        // The manager made here is destroyed before the test ends.
        WebSoketManger.dstroyInstance();
    }

    @Test
    public void theAddressBookSearchKeepsOnlyMatchingPeople() {
        Activity book = openJob(61);
        assertTrue(shows(book, "管理员"));
        android.support.v7.widget.SearchView search = (android.support.v7.widget.SearchView)
                shadowOf(book).getOptionsMenu().findItem(R.id.actionSearch).getActionView();
        // The query is set without submitting it.
        search.setQuery("张", false);
        // The admin's row leaves the list once the query 张 filters it.
        assertTrue(idleUntil(() -> !texts(book.getWindow().getDecorView()).contains("管理员"), 10000));
        assertTrue(shows(book, "张三"));
    }
}
