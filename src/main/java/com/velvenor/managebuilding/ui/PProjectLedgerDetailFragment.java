/*
 * Shows and edits one project ledger record, the RProjectStore taken from mBaseParams, on a form
 * of single-line rows. initData reads the record, the launch type and the project flag, and
 * derives pageMode, which onCreateOptionsMenu uses to pick a menu. initView first starts an
 * asynchronous request for the server's field configuration, which later shows the configured rows
 * and their titles. It then fills the rows from the record and wires the pickers; each picker
 * writes its choice to the view and to projectStore. Activity results come back through
 * onActivityResult by request code: 1 project kind, 2 to 4 people, 5 to 8 parties. Menu actions
 * post save, delete, approve, bid and cancel-bid requests, and each response is handled by
 * createSubmitCallback.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseNetworkNewDialogFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.OutMainConfig;
import com.velvenor.managebuilding.entity.RProjectStore;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.ZTreeNodeParams;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 项目台账详情
 */
public class PProjectLedgerDetailFragment extends BaseFragment {
    // 外委项目 采结项目 内部项目
	private final String flagWwxm = "WWXM";// 外委项目
	/**
	 * These three flag values are compared case-insensitively with projectFlag to decide which
	 * party picker each row opens, which contact row gets type 3, and whether the party block
	 * llPartab is shown.
	 */
	private final String flagCjxm = "CJXM";// 采结项目
	private final String flagNbxm = "NBXM";// 内部项目
    /**
     * These are values of launchType, read in initData: 1 means view only with no menu, 2 gives
     * the save menu, and 3 chooses the menu from the project status.
     */
    private final int typeBase = 0;
	private final int typeOne = 1;
	private final int typeTwo = 2;
	private final int typeThree = 3;
	private final int typeFour = 4;
	private final int typeFive = 5;

	private final int menuNone = 0;
	private final int menuOne = 1;
	private final int menuFive = 5;
	private final int menuSix = 6;
	private final int menuSeven = 7;
	private final int menuEight = 8;
	// 变量
	private HashMap<String, OutMainConfig> configMap;//字段名与字段配置的映射

    /**
     * Chooses the menu in onCreateOptionsMenu: 0 save, 1 save and run, 2 approve, 4 bid, 5 run,
     * and 3 or any other value gives no menu. initData only assigns 0 to 3; if launchType is not
     * 1, 2 or 3, the field keeps its default 0 and the save menu appears.
     */
    private int pageMode;//菜单模式

    @BindView(R.id.slProjectKindName)
    SingleLineViewNew slProjectKindName;//项目类别
    @BindView(R.id.slReserveCode)
    SingleLineViewNew slReserveCode;//项目编号
    @BindView(R.id.slTenderOffer)
    SingleLineViewNew slTenderOffer;//预算金额
    @BindView(R.id.slBidCode)
    SingleLineViewNew slBidCode;//招标公告号
    @BindView(R.id.slPackageNo)
    SingleLineViewNew slPackageNo;//标包号
    @BindView(R.id.slBidCompany)
    SingleLineViewNew slBidCompany;//招标单位
    @BindView(R.id.slBidKind)
    SingleLineViewNew slBidKind;//招标方式
    @BindView(R.id.slBidDocutmentEndDate)
    SingleLineViewNew slBidDocutmentEndDate;//文件截止日期
    @BindView(R.id.slBidEndDate)
    SingleLineViewNew slBidEndDate;//截标日期
    @BindView(R.id.slProjectName)
    SingleLineViewNew slProjectName;//项目名称
    @BindView(R.id.slPmName)
    SingleLineViewNew slPmName;//项目负责人
    @BindView(R.id.slProjectExplain)
    SingleLineViewNew slProjectExplain;//项目说明
    @BindView(R.id.slProjectRequire)
    SingleLineViewNew slProjectRequire;//项目要求
	/**
	 * The D rows are date fields; tapping one opens a date dialog and stores the choice as
	 * yyyy-MM-dd text in both the row and projectStore.
	 */
	@BindView(R.id.slvDSelfinfo3)
	SingleLineViewNew slvDSelfinfo3;
	@BindView(R.id.slvDSelfinfo2)
	SingleLineViewNew slvDSelfinfo2;
	@BindView(R.id.slvDSelfinfo1)
	SingleLineViewNew slvDSelfinfo1;
	/**
	 * The S rows are yes/no fields; the name chosen in IsOrNotDialogFragment is written to the row
	 * and to projectStore.
	 */
	@BindView(R.id.slvSSelfinfo5)
	SingleLineViewNew slvSSelfinfo5;
	@BindView(R.id.slvSSelfinfo4)
	SingleLineViewNew slvSSelfinfo4;
	@BindView(R.id.slvSSelfinfo3)
	SingleLineViewNew slvSSelfinfo3;
	@BindView(R.id.slvSSelfinfo1)
	SingleLineViewNew slvSSelfinfo1;
	@BindView(R.id.slvSSelfinfo2)
	SingleLineViewNew slvSSelfinfo2;
	/**
	 * The T rows are typed by the user and are read back only from the view text in saveProject.
	 */
	@BindView(R.id.slvTSelfinfo1)
	SingleLineViewNew slvTSelfinfo1;
	@BindView(R.id.slvTSelfinfo3)
	SingleLineViewNew slvTSelfinfo3;
	@BindView(R.id.slvTSelfinfo2)
	SingleLineViewNew slvTSelfinfo2;
	@BindView(R.id.slvTSelfinfo4)
	SingleLineViewNew slvTSelfinfo4;
	@BindView(R.id.slvTSelfinfo5)
	SingleLineViewNew slvTSelfinfo5;
	/**
	 * The Ta rows are also saved from their view text; like the other self-info rows, they are
	 * shown when a configuration entry's field name matches their view tag.
	 */
	@BindView(R.id.slvTaSelfinfo1)
	SingleLineViewNew slvTaSelfinfo1;
	@BindView(R.id.slvTaSelfinfo2)
	SingleLineViewNew slvTaSelfinfo2;
	@BindView(R.id.slvTaSelfinfo3)
	SingleLineViewNew slvTaSelfinfo3;
	/**
	 * The attachment row shows only the file name, while projectStore.fpSelfinfo1 keeps the upload
	 * result that the download action and saveProject use.
	 */
	@BindView(R.id.slvFSelfinfo1)
	SingleLineViewNew slvFSelfinfo1;//附件
	@BindView(R.id.slPartaName)
	SingleLineViewNew slPartaName;//甲方单位
	@BindView(R.id.slPartaLinkName)
	SingleLineViewNew slPartaLinkName;//甲方联系人
	@BindView(R.id.slPartaLinkPhone)
	SingleLineViewNew slPartaLinkPhone;//甲方联系方式
	@BindView(R.id.slPartaEmail)
	SingleLineViewNew slPartaEmail;//甲方电子邮箱
	@BindView(R.id.slPartbName)
	SingleLineViewNew slPartbName;//乙方单位
	@BindView(R.id.slPartbLinkName)
	SingleLineViewNew slPartbLinkName;//乙方联系人
	@BindView(R.id.slPartbLinkPhone)
	SingleLineViewNew slPartbLinkPhone;//乙方联系方式
	@BindView(R.id.slPartbEmail)
	SingleLineViewNew slPartbEmail;//乙方电子邮箱
	@BindView(R.id.slRegStaffName)
	SingleLineViewNew slRegStaffName;//创建人
	@BindView(R.id.slRegDate)
	SingleLineViewNew slRegDate;//创建日期
	@BindView(R.id.slDataStatusName)
	SingleLineViewNew slDataStatusName;// 项目状态
	/**
	 * Party A header, made visible by loadRequiredFields when any of the four party A rows is
	 * visible.
	 */
	@BindView(R.id.tvPartATitle)
	TextView tvPartATitle;
	/**
	 * Party B header, made visible under the same rule as the party A header, applied to the party
	 * B rows.
	 */
	@BindView(R.id.tvPartBTitle)
	TextView tvPartBTitle;

