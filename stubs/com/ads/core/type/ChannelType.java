package com.ads.core.type;

/**
 * Part of the stand-in for the app's ad layer: the kind of a place's channels. A place of the ad
 * config whose type is "news" holds the news channels.
 */
public enum ChannelType {
    NEWS
}
