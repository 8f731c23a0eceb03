/*
 * Shows one company forum topic with its replies. The topic passed in the arguments fills a list
 * header with its author, title, text, images, attachment, age and reply count. The reply list
 * below is loaded by the BaseListFragment base through getUrl, getparameters and resolveResponse.
 * The from argument decides which menu actions and reply choices appear. Menu and list taps start
 * reply, profile, picture and share screens, or post collect and delete requests, and results from
 * the reply screens and the choice dialog come back through onActivityResult.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AgriculturalForumTopicAnswerListAdapter;
import com.velvenor.managebuilding.adapter.GridPicsAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseSingleChoiceDialogFragment;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumAnswer;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CompanyWeiboDetailFragment extends BaseListFragment {
	/**
	 * Topic passed in by newInstance25; initData replaces it with an empty object when absent, so
	 * the header code can call its getters.
	 */
	private CompanyForumTopic.actualObject topic;
	/**
	 * Origin of the screen. "self" and "collect" change the menu, and "self" also adds a delete
	 * choice for replies.
	 */
	private String from;
	private String regStaffName;
	private String topicTitle;
	private String topicContents;
	private String picture; // 头像路径
	private String regDate;
	private String discussCount;
	private String topicId;
	private String topicFile; // 附件
	/**
	 * Attachment name row in the header, shown only when topicFile is non-empty.
	 */
	public TextView fileNameView;
	private String regStaffId;
	/**
	 * Current user's job number, compared with the poster and reply author ids before any delete.
	 */
	private String jobNumber;
	/**
	 * Reply last tapped in the list, reused by onActivityResult when the choice dialog answers.
	 */
	private CompanyForumAnswer.actualObject selectedAnswer;
	private AgriculturalForumTopicAnswerListAdapter answerAdapter;
	/**
	 * Poster id cut at the first '+'. It is compared with jobNumber, ignoring case, before the
	 * topic may be deleted.
	 */
	private String staffId;
	/**
	 * Same value as topicId; sent as the id when deleting the topic.
	 */
	private String detailId;
	/**
	 * Author id of the selected reply, cut at '+' like staffId. It must equal jobNumber exactly
	 * before that reply can be deleted.
	 */
	private String answerStaffId;
	/**
	 * Id of the selected reply, sent by deleteAnswer.
	 */
	private String answerId;

	/**
	 * Packs the topic and origin under the same keys the forum list fragment puts in its detail
	 * intent; initData reads them back.
	 */
	public static Fragment newInstance25(CompanyForumTopic.actualObject value,
			String from) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(
				"com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_VALUE",
				value);
		bundle.putString(
				"com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_FROM",
				from);
		CompanyWeiboDetailFragment fragment = new CompanyWeiboDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCustom(R.string.title_activity_company_forum_topic_detail);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_agricultural_forum_topic_detail, menu);
		// Items are shown or hidden by index. "self" shows only item 1 of items 1 to 3, "collect"
		// shows only item 3, and any other value shows only item 2. Item 0 is never touched.
		if ("self".equalsIgnoreCase(from)) {
			menu.getItem(2).setVisible(false);
		}
		if ("collect".equalsIgnoreCase(from)) {
			menu.getItem(2).setVisible(false);
		}
		if (!"self".equalsIgnoreCase(from)) {
			menu.getItem(1).setVisible(false);
		}
		if (!"collect".equalsIgnoreCase(from)) {
			menu.getItem(3).setVisible(false);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_delete:
			// Only the poster may delete the topic: staffId must match jobNumber ignoring case,
			// and a null poster id always refuses.
			if (staffId != null && staffId.equalsIgnoreCase(jobNumber)) {
				showDeleteConfirm();
			} else {
				ToastUtil.showResToast(R.string.this_post_is_not_your);
			}
			break;
		case R.id.menu_collect:
			addToCollect();
			break;
		case R.id.menu_uncollect:
			cancelCollect();
			break;
		case R.id.menu_item_reply:
			Intent intent = new Intent(getActivity(),
					CompanyWeiboReplyActivity.class);
			intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM", topicId);
			intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_TYPE",
					"com.velvenor.managebuilding.ui.VALUE_TIPIC_REPLY");
			// Request code 2 marks a topic reply; onActivityResult calls volleyPost() when it
			// returns RESULT_OK.
			startActivityForResult(intent, 2);
			break;
		case R.id.menu_item_share:
			shareTopic();
			break;
		case android.R.id.home:
			getActivity().finish();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void initData() {
		super.initData();

		topic = (CompanyForumTopic.actualObject) getArguments()
				.getSerializable(
						"com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_VALUE");
		// A missing topic becomes an empty object, so the getter calls below and in onViewCreated
		// do not act on null.
		if (topic == null) {
			topic = new CompanyForumTopic.actualObject();
		}
		from = getArguments()
				.getString(
						"com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_FROM");

		if (topic != null) {
			regStaffName = topic.getRegStaffName();
			topicTitle = topic.getTopicTitle();
			topicContents = topic.getTopicContents();
			regDate = topic.getRegDate();
			discussCount = topic.getDiscussCount();
			topicId = topic.getId();
			picture = topic.getPicture();
			topicFile = topic.getTopicFile();
			regStaffId = topic.getRegStaffId();
			detailId = topic.getId();

		}
		jobNumber = mCurrentUser.getJobNumber();
		// With no '+' in the poster id, or a null id, staffId stays equal to regStaffId.
		staffId = regStaffId;
		// 发帖人编号形如 "工号+其他", 取前半部分
		if (regStaffId != null && regStaffId.contains("+")) {
			String[] str_temp = regStaffId.split("\\+");
			if (str_temp.length > 0) {
				staffId = str_temp[0];

			}

		}

	}

	@Override
	public String getUrl() {
		return "/velvenorUI/oaManagement/standard/imsoa/erpoenterpriseforumsub/getList.ht";
	}

	@Override
	public HashMap<String, String> getparameters() {
		// Asks for the replies of this topic (mainId), newest first by registration date.
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("app", "app");
		params.putParam("mainId", topicId);
		params.putParam("orderField", "REG_DATE");
		params.putParam("orderSeq", "DESC");
		return params.getParams();
	}

	@Override
	protected String setEmptyText() {
		return getResources().getString(R.string.empty_view_message);
	}

	@Override
	public void resolveResponse(String response) {
		// The whole response is read as CompanyForumAnswer; showAnswers turns a null data list
		// into an empty one.
		Gson gson = new Gson();
		CompanyForumAnswer answer = gson.fromJson(response,
				CompanyForumAnswer.class);
		List<CompanyForumAnswer.actualObject> answerList = answer.getData();
		showAnswers(answerList);

	}

	/**
	 * The first call creates the adapter and attaches it; later calls clear and refill that same
	 * adapter, then notify the list.
	 */
	private void showAnswers(List<CompanyForumAnswer.actualObject> answerList) {

		if (answerList == null) {
			answerList = new ArrayList<>();
		}
		if (answerAdapter == null) {
			answerAdapter = new AgriculturalForumTopicAnswerListAdapter(
					getActivity(), answerList, from);
			setListAdapter(answerAdapter);
		} else {
			answerAdapter.clear();
			answerAdapter.addAll(answerList);
			((AgriculturalForumTopicAnswerListAdapter) getListAdapter())
					.notifyDataSetChanged();
		}

	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		LayoutInflater inflater = getLayoutInflater(savedInstanceState);
		View headerView = inflater.inflate(
				R.layout.listview_header_agricultural_forum_topic_detail, null,
				false);

		// The header holds the topic itself, so reply rows start after getHeaderViewsCount()
		// positions, an offset that onListItemClick relies on.
		mListview.addHeaderView(headerView);
		RoundImageView avatar_img_view = (RoundImageView) headerView
				.findViewById(R.id.avatar_img_view);
		TextView reg_staff_name_view = (TextView) headerView
				.findViewById(R.id.reg_staff_name_view);
		TextView topic_title_view = (TextView) headerView
				.findViewById(R.id.topic_title_view);
		TextView topic_content_view = (TextView) headerView
				.findViewById(R.id.topic_content_view);
		TextView reg_date_view = (TextView) headerView
				.findViewById(R.id.reg_date_view);
		TextView discuss_count_view = (TextView) headerView
				.findViewById(R.id.discuss_count_view);
		MyGridView grid_view = (MyGridView) headerView
				.findViewById(R.id.grid_view);
		fileNameView = (TextView) headerView.findViewById(R.id.file_view);
		reg_staff_name_view.setText(regStaffName);
		topic_title_view.setText(topicTitle);
		topic_content_view.setText(topicContents);

		// A non-empty avatar path is loaded with default_avatar passed for both fallback images;
		// an empty path shows default_avatar directly.
		if (!MyStringUtil.isEmptyOrNullText(picture)) {
			PictureUtil
					.loadImage(FileUtil.getFilePath(picture),
							avatar_img_view, R.drawable.default_avatar,
							R.drawable.default_avatar, 0);
		} else {
			avatar_img_view.setImageResource(R.drawable.default_avatar);
		}
		grid_view.setAdapter(new GridPicsAdapter(mActivity, topic
				.getImageList()));
		grid_view
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Every image path is gathered so the pager can page through all pictures,
						// starting at the tapped position.
						ArrayList<String> pics = new ArrayList<>();
						for (DdProjectSdefpropData data : topic.getImageList()) {
							pics.add(data.getSdefpropPath());
						}

						Intent intent = new Intent(getActivity(),
								PicturePagerActivity.class);
						intent.putStringArrayListExtra(
								PicturePagerFragment.EXTRA_PICS_KEY, pics);
						intent.putExtra(PicturePagerFragment.EXTRA_POSITION_KEY,
								position);
						startActivity(intent);

					}

				});

		// The grid is hidden when the topic has no images.
		grid_view.setVisibility(topic.getImageList().size() == 0 ? View.GONE
				: View.VISIBLE);

		if (!TextUtils.isEmpty(topicFile)) {
			fileNameView.setVisibility(View.VISIBLE);
			// Shows only the part after the last '/': "docs/plan.pdf" gives "plan.pdf". With no
			// '/', lastIndexOf returns -1, so the start is 0 and the whole string is kept.
			String substring = topicFile.substring(
					topicFile.lastIndexOf("/") + 1, topicFile.length());
			fileNameView.setText(substring);
			fileNameView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!TextUtils.isEmpty(topicFile)) {
						// The download dialog gets the full attachment path, not the shortened
						// name.
						showDialog(
								ExtraDownLoadDialogFragment.newInstance("",
										topicFile), 0);
					}
				}
			});
		} else {
			fileNameView.setVisibility(View.GONE);
		}

		// formatTimeAgo compares regDate with the current time taken here.
		Date endData = new Date();
		reg_date_view.setText(DateUtil.formatTimeAgo(getActivity()
				.getApplicationContext(), regDate, endData));
		discuss_count_view.setText(discussCount);

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Taps on header rows are ignored. The adapter index is the list position minus the header
		// count, so with one header, position 1 is reply 0.
		if (position >= l.getHeaderViewsCount()) {
			selectedAnswer = answerAdapter
					.getItem(position - l.getHeaderViewsCount());
			if (selectedAnswer != null) {
				String regStaffId = selectedAnswer.getRegStaffId();
				answerStaffId = regStaffId;
				// Same '+' split as for the poster: "A123+x" gives "A123".
				if (regStaffId != null && regStaffId.contains("+")) {
					String[] str_temp = regStaffId.split("\\+");
					if (str_temp.length > 0) {
						answerStaffId = str_temp[0];

					}

				}

				answerId = selectedAnswer.getId();
				// Only "self" gets the third choice, delete. The order reply, person info, delete
				// matches the EXTRA_RESULT values 0, 1 and 2 handled in onActivityResult.
				int[] resIds = "self".equalsIgnoreCase(from) ? new int[] {
						R.string.reply, R.string.person_info,
						R.string.menu_delete } : new int[] { R.string.reply,
						R.string.person_info };
				DialogFragment frag = BaseSingleChoiceDialogFragment
						.newInstance(resIds);
				// Request code 1 routes the dialog's answer to onActivityResult.
				frag.setTargetFragment(this, 1);
				frag.show(getActivity().getSupportFragmentManager(), "");
			}

		}
	}

	/**
	 * Removes this topic from the user's collection. On result "1" it reports success, sets
	 * RESULT_OK and closes the screen; on "0" it shows the server message.
	 */
	private void cancelCollect() {
		String url = ApiConst
				.buildUrl("/velvenorUI/oaManagement/standard/imsoa/myoaCollect/cancelCollect.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("collectid", topicId);
		MyUtils.showProgressResId(getActivity(), R.string.cancling_uncollect);
		mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) {
				try {
					// Progress is dismissed before parsing, so it also closes when parsing throws.
					MyUtils.dismissProgress();
					Gson gson = new Gson();
					SuccessMessage successMessage = gson.fromJson(response,
							SuccessMessage.class);
					// A response without a result field counts as a failed commit. JSON that
					// cannot be parsed shows a connection error instead.
					if (successMessage != null
							&& successMessage.getResult() != null) {
						String result = successMessage.getResult();
						if (result.equals("0")) {
							ToastUtil.showToast(successMessage.getMessage());
						} else if (result.equals("1")) {
							ToastUtil.showToast("取消收藏成功");
							getActivity().setResult(Activity.RESULT_OK);
							getActivity().finish();
						}
					} else {
						ToastUtil.showResToast(R.string.commit_failed_message);
					}
				} catch (JsonSyntaxException e) {
					ToastUtil.showResToast(R.string.connect_exception);
				}
			}

			@Override
			public void onVolleyError(VolleyError volleyError) {

			}
		});

	}

	/**
	 * Adds the topic to the user's collection under jobNumber, sending an empty collect type name
	 * and code. Result "1" toasts success, "0" shows the server message, and the screen stays open
	 * either way.
	 */
	private void addToCollect() {
		String url = ApiConst
				.buildUrl("/velvenorUI/oaManagement/standard/imsoa/myoaCollect/addToMyCollect.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("jobno", jobNumber);
		params.putParam("collecttypename", "");
		params.putParam("collecttypecode", "");
		params.putParam("collectid", topicId);
		MyUtils.showProgressResId(getActivity(), R.string.collecting_forum);
		mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) {
				try {
					MyUtils.dismissProgress();
					Gson gson = new Gson();
					SuccessMessage successMessage = gson.fromJson(response,
							SuccessMessage.class);
					if (successMessage != null
							&& successMessage.getResult() != null) {
						String result = successMessage.getResult();
						if (result.equals("0")) {
							ToastUtil.showToast(successMessage.getMessage());
						} else if (result.equals("1")) {
							ToastUtil.showResToast(R.string.forum_collect_success);
						}
					} else {
						ToastUtil.showResToast(R.string.commit_failed_message);
					}
				} catch (JsonSyntaxException e) {
					ToastUtil.showResToast(R.string.connect_exception);
				}
			}

			@Override
			public void onVolleyError(VolleyError volleyError) {

			}
		});
	}

	/**
	 * The topic is deleted only after the positive button; the negative button just closes the
	 * dialog.
	 */
	private void showDeleteConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.system_prompt);
		builder.setMessage(R.string.delete_confirm);
		builder.setPositiveButton(R.string.confirm,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteTopic();
					}
				});
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Posts the topic id. Any response counts as success: it toasts, sets RESULT_OK and finishes,
	 * and the forum list reloads from the top when it receives RESULT_OK.
	 */
	protected void deleteTopic() {
		MyUtils.showProgressResId(getActivity(), R.string.deleting);
		String url = ApiConst
				.buildUrl("/velvenorUI/oaManagement/standard/imsoa/erpOenterpriseforumMain/del.ht ");
		HashMap<String, String> map = new HashMap<>();
		map.put("id", detailId);
		mActivity.volleyPost(url, map, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) {
				Toast.makeText(getActivity(), R.string.delete_success,
						Toast.LENGTH_SHORT).show();
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();

			}

			@Override
			public void onVolleyError(VolleyError volleyError) {
				Toast.makeText(getActivity(), R.string.delete_failed,
						Toast.LENGTH_SHORT).show();
				LogUtil.logInfo("VolleyError==" + volleyError);

			}
		});

	}

	/**
	 * Builds a web link to the topic and offers it through the system share chooser as plain text
	 * with a subject.
	 */
	private void shareTopic() {
		String url = MyStringUtil.concatStrings(new String[] {
				"https://www.forum-portal.example",
				"/velvenorUI/oaManagement/standard/knowledgeManage/showReplyByApp.ht?collectId=" });
		try {
			// topicId is URL-encoded twice, so a '+' becomes "%2B" and then "%252B". If encoding
			// fails, the error is only printed and the bare prefix is shared.
			url += URLEncoder.encode(URLEncoder.encode(topicId), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// share_message is formatted with the forum name, and the link is appended after it.
		String shareMessage = getContext().getString(R.string.share_message,
				getString(R.string.company_forum_name)) + url;
		String shareSubject = getContext().getString(R.string.share_to);
		Intent sharingIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				shareSubject);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
		sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(sharingIntent, shareSubject));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK from the topic reply screen (2) or the reply-to-reply screen (3) calls the
		// base volleyPost() again.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 2 || requestCode == 3) {
				volleyPost();
			}

		}

		// Request code 1 is the choice dialog from onListItemClick. Without data nothing happens,
		// and a missing EXTRA_RESULT reads as 0, the reply choice.
		if (1 == requestCode && data != null) {

			int i = data.getIntExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT", 0);
			if (i == 0) {
				Intent intent = new Intent(getActivity(),
						CompanyWeiboReplyActivity.class);
				intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM", topicId);
				intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", selectedAnswer);
				intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_TYPE",
						"com.velvenor.managebuilding.ui.VALUE_MESSAGE_REPLY");
				// Request code 3 lets the reply-to-reply screen trigger volleyPost() on success.
				startActivityForResult(intent, 3);
			}
			if (i == 1) {
				Intent intent = new Intent(getActivity(),
						KnowledgeForumPersonInfoActicity.class);
				intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", selectedAnswer);
				startActivity(intent);

			}
			if (i == 2) {
				// Deleting a reply needs an exact, case-sensitive match of jobNumber with
				// answerStaffId, unlike topic deletion, which ignores case.
				if (!jobNumber.equals(answerStaffId)) {
					Toast.makeText(getActivity(), R.string.delete_fail_reason,
							Toast.LENGTH_SHORT).show();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							getActivity());
					builder.setTitle(R.string.system_prompt);
					builder.setMessage(R.string.delete_confirm);
					builder.setPositiveButton(R.string.confirm,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									deleteAnswer();
								}
							});
					builder.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();

				}
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Posts the selected reply's id. On any response it toasts, dismisses the progress and calls
	 * volleyPost() again; an error only toasts.
	 */
	protected void deleteAnswer() {
		MyUtils.showProgressResId(getActivity(), R.string.deleting);
		String url = ApiConst
				.buildUrl("/velvenorUI/oaManagement/standard/imsoa/erpoenterpriseforumsub/del.ht");
		HashMap<String, String> map = new HashMap<>();
		map.put("id", answerId);
		mActivity.volleyPost(url, map, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) {
				ToastUtil.showResToast(R.string.delete_success);
				MyUtils.dismissProgress();
				volleyPost();
			}

			@Override
			public void onVolleyError(VolleyError volleyError) {
				ToastUtil.showResToast(R.string.delete_failed);
			}
		});

	}

}