    /**
     * Container that loadRequiredFields makes visible only after a successful configuration
     * response.
     */
    @BindView(R.id.llRootConfig)
    LinearLayout llRootConfig;
	/**
	 * Each mInLine view belongs to one self-info group and is made visible when at least one row
	 * of that group is visible after configuration.
	 */
	@BindView(R.id.mInLineTSelfinfo1)
	View mInLineTSelfinfo1;
	@BindView(R.id.mInLineDSelfinfo1)
	View mInLineDSelfinfo1;
	@BindView(R.id.mInLineSSelfinfo1)
	View mInLineSSelfinfo1;
	@BindView(R.id.mInLineTaSelfinfo1)
	View mInLineTaSelfinfo1;
	@BindView(R.id.mInLineFSelfinfo1)
	View mInLineFSelfinfo1;
	/**
	 * Launch type from mBaseParams; besides choosing pageMode, a value of 1 makes
	 * fillFieldsFromStore disable every editable row.
	 */
	private int launchType;//启动类型，1：查看
	/**
	 * Party A and B block: hidden for the NBXM flag and shown for CJXM and WWXM.
	 */
	@BindView(R.id.llPartab)
	LinearLayout llPartab;
    /**
     * The record being edited. saveProject sends display text from the views and ids and codes
     * from this object, so each picker updates both.
     */
    private RProjectStore projectStore;
    /**
     * Starts as the record's flag and is replaced by the chosen node's ExtParam2 when a project
     * kind is picked; saveProject sends this field, not the record's flag.
     */
    private String projectFlag;

	/**
	 * 设置初始变量
	 */
	@Override
	public void initData() {
		// The item and type are read from mBaseParams right after the base call.
		super.initData();
		// projectStore must be non-null here because its getters are called directly below; the
		// null check in fillFieldsFromStore runs later.
		projectStore = (RProjectStore) mBaseParams.getItem();
        // The status is used only for launch type 3, and there it must be non-null because
        // equalsIgnoreCase is called on it.
        String projectStatusStr = projectStore.getProjectStatus();
		launchType = mBaseParams.getType();
		projectFlag = projectStore.getProjectFlag();

        // The three launch-type checks are independent ifs; at most one matches because the
        // constants differ.
        if (typeTwo == launchType)
        {
            pageMode = 0;
        }
        if (typeOne == launchType)
        {
            pageMode = 3;//无菜单
        }
        if (typeThree == launchType)
        {
            // For launch type 3, status "new" or "newback" in any case gives 1, "submit" gives 2,
            // and anything else gives 3; for example, "SUBMIT" yields the approval menu.
            if (!projectStatusStr.equalsIgnoreCase("new") && !projectStatusStr.equalsIgnoreCase("newback"))
            {
                if (projectStatusStr.equalsIgnoreCase("submit"))
                {
                    pageMode = 2;//审批菜单
                } else
                {
                    pageMode = 3;//无菜单
                }
            } else
            {
                pageMode = 1;//新建或退回时可保存并启动
            }
        }
	}

	@Override
	protected int initLayoutId() {
		// Layout that holds every row bound by @BindView above; the bindings rely on these ids
		// existing in it.
		return R.layout.fragment_p_project_ledger_detail;
	}

