/*
 * Composes a forum topic, saves it, then uploads its attachment and pictures before closing the
 * host activity with RESULT_OK. onCreate reads the launch arguments and starts continuous AMap
 * location updates. onCreateView wires the form, and onClick opens the pickers for category,
 * collect type, reminded expert, attachment, the six picture slots and the visibility groups.
 * onActivityResult routes each picker's result into the fields by request code. checkAndSubmit
 * validates the form and calls submitTopic, which saves the record under a fresh UUID. Only after
 * the server answers "1" does uploadFile send each queued file against that id, and the screen
 * closes once every upload has reported back.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.Expert;
import com.velvenor.managebuilding.entity.SeniorExpert;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.GPSToGCJUtil;
import com.velvenor.managebuilding.utils.LocationUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;

public class AgriculturalTopicPublishFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Concatenating a Class uses its toString, so each key reads like "class
     * com.velvenor.managebuilding.ui.AgriculturalTopicPublishFragmentEXTRA_FORUM_TYPE", which
     * keeps it distinct from other screens' keys.
     */
    public static final String extraForumType=AgriculturalTopicPublishFragment.class+"EXTRA_FORUM_TYPE";
	public static final String extraType=AgriculturalTopicPublishFragment.class+"EXTRA_TYPE";
    protected static final String extraFrom=AgriculturalTopicPublishFragment.class+"EXTRA_FROM";
    private LinearLayout selfLayout;
    private TextView categoryView,collectTypeView,expertNameView;
    private EditText titleEdit,contentEdit,realNameEdit,mobileEdit;
    private ImageView imageViewA,imageViewB,imageViewC,imageViewD,imageViewE,imageViewF;
    private TextView fileNameView,friendText,circleText,expertText;
    private CheckBox displayCheck,allVisibleCheck,friendCheck,circleCheck,expertCheck;
    private LinearLayout limitLayout;
    private String topicKindCode,topicKindName,collectTypeName,attachmentPath,
	picPathA,picPathB,picPathC,picPathD,picPathE,picPathF,remindJobNo,topicId,collectTypeCode;
    private String picLocationA,picLocationB,picLocationD,picLocationC,
    		picLocationE,picLocationF,fromSource="";
    /**
     * The picker request codes are 9 and 10, and the upload counter starts at 0. Every finished
     * upload, successful or failed, increments the counter and compares it with
     * pendingFiles.size() to decide when the screen may close.
     */
    private int expertRequestCode=9,treeRequestCode=10,uploadCountValue=0;
    /**
     * Maps the server field name to a local path, such as topicFile or topicPicA..topicPicF. Being
     * a LinkedHashMap, it starts uploads in insertion order: attachment first, then pictures A to
     * F.
     */
    private LinkedHashMap<String,String> pendingFiles;
    /**
     * Each string holds the ids chosen in its multi-select picker. They start empty, so an unused
     * group adds an empty segment to limitPersonal.
     */
    private String friendIds="",circleIds="",expertIds="";
    public AMapLocationClient locationClient;
    /**
     * Both values stay 0 until the listener receives a fix with error code 0. The picture handler
     * treats the pair 0,0 as having no location yet.
     */
    private double latitude,longitude;
    public AMapLocationListener locationListener = new MyLocationListener();
    public AMapLocationClientOption locationOption = null;
	private Expert expert;
    /**
     * Packs the forum type, an optional preselected expert and a source marker into the arguments
     * that onCreate reads back. The expert goes under extraFrom and the marker under extraType.
     */
    public static Fragment newInstance8(CompanyForumType mType,Expert expert,String value) {
        AgriculturalTopicPublishFragment fragment = new AgriculturalTopicPublishFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable(extraForumType, mType);
        bundle.putSerializable(extraFrom, expert);
        bundle.putString(extraType, value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.topic_publish);
        // A non-null forum type seeds the topic kind code (from getCustomAttrs) and its name. A
        // later pick from the category tree overwrites both.
        CompanyForumType forumType=(CompanyForumType) getArguments().getSerializable(extraForumType);
        expert=(Expert) getArguments().getSerializable(extraFrom);
        fromSource=getArguments().getString(extraType);
        LogUtil.logWarn("帖子发布mFrom=="+fromSource);
        if(forumType!=null){
        	topicKindCode=forumType.getCustomAttrs();
        	topicKindName=forumType.getName();
        }
		initLocation();
    }
	// 高德地图
	private void initLocation() {
		// The client uses the application context, so it does not hold this fragment's activity.
		// onDestroy stops it and releases it.
		locationClient = new AMapLocationClient(MyApplication.getAppContext());
		locationClient.setLocationListener(locationListener);
		// 设置定位参数
		locationOption = new AMapLocationClientOption();
		// Settings are battery-saving mode, address lookup, Wi-Fi scanning, no mock positions and
		// no cached fix. Once-only is off, so a new fix arrives every 30 * 1000 ms = 30 seconds
		// for as long as the fragment lives.
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		locationOption.setNeedAddress(true);
		locationOption.setWifiActiveScan(true);
		// 模拟位置，默认为false，不允许模拟位置。true时允许模拟位置
		locationOption.setMockEnable(false);
		locationOption.setLocationCacheEnable(false);
		locationOption.setOnceLocation(false);
		// 设置定位间隔
		locationOption.setInterval(30 * 1000);
		locationClient.setLocationOption(locationOption);
		// Stopping before starting means startLocation always begins from a stopped client.
		locationClient.stopLocation();
		locationClient.startLocation();
	}

	@Override
	public void onDestroy() {
		// Stopping first halts the periodic updates, and onDestroy then releases the client.
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		super.onDestroy();
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Binds every view that the click handler, the validation and the picker results later
    	// read. It also sets the initial visibility state, preselected expert and user details.
    	View view = inflater.inflate(R.layout.fragment_agricultural_topic_publish, container, false);
    	selfLayout=((LinearLayout) view.findViewById(R.id.ll_selfLayout));
    	categoryView = (TextView) view.findViewById(R.id.et_category);
    	collectTypeView=(TextView) view.findViewById(R.id.tv_collectType);
    	titleEdit = (EditText) view.findViewById(R.id.et_title);
    	contentEdit = (EditText) view.findViewById(R.id.et_content);
    	expertNameView = (TextView) view.findViewById(R.id.et_remindPerson);
    	realNameEdit=(EditText) view.findViewById(R.id.et_realName);
    	mobileEdit=(EditText) view.findViewById(R.id.et_mobile);
    	imageViewA = (ImageView) view.findViewById(R.id.iv_imageA);
    	imageViewB = (ImageView) view.findViewById(R.id.iv_imageB);
    	imageViewC = (ImageView) view.findViewById(R.id.iv_imageC);
    	imageViewD = (ImageView) view.findViewById(R.id.iv_imageD);
    	imageViewE = (ImageView) view.findViewById(R.id.iv_imageE);
    	imageViewF = (ImageView) view.findViewById(R.id.iv_imageF);
    	fileNameView = (TextView) view.findViewById(R.id.tv_fileName);
    	displayCheck = ((CheckBox) view.findViewById(R.id.cb_ifDisplay));
    	LinearLayout expertLayout = (LinearLayout) view.findViewById(R.id.ll_expert);
    	limitLayout = (LinearLayout) view.findViewById(R.id.ll_limitPersonal);
    	allVisibleCheck = (CheckBox) view.findViewById(R.id.cb_allVisible);
    	friendCheck = (CheckBox) view.findViewById(R.id.cb_friend);
    	circleCheck = (CheckBox) view.findViewById(R.id.cb_circle);
    	expertCheck = (CheckBox) view.findViewById(R.id.cb_expert);
    	friendText = ((TextView) view.findViewById(R.id.tv_friend));
    	circleText = ((TextView) view.findViewById(R.id.tv_circle));
    	expertText = ((TextView) view.findViewById(R.id.tv_expert));
    	//发布帖子时是否选择全部可见，若选择全部可见，则下面三个弹框不可选择
    	allVisibleCheck.setChecked(true);
    	// The form opens with all-visible checked, so the three group boxes start disabled. The
    	// change listener below keeps them in step from then on.
    	friendCheck.setEnabled(false);
    	circleCheck.setEnabled(false);
    	expertCheck.setEnabled(false);
    	// With an expert passed in, that expert's job number becomes the remind target and the
    	// expert picker row is hidden. submitTopic then restricts visibility to that expert.
    	if(expert!=null){
    		remindJobNo=expert.getJobno();
    		expertLayout.setVisibility(View.GONE);
    		expertNameView.setText(expert.getMembername());
    	}
    	// The extra self section is shown only when the source marker equals "self", ignoring
    	// case. A null marker or any other value hides it.
    	if(fromSource!=null&&"self".equalsIgnoreCase(fromSource)){
    		selfLayout.setVisibility(View.VISIBLE);
    	}else{
			selfLayout.setVisibility(View.GONE);
    	}
    	LinearLayout fileLayout = (LinearLayout) view.findViewById(R.id.ll_file);
        categoryView.setOnClickListener(this);
        collectTypeView.setOnClickListener(this);
        expertNameView.setOnClickListener(this);
        fileLayout.setOnClickListener(this);
        imageViewA.setOnClickListener(this);
        imageViewB.setOnClickListener(this);
        imageViewC.setOnClickListener(this);
        imageViewD.setOnClickListener(this);
        imageViewE.setOnClickListener(this);
        imageViewF.setOnClickListener(this);
        friendText.setOnClickListener(this);
        circleText.setOnClickListener(this);
        expertText.setOnClickListener(this);
        // Toggling all-visible flips all three group checkboxes between enabled and disabled and
        // shows or hides the limit section. Any group ids already chosen stay in their fields.
        allVisibleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    friendCheck.setEnabled(false);
                    circleCheck.setEnabled(false);
                    expertCheck.setEnabled(false);
                    limitLayout.setVisibility(View.GONE);
                }
                if (!isChecked) {
                    friendCheck.setEnabled(true);
                    circleCheck.setEnabled(true);
                    expertCheck.setEnabled(true);
                    limitLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    	
    	// A stored real name is filled in and locked against editing.
    	CurrentUser currentUser=CurrentUser.newInstance(getActivity());
    	if(!TextUtils.isEmpty(currentUser.getRealName())){
    		realNameEdit.setText(currentUser.getRealName());
    		realNameEdit.setEnabled(false);
    	}
    	// A stored mobile number is only prefilled and stays editable.
    	if(!TextUtils.isEmpty(currentUser.getMobile()))
    		mobileEdit.setText(currentUser.getMobile());
		return view;
    }
    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_confirm, menu);
		// menu_confirm also holds other screens' items, which do nothing here.
		MenuUtil.hideItems(menu, R.id.menuConfirm, R.id.menu_item_confirm, R.id.action_confirm);
		super.onCreateOptionsMenu(menu, inflater);
	}
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			break;
		case R.id.menu_mainOption:
			checkAndSubmit();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
    protected void checkAndSubmit() {
		// Collect type, title, content and real name must all be non-empty. The mobile number is
		// also required only when collectTypeCode equals "01", ignoring case. For example, code
		// "02" with a blank mobile passes, while "01" with a blank mobile shows the empty-field
		// toast.
		boolean saveFlag=(!TextUtils.isEmpty(collectTypeView.getText().toString())
				&&!TextUtils.isEmpty(titleEdit.getText().toString())
				&&!TextUtils.isEmpty(contentEdit.getText().toString())
				&&!TextUtils.isEmpty(realNameEdit.getText().toString()))
				&&(!("01".equalsIgnoreCase(collectTypeCode))
				||!TextUtils.isEmpty(mobileEdit.getText().toString()));
		if (!saveFlag) {
			ToastUtil.showResToast(R.string.emptyNotAllowed);
		} else {
			submitTopic();
		}
	}
	private void submitTopic() {
		// Each submission generates a new UUID and sends it with dataStatus "new". The uploads
		// that follow attach their files to the record saved under this same id, so the save must
		// succeed before any upload starts.
		String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/save.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
		String topicTitle=titleEdit.getText().toString();
		String topicContents=contentEdit.getText().toString();
		topicId=UUID.randomUUID().toString();
        params.putParam("id", topicId);
		params.putParam("dataStatus", "new");
		params.putParam("topicKindCode",topicKindCode);
		params.putParam("topicKindName", topicKindName);
		params.putParam("topicTitle", topicTitle);
		params.putParam("topicContents", topicContents);
		params.putParam("collectType", collectTypeName);
		params.putParam("collectTypeCode", collectTypeCode);
		params.putParam("remindJobNo", remindJobNo);
		params.putParam("topicPicAAdds", picLocationA);
		params.putParam("topicPicBAdds", picLocationB);
		params.putParam("topicPicCAdds", picLocationC);
		params.putParam("topicPicDAdds", picLocationD);
		params.putParam("topicPicEAdds", picLocationE);
		params.putParam("topicPicFAdds", picLocationF);
		LocationUtil.create(getActivity());
		params.putParam("longitude", mCurrentUser.getLongitude());
		params.putParam("latitude", mCurrentUser.getLatitude());
		params.putParam("location", mCurrentUser.getAddress());
		params.putParam("fullname", realNameEdit.getText().toString());
		params.putParam("mobile", mobileEdit.getText().toString());
		// The display flag is sent as "T" when the checkbox is checked and "F" otherwise.
		if (displayCheck.isChecked()) {
			params.putParam("ifDisPlay", "T");
		} else {
			params.putParam("ifDisPlay", "F");
		}
		// A preselected expert wins: limitPersonal becomes that expert's job number with "T"
		// appended, so job number "E100" gives "E100T". Otherwise the group ids are used only
		// while all-visible is unchecked.
		if(expert!=null){
			params.putParam("limitPersonal", expert.getJobno()+"T");
		}else{
			if(!allVisibleCheck.isChecked()){
				// The order is friends, experts, then circles, joined by commas. With only friend
				// ids "a" chosen, the value is "a,,".
				params.putParam("limitPersonal", friendIds+","+expertIds+","+circleIds);
			}else{
				params.putParam("limitPersonal", "");
			}
		}
		
		// The progress dialog opened here is dismissed either by a failed save or by the final
		// upload callback.
		MyUtils.showProgress(getActivity(), "正在发帖...");
		mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
            	 try {
                     SuccessMessage message = (new Gson()).fromJson(result
                             , SuccessMessage.class);
                     // A null body or null result counts as a failed save. A JSON syntax error is
                     // handled the same way.
                     if (message == null||message.getResult()==null) {
                     	// The progress dialog is dismissed on this failure path, so the user can
                     	// correct the form and submit again.
                     	MyUtils.dismissProgress();
 						ToastUtil.showResToast(R.string.saveFailed);
                     }else{
 						String resultText = message.getResult();
 						// "0" means the save failed. "1" starts the upload phase. Any other result
 						// leaves the progress dialog open.
 						if(resultText.equals("0")){
 							MyUtils.dismissProgress();
 							ToastUtil.showResToast(R.string.saveFailed);
 						}else if(resultText.equals("1")){

							// Only non-blank paths are queued, so pendingFiles.size() is exactly
							// the number of upload callbacks that uploadFile will produce.
							pendingFiles = new LinkedHashMap<>();
							if(!MyStringUtil.isBlank(attachmentPath))
								pendingFiles.put("topicFile", attachmentPath);
							if(!MyStringUtil.isBlank(picPathA))
								pendingFiles.put("topicPicA", picPathA);
							if(!MyStringUtil.isBlank(picPathB))
								pendingFiles.put("topicPicB", picPathB);
							if(!MyStringUtil.isBlank(picPathC))
								pendingFiles.put("topicPicC", picPathC);
							if(!MyStringUtil.isBlank(picPathD))
								pendingFiles.put("topicPicD", picPathD);
							if(!MyStringUtil.isBlank(picPathE))
								pendingFiles.put("topicPicE", picPathE);
							if(!MyStringUtil.isBlank(picPathF))
								pendingFiles.put("topicPicF", picPathF);
	 						// With nothing to upload, the save alone completes the post and the
	 						// activity closes with RESULT_OK straight away.
	 						if(pendingFiles.size()==0){
	 							MyUtils.dismissProgress();
	 							getActivity().setResult(Activity.RESULT_OK);
	 		        		    getActivity().finish();
	 						}else{
	 							// Every queued upload starts here at once, without waiting for the
	 							// previous one. The callbacks may therefore arrive in any order,
	 							// which is why completion is counted rather than tracked per file.
	 							for(String key:pendingFiles.keySet()){
	 								String filePath=pendingFiles.get(key);
	 								if(!TextUtils.isEmpty(filePath)){
	 									// The attachment is uploaded without the image flag. Every
	 									// picture slot is uploaded with it.
	 									if("topicFile".equalsIgnoreCase(key)){
	 										uploadFile(key,filePath,false);
	 									}else{
	 										uploadFile(key,filePath,true);
	 									}
	 								}
	 							}
	 						}
 						}
                     }
                 } catch (JsonSyntaxException ex) {
                     ex.printStackTrace();
                     ToastUtil.showResToast(R.string.saveFailed);
                 }
 			}
 			@Override
 			public void onVolleyError(VolleyError error) {
 				LogUtil.logInfo("arg0===" + error);
 			}
        });
	}
	/**
	 * Uploads one file against the saved topic row. The table name, the topic id and the field
	 * name tell the upload endpoint which record column the file belongs to. The callbacks count
	 * completions against pendingFiles.
	 */
	private void uploadFile(String key,String filePath,boolean isImage) {
		HashMap<String,String> map=new HashMap<String,String>();
		map.put("curtabName", "imsifwj.wj_erp_o_enterpriseforum_main");
		map.put("curid", topicId);
		map.put("fieldName", key);
		if(isImage){
			map.put("imageForVigaApp", "true");
		}
		LogUtil.logWarn(key+"==="+map.toString());
		// Each upload opens the progress dialog again. It stays up until the last callback closes
		// the screen.
		MyUtils.showProgress(getActivity(), "正在发帖...");
		(new FileNetWorkUtil(getActivity())).uploadFile(filePath,
				"/Util/FileDownUploadController/fileUpload.ht",
				map, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							// The counter is incremented before parsing, so a reply that fails to
							// parse still counts toward completion.
							uploadCountValue++;
							String result = new String(responseBody);
							SuccessMessage message = (new Gson()).fromJson(result
									, SuccessMessage.class);
							// Only a parsed result equal to "1" counts as success. A null message
							// or any other result shows the failure toast, but the file is still
							// counted.
							if (message == null||!"1".equals(message.getResult())) {
		                    	ToastUtil.showResToast(R.string.upload_file_failed);
							}else{
								ToastUtil.showResToast(R.string.upload_file_success);
							}
							// For example, with an attachment and two pictures the size is 3, so
							// the third callback to arrive, whichever file it belongs to, finishes
							// the activity with RESULT_OK.
							if (uploadCountValue == pendingFiles.size()) {
								MyUtils.dismissProgress();
	 							getActivity().setResult(Activity.RESULT_OK);
	 		        		    getActivity().finish();
								
							}
						} catch (Exception ex) {
							LogUtil.logThrowable("fileUploadError", ex);
		                    ToastUtil.showResToast(R.string.upload_file_failed);
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) throws NullPointerException {
						// A transport failure still counts toward the queued total.
						uploadCountValue++;
						ToastUtil.showResToast(R.string.upload_file_failed);
						if (uploadCountValue == pendingFiles.size()) {
							MyUtils.dismissProgress();
							getActivity().setResult(Activity.RESULT_OK);
							getActivity().finish();
						}
					}
		});
	}
	@Override
	public void onClick(View v) {
		// Request codes tie each picker to its handler in onActivityResult: 1 for collect type, 0
		// for the attachment, 2, 3 and 4 for friend, circle and expert groups, and 9 and 10 for
		// the expert chooser and the category tree. Picture slots A to F use 5, 6, 7, 8, 11 and
		// 12.
		switch (v.getId()) {
		case R.id.et_category:
                showCategoryTree();
			break;
		case R.id.tv_collectType:
			ToipKindDialogFrament fragament=new ToipKindDialogFrament();
			showDialog(fragament, 1);
			break;
		case R.id.et_remindPerson:
			// Choosing an expert requires a topic kind code, because the chooser filters by it.
			// Without one, the hint toast appears only when the self section is visible; otherwise
			// the tap does nothing.
			if(topicKindCode==null||TextUtils.isEmpty(topicKindCode)){
					if(selfLayout.getVisibility()==View.VISIBLE){
						ToastUtil.showToast("请先选择圈子类别!");
					}
			}else{
				Intent intent = new Intent(getActivity(), ExpertChooseListActvity.class);
				intent.putExtra("com.velvenor.managebuilding.ui.ExpertChooseListFragment.EXTAR_VALUE", topicKindCode);
				startActivityForResult(intent, expertRequestCode);
			}
			break;
		case R.id.ll_file:
			showFileDialog();
			break;
		// A slot opens the upload dialog only when canPickImage allows it. Tapping a filled slot
		// instead offers to clear it.
		case R.id.iv_imageA:
			if(canPickImage(imageViewA))
				showUploadDialog(5);
			break;
		case R.id.iv_imageB:
			if(canPickImage(imageViewB))
				showUploadDialog(6);
			break;
		case R.id.iv_imageC:
			if(canPickImage(imageViewC))
				showUploadDialog(7);
			break;
		case R.id.iv_imageD:
			if(canPickImage(imageViewD))
				showUploadDialog(8);
			break;
		case R.id.iv_imageE:
			if(canPickImage(imageViewE))
				showUploadDialog(11);
			break;
		case R.id.iv_imageF:
			if(canPickImage(imageViewF))
				showUploadDialog(12);
			break;
		// A group picker opens only when canSelectMember allows it. Its result returns under codes
		// 2, 3 or 4.
		case R.id.tv_friend:
			if(canSelectMember(friendCheck)){
				Intent intent=new Intent(getActivity(), MyFriendMultiListActvity.class);
				startActivityForResult(intent, 2);
			}
			break;
		case R.id.tv_circle:
			if(canSelectMember(circleCheck)){
				Intent intent=new Intent(getActivity(), MyCircleMultiListActvity.class);
				startActivityForResult(intent, 3);
			}
			break;
		case R.id.tv_expert:
			if(canSelectMember(expertCheck)){
				Intent intent=new Intent(getActivity(), MyExpertMultiListActvity.class);
				startActivityForResult(intent, 4);				
			}
			break;
		default :
			break;
		}
	}
	/**
	 * Returns false with a toast when all-visible is checked, or when the box for this particular
	 * group is unchecked. It returns true only when all-visible is off and this group's box is on.
	 */
	private boolean canSelectMember(CheckBox checkbox) {
		boolean flag=true;
		if(allVisibleCheck.isChecked()){
			ToastUtil.showToast("不可选,已经选择全部可见");
			flag=false;
		}else if(!allVisibleCheck.isChecked()&&!checkbox.isChecked()){
			ToastUtil.showToast("请先勾选");
			flag=false;
		}else{
			flag=true;
		}
		return flag;
	}
	/**
	 * A picture can be picked only after a collect type is chosen, since the location rule for
	 * type "01" depends on it. A filled slot returns false and shows a delete prompt, so tapping a
	 * slot either fills it or clears it, never both.
	 */
	public boolean canPickImage(final ImageView imageView) {
		boolean flag=true;
    	if(MyUtils.isTextEmpty(collectTypeView)){
    		ToastUtil.showToast("请先选择帖子类型");
    		flag=false;
    	}else if(imageView.getDrawable()!=null){
    		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    		builder.setTitle(R.string.warn);
            builder.setMessage(R.string.deleteImage);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
        			imageView.setImageDrawable(null);
        			imageView.setBackgroundResource(R.drawable.student_gradute);
        			// Clearing the path and location together stops submitTopic from sending a
        			// location, and the upload phase from queuing a file, for a picture that was
        			// removed.
        			if(imageView==imageViewA){ picPathA=null; picLocationA=null; }
        			else if(imageView==imageViewB){ picPathB=null; picLocationB=null; }
        			else if(imageView==imageViewC){ picPathC=null; picLocationC=null; }
        			else if(imageView==imageViewD){ picPathD=null; picLocationD=null; }
        			else if(imageView==imageViewE){ picPathE=null; picLocationE=null; }
        			else if(imageView==imageViewF){ picPathF=null; picLocationF=null; }
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
    		// False is returned right away, while the dialog is still open. The actual clearing
    		// happens later, in the positive-button callback.
    		flag=false;
    	}
    	return flag;
    }
	private void showFileDialog() {
		FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
		DialogFragment confirmDialog = new KnowledgeForumTopicFileDialogFragment();
		// Request code 0 routes the chosen path back to the attachment branch of onActivityResult.
		confirmDialog.setTargetFragment(this, 0);
		confirmDialog.show(mFragmentManager, "");
	}
	public void showUploadDialog(int mRequestCode) {
		FragmentManager mFragmentManager=getActivity().getSupportFragmentManager();
		// The slot's request code, 5 to 12, comes back with the result and selects which picture
		// and location fields are filled.
		DialogFragment dialog=ExtraUpLoadDialogFragment.newInstance("", 1, false);
		dialog.setTargetFragment(this, mRequestCode);
		dialog.show(mFragmentManager, "");
	}
    private void showCategoryTree() {
    	// The stored sub code, empty by default, picks the tree title ("01" or "02"; anything else
    	// sets no title) and is also sent to the tree endpoint.
    	String subCode=SharedPreferencesUtil.readString(mActivity, "KEY_FORUM_SUBCODE", "");
		SimpleTreeListParams params = new SimpleTreeListParams();
		ZTreeNode item=new ZTreeNode();
		item.setName("");
		item.setId("");
		params.setItem(item);
		params.setChildField("id");
		params.setParentField("pid");
		params.setTitleField("name");
		if ("01".equalsIgnoreCase(subCode)) {
			params.setTitle("农作物圈");
		}
		if ("02".equalsIgnoreCase(subCode)) {
			params.setTitle("农机服务圈");
		}
		params.setClassOriginal(ZTreeNodeListOriginal.class);
		params.setUrl("/ZTree/TreeNodeData/getCropTypeTree.ht");
		// Only leaf nodes can be chosen. The picked node returns under treeRequestCode, where its
		// customAttrs becomes topicKindCode.
		params.setSelectType(SimpleTreeListParams.ONLY_CHILD);
		params.setParamsNotEmpty(new ParamsNotEmpty()
				.putParam("memberCode",
						CurrentUser.newInstance(mActivity).getMemberCode())
				.putParam("dictFlg",
						"topicKindDataWJ")
				.putParam("type", "mobile")
				.putParam("subCode", subCode));
		BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params,
				treeRequestCode);
    }
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Results are handled only when the picker returned RESULT_OK. Each branch checks its
			// own request code, so one call updates at most one field group.
			if(requestCode==treeRequestCode&&data!=null){
				SimpleTreeListParams params = (SimpleTreeListParams) data
						.getSerializableExtra(EXTRA_PARAMS);
				ZTreeNode item = (ZTreeNode) params.getItem();
				topicKindName = item.getName();
				topicKindCode = item.getCustomAttrs();
				categoryView.setText(topicKindName);
	    	}
			// The chosen attachment path is stored for the upload phase. Only its file name is
			// shown.
			if(requestCode==0&&data!=null){
				attachmentPath=data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
				LogUtil.logWarn("附件mPath====="+attachmentPath);
				if(attachmentPath!=null){
					String fileName=FileUtil.getFileName(attachmentPath);
					fileNameView.setText(fileName);
				}
			}
			// Each group picker returns a combined id string and display name. The ids replace any
			// earlier pick for that group.
			if(requestCode==2&&data!=null){
				CustomerDialog mCustomerDialog=(CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.MyFriendMultiListFragment.EXTRA_VALUE");
				friendIds=mCustomerDialog.getId();
				friendText.setText(mCustomerDialog.getName());
			}
			if(requestCode==3&&data!=null){
				CustomerDialog mCustomerDialog=(CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.MyCircleMultiListFragment.EXTRA_VALUE");
				circleIds=mCustomerDialog.getId();
				circleText.setText(mCustomerDialog.getName());
			}
			if(requestCode==4&&data!=null){
				CustomerDialog mCustomerDialog=(CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.MyExpertMultiListFragment.EXTRA_VALUE");
				expertIds=mCustomerDialog.getId();
				expertText.setText(mCustomerDialog.getName());
			}
			// Picture results carry a position, a path to upload and a path to decode for the
			// preview. For collect type "01", position 1 takes the location from the photo's EXIF
			// data, and position 0 takes it from the latest AMap fix.
			if(requestCode==5||requestCode==6||requestCode==7||requestCode==8||requestCode==11||requestCode==12){
					int mPosition=data.getIntExtra("com.velvenor.managebuilding.ui.EXTRA_POSITION",0);
					String absolutePath=data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_ABSOLUTEPATH");
					String pictureResult=data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
					LogUtil.logWarn("图片absolutePath====="+absolutePath);
					LogUtil.logWarn("图片pictureResult====="+pictureResult);
					String topicPicAdds="";
					// readPhotoLocation returns "" when the photo has no complete GPS tags, which
					// the empty-location check below then rejects.
					if((1==mPosition)&&"01".equalsIgnoreCase(collectTypeCode)){
						topicPicAdds=readPhotoLocation(absolutePath);	
					}
					// For example, a fix of 30.26, 120.1 gives "n:30.26,w:120.1".
					if((mPosition==0)&&"01".equalsIgnoreCase(collectTypeCode)){
						// 尚未定位成功时经纬度仍为0
						if(latitude!=0||longitude!=0){
							topicPicAdds="n:"+latitude+","+"w:"+longitude+"";
						}else{
							ToastUtil.showToast("请先打开定位");
						}
					}
					// For type "01" a picture without a location is dropped entirely. The slot
					// keeps its previous state and the next slot is not revealed. Other types
					// accept pictures with an empty location.
					if(("01".equalsIgnoreCase(collectTypeCode))&&(TextUtils.isEmpty(topicPicAdds))){
						return;
					}
					// The preview is decoded from the result path, while the absolute path is what
					// gets uploaded.
					Bitmap bitmap = BitmapFactory.decodeFile(pictureResult);
					// Each code stores one slot's path and location and reveals the next slot, A
					// through F in order. Slot F (code 12) reveals nothing further.
					switch (requestCode) {
					case 5:
						picLocationA=topicPicAdds;
						picPathA=absolutePath;
						if (picPathA != null) {
							imageViewA.setBackgroundColor(0xFFFFFFFF);
							imageViewA.setImageBitmap(bitmap);
						}
						// The next slot is revealed even when the path is null, in which case the
						// current slot keeps its placeholder.
						imageViewB.setVisibility(View.VISIBLE);
						break;
					case 6:
						picLocationB=topicPicAdds;
						picPathB=absolutePath;
						if (picPathB != null) {
							imageViewB.setBackgroundColor(0xFFFFFFFF);
							imageViewB.setImageBitmap(bitmap);
						}
						imageViewC.setVisibility(View.VISIBLE);
						break;
					case 7:
						picLocationC=topicPicAdds;
						picPathC=absolutePath;
						if (picPathC != null) {
							imageViewC.setBackgroundColor(0xFFFFFFFF);
							imageViewC.setImageBitmap(bitmap);
						}
						imageViewD.setVisibility(View.VISIBLE);
						break;
					case 8:
						picLocationD=topicPicAdds;
						picPathD=absolutePath;
						if (picPathD != null) {
							imageViewD.setBackgroundColor(0xFFFFFFFF);
							imageViewD.setImageBitmap(bitmap);
						}
						imageViewE.setVisibility(View.VISIBLE);
						break;
					case 11:
						picLocationE=topicPicAdds;
						picPathE=absolutePath;
						if (picPathE != null) {
							imageViewE.setBackgroundColor(0xFFFFFFFF);
							imageViewE.setImageBitmap(bitmap);
						}	
						imageViewF.setVisibility(View.VISIBLE);
						break;
					case 12:
						picLocationF=topicPicAdds;
						picPathF=absolutePath;
						if (picPathF != null) {
							imageViewF.setBackgroundColor(0xFFFFFFFF);
							imageViewF.setImageBitmap(bitmap);
						}
						
						break;
					default:
						break;
					}
				}
			// Picking a collect type also switches the hints. Type "01" shows the red alternate
			// content hint and a mobile hint, matching the mobile requirement in checkAndSubmit.
			// Other types restore the grey hint and clear the mobile hint.
			if(requestCode==1&&data!=null){
				CustomerDialog customerDialog=(CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				collectTypeName=customerDialog.getName();
				collectTypeCode=customerDialog.getId();
				collectTypeView.setText(collectTypeName);
				if("01".equalsIgnoreCase(collectTypeCode)){
					contentEdit.setHint(R.string.KnowledgeForumTopic_content_hint02);
					contentEdit.setHintTextColor(0xFFFF0000);
					mobileEdit.setHint(R.string.mobile_hint);
				}else{
					contentEdit.setHint(R.string.KnowledgeForumTopic_content_hint);
					contentEdit.setHintTextColor(0xFF888888);
					mobileEdit.setHint("");
				}
			}
			// The chosen expert's job number replaces any earlier remind target, including one
			// taken from the launch arguments.
			if(requestCode==expertRequestCode&&data!=null){
				SeniorExpert expert=(SeniorExpert) data.getSerializableExtra("com.velvenor.managebuilding.ui.ExpertChooseListFragment.EXTAR_VALUE");
				remindJobNo=expert.getExportJobno();
				expertNameView.setText(expert.getExportName());
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	// 图片读取经纬度
    public String readPhotoLocation(String imgPath) {
    	// Returns "n:<lat>,w:<lon>" in converted coordinates, or "" when any of the four GPS tags
    	// is missing or the file cannot be read. Missing tags also show a toast; a read error only
    	// logs the exception.
    	String topicPicAdds="";
        String latString = "";
        try {
			ExifInterface exifInterface=new ExifInterface(imgPath);
			String brand=exifInterface.getAttribute(ExifInterface.TAG_MAKE);
			latString = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
			String longString =exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
			String latRef= exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
			String lonRef= exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
			// All four tags are required, because the reference letter sets the sign of each
			// coordinate.
			if (latString != null && latRef != null && longString != null && lonRef != null) { 
				float photoLatitude = parseGpsCoordinate(latString, latRef);
				float photoLongitude = parseGpsCoordinate(longString, lonRef);
				//坐标系统转换WGS84坐标系转换为GCJ02坐标系，便于高德地图展示
				double[] result =  GPSToGCJUtil.gpsToGcj(photoLongitude,  photoLatitude); 
				// The converter takes longitude first and returns longitude at index 0 and
				// latitude at index 1, so the pair is swapped back here.
				double latValue = result[1]; 
	            double longValue = result[0]; 
				topicPicAdds="n:"+latValue+","+"w:"+longValue+"";
				LogUtil.logWarn("设备经纬度=="+brand+",经度=="+photoLongitude+",纬度=="+photoLatitude);
				LogUtil.logWarn("高德经纬度=="+brand+",经度=="+longValue+",纬度=="+latValue);
			} else {
				ToastUtil.showToast("该图片没有位置不能上传");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
        return topicPicAdds;
    }
    //把图片的经纬度的格式转换一下
    private static float parseGpsCoordinate(String coordinate, String direction) {
        // Expects three comma-separated rationals for degrees, minutes and seconds, and divides
        // each numerator by its denominator.
        String[] parts = coordinate.split(",");
        String[] degrees = parts[0].split("/");
        double deg = Double.parseDouble(degrees[0].trim()) / Double.parseDouble(degrees[1].trim());

        String[] minutes = parts[1].split("/");
        double min = Double.parseDouble(minutes[0].trim()) / Double.parseDouble(minutes[1].trim());

        String[] seconds = parts[2].split("/");
        double sec = Double.parseDouble(seconds[0].trim()) / Double.parseDouble(seconds[1].trim());

        // For example, "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26 decimal degrees.
        double result = sec / 3600 + (deg + min / 60);
        // A southern or western reference negates the value, so "S" turns 30.26 into -30.26.
        if ((direction.equals("S")) || (direction.equals("W"))) {
            result = -result;
        }
        return (float) result;
    }
	/**
	 * Receives the periodic fixes and keeps the newest coordinates in the fragment's fields, where
	 * the picture handler reads them.
	 */
	public class MyLocationListener implements AMapLocationListener {
		@Override
		public void onLocationChanged(AMapLocation mLocation) {
			if (mLocation != null) {
				// Fixes with a non-zero error code are ignored, so the last good coordinates, or
				// 0,0 before any fix, stay in place.
				if (mLocation.getErrorCode() == 0) {
					latitude = mLocation.getLatitude();// 获取纬度
					longitude = mLocation.getLongitude();// 获取经度
					LogUtil.logWarn("高德定位==" + latitude + " , "
							+ longitude);
				}
			}
		}
	}
}
