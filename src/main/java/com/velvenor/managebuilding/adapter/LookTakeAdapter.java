/*
 * Lists picture paths as rows that show the file name and a thumbnail, and tapping a thumbnail
 * opens the picture pager on that one picture. The base adapter takes the row layout from
 * setLayoutId, builds each holder through initHolder and fills each row through initView, which
 * forwards to bindPicture.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.ui.PicturePagerActivity;
import com.velvenor.managebuilding.ui.PicturePagerFragment;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class LookTakeAdapter extends BaseButterKnifeAdapter {
    public LookTakeAdapter(BaseVolleyActivity context, ArrayList data) {
        super(context, data);
    }

    protected int setLayoutId() {
        return 2130968709;
    }

    protected BaseViewHolder initHolder(View convertView) {
        return new Viewholder(convertView);
    }

    @SuppressLint("SetTextI18n")
    protected void bindPicture(final String path, BaseViewHolder holder, int position) {
        final Viewholder viewHolder = (Viewholder) holder;
        // Keeps the text after the last slash, so "dir/sub/a.jpg" gives "a.jpg"; a path with no
        // slash gives lastIndexOf -1, so the whole path is shown.
        String pictureName = path.substring(path.lastIndexOf("/") + 1, path.length());
        viewHolder.tvExcelname.setText(pictureName);
        PictureUtil.loadImageDefault(path, viewHolder.ivPic);

        viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The pager gets a list holding only this path, so 0 is the only valid position.
                ArrayList<String> list = new ArrayList<>();
                list.add(path);
                // the index of the clicked picture is passed through the view's tag
                viewHolder.ivPic.setTag(R.id.iv_pic, 0);
                Intent intent = new Intent(context, PicturePagerActivity.class);
                intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, list);
                intent.putExtra(PicturePagerFragment.EXTRA_POSITION_KEY, (int) viewHolder.ivPic.getTag(R.id.iv_pic));
                context.startActivity(intent);
            }
        });

    }

    @Override
    protected void initView(Object data, BaseViewHolder holder, int position) {
        // Each item must be a String path, or this cast throws ClassCastException.
        bindPicture((String) data, holder, position);

    }

    class Viewholder extends BaseViewHolder {
        @BindView(R.id.tvExcelname)
        TextView tvExcelname;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        Viewholder(View convertView) {
            super(convertView);
            // Binding in the constructor fills tvExcelname and ivPic before initView receives this
            // holder.
            ButterKnife.bind(this, convertView);
        }

    }
}
