/*
 * Renders forum topics as list rows through ArrayAdapter, inflating each row only when none is
 * offered for reuse and caching child views in a ViewHolder tag. getView fills title, contents,
 * author, relative date and discuss count. It loads the author avatar and up to four topic
 * pictures through the shared Volley ImageLoader, and shows only the last path segment of an
 * attached file. loadPicture handles one picture slot: it shows the ImageView and starts its
 * download when a path is set, and hides it otherwise.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.Date;
import java.util.List;

public class CompanyForumTopicListAdapter extends ArrayAdapter<CompanyForumTopic.actualObject> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Obtained from RequestManager once per adapter and shared by the avatar load and the topic
     * picture loads.
     */
    private ImageLoader imageLoader;

    public CompanyForumTopicListAdapter(Context context,
                                List<CompanyForumTopic.actualObject> items) {
        super(context, 0, items);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        imageLoader = RequestManager.getImageLoader();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Without a view to reuse a row is inflated and tagged with its holder. A reused row
        // brings its holder back from the tag, so every field below must be set on each call.
        if (convertView == null) {
            final View v;
            v = inflater.inflate(R.layout.layout_item_company_forum_topic_list, parent, false);
            holder = ViewHolder.create((LinearLayout) v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CompanyForumTopic.actualObject item = getItem(position);
        holder.title.setText(item.getTopicTitle());
        holder.contents.setText(item.getTopicContents());
        holder.name.setText(item.getRegStaffName());
        String pictrue = item.getPicture();
        if (!TextUtils.isEmpty(pictrue)) {
            // Avatar paths go through FileUtil.getFilePath before the download URL is built. Topic
            // pictures in loadPicture pass their raw path to ApiConst.getFileDownUrl instead.
            String path = FileUtil.getFilePath(pictrue);
            String url = ApiConst.getFileDownUrl(path);
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.avatar,
                    R.drawable.avatar_default, R.drawable.avatar_default);
            imageLoader.get(url, listener);
        } else {
            holder.avatar.setImageResource(R.drawable.avatar_default);
        }

        String topicPicA = item.getTopicPicA();
        String topicPicB = item.getTopicPicB();
        String topicPicC = item.getTopicPicC();
        String topicPicD = item.getTopicPicD();
        // When all four are empty every slot is hidden at once. Otherwise each slot decides on its
        // own, so a topic with only A and C set shows those two and hides B and D.
        if (TextUtils.isEmpty(topicPicA) && TextUtils.isEmpty(topicPicB) && TextUtils
                .isEmpty(topicPicC) && TextUtils.isEmpty(topicPicD)) {
            holder.pictureA.setVisibility(View.GONE);
            holder.pictureB.setVisibility(View.GONE);
            holder.pictureC.setVisibility(View.GONE);
            holder.pictureD.setVisibility(View.GONE);
        } else {
            loadPicture(topicPicA, holder.pictureA);
            loadPicture(topicPicB, holder.pictureB);
            loadPicture(topicPicC, holder.pictureC);
            loadPicture(topicPicD, holder.pictureD);
        }

        String fileName = item.getTopicFile();
        if (!TextUtils.isEmpty(fileName)) {
            holder.fileName.setVisibility(View.VISIBLE);
            // Keeps the text after the last slash, so "docs/2/plan.pdf" becomes "plan.pdf". With
            // no slash, lastIndexOf gives -1, so index 0 keeps the whole name.
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());
            holder.fileName.setText(fileName);
        } else {
            holder.fileName.setVisibility(View.GONE);
        }
        String date = item.getRegDate();
        // The row date is regDate rendered relative to the current time by DateUtil.formatTimeAgo.
        String dates = DateUtil.formatTimeAgo(context, date, new Date());
        holder.date.setText(dates);
        holder.discussCount.setText(item.getDiscussCount());
        return holder.root;
    }

    private void loadPicture(String topicPic, ImageView imageView) {
        // Visibility is set on both branches so a reused row never keeps a picture slot from a
        // previous topic. The consulting drawable is shown while loading and if the load fails.
        if (!TextUtils.isEmpty(topicPic)) {
            imageView.setVisibility(View.VISIBLE);
            String url = ApiConst.getFileDownUrl(topicPic);
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView,
                    R.drawable.consulting, R.drawable.consulting);
            imageLoader.get(url, listener);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private static class ViewHolder {
        public final LinearLayout root;
        public final RoundImageView avatar;
        public final TextView title;
        public final TextView contents;
        public final TextView name;
        public final TextView date;
        public final TextView discussCount;
        public final ImageView pictureA;
        public final ImageView pictureB;
        public final ImageView pictureC;
        public final ImageView pictureD;
        public final TextView fileName;

        /**
         * The parameter order differs from the field declaration order, and create passes its
         * arguments in this parameter order, so reordering one means changing the other.
         */
        private ViewHolder(LinearLayout root, TextView title, ImageView pictureA, ImageView
                pictureB, ImageView pictureC, ImageView pictureD, TextView fileName,
                           TextView contents, RoundImageView avatar, TextView name,
                           TextView date, TextView discussCount) {
            this.root = root;
            this.title = title;
            this.contents = contents;
            this.avatar = avatar;
            this.name = name;
            this.date = date;
            this.discussCount = discussCount;
            this.pictureA = pictureA;
            this.pictureB = pictureB;
            this.pictureC = pictureC;
            this.pictureD = pictureD;
            this.fileName = fileName;
        }

        public static ViewHolder create(LinearLayout root) {
            TextView title = (TextView) root.findViewById(R.id.tvTitle);
            TextView contents = (TextView) root.findViewById(R.id.tvContents);
            // The layout's img_head view must be a RoundImageView, or this cast fails.
            RoundImageView avatar = (RoundImageView) root.findViewById(R.id.img_head);
            TextView name = (TextView) root.findViewById(R.id.tv_name);
            TextView date = (TextView) root.findViewById(R.id.tv_topic_date);
            TextView discussCount = (TextView) root.findViewById(R.id.tv_discuss_count);
            ImageView pictureA = (ImageView) root.findViewById(R.id.pictureA);
            ImageView pictureB = (ImageView) root.findViewById(R.id.pictureB);
            ImageView pictureC = (ImageView) root.findViewById(R.id.pictureC);
            ImageView pictureD = (ImageView) root.findViewById(R.id.pictureD);
            TextView fileName = (TextView) root.findViewById(R.id.topic_file_name);
            return new ViewHolder(root, title, pictureA, pictureB, pictureC, pictureD, fileName,
                    contents, avatar, name, date, discussCount);
        }
    }
}
