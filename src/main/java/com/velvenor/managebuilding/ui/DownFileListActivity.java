/*
 * Lists the files recorded for download in the application object, showing each one's name, size
 * and state. onCreate has the application fill the adapter's own list once, before the adapter is
 * attached. Rows are then built from that list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.entity.DevFileInfo;

import java.util.ArrayList;
import java.util.List;

public class DownFileListActivity extends Activity {
	DownFileListAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_filelist);
		ListView lst = (ListView) findViewById(R.id.lst_down);
		adapter = new DownFileListAdapter();
		MyApplication app = (MyApplication) getApplication();
		// Fills the adapter's private list directly; the list screen shows only what it holds at
		// this point.
		app.fillFileList(adapter.files);
		lst .setAdapter(adapter);
	}

	class DownFileListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
		private List<DevFileInfo> files = new ArrayList<DevFileInfo>();

		@Override
		public int getCount() {
			return files.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DevFileInfo fi = files.get(position);
			LayoutInflater inflater = DownFileListActivity.this
					.getLayoutInflater();
			View rowview = convertView;
			if (rowview == null) {
				rowview = inflater.inflate(R.layout.item_downfileinfo, null);
			}

			TextView fileName = (TextView) rowview
					.findViewById(R.id.tv_file_name);
			fileName.setText(fi.FileName);
			TextView desc = (TextView) rowview.findViewById(R.id.tv_file_size);
			// Size is shown as the bare number with no unit.
			desc.setText("" + fi.FileSize);
			TextView down = (TextView) rowview.findViewById(R.id.tv_down);
			// States 1, 3 and 4 read downloading, done and failed; DivDirActivity records each new
			// download with state 1.
			if (fi.DownState == 1) {
				down.setText("下载中");
			} else if (fi.DownState == 3) {
				down.setText("下载完成");
			} else if (fi.DownState == 4) {
				down.setText("下载失败");
			}
			return rowview;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

		}
	}
}
