/*
 * Searches a device's recordings through the native NetClient file search and lists the files
 * found. Tapping a row opens RecordDetailActivity with that file's raw info. initView sets up the
 * list and calls startSearch, which opens a search handle and schedules SearchRunnable on the
 * main-thread handler. Each run reads the entries available now, then either schedules itself
 * again or ends the search through stopSearch. searchHandle is the shared state: 0 means no search
 * is open, and both start and stop check it before using the native search.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.babelstar.gviewer.NetClient;
import com.velvenor.managebuilding.adapter.RecordListAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RecordFile;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class RecordListFragment
  extends BaseFragment
{
  private RecordListAdapter adapter;
  private String deviceId;
  private ArrayList<RecordFile> files = new ArrayList();
  private Handler handler = new Handler();
  private ListView listView;
  private long searchHandle = 0L;
  /**
   * A single instance, so that removeCallbacks in stopSearch can cancel the pending poll.
   */
  private SearchRunnable searchRunnable = new SearchRunnable();
  
  protected void startSearch()
  {
    MyUtils.showProgress(this.mActivity, "正在搜索文件");
    // While a search is open, a second call only shows the progress again and starts nothing new.
    if (0L == this.searchHandle)
    {
      Calendar calendar = Calendar.getInstance();
      this.searchHandle = NetClient.SFOpenSrchFile(this.deviceId, 1, 2);
      // Calendar months are zero-based, hence the + 1 on the month passed below.
      this.files.clear();
      // search today's recordings
      NetClient.SFStartSearchFile(this.searchHandle, calendar.get(1), calendar.get(2) + 1, calendar.get(5), -1, 0, 30000, 86400);
      this.handler.postDelayed(this.searchRunnable, 200L);
    }
  }
  
  protected void stopSearch()
  {
    MyUtils.dismissProgress();
    if (0L != this.searchHandle)
    {
      // Stop comes before close, and the handle is reset so that a later startSearch can open a
      // new search.
      NetClient.SFStopSearchFile(this.searchHandle);
      NetClient.SFCloseSearchFile(this.searchHandle);
      this.handler.removeCallbacks(this.searchRunnable);
      this.searchHandle = 0L;
    }
  }
  
  @Override
  public void initData()
  {
    super.initData();
    this.deviceId = this.mBaseParams.getRemark();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(2130969129, container, false);
  }
  
  @Override
  public void initView(View view, Bundle savedInstanceState)
  {
    super.initView(view, savedInstanceState);
    setTitleCustom("选择录像文件");
    this.listView = ((ListView)view.findViewById(2131757639));
    this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
      {
        // The row position is used directly as the index into files, the same list the adapter
        // shows; the channel passed is 0.
        BaseParams params = RecordDetailActivity.createParams(RecordListFragment.this.files.get(position).getOrginalFile(), RecordListFragment.this.files.get(position).getOrginalLen(), 0);
        BaseVolleyActivity.newInstance(RecordListFragment.this, RecordDetailActivity.class, params, 0);
      }
    });
    this.adapter = new RecordListAdapter(this.mActivity, this.files);
    this.listView.setAdapter(this.adapter);
    startSearch();
  }
  
  @Override
  public void onDestroy()
  {
    stopSearch();
    super.onDestroy();
  }
  
  // Polls the native file search and collects the found record files.
  final class SearchRunnable
    implements Runnable
  {
    @Override
    public void run()
    {
      // Stays false unless code 99 or 100 ends the search, in which case the run posts itself
      // again after 50 ms.
      boolean finished = false;
      if (0L != RecordListFragment.this.searchHandle) {
        while (true)
        {
          // A fresh zero-filled buffer for each entry keeps bytes of a longer earlier entry out of
          // the next one.
          byte[] buffer = new byte[1024];
          Arrays.fill(buffer, (byte)0);
          int result = NetClient.SFGetSearchFile(RecordListFragment.this.searchHandle, buffer, 1024);
          // Result 0 delivers one entry; the loop keeps reading entries until it gets another code.
          if (result == 0)
          {
            // the entry is a zero-terminated, semicolon-separated text
            int length;
            // The length is the index of the first zero byte, e.g. 40 for a 40-byte text; with no
            // zero in all 1024 bytes it is 1024.
            for (length = 0; length < buffer.length && buffer[length] != 0; length++) {}
            byte[] data = new byte[length];
            System.arraycopy(buffer, 0, data, 0, length);
            String info = new String(data);
            // Indexes 0 to 5 and 7 to 11 are read and index 6 is skipped; an entry with fewer than
            // twelve fields or a non-numeric value throws out of run.
            String[] fields = info.split(";");
            RecordFile file = new RecordFile();
            file.setOrginalFileInfo(buffer, length);
            file.setFileInfo(info);
            file.setDevIdno(RecordListFragment.this.deviceId);
            file.setName(fields[0]);
            file.setYear(Integer.parseInt(fields[1]));
            file.setMonth(Integer.parseInt(fields[2]));
            file.setDay(Integer.parseInt(fields[3]));
            file.setBeginTime(Integer.parseInt(fields[4]));
            file.setEndTime(Integer.parseInt(fields[5]));
            file.setChn(Integer.parseInt(fields[7]));
            file.setFileLength(Integer.parseInt(fields[8]));
            file.setFileType(Integer.parseInt(fields[9]));
            file.setLocation(Integer.parseInt(fields[10]));
            file.setSvrId(Integer.parseInt(fields[11]));
            file.setIsPlaying(false);
            RecordListFragment.this.files.add(file);
            continue;
          }
          if (result == 99)
          {
            // Code 99 rebuilds the adapter over the collected files and shows them; when no files
            // were found it also shows an empty-list toast.
            RecordListFragment.this.adapter = new RecordListAdapter(RecordListFragment.this.mActivity, RecordListFragment.this.files);
            RecordListFragment.this.listView.setAdapter(RecordListFragment.this.adapter);
            RecordListFragment.this.adapter.notifyDataSetChanged();
            if (RecordListFragment.this.files.size() == 0)
            {
              RecordListFragment.this.stopSearch();
              ToastUtil.showToast("文件列表为空!");
              finished = true;
              break;
            }
            RecordListFragment.this.stopSearch();
            finished = true;
            break;
          }
          if (result == 100)
          {
            // Code 100 ends the search with its own toast and does not rebuild or notify the
            // adapter.
            RecordListFragment.this.stopSearch();
            ToastUtil.showToast("搜索结束");
            finished = true;
            break;
          }
          // Any other code leaves the loop, and the run is polled again later.
          break;
        }
      }
      if (!finished) {
        RecordListFragment.this.handler.postDelayed(RecordListFragment.this.searchRunnable, 50L);
      }
    }
  }
}
