/*
 * Fetches a JSON config from a server on a background thread and answers later queries from the
 * cached result: the current SDK id, and whether a numbered ad or screen is switched on. init
 * starts the fetch. Until a fetch succeeds, queries return defaults (SDK 1, everything off).
 */
package com.quarovo.sdk;

import com.quarovo.utils.ControlLog;
import com.quarovo.utils.NUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Manager {
    private static final String url1 = "http://203.0.113.10:8081/hdsdk/hd/init";
    private static final String url2 = "http://203.0.113.10:8082/hdsdk/hd/init";
    /**
     * Holds the parsed server response; null until a fetch succeeds, and each later successful
     * fetch replaces it.
     */
    private static JSONObject jsonObject;

    public static void init(int id) {
        readData(id);
    }

    private static int getRandom() {
        return (int) (Math.random() * 2);
    }

    private static void readData(int id) {
        // The request runs off the caller's thread, so init returns before any data arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 读取服务器的数据
                    String response = NUtils.http("http://init.example/hd/init?id=" + id, "POST", null, "UTF-8");
                    // A null response leaves any earlier config in place.
                    if (response != null) {
                        jsonObject = new JSONObject(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ControlLog.d("读取数据 : " + e.getMessage());
                }
            }
        }).start();
    }

    public static int getCurSDKId() {
        // With no config this gives 1; with a config lacking "sdk", optInt gives 0.
        return jsonObject==null?1:jsonObject.optInt("sdk");
    }

    /**
     * 询问当前广告id 是否开启
     */
    public static boolean isAdOpen(int id) {
        boolean result = false;
        try {
            if (jsonObject != null) {
                // getJSONObject throws when "ad" is missing; the catch keeps the answer false.
                JSONObject jsonObject_ad = jsonObject.getJSONObject("ad");
                // The id is looked up as a string key, e.g. id 3 reads "3"; an absent key gives
                // false.
                result = jsonObject_ad.optBoolean(id + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 询问界面id  是否开启
     */
    public static boolean isNodeOpen(int id) {
        boolean result = false;
        try {
            if (jsonObject != null) {
                JSONObject jsonObject_node = jsonObject.getJSONObject("node");
                // Same lookup as isAdOpen, under the "node" object.
                result = jsonObject_node.optBoolean(id+ "");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return result;
    }
}
