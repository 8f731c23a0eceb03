/*
 * Browses a device's folders and starts file downloads through the SDK. onCreate attaches the list
 * adapter, then posts message 2 to the handler 500 ms later. Message 2 gets a device handle,
 * registers the application as listener and fills the list with the root directory. Tapping a row
 * posts message 1, which swaps the list for a folder's entries, each remembering the path it came
 * from. A file row's button asks the SDK for the file and records it in the application's download
 * map, unless its key is already there.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.entity.DevFileInfo;
import com.see51.sdk.java.Jni51SeeSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DivDirActivity extends AppCompatActivity {
	private Toolbar toolbar;
	private String devId;
	private String devTurnIp;
	/**
	 * Zero until message 2 obtains a handle; folder listing and download calls both pass this
	 * value.
	 */
	private int deviceHandle=0;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler()
	{
		// Dispatches on msg.what: 1 opens the item in msg.obj, 2 connects and loads the root;
		// other values are ignored.
		public void handleMessage(Message msg)
		{
			if(msg.what==1)
			{
				DirItem dir= (DirItem) msg.obj;
				Jni51SeeSdk sdk = new Jni51SeeSdk();
				// Only folders are opened here; files are fetched through the row's download
				// button instead.
				if(dir.isDir==1)
				{
					// An empty parent path is dropped. Parent "" with name "a"
					// gives "a"; parent "a" with name "b" gives "a/b".
					String filepath=(dir.parentPath.length()>0?dir.parentPath+"/":"")+ dir.fileName;
					String content = sdk.JniGetDevFileList(deviceHandle,filepath);
					Log.i("子目录：", dir.fileName + ":" + content);

					ListView list =(ListView) findViewById(R.id.listView);
					ListDirAdapter adapter = (ListDirAdapter) list.getAdapter();
					// Entries are cleared before parsing, so a reply that fails to parse leaves
					// the list empty or holding only the entries read before the error.
					adapter.clear();

					try
					{
						JSONArray jsarray = new JSONArray(content);
						for (int i = 0; i < jsarray.length(); i++)
						{
							JSONObject obj = jsarray.getJSONObject(i);
							DirItem item= new DirItem();
							// Children keep the full path just opened, so the next tap builds the
							// next level, e.g. "a/b" then "a/b/c".
							item.parentPath = filepath;
							item.fileName = obj.get("filename").toString();
							String sFileSize = obj.get("filesize").toString();
							// An empty filesize string leaves the default 0.
							if (sFileSize.length() > 0) item.fileSize = Integer.parseInt(sFileSize);
							item.isDir = Integer.parseInt(obj.get("isdir").toString());
							adapter.addItem(item);
						}
						adapter.notifyDataSetChanged();

					} catch (JSONException e)
					{
						adapter.notifyDataSetChanged();
						Log.e("子目录：", "parse failed: " + content, e);
						Toast.makeText(DivDirActivity.this, R.string.getDataFailedJSON, Toast.LENGTH_SHORT).show();
					}
				}
			}
			else if(msg.what==2)
			{
				// 获取设备通讯句柄
				Jni51SeeSdk sdk = new Jni51SeeSdk();
				// A zero handle means no connection; the list then stays empty and nothing else is
				// requested.
				deviceHandle = sdk.JniGetDevHandle(devId, devTurnIp);
				if (deviceHandle != 0)
				{
					MyApplication app = (MyApplication) getApplication();
					sdk.JniAdd51SeeListener(deviceHandle, app, -1);
					String content = sdk.JniGetDevDir(deviceHandle);

					ListView list = (ListView) findViewById(R.id.listView);
					ListDirAdapter adapter = (ListDirAdapter) list.getAdapter();

					try
					{
						// Root entries keep the empty default parentPath, so their path is just
						// the name; a parse failure here only leaves the list unfilled.
						JSONArray jsarray = new JSONArray(content);
						for (int i = 0; i < jsarray.length(); i++)
						{
							JSONObject obj = jsarray.getJSONObject(i);
							DirItem item= new DirItem();
							item.fileName = obj.get("filename").toString();
							String sFileSize = obj.get("filesize").toString();
							if (sFileSize.length() > 0) item.fileSize = Integer.parseInt(sFileSize);
							item.isDir = Integer.parseInt(obj.get("isdir").toString());
							adapter.addItem(item);
						}

						adapter.notifyDataSetChanged();

					} catch (JSONException e)
					{
					}
				}
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_div_dir);
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ListView list =(ListView)findViewById(R.id.listView);
		ListDirAdapter adapter=new ListDirAdapter();
		list.setAdapter(adapter);
		list.setOnItemClickListener(adapter);

		Bundle bunde=getIntent().getExtras();
		// Expects DevId and DevTurnIp as CharSequence extras in the launching intent.
		devId=bunde.getCharSequence("DevId").toString();
		devTurnIp=bunde.getCharSequence("DevTurnIp").toString();
		// 获取设备通讯句柄
		Message msg = new Message();
		msg.what = 2;
		// The handler reads the adapter back from the list, so it must be attached above before
		// this runs.
		handler.sendMessageAtTime(msg, SystemClock.uptimeMillis() + 500);
    }



	//下载文件
	class ListDirAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
	{
		private List<DirItem> items = new ArrayList<DirItem>();

		public void addItem(DirItem item)
		{
			items.add(item);
		}

		public void clear()
		{
			items.clear();
		}

		//点击回调,要单击文件夹载更新目录
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			Log.d("点击：", "点击");
			// The tapped item goes to the handler, so every folder load runs in one place.
			DirItem item=items.get(position);
			//更新文件列表
			Message msg = new Message();
			msg.what = 1;
			msg.obj = item;
			DivDirActivity.this.handler.sendMessage(msg);
		}

		//下载文件点击回调
		View.OnClickListener downloadClickListener =new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Position that getView stored as the button's tag.
				int pos=(Integer)v.getTag();
				DirItem asy=items.get(pos);
				Jni51SeeSdk sdk = new Jni51SeeSdk();
				// E.g. device "d1" and file "x.mp4" give the key "d1_x.mp4".
				String key = devId + "_" + asy.fileName;
				MyApplication app = (MyApplication) getApplication();
				// 不在下载列表中时才开始下载
				if (!app.hasDownloadFile(key))
				{
					String filepath = (asy.parentPath.length() > 0 ? asy.parentPath + "/" : "") + asy.fileName;
					Log.d("filepath：", filepath);
					String Info = sdk.JniGetDownDevFile(deviceHandle, filepath, asy.fileSize);
					Log.d("Info：", Info);
					DevFileInfo info = new DevFileInfo();
					info.FilePath = filepath;
					info.FileName = asy.fileName;
					info.FileSize = asy.fileSize;
					// State 1 is shown as downloading by the download list screen.
					info.DownState = 1;
					app.addDownloadFile(key, info);
				}
			}
		};


		@Override
		public int getCount()
		{
			return items.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View view, ViewGroup parent)
		{
			LayoutInflater inflater = DivDirActivity.this.getLayoutInflater();
			View rowview=view;
			if(rowview==null)
			{
				// Rows are recycled, so the text, button visibility, tag and listener are all set
				// again on each call.
				rowview=inflater.inflate(R.layout.item_dirinfo,null);
			}

			TextView fileName=(TextView)rowview.findViewById(R.id.tv_name);
			fileName.setText(items.get(position).fileName);

            Button button=(Button)rowview.findViewById(R.id.btnOpenPath);
			TextView desc=(TextView)rowview.findViewById(R.id.tv_desc);
            if(items.get(position).isDir==1)
            {
                desc.setText("");
                // INVISIBLE, unlike GONE, keeps the button's space so row layouts stay aligned.
                button.setVisibility(View.INVISIBLE);
            }
			else
			{
			    desc.setText("大小：" + items.get(position).fileSize);
                button.setVisibility(View.VISIBLE);
				button.setTag(position);
				button.setOnClickListener(downloadClickListener);
            }
			return rowview;
		}
	}

	class DirItem
	{
		public String parentPath="";
		public String fileName="";
		public int isDir=0;
		public int fileSize=0;
	}



}
