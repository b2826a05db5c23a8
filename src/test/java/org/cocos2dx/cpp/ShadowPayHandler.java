package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the game's native library: records what PayHandler's native methods get. */
@Implements(PayHandler.class)
public class ShadowPayHandler {
    static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void nativeBuySuccess(int payId, int adId) {
        calls.add("success " + payId + " " + adId);
    }

    @Implementation
    protected static void nativeBuyFail() {
        calls.add("fail");
    }
}
