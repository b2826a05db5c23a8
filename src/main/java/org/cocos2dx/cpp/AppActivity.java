/*
 * The game activity: on create it hands itself to PayHandler and starts the ads through HDManager,
 * with a callback that pays out a verified reward video. It forwards resume and pause to HDManager
 * and lets the game buy items and quit.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.billing.Billing;
import com.quarovo.manager.HDManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayHandler.init(this);
        HDManager.initAd(this, new HDManager.Callback() {
            @Override
            public void adCallback() {
                // A verified reward video pays the game for the ad that showVideo was given.
                PayHandler.onBuySuccess(PayHandler.adId_);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        HDManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HDManager.onPause();
    }

    /**
     * Billing.pay answers synchronously: true grants itemId through PayHandler.onBuySuccess, and
     * false reports a failure.
     */
    public void PayStart(int itemId, int price, String code, String name) {
        if (Billing.pay(code, price, name)) {
            PayHandler.onBuySuccess(itemId);
        } else {
            PayHandler.onBuyFail();
        }
    }

    public void exitGame() {
        finish();
    }
}
