/*
 * Sets AddChatGroupFragment's three widget fields from the source view and clears them on unbind.
 * The constructor looks up each id through the Finder as the declared widget type; the quoted
 * field name is used in the Finder's error when a view is missing or of the wrong type. unbind
 * nulls the fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class AddChatGroupFragment_ViewBinding<T extends AddChatGroupFragment> implements Unbinder
{
    /**
     * Holds the target until unbind; null means the bindings were already cleared.
     */
    protected T target;

    public AddChatGroupFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        target.tvRoomName = finder.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'",
            SingleLineViewNew.class);
        target.tvRoomDesc = finder.findRequiredViewAsType(source, R.id.tvRoomDesc, "field 'tvRoomDesc'",
            MultiLinesViewNew.class);
        target.tvRoomUsers = finder.findRequiredViewAsType(source, R.id.tvRoomUsers, "field 'tvRoomUsers'",
            SingleLineViewNew.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRoomName = null;
        target.tvRoomDesc = null;
        target.tvRoomUsers = null;

        this.target = null;
    }
}
