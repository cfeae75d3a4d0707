/*
 * Activity with two buttons: the first sends one request through CalleTo, picked by a local step
 * number, and the second calls an empty method. Each request passes the activity itself as the
 * first argument, and the activity implements the three ProtocalObserver callbacks, all with empty
 * bodies. The CalleTo instance is built in onCreate and reused by every request.
 */
package com.meltavio.protocal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.CalleTo.Common.ProtocalObserver;
import com.CalleTo.Common.SchemaDef;
import com.CalleTo.CalleTo.CalleTo;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Create.CreatePaymentRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Result.PaymentResultRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.User.Login.LoginRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.User.Refresh.RefreshRequestData;
import com.feiliu.protocal.R;

public class Meltavio_Protocal_PluginActivity extends Activity implements View.OnClickListener, ProtocalObserver{
	/**
	 * Null until onCreate assigns it, so TestMeltavio must not run before onCreate.
	 */
	private CalleTo iCalleTo;
	private Button iTestButton;
	private Button iTestFeiyouButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Created in onCreate; TestMeltavio relies on it already existing.
		iCalleTo = new CalleTo(this);
		
		this.iTestButton = this.findViewById(R.id.button1);
		this.iTestButton.setOnClickListener(this);
		
		this.iTestFeiyouButton = this.findViewById(R.id.button2);
		this.iTestFeiyouButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View aView)
	{
		// Buttons are matched by view id, so clicks from any other view fall through both branches
		// and do nothing.
		if(aView.getId() == R.id.button1)
		{
			TestMeltavio();
		}
		else if(aView.getId() == R.id.button2)
		{
			TestFeiyou();
		}
	}

	public void TestFeiyou()
	{
		
	}
	
	public void TestMeltavio()
	{
		// Picks which of the four requests below is sent. The branches are separate ifs testing
		// one fixed value, so with 1 only the login request goes out and steps 2 to 4 are skipped.
		int iTestStep = 1;
		if(iTestStep == 1)
		{
			//----登录
			LoginRequestData atmp = new LoginRequestData();
			atmp.loginType = "AuthCode";
			atmp.loginWay = "BAIDU";
			atmp.code = "25146846316548";
			iCalleTo.request(this, SchemaDef.USER_LOGIN, atmp);
		}
		
		if(iTestStep == 2)
		{
			//----刷新
			RefreshRequestData atmp = new RefreshRequestData();
			atmp.tokenWay = "360";
			atmp.access_token = "25146846316548";
			iCalleTo.request(this, SchemaDef.USER_REFRESH, atmp);
		}
		
		if(iTestStep == 3)
		{
			//----创建支付
			CreatePaymentRequestData atmp = new CreatePaymentRequestData();
			atmp.txWay = "BAIDU";
			atmp.productId = "7";
			atmp.productName = "正版软件激活";
			atmp.amount = "600";
			iCalleTo.request(this, SchemaDef.TRANSACTION_CREATE, atmp);
		}
		
		if(iTestStep == 4)
		{
			//----获取交易结果
			PaymentResultRequestData atmp = new PaymentResultRequestData();
			atmp.txWay = "BAIDU";
			atmp.txid = "25146846316548";
			iCalleTo.request(this, SchemaDef.TRANSACTION_RESULT, atmp);
		}
	}

	/**
	 * None of these callbacks does any work, so whatever object CalleTo passes back is not used.
	 */
	public void onProtocalProcess(Object obj){
		
	};
	public void onProtocalSuccess(Object obj){
		
	};
	
	public void onProtocalError(Object obj){
		
	};
}
