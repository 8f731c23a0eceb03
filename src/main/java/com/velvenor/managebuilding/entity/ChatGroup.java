package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A chat group from the GETGROUPS reply (a JSON array in extradata), or the other party of a
 * private chat (id and roomName only). createTime is epoch milliseconds.
 */
public class ChatGroup implements Serializable {
    private String id;
    private String roomName;
    private String roomDesc;
    private String creatorId;
    private String creatorName;
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
