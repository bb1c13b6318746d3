package com.baidu.mobads.sdk.api;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the Baidu content SDK (not served): one content channel, its id and name.
 */
public class CpuChannelResponse {

    @SerializedName("channel_id")
    public int channelId;
    @SerializedName("channel_name")
    public String channelName;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
