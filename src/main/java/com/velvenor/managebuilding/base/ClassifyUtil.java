/*
 * Shows a two-level category picker in a popup below an anchor view: a list of parent items beside
 * a list of the selected parent's children. Items are linked by id and parent id. initData copies
 * the input list and takes the items whose parent id matches rootId as the parent level, and
 * getChildList filters the full copy for the children of any item. downPopwindow builds the popup
 * with the first parent selected and swaps the child adapter when a parent is tapped. A child tap
 * closes the popup and hands that item to the callback. initData must run with a non-null list
 * before downPopwindow shows anything.
 */
package com.velvenor.managebuilding.base;

import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ClassifyListChildAdapter;
import com.velvenor.managebuilding.adapter.ClassifyListMainAdapter;
import com.velvenor.managebuilding.entity.IClassifyItem;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ClassifyUtil {

    private BaseVolleyActivity mActivity;

    private View mViewAnchor;
    private PopupWindow mPwContent;
    private ClassifyListMainAdapter mAdapterMain;
    private ClassifyListChildAdapter mAdapterChild;
    private DisplayMetrics mDisplay;
    private ArrayList<IClassifyItem> mListAll, mListParent, mListChild;
    private ListView mLvParent, mLvChild;

    private Callback mCallback;

    public ClassifyUtil(BaseVolleyActivity activity, View viewAnchor,
                        ArrayList<? extends IClassifyItem> list, String rootId, Callback callback) {
        initData(activity, viewAnchor, list, rootId, callback);
    }

    public void initData(BaseVolleyActivity activity, View viewAnchor,
                         ArrayList<? extends IClassifyItem> list, String rootId, Callback callback) {
        // A null list leaves every field unset, so downPopwindow later returns without showing
        // anything.
        if (list == null) {
            return;
        }
        mActivity = activity;
        mViewAnchor = viewAnchor;
        mCallback = callback;
        mDisplay = new DisplayMetrics();
        // Screen metrics are read once here and later size the popup.
        activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplay);

        mListAll = new ArrayList<IClassifyItem>();
        mListAll.addAll(list);

        // An item holding only rootId stands for the root, and its children become the parent
        // level. With a null rootId, items whose parent id is null are the parents.
        mListParent = getChildList(new EmptyClassifyItem(rootId));
        if (mListParent.size() != 0) {
            mListChild = getChildList(mListParent.get(0));
        }
    }

    public void downPopwindow() {
        if (mListParent == null || mListParent.size() == 0) {
            return;
        }
        View popWindow = LayoutInflater.from(mActivity).inflate(R.layout.pw_content, null);
        // Two thirds of the screen height with integer division, e.g. a 1920-pixel-high display
        // gives a 1280-pixel popup.
        int height = 2 * mDisplay.heightPixels / 3;
        mPwContent = new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mPwContent.setFocusable(true);
        // The background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup dismiss it.
        mPwContent.setBackgroundDrawable(new BitmapDrawable());
        mPwContent.setOutsideTouchable(true);
        mLvParent = (ListView) popWindow.findViewById(R.id.lv_classify_main);
        mLvChild = (ListView) popWindow.findViewById(R.id.lv_classify_child);
        mAdapterMain = new ClassifyListMainAdapter(mActivity, mListParent);
        mAdapterMain.setSelectedPosition(0);
        mLvParent.setAdapter(mAdapterMain);
        mLvParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IClassifyItem mBean = mListParent.get(position);
                ArrayList<IClassifyItem> list = getChildList(mBean);
                // Replaces the child list with the tapped parent's children and moves the parent
                // highlight to that row.
                initAdapter(list);
                mAdapterMain.setSelectedPosition(position);
                mAdapterMain.notifyDataSetChanged();
            }
        });
        mLvParent.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // The first parent's children are shown at open, matching the setSelectedPosition(0)
        // highlight above.
        initAdapter(getChildList(mListParent.get(0)));

        mLvChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapterChild.setSelectedPosition(position);
                mAdapterChild.notifyDataSetChanged();
                mPwContent.dismiss();
                if (mCallback != null) {
                    // mListChild is the list last passed to initAdapter, so the position indexes
                    // the children currently shown.
                    mCallback.select(mListChild.get(position));
                }
            }
        });
        mPwContent.showAsDropDown(mViewAnchor);
    }

    /**
     * Scans every item in input order. An item matches when its parent id equals bean's id under
     * MyStringUtil.equalsTrimmed, or when both are null. No match gives an empty list.
     */
    private ArrayList<IClassifyItem> getChildList(IClassifyItem bean) {
        ArrayList<IClassifyItem> list = new ArrayList<IClassifyItem>();

        for (int i = 0; i < mListAll.size(); i++) {
            if ((MyStringUtil.equalsTrimmed(bean.getClassifyId(),
                    mListAll.get(i).getClassifyPid()))
                    || ((bean.getClassifyId() == null) && (mListAll.get(i).getClassifyPid() == null))) {
                list.add(mListAll.get(i));
            }
        }
        return list;
    }

    private void initAdapter(ArrayList<IClassifyItem> list) {
        // Keeps mListChild in step with the adapter so child clicks resolve to the right item. A
        // new adapter is built for every parent tap.
        mListChild = list;
        mAdapterChild = new ClassifyListChildAdapter(mActivity, list);
        mLvChild.setAdapter(mAdapterChild);
        mAdapterChild.notifyDataSetChanged();
    }

    public interface Callback {
        void select(IClassifyItem object);
    }

    /**
     * Item carrying only an id, used to ask getChildList for the children of that id. Its parent
     * id and name are null.
     */
    public class EmptyClassifyItem implements IClassifyItem {

        private String id;

        EmptyClassifyItem(String id) {
            this.id = id;
        }

        @Override
        public String getClassifyId() {
            return id;
        }

        @Override
        public String getClassifyPid() {
            return null;
        }

        @Override
        public String getClassifyName() {
            return null;
        }
    }
}
