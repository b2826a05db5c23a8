/*
 * Stand-in for the channel SDK's settings, which are not rebuilt here.
 */
package com.velrora.hzar.uep;

public class ChannelConfig {
    public String mChannelID;
}
