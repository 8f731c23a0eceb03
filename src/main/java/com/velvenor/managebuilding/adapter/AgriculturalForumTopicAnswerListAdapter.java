/*
 * Renders forum answers as rows showing the author, an optional quoted reply target, the answer
 * text, an avatar, a relative time and an accepted-answer flag. getView inflates a row only when
 * no recycled view is passed in, and it keeps the row's children in a ViewHolder stored as the
 * view's tag. A reply target is found by matching an answer's pid against the ids in the list
 * given to the constructor. The flag depends on the mode string passed there.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.CompanyForumAnswer;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.Date;
import java.util.List;

public class AgriculturalForumTopicAnswerListAdapter extends ArrayAdapter<CompanyForumAnswer.actualObject> {

    private LayoutInflater inflater;
    /**
     * The same list given to the superclass. getView scans it to find the answer that a reply
     * points to.
     */
    private List<CompanyForumAnswer.actualObject> items;
    private ImageLoader imageLoader;
    /**
     * Compared with self, ignoring case, to decide whether accepted-answer flags may show. A null
     * mode hides them.
     */
    private String mode;
    private Context context;

    public AgriculturalForumTopicAnswerListAdapter(Context context, List<CompanyForumAnswer.actualObject> items, String mode) {
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.mode = mode;
        imageLoader = RequestManager.getImageLoader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            View view = inflater.inflate(R.layout.item_adapter_agricultural_forum_topic_answer_list, parent, false);
            // The cast needs the row layout's root to be a RelativeLayout. The holder spares
            // repeated lookups when the view is recycled.
            holder = ViewHolder.create((RelativeLayout) view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CompanyForumAnswer.actualObject item = getItem(position);
        holder.nameView.setText(item.getRegStaffName());


        String pid = item.getPid();
        if (pid != null) {
            // Hidden first so a recycled row does not keep the previous item's reply. It is shown
            // again only on a match.
            holder.replyView.setVisibility(View.GONE);
            // Linear scan of the whole list for each row. If several entries share the id, the
            // last match's text wins, and with no match the line stays hidden. For example, a
            // match with staff name N and contents C shows "@ N  :  C".
            for (int i = 0; i < items.size(); i++) {
                if (pid.equals(items.get(i).getId())) {
                    String name = items.get(i).getRegStaffName();
                    String content = items.get(i).getDiscussContents();
                    holder.replyView.setText("@ " + name + "  :  " + content);
                    holder.replyView.setVisibility(View.VISIBLE);
                }

            }
        } else {
            holder.replyView.setVisibility(View.GONE);
        }

        holder.contentView.setText(item.getDiscussContents());
        String fileId = item.getPicture();
        // An empty or null picture id shows the bundled avatar directly. Otherwise the id becomes
        // a download URL, and the same avatar is shown while loading and on failure.
        if (!TextUtils.isEmpty(fileId)) {
            String imageUrl = ApiConst.getFileDownUrl(FileUtil.getFilePath(fileId));
            int defaultImageResId = R.drawable.icon_user_avatar;
            int errorImageResId = R.drawable.icon_user_avatar;

            ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.avatar, defaultImageResId, errorImageResId);
            imageLoader.get(imageUrl, listener);
        } else {
            holder.avatar.setImageResource(R.drawable.icon_user_avatar);
        }

        String createDate = item.getRegDate();
        // The relative time is computed against the current moment each time the row is bound.
        String time = DateUtil.formatTimeAgo(context, createDate, new Date());
        holder.dateView.setText(time);
        // Every path sets the flag's visibility, which matters for reused rows. The flag shows
        // only when mode is self and the remark is T, both ignoring case; for example, mode SELF
        // with remark t shows it.
        if (mode != null) {
            if ("self".equalsIgnoreCase(mode)) {
                if ("T".equalsIgnoreCase(item.getRemark())) {
                    holder.flag.setVisibility(View.VISIBLE);
                } else {
                    holder.flag.setVisibility(View.GONE);
                }
            } else {
                holder.flag.setVisibility(View.GONE);
            }
        } else {
            holder.flag.setVisibility(View.GONE);
        }
        return holder.root;
    }

    private static class ViewHolder {
        public final RelativeLayout root;
        public final RelativeLayout container;
        public final RoundImageView avatar;
        public final TextView nameView;
        public final TextView replyView;
        public final TextView contentView;
        public final TextView dateView;
        public final ImageView flag;

        private ViewHolder(RelativeLayout root, RelativeLayout container, RoundImageView avatar, TextView nameView, TextView replyview, TextView contentView, TextView dateView, ImageView image) {
            this.root = root;
            this.container = container;
            this.avatar = avatar;
            this.nameView = nameView;
            this.replyView = replyview;
            this.contentView = contentView;
            this.dateView = dateView;
            this.flag = image;
        }

        /**
         * Looks up each child by id once. A missing id leaves a null field, and a view of another
         * type fails at its cast.
         */
        public static ViewHolder create(RelativeLayout root) {
            RelativeLayout container = (RelativeLayout) root.findViewById(R.id.bubble_container);
            RoundImageView avatar = (RoundImageView) root.findViewById(R.id.item_bubble_avatar);
            TextView nameView = (TextView) root.findViewById(R.id.item_bubble_name);
            TextView replyView = (TextView)root.findViewById(R.id.item_agricultural_forum_topic_answer_replay);
            TextView contentView = (TextView) root.findViewById(R.id.item_agricultural_forum_topic_answer_content);
            TextView dateView = (TextView) root.findViewById(R.id.item_agricultural_forum_topic_date);
            ImageView image = (ImageView) root.findViewById(R.id.bubble_accept_answer);
            return new ViewHolder(root, container, avatar, nameView, replyView, contentView, dateView, image);
        }
    }

	/**
	 * Reporting non-empty at all times keeps an AdapterView from showing its empty view, even when
	 * the list has no answers.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}
}
