/*
 * Pages between the detail of one message and the list of its replies, with page titles from the
 * titles array. The first page reads the message and type from the intent and records the message
 * id. The second page is built from that id, so it relies on createFragmentOne having run first. A
 * missing message leaves the id at 0.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.Message;

public class MessageDetailPagerActivity extends BasePagerActivity
{
    private long messageId;

    private int[] titles = {R.string.title_message_detail_self_send, R.string.title_reply_list};

    @Override
    protected Fragment createFragmentOne()
    {
        int type = getIntent().getIntExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 1);
        Message message = (Message) getIntent().getSerializableExtra(
                "com.velvenor.managebuilding.ui.extra_message");
        if (message != null)
        {
            messageId = message.getId();
        }
        return MessageDetailFragment.newInstance(message, type);
    }

    @Override
    protected Fragment createFragmentTwo()
    {
        return new MessageReplyListFragment().createForMessage(messageId);
    }

    @Override
    protected int[] createTitle()
    {
        return titles;
    }
}
