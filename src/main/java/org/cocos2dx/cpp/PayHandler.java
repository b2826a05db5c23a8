/*
 * Static bridge between native game code and Android: purchase requests are parsed on the UI
 * thread and passed to the activity, ad requests go to HDManager, and purchase outcomes are
 * reported back to native code on the GL thread. init must be called with the activity before buy,
 * onBuySuccess, onBuyFail or exitGame, since each dereferences mActivity.
 */
package org.cocos2dx.cpp;

import com.quarovo.manager.HDManager;

public class PayHandler {
	enum PayType {
		BIG_GIFT, GOLD_GIFT, ENERGY_GIFT, ITEM_GIFT, SKILL_GIFT, UNLOCK_HERO_WANG, UNLOCK_HERO_YANG, OPEN_ALL_CHESTS, OPEN_ONE_CHEST, TURNTABLE, ADD_STEP_GIFT, NEW_PLAYER_GIFT, FREE_GIFT
	};
	static AppActivity mActivity;
	public static String[] payInfo;
	public static String payInfoStr;
	private static int _price = 3;
	private static int _Itemid = 0;
	private static String _ItemName = "";
	public static int adId_ = 0;
	public static native void nativeBuySuccess(int payId,int adId);
	
	public static native void nativeBuyFail();
	
	public static native void pauseBackgroundMusic();
	
	public static int isShowGift(int giftGoodsId){
		return 0;
	}
	
	public static int isExitButton()
	{
		return 1;
	}
	
	public static void init(AppActivity activity) {
		mActivity = activity;
	}


	public static void buy(final String productInfo) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				payInfoStr = productInfo;
				// Expects "id-price-name"; for example, "4-5-Gold" gives item 4, price 5, code
				// J114 and name Gold, while fewer than three parts throws.
				payInfo = productInfo.split("-");
				String quarovo;
				// Any price other than 5 or 8 falls back to 3 with code J113.
				if ("5".equals(payInfo[1])) {
					_price = 5;
					quarovo = "J114";
				} else if ("8".equals(payInfo[1])) {
					_price = 8;
					quarovo = "J115";
				} else {
					_price = 3;
					quarovo = "J113";
				}
				_Itemid = Integer.parseInt(payInfo[0]);
				_ItemName = payInfo[2];
				mActivity.PayStart(_Itemid, _price, quarovo, _ItemName);
			}
		});
	}

	public static void showVideo(int adId) {
		System.out.println("============showVideo: " + adId);
		adId_ = adId;
		HDManager.showVideo(0);
	}
	
	public static void showSceen(int adId) {
		System.out.println("============showSceen: " + adId);
		HDManager.showScreen(adId);
	}

	public static void onBuySuccess(final int payIndex) {
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// The native success callback always receives 1 as its second argument.
				nativeBuySuccess(payIndex, 1);
			}
		});
	}
	
	public static void onBuyFail() {
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeBuyFail();
			}
		});
	}

	public static void exitGame() {
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				mActivity.exitGame();
			}
		});
	}


	
}
