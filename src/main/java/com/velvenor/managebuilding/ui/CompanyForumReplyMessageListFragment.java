/*
 * Inflates the reply-detail layout and looks up its photo, name, date and content views. It
 * receives no arguments, so nothing here puts data into those views.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvenor.managebuilding.R;

/**
 *评论详情
 *
 */
public class CompanyForumReplyMessageListFragment extends Fragment {
	private ImageView photoView;//头像
	private TextView nameView;//名字
	private TextView dateView;//时间
	private TextView contentView;//内容
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with attachToRoot false leaves attaching to the fragment manager, which adds
		// the returned view to the container itself.
		View view = inflater.inflate(R.layout.fragment_company_forum_replay_message_list, container, false);
		photoView = (ImageView) view.findViewById(R.id.tv_company_forum_replay_message_photo);
		nameView=(TextView) view.findViewById(R.id.tv_company_forum_replay_message_name);
		dateView=(TextView) view.findViewById(R.id.tv_company_forum_replay_message_date);
		contentView=(TextView) view.findViewById(R.id.tv_company_forum_replay_message_content);
		return view;
	}

}
