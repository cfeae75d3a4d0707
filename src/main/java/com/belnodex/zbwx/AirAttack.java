/*
 * Hosts the Cocos2d-x game view and bridges the native game code to the purchase SDK and to a few
 * device actions. onCreate builds the layout, records the activity in the static pme, creates
 * CalleTo and initializes the Purchase singleton; the static methods checkFeeActivate,
 * checkFeeProperties, doVibrator and openMoreGameUrl all depend on pme having been set. A purchase
 * request stores the chosen item in the static cur* fields on the UI thread, and onBillingFinish
 * later reports the outcome for curGoodsId back to native code through feeCallBack.
 */
package com.belnodex.zbwx;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.CalleTo.Common.ProtocalObserver;
import com.CalleTo.CalleTo.CalleTo;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AirAttack extends Cocos2dxActivity implements ProtocalObserver, OnPurchaseListener{
    private Cocos2dxGLSurfaceView mGLView;
    private static ProgressDialog mpDialog = null;
    /**
     * Set in onCreate and used by every static entry point; calling one before onCreate throws
     * NullPointerException.
     */
    static AirAttack pme;
    private static CalleTo iCalleTo;
    private static WebView webView = null;
    private static int screenHeight = 0;
    private static int screenWidth = 0;


    public static Purchase purchase;
    /**
     * Becomes true only in onInitFinish, whatever result code the SDK passes.
     */
    public static boolean initReady = false;
    public static String tradeid = ""; // 获得的交易ID

    /**
     * State of the latest request; because it is shared and static, a second request before the
     * first finishes overwrites it, and the callback then reports the newer goods ID.
     */
    static int curGoodsId = -1;
    static boolean isLogin = false;
    static String curUserName = "";
    static long curUid = -1;
    static int curPrice = -1;
    static String curProductId = "";
    static String curProductName = "";
    static String curTxWay = "";
    static String curOrderId = "";
    static String curNotifyUrl = "";




	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pme = this;
		String packageName = this.getApplication().getPackageName();
		super.setPackageName(packageName);
	     
	     // FrameLayout
	     ViewGroup.LayoutParams framelayout_params =
	         new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 
	                                    ViewGroup.LayoutParams.FILL_PARENT);
	     FrameLayout framelayout = new FrameLayout(this);
	     framelayout.setLayoutParams(framelayout_params);

	     // Cocos2dxEditText layout
	     ViewGroup.LayoutParams edittext_layout_params =
	         new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 
	                                    ViewGroup.LayoutParams.WRAP_CONTENT);
	     Cocos2dxEditText edittext = new Cocos2dxEditText(this);
	     edittext.setLayoutParams(edittext_layout_params);

	     // ...add to FrameLayout
	     framelayout.addView(edittext);

	     // Cocos2dxGLSurfaceView
	     mGLView = new Cocos2dxGLSurfaceView(this);
	     // ...add to FrameLayout
	     framelayout.addView(mGLView);

	     // Set framelayout as the content view
	     setContentView(framelayout);
	     
	     edittext.setMainView(mGLView);
         mGLView.setTextField(edittext);
         
    	 DisplayMetrics dm = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(dm);
		 // Stored in static fields as the default display size in pixels.
		 screenHeight = dm.heightPixels;
		 screenWidth = dm.widthPixels;
		 
	    		  iCalleTo = new CalleTo(this);
	 	  		  
	 	  		  purchase = Purchase.getInstance();

	 	  		  try {
	 	  			// Runs before init; a failure here is only logged and init is still attempted.
	 	  			purchase.setAppInfo(PayConfig.APPID, PayConfig.APPKEY);
	 	  		  } catch (Exception e1) {
	 	  			e1.printStackTrace();
	 	  		  }

	 	  		  try {
	 	  			// 初始化purchase ， 这里直接使用this
	 	  			purchase.init(pme, pme);
	 	  			initReady = false;
	 	  		  } catch (Exception e) {
	 	  			e.printStackTrace();
	 	  		  }

	}
    
    public static void doVibrator()
    {
    	Vibrator vibrator = (Vibrator)pme.getSystemService(Context.VIBRATOR_SERVICE);
        // 等待100ms后震动500ms，不重复
    	long[]   pattern   =   {100,500};   
    	vibrator.vibrate(pattern,  -1);  
    }
     
    static {
        // Loads the native library when the class is loaded, before any instance exists, so the
        // native feeCallBack can bind.
        System.loadLibrary("airattack");
    }

	@Override
	protected void onPause() {
	    super.onPause();
	    mGLView.onPause();
	}
    
    @Override
	protected void onResume() {
        super.onResume();
        mGLView.onResume();
	}
     
    @Override
	protected void onDestroy() {
        super.onDestroy();
	}

	@Override
    public void onProtocalError(Object error) {
		
	}

	@Override
	public void onProtocalProcess(Object process) {
		
	}

	@Override
	public void onProtocalSuccess(Object result) {
		
	}
    
	/**
	 * 发起游戏激活计费
	 */
	static public void checkFeeActivate() {
		// The order is placed on the UI thread; its returned trade ID overwrites tradeid, and on
		// exception tradeid keeps its previous value.
		pme.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		   		 curProductId = "30000797300907";
	    		 curPrice = 200;
	    		 curProductName = "game_activate";
	    		 curGoodsId = 7;
	    		 try {
					tradeid = purchase.order(pme, curProductId , pme);
				
				} catch (Exception e) {
					
					e.printStackTrace();
				}
			}
		});
		
	}
	
    /***
     * 发起道具计费
     * @param goodsId 道具编号
     */
	public static void checkFeeProperties(final int goodsId) {
		pme.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Resets first, so an unmatched goodsId such as 7 or 9 leaves price -1 and an
				// empty product ID, which is still passed to order; for example goodsId 3 sets
				// "game_superArmor", price 200 and the ID ending in 903.
				curPrice = -1;
	    		 curProductId = "";
	    		 curProductName = "";
	    		 curGoodsId = goodsId;
	    		 
	    		 if (goodsId == 1)
	    		 {
	    			 curProductName = "game_energy25000";
	    			 curPrice = 1000;
	    			 curProductId = "30000797300902";
	    		 }

	    		 if (goodsId == 2)
	    		 {
	    			 curProductName = "game_energy10000";
	    			 curPrice = 600;
	    			 curProductId = "30000797300901";
	    		 }

	    		 if (goodsId == 3)
	    		 {
	    			 curProductName = "game_superArmor";
	    			 curPrice = 200;
	    			 curProductId = "30000797300903";
	    		 }

	    		 if (goodsId == 4)
	    		 {
	    			 curProductName = "game_revive3times";
	    			 curPrice = 600;
	    			 curProductId = "30000797300904";
	    		 }

	    		 if (goodsId == 5)
	    		 {
	    			 curProductName = "game_squadron";
	    			 curPrice = 300;
	    			 curProductId = "30000797300905";
	    		 }

	    		 if (goodsId == 6)
	    		 {
	    			 curProductName = "game_granule";
	    			 curPrice = 300;
	    			 curProductId = "30000797300906";
	    		 }

	    		 if (goodsId == 8)
	    		 {
	    			 curProductName = "game_actUnlock";
	    			 curPrice = 300;
	    			 curProductId = "30000797300908";
	    		 }
	    		 
	    		 try {
						tradeid = purchase.order(pme, curProductId , pme);
					
					} catch (Exception e) {
						
						e.printStackTrace();
					}
				
			}
		});	 

		
	}
	
	/**
	 * 将计费结果通知原生层
	 */
	private static native void feeCallBack(int curGoodsId,int retcode,int extra);
	
	@Override
	public void onInitFinish(int code) {
		initReady = true;
	}
	
	/**
	 * 计费结束回调
	 * 
	 * @param neededCode 计费结果码
	 * @param payResult 计费返回信息
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void onBillingFinish(int neededCode, HashMap payResult) {
		
		String temps = "订购结果：";
		// Code 102 has no break and runs on into the 104 case, so both codes append the result
		// details and report success as feeCallBack(curGoodsId, 0, 0), with no callback when
		// payResult is null; every other code reports -1.
		switch (neededCode) {
		case 102:
			temps += "订购成功";
		case 104:
			if (payResult != null) {
				String paycode;
				String tempss = (String) payResult.get("LeftDay");
				if (tempss != null && tempss.trim().length() != 0) {
					temps += ",剩余时间 ： " + tempss;
				}
				tempss = (String) payResult.get("OrderId");
				if (tempss != null && tempss.trim().length() != 0) {
					temps += ",OrderID ： " + tempss;
				}
				paycode = (String) payResult.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					temps += ",Paycode:" + paycode;
				}

				tempss = (String) payResult.get("TradeID");
				if (tempss != null && tempss.trim().length() != 0) {
					temps =temps + ",tradeID:" + tempss;
				}

				tempss = (String) payResult.get("OrderType");
				if (tempss != null && tempss.trim().length() != 0) {
					temps =temps + ",ORDERTYPE:" + tempss;
				}
				feeCallBack(curGoodsId,0,0);
			}
			break;
		default:
			// Replaces the message with the SDK's reason text for this code.
			temps = "订购结果：" + Purchase.getReason(neededCode);
			feeCallBack(curGoodsId,-1,0);
			break;

		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onQueryFinish(int code, HashMap arg1) {

	}

	@Override
	public void onUnsubscribeFinish(int arg0) {

	}
	
	public void ButtonCLick(int id) {

	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeDownload() {
	}
	
	/**
	 * 打开更多游戏页面
	 */
	static public void openMoreGameUrl() {
		// Opens the URI in whichever app handles ACTION_VIEW; if none is installed, startActivity
		// throws ActivityNotFoundException.
		Uri uri = Uri.parse("http://wapgame.189.cn/hd/yx?CAF=20110041");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		pme.startActivity(intent);
	}
	
}
