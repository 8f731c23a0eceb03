/*
 * Shows a paged, server-backed list of knowledge entries for one doc kind code. initData reads the
 * code and the video flag from mBaseParams and sets a default date window. getparameters sends the
 * current filter fields with each request. resolveResponse parses the JSON with Gson and adds its
 * rows to one shared list, clearing it first on page 1. The query menu item passes the filter to
 * KnowledgeBaseQueryActivity through ExtraValueContent slots 2 to 5. Both screens rely on the same
 * slot meanings: 2 start, 3 end, 4 kind name and code, 5 keywords. Any RESULT_OK coming back from
 * the query or detail screen reloads the list from the first page.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.KnowledgeBaseListAdapter;
import com.velvenor.managebuilding.adapter.KnowledgeVideoListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.KnowledgebaseOriginal;
import com.velvenor.managebuilding.entity.Knowledgebasemanagement;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class KnowledgeBaseListFragment extends BaseListFragment {
  /**
   * Request codes tell the two screens apart in onActivityResult. Only the query screen's result
   * carries data that is read back.
   */
  private final int queryRequestCode = 1;
  private final int detailRequestCode = 2;

  /**
   * The same list instance is handed to the adapter. It is only cleared and filled in place, never
   * replaced, so notifyDataSetChanged shows the new rows.
   */
  private ArrayList<Knowledgebasemanagement> knowledgeList;
  private BaseAdapter listAdapter;
  private String startDate;
  private String endDate;
  private String kindCode;
  private String kindName;
  /**
   * keywords starts as null, while kindCode and kindName start as empty strings.
   */
  private String keywords;
  private String videoFlag;
  private String docKindCode;

  public KnowledgeBaseListFragment() {
  }

  @Override
  public void initData() {
    super.initData();
    setIsPaging(true);
    // The remark carries the video flag: "1" lists videos, anything else lists documents.
    videoFlag = MyStringUtil.ifEmptyUse(mBaseParams.getRemark(), "0");
    docKindCode = mBaseParams.getCode();
    knowledgeList = new ArrayList<>();
    // Default filter window runs from MyDateUtil.daysAgo(1) to today, both formatted
    // yyyy-MM-dd. These are the strings sent as startTime and endTime.
    startDate = MyDateUtil.formatQuietly(MyDateUtil.daysAgo(1), "yyyy-MM-dd");
    endDate = MyDateUtil.formatQuietly(new Date(), "yyyy-MM-dd");
    kindCode = "";
    kindName = "";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBack(true);


  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    setTitleCustom(Knowledgebasemanagement.getTitleByCode(mActivity, docKindCode));
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_task_list, menu);
    // Hides whichever item comes first in menu_task_list. The items that remain are handled in
    // onOptionsItemSelected.
    menu.getItem(0).setVisible(false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.item_add:
        // Opens the detail screen with no entry extra. If that screen returns RESULT_OK, the list
        // reloads.
        startActivityForResult(new Intent(getActivity(), KnowledgeBaseDetailActivity.class), detailRequestCode);
        break;
      case R.id.item_query:
        // Sends the current filter so the query screen opens pre-filled. The slot numbers must
        // match the ones KnowledgeBaseQueryFragment reads and writes.
        ExtraValueContent content = new ExtraValueContent();
        content.setExtName2(startDate);
        content.setExtName3(endDate);
        content.setExtName4(kindName);
        content.setExtCode4(kindCode);
        content.setExtName5(keywords);
        Intent intent = new Intent(getActivity(), KnowledgeBaseQueryActivity.class);
        // This key must be the same one KnowledgeBaseQueryActivity reads and the query fragment
        // writes its result under.
        intent.putExtra("com.velvenor.managebuilding.ui.KnowledgeBaseQueryFragment.EXTRA_CONTENT", content);
        startActivityForResult(intent, queryRequestCode);
        break;

      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public String getUrl() {
    return "/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/knowledgebasemanagement/appGetList.ht";
  }

  @Override
  public HashMap<String, String> getparameters() {
    // Every filter field is sent with every request, and the keyword text is sent as the "title"
    // parameter.
    ParamsNotEmpty params = new ParamsNotEmpty();
    params.putParam("dataStatus", "publish");
    params.putParam("hasVideo", videoFlag);
    params.putParam("startTime", startDate);
    params.putParam("endTime", endDate);
    params.putParam("type", kindCode);
    params.putParam("docKindCode", docKindCode);
    params.putParam("title", keywords);
    return params.getParams();
  }

  @Override
  public void resolveResponse(String response) {
    Gson gson = new Gson();
    KnowledgebaseOriginal list = gson.fromJson(response, KnowledgebaseOriginal.class);

    // In paging mode, page 1 replaces the list and later pages append to it. For example, page 1
    // with 10 rows gives 10 entries and page 2 with 10 more gives 20. A refresh back to page 1
    // returns the list to 10 entries. Without paging, rows are always appended.
    if (isPaging()) {
      if (getCurrentPage() == 1) {
        knowledgeList.clear();
      }
    }
    knowledgeList.addAll(list.getRows());
    // The adapter is created on the first response and chosen only once. A videoFlag of "1", in
    // any letter case, picks the video adapter.
    if (listAdapter == null) {
      listAdapter = "1".equalsIgnoreCase(videoFlag) ? new KnowledgeVideoListAdapter<> (mActivity, knowledgeList) : new KnowledgeBaseListAdapter<>(mActivity, knowledgeList);
      setListAdapter(listAdapter);
    } else {
      listAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    // List positions are shifted by one relative to knowledgeList, so position 1 opens
    // knowledgeList.get(0).
    Knowledgebasemanagement knowledge = knowledgeList.get(position - 1);
    Intent intent = new Intent(getActivity(), KnowledgeBaseDetailActivity.class);
    intent. putExtra("com.velvenor.managebuilding.ui.KnowledgeBaseDetailFragment.EXTRA_CONTENT", knowledge);
    // Passing the video flag on lets the detail screen know which kind of list opened it.
    intent. putExtra("com.velvenor.managebuilding.ui.KnowledgeBaseDetailFragment.EXTRA_VIDEO", videoFlag);
    startActivityForResult(intent, detailRequestCode);
    super.onListItemClick(l, v, position, id);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled results are ignored, so the filter and the list stay as they were.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // Only query results update the filter. A RESULT_OK from the detail screen falls through to
    // the reload with the filter unchanged.
    if (requestCode == queryRequestCode) {
      ExtraValueContent content = (ExtraValueContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.KnowledgeBaseQueryFragment.EXTRA_CONTENT");
      startDate = content.getExtName2();
      endDate = content.getExtName3();
      kindName = content.getExtName4();
      kindCode = content.getExtCode4();
      keywords = content.getExtName5();
    }
    refreshFromTop();
  }

  /**
   * Packs the code and the video flag into code and remark, which initData reads back as
   * docKindCode and videoFlag.
   */
  public static BaseParams buildParams(String docKindCode, String videoFlag) {
    BaseParams content = new BaseParams();
    content.setCode(docKindCode);
    content.setRemark(videoFlag);
    return content;
  }

  /**
   * Leaves remark unset, so the video flag comes from the fallback in initData.
   */
  public static BaseParams buildCodeParams(String docKindCode) {
    BaseParams content = new BaseParams();
    content.setCode(docKindCode);
    return content;
  }
}
