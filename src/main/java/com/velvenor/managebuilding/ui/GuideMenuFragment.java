/*
 * Builds a home screen from several independent server requests: a banner carousel, a marquee of
 * headline articles, a grid of common menus, a bottom menu row, three shortcut entries with
 * counts, and short previews of ongoing and finished projects. initData captures the host activity
 * and the default banner images. initView wires adapters and click handlers, then sends one-off
 * requests for headlines, the bottom menu, both project lists and the websocket token. onStart
 * re-sends the common menu, prompt hint and statistics requests each time the fragment starts.
 * Most callbacks refill a list field in place and notify its adapter, and menu clicks go through
 * openMenu, which checks that ConfigUtil knows the function first.
 */
package com.velvenor.managebuilding.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bugtags.library.Bugtags;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.GuideBottomAdapter;
import com.velvenor.managebuilding.adapter.GuideHeaderAdapter;
import com.velvenor.managebuilding.adapter.HomeProjectAdapter;
import com.velvenor.managebuilding.adapter.OnGoingProjectAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.base.MyListView;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.HintResponse;
import com.velvenor.managebuilding.common.SysUserUtil;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.AppHomepageconfig;
import com.velvenor.managebuilding.entity.AppHomepageconfigOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.GuideMenuNew;
import com.velvenor.managebuilding.entity.HomeStatistics;
import com.velvenor.managebuilding.entity.KnowledgebaseOriginal;
import com.velvenor.managebuilding.entity.Knowledgebasemanagement;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.entity.ToKen;
import com.velvenor.managebuilding.entity.WebSoketManger;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.utils.UpdateUtil;
import com.velvenor.managebuilding.widget.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GuideMenuFragment extends BaseFragment {
    /**
     * The views below are injected by ButterKnife.bind in onCreateView and stay null until it
     * runs, so any method that touches them must be called after that.
     */
    @BindView(R.id.gv_header)
    MyGridView gvHeader;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.gv_bottom)
    GridView gvBottom;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.ll_headline)
    LinearLayout mLlHeadline;
    @BindView(R.id.tv_headline)
    MarqueeView mTvHeadline;
    /**
     * The three shortcut entries open fixed menus; the TextViews bound further down show their
     * counts from loadHomeStatistics.
     */
    @BindView(R.id.ll_home_project_enter)
    LinearLayout mLlHomeProjectEnter;
    @BindView(R.id.ll_home_work_enter)
    LinearLayout mLlHomeWorkEnter;
    @BindView(R.id.ll_home_person_enter)
    LinearLayout mLlHomePersonEnter;
    @BindView(R.id.tv_project_enter)
    TextView mTvProjectEnter;
    @BindView(R.id.tv_work_enter)
    TextView mTvWorkEnter;
    @BindView(R.id.tv_person_enter)
    TextView mTvPersonEnter;
    /**
     * Preview lists of at most three projects each; the "more" TextViews are shown only when a
     * response had more rows than that.
     */
    @BindView(R.id.lv_ongoing_projects)
    MyListView mLvOngoingProjects;
    @BindView(R.id.tv_more_ongoing_projects)
    TextView mTvMoreOngoingProjects;
    @BindView(R.id.lv_finish_projects)
    MyListView mLvFinishProjects;
    @BindView(R.id.tv_more_finish_projects)
    TextView mTvMoreFinishProjects;

    /**
     * Drawable resource ids shown in the banner whenever the banner config request fails, returns
     * no rows or can't be parsed.
     */
    ArrayList<Integer> defaultBannerImageIds = new ArrayList<>();
    /**
     * Rows from the last non-empty banner config response, in the same order as the image paths
     * given to the banner, so a banner position indexes this list. While it is empty, the image
     * loader treats each path as a resource id and banner clicks do nothing.
     */
    ArrayList<AppHomepageconfig> bannerConfigs = new ArrayList<>();
    /**
     * Every request goes through this activity's volleyPost; the casts in initData and onStart
     * throw ClassCastException if the host is not a BaseVolleyActivity.
     */
    private BaseVolleyActivity activity;
    private GuideHeaderAdapter headerAdapter;
    /**
     * Backing list shared with headerAdapter; loadCommonMenu clears and refills it rather than
     * reassigning it, so the adapter keeps seeing the same object.
     */
    private ArrayList<GuideMenu> headerMenus = new ArrayList<>();
    private GuideBottomAdapter bottomAdapter;
    /**
     * Backing list for the bottom grid, holding at most five menus once loadBottomMenu has filled
     * it.
     */
    private ArrayList<GuideMenu> bottomMenus = new ArrayList<>();
    /**
     * Headline articles from the latest response; marquee position i maps to index i here. Null
     * until the first headline response arrives, which the marquee click handler guards against.
     */
    private ArrayList<Knowledgebasemanagement> headlineItems;
    private OnGoingProjectAdapter ongoingAdapter;
    /**
     * Shared with ongoingAdapter and refilled in place by loadOngoingProjects.
     */
    private ArrayList<RProjectListMain> ongoingProjects = new ArrayList<>();
    private HomeProjectAdapter finishedAdapter;
    /**
     * Shared with finishedAdapter and refilled in place by loadFinishedProjects.
     */
    private ArrayList<RProjectListMain> finishedProjects = new ArrayList<>();


    @Override
    public void initData() {
        super.initData();
        // Lets this fragment contribute items to the host's options menu.
        setHasOptionsMenu(true);
        CurrentUser currentUser = CurrentUser.newInstance(getActivity());
        String name = currentUser.getName();
        // Attaches the current user's name to Bugtags reports.
        Bugtags.setUserData("name", name);
        activity = (BaseVolleyActivity) getActivity();
        // These new lists replace the field initialisers, so initView has to run after this for
        // the adapters to wrap the same instances that later callbacks fill.
        headerMenus = new ArrayList<>();
        bottomMenus = new ArrayList<>();
        defaultBannerImageIds = buildDefaultImageIds();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The adapter wraps headerMenus by reference, which the in-place updates in loadCommonMenu
        // depend on.
        headerAdapter = new GuideHeaderAdapter(activity, headerMenus);
        gvHeader.setAdapter(headerAdapter);
        gvHeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes headerMenus directly, the same list the adapter renders.
                GuideMenu menu = headerMenus.get(position);
                openMenu(menu);
            }
        });
        ongoingAdapter = new OnGoingProjectAdapter(activity, ongoingProjects);
        mLvOngoingProjects.setDivider(null);
        mLvOngoingProjects.setAdapter(ongoingAdapter);
        mLvOngoingProjects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The project comes from the adapter, and a null item is skipped so no detail
                // screen opens without one.
                RProjectListMain project = ongoingAdapter.getItem(position);
                if (project != null) {
                    // Opens the project detail screen with request code 0, passing the project and
                    // its duty info to buildParams.
                    BaseVolleyActivity.newInstance(GuideMenuFragment.this,
                            ProjectInfoMenuActivity.class,
                            ProjectInfoMenuFragment.buildParams(project.getDutyInfo(), project), 0);
                }
            }
        });
        finishedAdapter = new HomeProjectAdapter(activity, finishedProjects);
        mLvFinishProjects.setDivider(null);
        mLvFinishProjects.setAdapter(finishedAdapter);
        mLvFinishProjects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The HomeProjectAdapter item is cast to RProjectListMain, matching the element
                // type of finishedProjects.
                RProjectListMain project = (RProjectListMain) finishedAdapter.getItem(position);
                if (project != null) {
                    BaseVolleyActivity.newInstance(GuideMenuFragment.this,
                            ProjectInfoMenuActivity.class,
                            ProjectInfoMenuFragment.buildParams(project.getDutyInfo(), project), 0);
                }
            }
        });
        mTvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the knowledge base list, passing a null code to buildCodeParams.
                KnowledgeBaseListActivity.newInstance(GuideMenuFragment.this, KnowledgeBaseListActivity.class, KnowledgeBaseListFragment.buildCodeParams(null), 0);
            }
        });
        mTvMoreOngoingProjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "F" is the same value loadOngoingProjects sends as ifAcceptance, so this link
                // pairs with the ongoing preview.
                BaseVolleyActivity.newInstance(GuideMenuFragment.this,
                        HomeProjectListActivity.class, HomeProjectListFragment.createParams("F"), 0);
            }
        });
        mTvMoreFinishProjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "T" is the same value loadFinishedProjects sends as ifAcceptance, so this link
                // pairs with the finished preview.
                BaseVolleyActivity.newInstance(GuideMenuFragment.this,
                        HomeProjectListActivity.class, HomeProjectListFragment.createParams("T"), 0);
            }
        });
        mLlHomeProjectEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shortcut opens a fixed menu id through ConfigUtil; unlike openMenu, no
                // availability check or toast happens here.
                ConfigUtil.openMenuById(activity, 3035);
            }
        });
        mLlHomeWorkEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigUtil.openMenuById(activity, 3031);
            }
        });
        mLlHomePersonEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigUtil.openMenuById(activity, 3001);
            }
        });
        gvBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes bottomMenus, the list passed to the bottom adapter.
                GuideMenu menu = bottomMenus.get(position);
                openMenu(menu);
            }
        });
        gvHeader.setFocusable(false);
        // initBanner also starts the banner config request, so the banner's images are supplied
        // later by that request's callback.
        initBanner();
        mTvHeadline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marquee's current index picks the article; the guard covers clicks before
                // any headlines have loaded and indexes past the end of the list.
                int position = mTvHeadline.getCurrentPosition();
                if (headlineItems == null || headlineItems.size() == 0 || headlineItems.size() <= position) {
                    return;
                }
                Knowledgebasemanagement knowledge = headlineItems.get(position);
                Intent intent = new Intent(getActivity(), KnowledgeBaseDetailActivity.class);
                // Extras use full-name string keys; the "0" video flag is the same value
                // loadHeadlines sends as hasVideo.
                intent.putExtra("com.velvenor.managebuilding.ui.KnowledgeBaseDetailFragment.EXTRA_CONTENT", knowledge);
                intent.putExtra("com.velvenor.managebuilding.ui.KnowledgeBaseDetailFragment.EXTRA_VIDEO", "0");
                startActivityForResult(intent, 0);
            }
        });
        // This and the four loads after it run only when the view is set up, unlike the loads in
        // onStart, which repeat on every start.
        connectWebSocket(activity);
        loadHeadlines();
        loadBottomMenu();
        loadOngoingProjects();
        loadFinishedProjects();
        // Loads the system user for the inherited current user's job number, with no callback.
        SysUserUtil.loadSysUser(activity, mCurrentUser.getJobNumber(), null);
        // If the launching intent carries a GuideMenu extra, that menu opens right after setup; an
        // extra of any other type fails the instanceof check and is ignored.
        Intent intentFromOuterSpace = activity.getIntent();
        if (intentFromOuterSpace != null) {
            Object menuObj = intentFromOuterSpace.getSerializableExtra(GuideMenuActivity.EXTRA_MENU_KEY);
            if (menuObj instanceof GuideMenu) {
                GuideMenu menu = (GuideMenu) menuObj;
                openMenu(menu);
            }
        }
    }

    @Override
    public void onStart() {
        // Re-reads the host activity before the requests below, which all post through it.
        activity = (BaseVolleyActivity) getActivity();
        // These loads run on every start, so the common menu, hints and counts refresh each time
        // the user returns to this screen.
        loadCommonMenu();
        loadPromptHints();
        loadHomeStatistics();
        // Runs the update check, passing this fragment and false.
        UpdateUtil.checkUpdate(this, false);
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed for layout parameters only; attachToRoot is false, so the view
        // is returned unattached.
        View view = inflater.inflate(R.layout.fragment_guidemenu, container, false);
        // Binding here fills the view fields before initView, which uses them, runs.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The order of this list is the order in which the default banner slides appear.
     */
    private ArrayList<Integer> buildDefaultImageIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.default_banner_1);
        list.add(R.drawable.default_banner_3);
        list.add(R.drawable.default_banner_2);
        list.add(R.drawable.development_plan);
        list.add(R.drawable.circumambination);
        return list;
    }

    private void initBanner() {
        // Circle indicators centred under the banner, auto-playing with a 5000 ms delay between
        // slides.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        // This only starts the request; its callback supplies the banner's images through
        // setImages.
        loadBannerConfig();
        banner.setBannerAnimation(Transformer.Default);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // An empty bannerConfigs means the banner shows defaultBannerImageIds, so the path
                // is a resource id loaded through Glide as a bitmap and given 10-pixel rounded
                // corners.
                if (bannerConfigs == null || bannerConfigs.size() == 0) {
                    Glide.with(context).load(path).asBitmap().into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                            roundedBitmapDrawable.setCornerRadius(10.0f);
                            imageView.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
                } else {
                    // Otherwise the path is a server image path string, with development_plan used
                    // as both the placeholder and the error image.
                    PictureUtil.loadImage((String) path, imageView, R.drawable.development_plan, R.drawable.development_plan, 0);
                }
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores clicks while the defaults are showing and any position outside the
                // config rows.
                if (bannerConfigs == null || bannerConfigs.size() == 0 || position >= bannerConfigs.size()) {
                    return;
                }
                // Only rows whose ifClick value equals "T" after trimming react; rows with an
                // empty forward path do nothing.
                if (MyStringUtil.equalsTrimmed("T", bannerConfigs.get(position).getIfClick())) {
                    String path = bannerConfigs.get(position).getForwardPath();
                    if (MyStringUtil.isEmptyOrNullText(path)) {
                        return;
                    }
                    // A web URL opens in the browser. Any other path is parsed as a function id,
                    // with 0 for unparsable text, and opens only if ConfigUtil resolves that id;
                    // for example, path "12" builds a GuideMenu from "wholeClass" and "12".
                    if (MyUtils.isWebUrl(path)) {
                        MyUtils.openUrlInBrowser(activity, path);
                    } else {
                        int functionId = MyStringUtil.parseIntOr(path, 0);
                        if (ConfigUtil.getFunctionObject(activity, functionId) != null) {
                            GuideMenu menu = new GuideMenu("wholeClass", functionId + "");
                            ConfigUtil.openMenu(activity, menu);
                        }
                    }
                }
            }
        });
        banner.start();
    }

    private void loadBannerConfig() {
        // Sent with an empty ParamsNotEmpty, so the request carries no parameters of its own.
        String url = ApiConst.buildUrl("/velvenorUI/homepageconfig/standard/homepagemanage/appHomepageConfig/appGetList.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        activity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // On a network error the banner falls back to the default drawables.
                banner.setImages(defaultBannerImageIds);
            }

            @Override
            public void onVolleyResponse(String response) {
                try {
                    AppHomepageconfigOriginal original = new Gson().fromJson(response, AppHomepageconfigOriginal.class);
                    ArrayList<AppHomepageconfig> list = original.getRows();
                    // Non-empty rows replace bannerConfigs and feed their image paths in the same
                    // order, keeping click positions aligned with slides; missing or empty rows
                    // fall back to the defaults and leave bannerConfigs unchanged.
                    if (list != null && list.size() != 0) {
                        bannerConfigs = list;
                        ArrayList<String> imgPaths = new ArrayList<>();
                        for (AppHomepageconfig config : list) {
                            imgPaths.add(config.getImgPath());
                        }
                        banner.setImages(imgPaths);
                    } else {
                        banner.setImages(defaultBannerImageIds);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    banner.setImages(defaultBannerImageIds);
                }
            }
        });
    }

    private void loadBottomMenu() {
        // Requests all first-level elements with type=all; only the group named "bottom" is used.
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/getFirstElements_v180628.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "all");
        activity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Type type = new TypeToken<BaseOriginal<GuideMenuNew>>() {
                }.getType();
                BaseOriginal<GuideMenuNew> original = new Gson().fromJson(response, type);
                // A null parse result shows a toast and opens the login screen; a result of 0
                // shows the server's message instead.
                if (original == null) {
                    ToastUtil.showToast("解析数据为空，重新登录！");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else if (original.getResult() == 0) {
                    ToastUtil.showToast(original.getMessage());
                } else {
                    List<GuideMenuNew> guideMenus = original.getRows();
                    List<GuideMenu> newGuideMenuList = null;
                    for (GuideMenuNew newGuideMenu : guideMenus) {
                        // Matches "bottom" ignoring case and surrounding spaces, and caps its
                        // children at five. If several groups match, the last one wins, because
                        // each match clears bottomMenus first; if none match, bottomMenus keeps
                        // its previous contents.
                        if (MyStringUtil.equalsTrimmedIgnoreCase("bottom", newGuideMenu.getName())) {
                            newGuideMenuList = newGuideMenu.getChildren();
                            List<GuideMenu> menus;
                            if (newGuideMenuList.size() > 5) {
                                menus = newGuideMenuList.subList(0, 5);
                            } else {
                                menus = newGuideMenuList;
                            }
                            bottomMenus.clear();
                            bottomMenus.addAll(menus);
                        }
                    }
                    // A new adapter is set on every successful response, and the column count
                    // equals the menu count up to five; for example, three menus give three
                    // columns.
                    bottomAdapter = new GuideBottomAdapter(activity, bottomMenus);
                    gvBottom.setAdapter(bottomAdapter);
                    gvBottom.setNumColumns(Math.min(bottomMenus.size(), 5));
                }
            }
        });
    }

    private void loadCommonMenu() {
        // Sent with an empty parameter map.
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/getCommonMenu.ht");
        HashMap<String, String> map = new HashMap<>();
        activity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Type type = new TypeToken<BaseOriginal<GuideMenu>>() {
                }.getType();
                BaseOriginal<GuideMenu> original = new Gson().fromJson(response, type);
                // A result of 0 shows the server's message and leaves headerMenus as it was.
                if (original.getResult() == 0) {
                    ToastUtil.showToast(original.getMessage());
                } else {
                    List<GuideMenu> guideMenuList = original.getRows();
                    // A fixed "more" entry, carrying the more drawable's resource id as text, is
                    // appended before the cap of 15. It is therefore kept only when the server
                    // returns at most 14 menus; with 15 or more it falls past index 14 and is cut.
                    guideMenuList.add(new GuideMenu("", String.valueOf(3052), getString(R.string.menu_more), String.valueOf(R.drawable.more)));
                    List<GuideMenu> shortGuideMenuList;
                    if (guideMenuList.size() > 15) {
                        shortGuideMenuList = guideMenuList.subList(0, 15);
                    } else {
                        shortGuideMenuList = guideMenuList;
                    }
                    // Refilled in place so headerAdapter, which holds this same list, sees the
                    // change on notify.
                    headerMenus.clear();
                    headerMenus.addAll(shortGuideMenuList);
                    headerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadOngoingProjects() {
        // Requests the first page of 20 projects with ifAcceptance=F, the same flag the ongoing
        // "more" link passes on.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/appGetAllProjectByType.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("ifAcceptance", "F");
        map.putAll(BaseParams.getPageParams(1, 20));
        activity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError illVolleyError) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Type type = new TypeToken<BaseOriginal<RProjectListMain>>() {
                }.getType();
                BaseOriginal<RProjectListMain> original = new Gson().fromJson(response, type);
                // A result of 0 shows the server's message and leaves the preview unchanged.
                if (original.getResult() == 0) {
                    ToastUtil.showToast(original.getMessage());
                } else {
                    List<RProjectListMain> projectList = original.getRows();
                    List<RProjectListMain> shortList;
                    // Shows at most three projects, and the more link appears only when more came
                    // back; for example, 5 rows show 3 plus the link, while 3 rows show all 3
                    // without it.
                    if (projectList.size() > 3) {
                        shortList = projectList.subList(0, 3);
                        mTvMoreOngoingProjects.setVisibility(View.VISIBLE);
                    } else {
                        shortList = projectList;
                        mTvMoreOngoingProjects.setVisibility(View.GONE);
                    }
                    // Refilled in place because ongoingAdapter holds this same list.
                    ongoingProjects.clear();
                    ongoingProjects.addAll(shortList);
                    ongoingAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadFinishedProjects() {
        // Same endpoint and page as the ongoing list, but with ifAcceptance=T, the flag the
        // finished "more" link passes on.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/appGetAllProjectByType.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("ifAcceptance", "T");
        map.putAll(BaseParams.getPageParams(1, 20));
        activity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError illVolleyError) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Type type = new TypeToken<BaseOriginal<RProjectListMain>>() {
                }.getType();
                BaseOriginal<RProjectListMain> original = new Gson().fromJson(response, type);
                if (original.getResult() == 0) {
                    ToastUtil.showToast(original.getMessage());
                } else {
                    List<RProjectListMain> projectList = original.getRows();
                    List<RProjectListMain> shortList;
                    // Same three-item cap and link rule as the ongoing preview; for example, 4
                    // rows show 3 plus the link.
                    if (projectList.size() > 3) {
                        shortList = projectList.subList(0, 3);
                        mTvMoreFinishProjects.setVisibility(View.VISIBLE);
                    } else {
                        shortList = projectList;
                        mTvMoreFinishProjects.setVisibility(View.GONE);
                    }
                    // Refilled in place because finishedAdapter holds this same list.
                    finishedProjects.clear();
                    finishedProjects.addAll(shortList);
                    finishedAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadHomeStatistics() {
        // Sent with an empty parameter map; the response carries a single data object rather than
        // rows.
        String url = ApiConst.buildUrl("/velvenorUI/homepageconfig/standard/homepagemanage/appHomepageConfig/getHomeStatistics.ht");
        HashMap<String, String> map = new HashMap<>();
        activity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError illVolleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Type type = new TypeToken<BaseOriginal<HomeStatistics>>() {
                }.getType();
                BaseOriginal<HomeStatistics> original = new Gson().fromJson(response, type);
                // The project, job and person counts are turned into strings and fed to the three
                // format strings for the shortcut labels.
                HomeStatistics statistics = original.getData();
                mTvProjectEnter.setText(getString(R.string.home_ongoing_project, String.valueOf(statistics.getProject())));
                mTvWorkEnter.setText(getString(R.string.home_ongoing_work, String.valueOf(statistics.getJob())));
                mTvPersonEnter.setText(getString(R.string.home_ongoing_person, String.valueOf(statistics.getPerson())));
            }
        });
    }

    /**
     * 加载头条消息
     */
    private void loadHeadlines() {
        // The date window runs from one year ago to today, with both ends formatted as yyyy-MM-dd.
        String startTime = MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(1), "yyyy-MM-dd");
        String endTime = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd");
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/knowledgebasemanagement/appGetList.ht");
        // Asks for published, non-video articles within that window, first page, three per page,
        // with type sent as an empty string.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("dataStatus", "publish");
        params.putParam("hasVideo", "0");
        params.putParam("startTime", startTime);
        params.putParam("endTime", endTime);
        params.putParam("type", "");
        params.putParam("curPage", "1");
        params.putParam("pageSize", "3");
        activity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                KnowledgebaseOriginal original = new Gson().fromJson(response, KnowledgebaseOriginal.class);
                // headlineItems is replaced by each response, so the click guard always checks the
                // latest list; an empty list returns early and leaves the marquee's previous
                // messages in place.
                headlineItems = original.getRows();
                if (headlineItems.size() == 0) {
                    return;
                }
                ArrayList<String> titles = new ArrayList<>();
                // At most three titles go to the marquee, the same as the page size requested; the
                // break stops at index 3 if the server returns more.
                for (int i = 0; i < headlineItems.size(); i++) {
                    if (i == 3) {
                        break;
                    }
                    titles.add(headlineItems.get(i).getTitle());
                }
                mTvHeadline.setMessages(titles);
            }
        });
    }

    private void loadPromptHints() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/mobilePromptMessage.ht");
        HashMap<String, String> map = new HashMap<>();
        // Sends the current user's province as provinceName.
        map.put("provinceName", CurrentUser.newInstance(activity).getProvince());
        // HintResponse handles the response. Its onFinished callback re-renders both menu grids,
        // and the null checks cover adapters not yet created; bottomAdapter exists only after a
        // successful loadBottomMenu response.
        activity.volleyPost(url, map, new HintResponse(activity, new HintResponse.CallBack() {
            @Override
            public void onFinished() {
                if (headerAdapter != null) {
                    headerAdapter.notifyDataSetChanged();
                }
                if (bottomAdapter != null) {
                    bottomAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    protected void openMenu(GuideMenu menu) {
        // The alias is parsed to an int, with 0 when it isn't numeric. A menu whose id ConfigUtil
        // can't resolve shows the functionCanNotUsed toast instead of opening; for example, alias
        // "abc" becomes 0 and opens only if id 0 resolves.
        int functionId = MyStringUtil.parseIntOr(menu.getAlias(), 0);
        if (ConfigUtil.getFunctionObject(activity, functionId) == null) {
            ToastUtil.showResToast(R.string.functionCanNotUsed);
            return;
        }
        ConfigUtil.openMenu(activity, menu);
    }

    /**
     * 初始化webSocket
     */
    private static void connectWebSocket(final BaseVolleyActivity activity) {
        // Static, so it uses only the activity passed in. Nothing happens without a network;
        // otherwise an empty POST fetches a token.
        boolean isNetworkAvailable = MyUtils.isNetworkAvailable(activity);
        if (isNetworkAvailable) {
            String url_token = ApiConst.buildUrl("/platform/system/JWTAuthCenter/getToken.ht");
            HashMap<String, String> map_token = new HashMap<String, String>();
            activity.volleyPost(url_token, map_token, new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError volleyError) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    // A non-null parsed token creates the websocket manager with that token and
                    // true; a null parse result skips setup.
                    ToKen token = new Gson().fromJson(response, ToKen.class);
                    if (token != null) {
                        // Each websocket callback only logs a warning, so nothing on this screen
                        // changes with the connection or login state.
                        WebSoketManger.newInstance(activity, token.getToken(), true).setCallback(new WebSoketManger.Callback() {
                            @Override
                            public void onWebSocketInited() {
                                LogUtil.logWarn("服务器连接成功,"+"正在登陆");
                            }

                            @Override
                            public void onWebSocketOff() {
                                LogUtil.logWarn("服务器连接失败");
                            }

                            @Override
                            public void onWebSocketFaild() {
                                LogUtil.logWarn("登录失败");
                            }

                            @Override
                            public void onWebSocketSuccess() {
                                LogUtil.logWarn("登录成功");
                            }
                        });
                    }
                }
            });
        }
    }
}
