/*
 * Shows the second-level entries under one guide menu as a grid. The parent GuideMenu arrives in
 * the fragment arguments. onCreateView binds the views, stacks an empty view with a refresh button
 * inside flLayout, and calls loadSecondElements, which posts the parent's id and refills the
 * shared menus list from the returned rows. Tapping a grid cell looks up that entry's function
 * config by its numeric alias, then either opens the entry or shows an error toast. Each onStart
 * also posts a prompt-message request and, when it finishes, redraws the grid if an adapter
 * exists.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.GridSecondViewAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.HintResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.GuideMenuNewOriginal;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class GuideSecondFragment extends BaseFragment {
	/**
	 * create and GuideSecondListActivity both pass the parent menu under this key. The key is
	 * built from GuideSecondListActivity's simple name plus a fixed suffix.
	 */
	public static String EXTRA_KEY = GuideSecondListActivity.class.getSimpleName() + "EXTRA_VALUE";
	private GuideMenu menu;
	/**
	 * Shared by the adapter and the click handler. Grid positions index straight into this list,
	 * so it is refilled in place.
	 */
	private ArrayList<GuideMenu> menus;
	@BindView(R.id.gv)
	MyGridView gv;
	private GridSecondViewAdapter adapter;
	@BindView(R.id.ll_loading)
	LinearLayout llLoading;
	@BindView(R.id.fl_layout)
	FrameLayout flLayout;
	private View emptyView;

	/**
	 * Puts the menu into the arguments Bundle, where onCreate reads it back under the same key.
	 */
	public static GuideSecondFragment create(GuideMenu menu) {
		Bundle extras = new Bundle();
		extras.putSerializable(EXTRA_KEY, menu);
		GuideSecondFragment guideSecondFragment = new GuideSecondFragment();
		guideSecondFragment.setArguments(extras);

		return guideSecondFragment;
	}

	@Override
	public void onStart() {
		// The prompt request goes out on every start, before the superclass onStart runs.
		loadPromptMessage();
		super.onStart();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		menu = (GuideMenu) getArguments().getSerializable(EXTRA_KEY);
		// The title is null when the arguments carry no menu.
		String title = menu != null ? menu.getResName() : null;
		setTitleCustom(title);
		// Created here, before onCreateView, so the loader and click handler both have a list to
		// work on.
		menus = new ArrayList<>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_guide_second, container, false);
		ButterKnife.bind(this, view);
		// Inflated without a parent, then added to flLayout on top of what the layout already
		// holds. It starts hidden.
		emptyView = View.inflate(getActivity(), R.layout.fragment_empty_view, null);
		Button btnRefresh = (Button) emptyView.findViewById(R.id.btn_refresh);

		flLayout.addView(emptyView);

		llLoading.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GuideMenu guideMenu = menus.get(position);
				// The alias string becomes the numeric id for the config lookup, with 0 passed as
				// the fallback value.
				int menuId = MyStringUtil.parseIntOr(guideMenu.getAlias(), 0);
				// A null config means no function matched the id. The menu is then not opened, and
				// a parse-error toast is shown instead.
				if (ConfigUtil.getFunctionObject(mActivity, menuId) == null) {
					ToastUtil.showResToast(R.string.msg_viewConfigParseJsonError);
				} else {
					ConfigUtil.openMenu(mActivity, guideMenu);
				}
			}
		});

		// The first load runs as soon as the views exist. The refresh button below reruns the same
		// request.
		loadSecondElements();

		btnRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadSecondElements();
			}
		});

		return view;
	}

	private void loadSecondElements() {
		String secondElements = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/getSecondElements.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		// The request is keyed on the parent menu's resource id.
		params.putParam("parentid", menu.getResId());

		// This only chooses what to show while waiting. The request is posted either way, and with
		// no network the empty view and its refresh button appear at once.
		if (MyUtils.isNetworkAvailable(getActivity())) {
			llLoading.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			llLoading.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}

		mActivity.volleyPost(secondElements, params.getParams(), new VolleyResponse() {

			@Override
			public void onVolleyError(VolleyError error) {
				// On any transport failure the spinner is hidden and the empty view is shown, so
				// the user can retry with refresh.
				llLoading.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onVolleyResponse(String response) {
				// Both overlays are hidden first. Of the branches below, only a parse failure
				// shows the empty view again.
				llLoading.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);

				Gson gson = new Gson();
				GuideMenuNewOriginal menuOriginal;
				try {
					menuOriginal = gson.fromJson(response, GuideMenuNewOriginal.class);
				} catch (JsonSyntaxException e) {
					// A reply that is not JSON, such as an error page, shows the empty view with its
					// refresh button.
					emptyView.setVisibility(View.VISIBLE);
					return;
				}

				// Gson returns null for an empty reply. That case is treated as a lost session:
				// the user is sent to LoginActivity, and this screen is not finished.
				if (menuOriginal == null) {
					ToastUtil.showToast("解析数据为空，重新登录！");
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				} else if (menuOriginal.getResult().equals("0")) {
					ToastUtil.showToast(menuOriginal.getMessage());
				} else {
					ArrayList<GuideMenu> newMenus = menuOriginal.getRows();
					// The list is cleared and refilled in place so the click handler's positions
					// match the new adapter.
					menus.clear();
					menus.addAll(newMenus);
					adapter = new GridSecondViewAdapter(getActivity(), menus);
					gv.setAdapter(adapter);
				}
			}
		});
	}

	/**
	 * Posts the current user's province to fetch a prompt message. HintResponse handles the reply
	 * and then calls onFinished.
	 */
	private void loadPromptMessage() {
		String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/mobilePromptMessage.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("provinceName", mCurrentUser.getProvince());
		mActivity.volleyPost(url, params, new HintResponse(mActivity, new HintResponse.CallBack() {
			@Override
			public void onFinished() {
				// adapter stays null until the first successful element load, so a prompt that
				// finishes earlier has nothing to redraw.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}));
	}
}