	/**
	 * 初始化视图与事件
	 *
	 * @param view
	 */
	@Override
	public void initView(final View view, Bundle savedInstanceState) {
		// The base call runs before any bound view is touched.
		super.initView(view, savedInstanceState);
        setTitleCustom("潜在项目台账详情");
        // The request only starts here; its response later changes row visibility and titles,
        // after fillFieldsFromStore has already set the texts.
        loadRequiredFields(view);//加载字段配置
		// Rows are filled at once and then disabled when the record is not editable, so the
		// listeners below are registered either way.
		fillFieldsFromStore();

        // 项目类型选择
        slProjectKindName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProjectKindTree();
            }
        });
        // 项目负责人
        slPmName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, 2);
            }
        });

		// 自定义日期字段
		slvDSelfinfo1.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(slvDSelfinfo1.getTextContent()))
						.setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
							@Override
							public void select(Date date) {
								projectStore.setdSelfinfo1(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
								slvDSelfinfo1.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
							}
						}));
			}
		});
		// Same date flow as the first D row, for the second slot.
		slvDSelfinfo2.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(slvDSelfinfo2.getTextContent()))
						.setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
							@Override
							public void select(Date date) {
								projectStore.setdSelfinfo2(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
								slvDSelfinfo2.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
							}
						}));
			}
		});
		// Same date flow as the first D row, for the third slot.
		slvDSelfinfo3.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(slvDSelfinfo3.getTextContent()))
						.setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
							@Override
							public void select(Date date) {
								projectStore.setdSelfinfo3(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
								slvDSelfinfo3.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
							}
						}));
			}
		});
		// 自定义是否字段
		slvSSelfinfo1.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
					@Override
					public void onSelected(CustomerDialog customerDialog) {
						slvSSelfinfo1.setTextContent(customerDialog.getName());
						projectStore.setsSelfinfo1(customerDialog.getName());
					}
				}));
			}
		});
		slvSSelfinfo2.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
					@Override
					public void onSelected(CustomerDialog customerDialog) {
						slvSSelfinfo2.setTextContent(customerDialog.getName());
						projectStore.setsSelfinfo2(customerDialog.getName());
					}
				}));
			}
		});
		slvSSelfinfo3.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
					@Override
					public void onSelected(CustomerDialog customerDialog) {
						slvSSelfinfo3.setTextContent(customerDialog.getName());
						projectStore.setsSelfinfo3(customerDialog.getName());
					}
				}));
			}
		});
		slvSSelfinfo4.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
					@Override
					public void onSelected(CustomerDialog customerDialog) {
						slvSSelfinfo4.setTextContent(customerDialog.getName());
						projectStore.setsSelfinfo4(customerDialog.getName());
					}
				}));
			}
		});
		slvSSelfinfo5.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
					@Override
					public void onSelected(CustomerDialog customerDialog) {
						slvSSelfinfo5.setTextContent(customerDialog.getName());
						projectStore.setsSelfinfo5(customerDialog.getName());
					}
				}));
			}
		});

		//附件
		slvFSelfinfo1.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new
						ExtraUpLoadDialogFragment.Callback() {
					@Override
					public void onResult(String ids, String fileNames, int type) {
						if (!MyStringUtil.isEmptyOrNullText(fileNames)) {
							showDialog(FileUploadDialgFragment.newInstance(fileNames, projectStore.getId(), "project.r_project_store", false)
									.setCallBack(new FileUploadDialgFragment.CallBack() {
										@Override
										public void onUploaded(String fileNames) {
											if (!MyStringUtil.isEmptyOrNullText(fileNames)) {
												slvFSelfinfo1.setTextContent(FileUtil.getFileName(fileNames));
												projectStore.setfSelfinfo1(FileUtil.getFileName(fileNames));
												projectStore.setFpSelfinfo1(fileNames);
											}
										}
									}), 0);
						}
					}
				}), 0);
			}
		});
		// Download opens only when the row shows a file name, and it uses the stored full value
		// fpSelfinfo1, not the row text.
		slvFSelfinfo1.setOnClickDownloadListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!TextUtils.isEmpty(slvFSelfinfo1.getTextContent())) {
					showDialog(ExtraDownLoadDialogFragment.newInstance("", projectStore.getFpSelfinfo1()));
				}
			}
		});
		//甲方单位
		slPartaName.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flagWwxm.equalsIgnoreCase(projectFlag)) {
					showDialog(AppObjectDialogFragment.newInstance(AppObjectDialogFragment.TYPE_COMPANY), 8);
				} else if (flagCjxm.equalsIgnoreCase(projectFlag)) {
					Intent intent = new Intent(getActivity(), CustomerListChooseActivity.class);
					startActivityForResult(intent, 5);
				} else {
					ToastUtil.showToast("请先选择项目类别");
				}
			}
		});
		//甲方人
		slPartaLinkName.getIvLogo().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flagWwxm.equalsIgnoreCase(projectFlag)) {
					startPersonSearch(3);
				}
			}
		});
		//乙方单位
		slPartbName.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flagWwxm.equalsIgnoreCase(projectFlag)) {
					Intent intent = new Intent(getActivity(), CustomerListChooseActivity.class);
					startActivityForResult(intent, 6);
				} else if (flagCjxm.equalsIgnoreCase(projectFlag)) {
					showDialog(AppObjectDialogFragment.newInstance(AppObjectDialogFragment.TYPE_COMPANY), 7);
				} else {
					ToastUtil.showToast("请先选择项目类别");
				}
			}
		});
		//乙方人
		slPartbLinkName.getIvLogo().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flagCjxm.equalsIgnoreCase(projectFlag)) {
					startPersonSearch(4);
				}
			}
		});
		//招标方式
		slBidKind.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(BaseNetworkNewDialogFragment.newInstance(
						new ZTreeNodeParams("bidKindType", mCurrentUser.getMemberCode()),
						new ZTreeNodeDialogFragment().setCallBack(new BaseNetworkNewDialogFragment.Callback() {
							@Override
							public void select(Object object) {
								applyBidKind((ZTreeNode) object);
							}
							public void applyBidKind(ZTreeNode bean) {
								projectStore.setBidKind(bean.getCustomAttrs());
								slBidKind.setTextContent(bean.getName());

							}
						})
				));

			}
		});
		//文件截止日期
		slBidDocutmentEndDate.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(slBidDocutmentEndDate.getTextContent()))
						.setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
							@Override
							public void select(Date date) {
								projectStore.setBidDocutmentEndDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
								slBidDocutmentEndDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
							}
						}));
			}
		});
		//截标日期
		slBidEndDate.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(slBidEndDate.getTextContent()))
						.setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
							@Override
							public void select(Date date) {
								projectStore.setBidEndDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
								slBidEndDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
							}
						}));
			}
		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// pageMode is fixed in initData, so the menu chosen here reflects the launch type and
		// status at the time the page opened.
		switch (pageMode) {
			case 0:
				inflater.inflate(R.menu.menu_project_save, menu);
				// Modes 0 and 1 both retitle action_save_other, which leads to saveProject(0):
				// save, then run the process.
				menu.findItem(R.id.action_save_other).setTitle(R.string.label_external_send);//对外发送
				break;
			case 1://保存并启动
				inflater.inflate(R.menu.menu_project_save_run, menu);
                MenuItem menuItem = menu.findItem(R.id.action_save_other);
                menuItem.setTitle(R.string.label_external_send);//对外发送
				break;
			case 2://审批
				// The approval menu's approve item is retitled here; selecting it posts
				// requestOverflowStatus.
				inflater.inflate(R.menu.menu_project_approve, menu);
				MenuItem menuItem7 = menu.findItem(R.id.menuApprove);
				menuItem7.setTitle(R.string.label_agree);//同意
				break;
			case 4:
				inflater.inflate(R.menu.menu_project_bid, menu);
				break;
            case 5:
				inflater.inflate(R.menu.menu_project_run, menu);
                break;
			default:
				break;
		}
		// The base menu handling runs after this fragment's own menu is inflated.
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * 各个按钮事件
	 *
	 * @param item
	 * @return
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Every case handled here returns true; only the default case passes the item to the base
        // class.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_save://保存
                // Only the registering staff member may save: the current job number must match
                // regStaffId, ignoring case. A valid save posts saveProject(1), which closes the
                // page on success.
                if (mCurrentUser.getJobNumber().equalsIgnoreCase(projectStore.getRegStaffId()))
                {
                    if (validateRequired())
                    {
                        saveProject(1);
                    }
                } else
                {
                    ToastUtil.showResToast(R.string.label_only_self_info);
                }
                break;
            case R.id.action_save_other://保存并启动
                // The same owner check applies, but it is skipped when projectStore is null. After
                // validation and confirmation, saveProject(0) runs, and its success chains
                // runProject(1).
                if (projectStore != null && !mCurrentUser.getJobNumber().equalsIgnoreCase(projectStore.getRegStaffId()))
                {
                    ToastUtil.showResToast(R.string.label_only_self_info);
                } else
                {
                    if (validateRequired())
                    {
                        showDialog(BaseConfirmDialogFragment.newInstance(R.string.msg_save_external_communication)
                                .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                    @Override
                                    public void select() {
                                        saveProject(0);
                                    }

                                    @Override
                                    public void selectCancle() {
                                    }
                                }));
                    }
                }
                break;
            case R.id.menuApprove:
                //只能操作自己的记录
                if (mCurrentUser.getJobNumber().equalsIgnoreCase(projectStore.getRegStaffId()))
                {
                    // Stage 1 means a successful response shows the message, sets RESULT_OK and
                    // finishes.
                    requestOverflowStatus(1);
                } else
                {
                    ToastUtil.showResToast(R.string.label_only_self_info);
                }
                break;
            case R.id.menuReject://发起投标
                //只能操作自己的记录
                if (MyStringUtil.equalsTrimmedIgnoreCase(mCurrentUser.getJobNumber(), projectStore.getRegStaffId()))
                {
                    requestSetBid(1);
                } else
                {
                    ToastUtil.showToast("只能操作自己登记的记录!");
                }
                break;
            case R.id.menuBack://弃标
                //只能操作自己的记录
                if (MyStringUtil.equalsTrimmedIgnoreCase(mCurrentUser.getJobNumber(), projectStore.getRegStaffId()))
                {
                    // Posts the bid cancellation; it ends the page the same way as the other
                    // stage-1 requests.
                    requestCancelBid(1);
                } else
                {
                    ToastUtil.showToast("只能操作自己登记的记录!");
                }
                break;
            case R.id.action_delete://删除
                //只能操作自己的记录
                if (mCurrentUser.getJobNumber().equalsIgnoreCase(projectStore.getRegStaffId()))
                {
                    // Deletion needs the owner check and a confirmation; cancelling the dialog
                    // does nothing.
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.delete_confirm)
                            .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                @Override
                                public void select() {
                                    deleteProject(1);
                                }

                                @Override
                                public void selectCancle() {
                                }
                            }));
                } else
                {
                    ToastUtil.showResToast(R.string.label_only_self_info);
                }
                break;
            default:
                // Items not handled above, and their return value, come from the base class.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
	}

    /**
     * Checks only the project kind and project name, and only while their rows are visible; &&
     * binds tighter than ||, so each visibility and emptiness pair is tested together. For
     * example, a visible name row with no text returns false and shows a toast, while an empty but
     * hidden row does not block saving.
     */
    public boolean validateRequired() {
        boolean isValid = true;
        if (slProjectKindName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slProjectKindName.getTextContent()) ||
                slProjectName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slProjectName.getTextContent())
                ) {
            isValid = false;
            ToastUtil.showResToast(R.string.validate_param);
        }
        return isValid;
    }

    /**
     * 保存项目
     *
     * @param methodStage 0=保存后启动, 1=保存
     */
    private void saveProject(final int methodStage) {
        // The request combines view text, for names, dates and free text, with projectStore
        // values, for ids, codes, status and the attachment path, so a value changed in only one
        // of them is sent from that side.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectStore/appSaveList.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", projectStore.getId());//记录id
        // The status is sent as it was loaded; this screen does not change it locally.
        params.putParam("projectStatus", projectStore.getProjectStatus());//项目状态
        params.putParam("projectKindCode", projectStore.getProjectKindCode());//项目类别编码
        params.putParam("projectKindName", slProjectKindName.getTextContent());//项目类型
        params.putParam("projectName", slProjectName.getTextContent());//项目名称
        // Sends the field, which reflects the latest project kind choice.
        params.putParam("projectFlag", this.projectFlag);//项目类别
        // The reserve code comes from the store, where loadProjectNum puts the number generated
        // after a kind change.
        params.putParam("reserveCode", projectStore.getReserveCode());//项目编号
        params.putParam("tenderOffer", slTenderOffer.getTextContent());//预算金额
        params.putParam("pmName", slPmName.getTextContent());//项目负责人
        params.putParam("pmId", projectStore.getPmId());//项目负责人编码
        params.putParam("projectRequire", slProjectRequire.getTextContent());//项目要求
        params.putParam("projectExplain", slProjectExplain.getTextContent());//项目说明

        params.putParam("bidCode", slBidCode.getTextContent());//招标公告号
        params.putParam("packageNo", slPackageNo.getTextContent());//标包号
        params.putParam("bidCompany", slBidCompany.getTextContent());//招标单位
        params.putParam("bidKind", projectStore.getBidKind());//招标方式
        params.putParam("bidKindName", slBidKind.getTextContent());//招标方式
        params.putParam("bidDocutmentEndDate", slBidDocutmentEndDate.getTextContent());//文件截止日期
        params.putParam("bidEndDate", slBidEndDate.getTextContent());//截标日期
        params.putParam("tSelfinfo1", slvTSelfinfo1.getTextContent());
        params.putParam("tSelfinfo2", slvTSelfinfo2.getTextContent());
        params.putParam("tSelfinfo3", slvTSelfinfo3.getTextContent());
        params.putParam("tSelfinfo4", slvTSelfinfo4.getTextContent());
        params.putParam("tSelfinfo5", slvTSelfinfo5.getTextContent());
        params.putParam("dSelfinfo1", slvDSelfinfo1.getTextContent());
        params.putParam("dSelfinfo2", slvDSelfinfo2.getTextContent());
        params.putParam("dSelfinfo3", slvDSelfinfo3.getTextContent());
        params.putParam("sSelfinfo1", slvSSelfinfo1.getTextContent());
        params.putParam("sSelfinfo2", slvSSelfinfo2.getTextContent());
        params.putParam("sSelfinfo3", slvSSelfinfo3.getTextContent());
        params.putParam("sSelfinfo4", slvSSelfinfo4.getTextContent());
        params.putParam("sSelfinfo5", slvSSelfinfo5.getTextContent());
        params.putParam("taSelfinfo1", slvTaSelfinfo1.getTextContent());
        params.putParam("taSelfinfo2", slvTaSelfinfo2.getTextContent());
        params.putParam("taSelfinfo3", slvTaSelfinfo3.getTextContent());
        params.putParam("fSelfinfo1", slvFSelfinfo1.getTextContent());//附件名称
        params.putParam("fpSelfinfo1", projectStore.getFpSelfinfo1());//附件路径
        params.putParam("partaId", projectStore.getPartaId());//甲方id
        params.putParam("partaName", slPartaName.getTextContent());//甲方单位
        params.putParam("partaLinkName", slPartaLinkName.getTextContent());//甲方联系人
        params.putParam("partaLinkId", projectStore.getPartaLinkId());//甲方联系人ID
        params.putParam("partaEmail", slPartaEmail.getTextContent());//甲方电子邮箱
        params.putParam("partaLinkPhone", slPartaLinkPhone.getTextContent()); //甲方联系方式
        params.putParam("partbId", projectStore.getPartbId());//乙方ID
        params.putParam("partbName", slPartbName.getTextContent());//乙方单位
        params.putParam("partbLinkName", slPartbLinkName.getTextContent());//乙方联系人
        params.putParam("partbLinkId", projectStore.getPartbLinkId());//乙方联系人ID
        params.putParam("partbEmail", slPartbEmail.getTextContent());//乙方电子邮箱
        params.putParam("partbLinkPhone", slPartbLinkPhone.getTextContent()); //乙方联系方式

        // The progress dialog shown here is dismissed at the start of the callback's response
        // handler.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createSubmitCallback(methodStage));
    }

    /**
     * 删除项目
     *
     * @param methodStage 回调阶段
     */
    private void deleteProject(final int methodStage) {
        // Delete sends only the record id; stage 1 closes the page on success.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectStore/appDel.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", projectStore.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createSubmitCallback(methodStage));
    }

    /**
     * 流转流程状态
     *
     * @param methodStage 回调阶段
     */
    private void requestOverflowStatus(final int methodStage)
    {
        // Moves the record to its next process state using its runId and id.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectStore/appOverFlowStatus.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("runId", projectStore.getRunId());
        params.putParam("id", projectStore.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createSubmitCallback(methodStage));
    }

    /**
     * 启动流程
     *
     * @param methodStage 回调阶段
     */
    private void runProject(final int methodStage) {
        // Called only from a stage-0 success; it passes stage 1 so that its own success ends the
        // page instead of running again.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectStore/appRun.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", projectStore.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createSubmitCallback(methodStage));
    }

    /**
     * 发起投标
     * @param methodStage
     */
    private void requestSetBid(final int methodStage)
    {
        // Starting a bid sends the record id and the user's member code, and ends the page on
        // success.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectStore/setProjectBid.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", projectStore.getId());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createSubmitCallback(methodStage));
    }

    /**
     * 弃标
     * @param methodStage
     */
    private void requestCancelBid(final int methodStage)
    {
        // Cancelling a bid sends the same parameters to a different endpoint.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectStore/cancelProjectBid.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", projectStore.getId());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createSubmitCallback(methodStage));
    }

	/**
	 * 提交成功与否回调
	 *
	 * @param methodStage 0=成功后启动流程, 1=成功后关闭页面
	 * @return
	 */
	public VolleyResponse createSubmitCallback(final int methodStage) {
		// Shared by every submit request, so all of them read the same SuccessMessage shape.
		return new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) {
				// Progress is dismissed first, so it closes even when parsing fails below.
				MyUtils.dismissProgress();
				try {
					Gson gson = new Gson();
					SuccessMessage rMessage = gson.fromJson(response, SuccessMessage.class);
					// A result of "1" is success. Any exception in parsing or handling, a null
					// result included, is caught below and shows the JSON error toast.
					if (rMessage.getResult().equals("1")) {
						// For save and run: saveProject(0) succeeds, runProject(1) posts, and its
						// success shows the message, sets RESULT_OK and finishes, which makes two
						// requests in total.
						switch (methodStage) {
							case 0://启动流程
								runProject(1);
								break;
							case 1://完成
								ToastUtil.showToast(rMessage.getMessage());
								// RESULT_OK goes to the launching activity before this one
								// finishes.
								getActivity().setResult(Activity.RESULT_OK);
								getActivity().finish();
								break;
							default:
								break;
						}
					} else {
						// On a server failure the message is shown and the page stays open for
						// another try.
						ToastUtil.showToast(rMessage.getMessage());

					}
				} catch (Exception e) {
					ToastUtil.showResToast(R.string.msg_json_error);
				}
			}

			@Override
			public void onVolleyError(VolleyError error) {
			}
		};
	}

	/**
	 * Fills every row from the record and then sets party layout and editability; it is skipped
	 * entirely when projectStore is null.
	 */
	private void fillFieldsFromStore() {
		if (null != projectStore) {
			slProjectKindName.setTextContent(projectStore.getProjectKindName());//项目类型
			slProjectName.setTextContent(projectStore.getProjectName());//项目名称
			slReserveCode.setTextContent(projectStore.getReserveCode());//项目编号
			slTenderOffer.setTextContent(projectStore.getTenderOffer());//预算金额
			slProjectRequire.setTextContent(projectStore.getProjectRequire());//项目要求
			slProjectExplain.setTextContent(projectStore.getProjectExplain());//项目说明
			slPmName.setTextContent(projectStore.getPmName());//项目负责人
			slBidCode.setTextContent(projectStore.getBidCode());//招标公告号
			slPackageNo.setTextContent(projectStore.getPackageNo());//标包号
			slBidCompany.setTextContent(projectStore.getBidCompany());//招标单位
			slBidKind.setTextContent(projectStore.getBidKindName());// 招标方式
			slBidDocutmentEndDate.setTextContent(projectStore.getBidDocutmentEndDate());//文件截止日期
			slBidEndDate.setTextContent(projectStore.getBidEndDate());//截标日期
			slPartaName.setTextContent(projectStore.getPartaName());//甲方单位
			slPartaLinkName.setTextContent(projectStore.getPartaLinkName());//甲方联系人
			slPartaLinkPhone.setTextContent(projectStore.getPartaLinkPhone());//甲方联系方式
			slPartaEmail.setTextContent(projectStore.getPartaEmail());//甲方电子邮箱
			slPartbName.setTextContent(projectStore.getPartbName());//乙方单位
			slPartbLinkName.setTextContent(projectStore.getPartbLinkName());//乙方联系人
			slPartbLinkPhone.setTextContent(projectStore.getPartbLinkPhone());//乙方联系方式
			slPartbEmail.setTextContent(projectStore.getPartbEmail());//乙方电子邮箱
			//自定义字段
			slvTSelfinfo1.setTextContent(projectStore.gettSelfinfo1());
			slvTSelfinfo2.setTextContent(projectStore.gettSelfinfo2());
			slvTSelfinfo3.setTextContent(projectStore.gettSelfinfo3());
			slvTSelfinfo4.setTextContent(projectStore.gettSelfinfo4());
			slvTSelfinfo5.setTextContent(projectStore.gettSelfinfo5());
			slvDSelfinfo1.setTextContent(projectStore.getdSelfinfo1());
			slvDSelfinfo2.setTextContent(projectStore.getdSelfinfo2());
			slvDSelfinfo3.setTextContent(projectStore.getdSelfinfo3());
			slvSSelfinfo1.setTextContent(projectStore.getsSelfinfo1());
			slvSSelfinfo2.setTextContent(projectStore.getsSelfinfo2());
			slvSSelfinfo3.setTextContent(projectStore.getsSelfinfo3());
			slvSSelfinfo4.setTextContent(projectStore.getsSelfinfo4());
			slvSSelfinfo5.setTextContent(projectStore.getsSelfinfo5());
			slvTaSelfinfo1.setTextContent(projectStore.getTaSelfinfo1());
			slvTaSelfinfo2.setTextContent(projectStore.getTaSelfinfo2());
			slvTaSelfinfo3.setTextContent(projectStore.getTaSelfinfo3());
			slvFSelfinfo1.setTextContent(projectStore.getfSelfinfo1());//附件

			// This flag block matches the one in onActivityResult: CJXM and WWXM show the party
			// block and swap which contact row gets type 3, and NBXM hides it; a blank or other
			// flag leaves the block as the layout has it.
			if (flagCjxm.equalsIgnoreCase(projectFlag)) {
				llPartab.setVisibility(View.VISIBLE);
				slPartaLinkName.setType(0);
				slPartbLinkName.setType(3);
			}
			if (flagNbxm.equalsIgnoreCase(projectFlag)) {
				llPartab.setVisibility(View.GONE);
			}
			if (flagWwxm.equalsIgnoreCase(projectFlag)) {
				llPartab.setVisibility(View.VISIBLE);
				slPartaLinkName.setType(3);
				slPartbLinkName.setType(0);
			}
			slRegStaffName.setTextContent(projectStore.getRegStaffName());
			// The registration date is parsed and re-formatted, so the row shows only the
			// yyyy-MM-dd part.
			slRegDate.setTextContent(MyDateUtil.formatWithPatternSafe(MyDateUtil.parseFlexible(projectStore.getRegDate()), "yyyy-MM-dd"));
			slDataStatusName.setTextContent(projectStore.getProjectStatusName());
			// The status text colour comes from DataStatus for the record's status code.
			slDataStatusName.getTvContent().setTextColor(DataStatus.getDataStatusColor(getActivity(), projectStore.getProjectStatus()));

			// View mode always disables the rows. Otherwise the rows stay editable only for status
			// "new" or "newback", compared after trimming and ignoring case; for example, launch
			// type 2 with status "submit" shows disabled rows.
			if (1 == launchType)//查看
			{
				hideEditableFields();
			} else //新建或退回之外的状态不可编辑
			{
				if (!MyStringUtil.equalsTrimmedIgnoreCase("new", projectStore.getProjectStatus())
						&& !MyStringUtil.equalsTrimmedIgnoreCase("newback", projectStore.getProjectStatus())
						) {
					hideEditableFields();
				}
			}
		}
	}

    /**
     * Disables input on every editable row, including all custom and party rows; the creator, date
     * and status rows are not in the list.
     */
    private void hideEditableFields() {
        MyViewUtil.setInputEnabled2(false, slProjectKindName, slReserveCode, slTenderOffer, slBidCode, slPackageNo,
                slBidCompany, slBidKind, slBidDocutmentEndDate, slBidEndDate,  slProjectName,
                slPmName, slProjectExplain, slProjectRequire,
				slvTSelfinfo1, slvTSelfinfo2, slvTSelfinfo3, slvTSelfinfo4, slvTSelfinfo5,
				slvDSelfinfo1, slvDSelfinfo2, slvDSelfinfo3,
				slvSSelfinfo1, slvSSelfinfo2, slvSSelfinfo3, slvSSelfinfo4, slvSSelfinfo5,
				slvTaSelfinfo1, slvTaSelfinfo2, slvTaSelfinfo3, slvFSelfinfo1
				, slPartaName	, slPartaLinkName, slPartaLinkPhone, slPartaEmail
				, slPartbName, slPartbLinkName, slPartbLinkPhone, slPartbEmail);
    }

    /**
     * 选择人员
     */
    private void startPersonSearch(int requestCode) {
        // Shared person picker for the party contacts, using request code 3 or 4; onActivityResult
        // reads the chosen CustomerDialog from the same extra for codes 2 to 4.
        Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
        startActivityForResult(intent, requestCode);
    }

    /**
     * 选择项目类型
     */
    public void openProjectKindTree() {
        // The tree page starts from an empty root node and builds the hierarchy from id, pid and
        // name in a single-select list.
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode zTreeNode = new ZTreeNode();
        zTreeNode.setName("");
        zTreeNode.setId("");
        params.setItem(zTreeNode);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("选择项目类型");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getProjectCodeTree.ht");
        params.setSelectType(1);
        // The query sends the user's member code and a fixed "CJXM" projectCode, whichever flag
        // the record currently has.
        params.setParamsNotEmpty(new ParamsNotEmpty()
                .putParam("memberCode", mCurrentUser.getMemberCode())
                .putParam("dictFlag", "projectKindCode")//其他业务字段
                .putParam("projectCode", "CJXM")
                .putParam("type", "mobile"));
        // Request code 1 sends the chosen node back to onActivityResult.
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, 1);
    }

    private void loadRequiredFields(final View viewRoot) {
        // Requests the published mobile configuration of the project form for the user's member
        // code; only rows named in the response are made visible.
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/baseManage/rStockRequiredMain/getList.ht");

        ParamsNotEmpty pne = new ParamsNotEmpty();
        pne.putParam("certificateType", "dynamic");//表单类型
        pne.putParam("dataStatus", "publish");//数据状态
        pne.putParam("docKindCode", "PROJECT.R_PROJECT_STORE");//配置编码
        pne.putParam("ifDisplayEdit", "T");//是否可编辑
        pne.putParam("mobileConfig", "true");//是否移动端配置
        pne.putParam("mCodes", mCurrentUser.getMemberCode());
        // On success, this progress dialog is dismissed after all visibility changes are applied.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, pne.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseOriginal<OutMainConfig>>() {
                }.getType();
                BaseOriginal<OutMainConfig> baseOriginal = gson.fromJson(response, type);
                ArrayList<OutMainConfig> records = new ArrayList<>();
                // Only a result of 1 with non-null rows builds the map and applies it; anything
                // else shows a failure toast.
                if (1 == baseOriginal.getResult() && baseOriginal.getRows() != null) {
                    records.addAll(baseOriginal.getRows());
                    // The map is also kept in configMap, keyed by field name.
                    configMap = buildConfigMap(records);

                    // 按字段名显示已配置的控件并设置标题
                    for (String key : configMap.keySet()) {
						// Each key is matched to a view whose tag equals the field name; keys with
						// no such view are skipped.
						SingleLineView singleLineView = (SingleLineView) viewRoot.findViewWithTag(key);
						if (singleLineView != null) {
							OutMainConfig config = configMap.get(key);
							singleLineView.setVisibility(View.VISIBLE);
							String title;
							// A colon is appended only when the description has neither a
							// full-width nor an ASCII colon; for example, "项目名称" becomes "项目名称："
							// and "备注:" stays as it is.
							if (config.getFieldDesc().contains("：") || config.getFieldDesc().contains(":")) {
								title = config.getFieldDesc();
							} else {
								title = MyStringUtil.concatStrings(config.getFieldDesc(), "：");
							}
							singleLineView.setTextTitle(title);
						}
					}

					// Each group view is shown when at least one of its rows became visible;
					// groups with no visible row keep the visibility set in the layout.
					if (slvTSelfinfo1.getVisibility()== View.VISIBLE
							||slvTSelfinfo2.getVisibility()== View.VISIBLE
							||slvTSelfinfo3.getVisibility()== View.VISIBLE
							||slvTSelfinfo4.getVisibility()== View.VISIBLE
							||slvTSelfinfo5.getVisibility()== View.VISIBLE
							)
					{
						mInLineTSelfinfo1.setVisibility(View.VISIBLE);
					}
					if (   slvDSelfinfo1.getVisibility()== View.VISIBLE
							||slvDSelfinfo2.getVisibility()== View.VISIBLE
							||slvDSelfinfo3.getVisibility()== View.VISIBLE
							)
					{
						mInLineDSelfinfo1.setVisibility(View.VISIBLE);
					}
					if (  slvSSelfinfo1.getVisibility()== View.VISIBLE
							||slvSSelfinfo2.getVisibility()== View.VISIBLE
							||slvSSelfinfo3.getVisibility()== View.VISIBLE
							||slvSSelfinfo4.getVisibility()== View.VISIBLE
							||slvSSelfinfo5.getVisibility()== View.VISIBLE
							)
					{
						mInLineSSelfinfo1.setVisibility(View.VISIBLE);
					}
					if(slvTaSelfinfo1.getVisibility()== View.VISIBLE
							||slvTaSelfinfo2.getVisibility()== View.VISIBLE
							||slvTaSelfinfo3.getVisibility()== View.VISIBLE

							)
					{
						mInLineTaSelfinfo1.setVisibility(View.VISIBLE);
					}
					if(slvFSelfinfo1.getVisibility()== View.VISIBLE)
					{
						mInLineFSelfinfo1.setVisibility(View.VISIBLE);
					}

					// The party headers follow the same rule, applied over the four rows of each
					// party.
					if (slPartaName.getVisibility() == View.VISIBLE
							|| slPartaLinkName.getVisibility() == View.VISIBLE
							|| slPartaLinkPhone.getVisibility() == View.VISIBLE
							|| slPartaEmail.getVisibility() == View.VISIBLE)
					{
						tvPartATitle.setVisibility(View.VISIBLE);
					}
					if (slPartbName.getVisibility() == View.VISIBLE
							|| slPartbLinkName.getVisibility() == View.VISIBLE
							|| slPartbLinkPhone.getVisibility() == View.VISIBLE
							|| slPartbEmail.getVisibility() == View.VISIBLE)
					{
						tvPartBTitle.setVisibility(View.VISIBLE);
					}


                    // Shown only on this success path, after all rows, groups and headers are
                    // settled.
                    llRootConfig.setVisibility(View.VISIBLE);
                    MyUtils.dismissProgress();
                } else {
                    ToastUtil.showToast("获取界面失败");
                }

            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    /**
     * Builds a lookup by field name. A null or empty list gives an empty map, and when two entries
     * share a field name, the later one wins.
     */
    private HashMap<String, OutMainConfig> buildConfigMap(ArrayList<OutMainConfig> configs) {
        HashMap<String, OutMainConfig> configMap = new HashMap<>();
        if (null == configs || 0 == configs.size()) return configMap;
        for (OutMainConfig config : configs) {
            configMap.put(config.getFieldNameMap(), config);
        }

        return configMap;
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored; after this, data is expected to be non-null.
		if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1)// 项目类型
        {
            // The tree page returns its params with the chosen node as the item.
            SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
            ZTreeNode list = (ZTreeNode) params.getItem();
            // ExtParam2 of the node becomes the project flag, and ExtParam becomes the kind code
            // stored on the record.
            projectFlag = list.getExtParam2();//项目类别
            String extParam = list.getExtParam();
            projectStore.setProjectKindCode(extParam);//项目类型编码
            projectStore.setProjectKindName(list.getName());//项目类型名称
            slProjectKindName.setTextContent(list.getName());//项目类型名称

			//清空所有相关值重新开始选择
			clearPartyFields();
			if (flagCjxm.equalsIgnoreCase(projectFlag)) {
				llPartab.setVisibility(View.VISIBLE);
				slPartaLinkName.setType(0);
				slPartbLinkName.setType(3);
			}
			if (flagNbxm.equalsIgnoreCase(projectFlag)) {
				llPartab.setVisibility(View.GONE);
			}
			if (flagWwxm.equalsIgnoreCase(projectFlag)) {
				llPartab.setVisibility(View.VISIBLE);
				slPartaLinkName.setType(3);
				slPartbLinkName.setType(0);
			}
            //根据不同的项目类别获取不同流水号
            loadProjectNum(projectFlag);
        }
        // Codes 2 to 4 all return a CustomerDialog person; the switch decides which slot receives
        // it.
        if (requestCode == 2 || requestCode == 3 || requestCode == 4)//负责人//甲方联系人//乙方联系人
        {
            CustomerDialog result = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            String id = result.getId();//人员ID
            String name = result.getName();//名称
            String memberCode = result.getMemberCode();
            String dept = result.getDept();
            switch (requestCode) {
                case 2://项目负责人
                    // Only the job number is stored here. saveProject reads the manager name from the
                    // view, so the view text is the name that gets saved.
                    projectStore.setPmId(result.getJobNo());
                    slPmName.setTextContent(name);
                    break;
                case 3://甲方联系人
                    // The contact's person id and name go to the store, and the name goes to the
                    // row.
                    projectStore.setPartaLinkId(id);
                    projectStore.setPartaLinkName(name);
                    slPartaLinkName.setTextContent(name);		//甲方联系人
                    break;
                case 4://乙方联系人
                    projectStore.setPartbLinkId(id);
                    projectStore.setPartbLinkName(name);
                    slPartbLinkName.setTextContent(name);		//乙方联系人
                    break;
                default:
                    break;
            }
        }
		// A customer fills the whole party A block from one record. The link id is reset to empty
		// so that an earlier person id is not left paired with the customer's contact name.
		if (requestCode == 5) //采结的甲方单位
		{
			//客户列表选择
			CustomerMainOriginal.rCustomerMain result = (CustomerMainOriginal.rCustomerMain) data.getSerializableExtra(CustomerListChooseFragment.EXTRA_CONTENT);
			String id = result.getId();
			String name = result.getCustomerName();
			String linkPerson = result.getContactManNames();
			String linkPhone = result.getContactNum();
			String email = result.getLinkmanEmail();

			slPartaName.setTextContent(name);//甲方单位
			slPartaLinkName.setTextContent(linkPerson);//甲方联系人
			slPartaLinkPhone.setTextContent(linkPhone);//甲方联系方式
			slPartaEmail.setTextContent(email);//甲方电子邮箱
			projectStore.setPartaId(id);
			projectStore.setPartaName(name);
			projectStore.setPartaLinkName(linkPerson);
			projectStore.setPartaLinkId("");
			projectStore.setPartaLinkPhone(linkPhone);
			projectStore.setPartaEmail(email);
		}
		// Same fill as the party A customer, for party B under WWXM.
		if (requestCode == 6)//外委的乙方单位
		{
			//客户列表选择
			CustomerMainOriginal.rCustomerMain result = (CustomerMainOriginal.rCustomerMain) data.getSerializableExtra(CustomerListChooseFragment.EXTRA_CONTENT);
			String id = result.getId();
			String name = result.getCustomerName();
			String linkPerson = result.getContactManNames();
			String linkPhone = result.getContactNum();
			String email = result.getLinkmanEmail();
			slPartbName.setTextContent(name);//乙方单位
			slPartbLinkName.setTextContent(linkPerson);//乙方联系人
			slPartbLinkPhone.setTextContent(linkPhone);//乙方联系方式
			slPartbEmail.setTextContent(email);//乙方电子邮箱
			projectStore.setPartbName(name);
			projectStore.setPartbId(id);
			projectStore.setPartbLinkName(linkPerson);
			projectStore.setPartbLinkId("");
			projectStore.setPartbLinkPhone(linkPhone);
			projectStore.setPartbEmail(email);
		}
		// A company from the dialog sets only the party name and id; the contact, phone and email
		// stay as they were.
		if (requestCode == 8)// 外委的甲方单位
		{
			CustomerDialog result = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
			String id = result.getId();
			String name = result.getName();//名称
			slPartaName.setTextContent(name);//甲方单位
			projectStore.setPartaName(name);
			projectStore.setPartaId(id);
		}
		// Same as the party A company, for party B under CJXM.
		if (requestCode == 7)// 采结的乙方单位
		{
			CustomerDialog result = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
			String id = result.getId();
			String name = result.getName();//名称
			slPartbName.setTextContent(name);//乙方单位
			projectStore.setPartbName(name);
			projectStore.setPartbId(id);
		}
	}

	//清空所有相关值
	private void clearPartyFields() {
        // Resets the id, name, contact id, contact name, phone and email of both parties in the
        // store, and the four visible rows of each party.
        projectStore.setPartaId("");
        projectStore.setPartaName("");//甲方单位
        projectStore.setPartaLinkId("");//联系人id
        projectStore.setPartaLinkName("");//联系人
        projectStore.setPartaLinkPhone("");//联系方式
        projectStore.setPartaEmail("");//甲方电子邮箱
        slPartaName.setTextContent("");//甲方单位
        slPartaLinkName.setTextContent("");//联系人
        slPartaLinkPhone.setTextContent("");//联系方式
        slPartaEmail.setTextContent("");//甲方电子邮箱
        //乙方
        projectStore.setPartbId("");
        projectStore.setPartbName("");//乙方单位
        projectStore.setPartbLinkId("");
        projectStore.setPartbLinkName("");
        projectStore.setPartbLinkPhone("");
        projectStore.setPartbEmail("");//乙方电子邮箱
        slPartbName.setTextContent("");//乙方单位
        slPartbLinkName.setTextContent("");//乙方联系人
        slPartbLinkPhone.setTextContent("");//乙方联系方式
        slPartbEmail.setTextContent("");//乙方电子邮箱
    }

    //加载项目流水号
    private void loadProjectNum(String projectFlag) {
        // Asks for the next project number for the given flag. On a result of "1", the message
        // text is the number and goes to the row and store; any other result leaves the reserve
        // code unchanged.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/getProjectNum.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        //参数中添加用户memberCode
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("projectFlag", projectFlag);
        params.putParam("type", "mobile");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                if (message.getResult().equals("1")) {
                    slReserveCode.setTextContent(message.getMessage());
                    projectStore.setReserveCode(message.getMessage());

                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });

    }
}
