/*
 * Shows membership plans fetched from the server, lets the user pick a plan and a payment method,
 * and starts an Alipay payment for the chosen plan. onCreate binds the views and registers with
 * EventBus, then requests the plan list and the user's current membership, and finally wires the
 * listeners. The Alipay SDK call runs on a worker thread and its result comes back through
 * mHandler on the main thread; a WeChat result arrives instead as a WxPaySuccess event. Either
 * success refreshes the membership display and sets isPaySuccess, which lets back navigation leave
 * directly instead of showing the exit dialog.
 */
package com.rallalio.englishtwo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallalio.englishtwo.adapter.VipDetailAdapter;
import com.rallalio.englishtwo.dialog.NoVipTipsDialog;
import com.rallalio.englishtwo.net.HttpEngine;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.PayResult;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.WxPaySuccess;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends AppCompatActivity {
    private ImageView imgBack;
    private TextView aliPayMoney;
    private TextView wechatPayMoney;
    private RecyclerView recycleView;
    private VipDetailAdapter vipDetailAdapter;
    private TextView tvRechargeLevel;
    private TextView tvVipLevel;
    private TextView tvPay;
    private ImageView aliSelected;
    private ImageView wechatSelected;
    private RelativeLayout aliLayout;
    private RelativeLayout wechatLayout;
    /**
     * Either "ali" or "wechat", set by the two payment rows; starts as "ali" to match the initial
     * check marks set in initView.
     */
    private String payWay="ali";
    /**
     * Index into infoBeanList of the chosen plan; the config response and the item click handler
     * keep it equal to the one entry whose selected flag is set.
     */
    private int selectedIndex;
    private TextView mTvExpiredTime;
    /**
     * Stays null until the pay config request succeeds with a non-empty list.
     */
    private List<PayConfigResponse.InfoBean> infoBeanList;
    /**
     * Turns true only after a successful payment; until then both back paths show the exit dialog.
     */
    private boolean isPaySuccess=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        // initView must run first because it creates the adapter and views that the network
        // callbacks and listeners write to.
        initView();
        getVipDetail();
        refreshVipInfo();
        initListener();
    }

    private void initListener() {
        vipDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedIndex=position;
                tvRechargeLevel.setText("充值: "+infoBeanList.get(selectedIndex).getName());
                // Clears the selected flag on every other plan and sets it on the tapped one, so
                // exactly one is marked; tapping the first plan while the third was chosen clears
                // index 2 and sets index 0, and both price labels switch to that plan's amounts.
                for (int i = 0; i < infoBeanList.size() ; i++) {
                    if (i==position){
                        infoBeanList.get(position).setSelected(true);
                        aliPayMoney.setText("¥"+infoBeanList.get(position).getAlipay_amount());
                        wechatPayMoney.setText("¥"+infoBeanList.get(position).getWechat_amount());
                    }else {
                        infoBeanList.get(i).setSelected(false);
                    }
                }
                // The full refresh redraws both the old and the new selection.
                vipDetailAdapter.notifyDataSetChanged();
            }
        });

        aliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay="ali";
                wechatSelected.setBackgroundResource(R.mipmap.vip_unselected);
                aliSelected.setBackgroundResource(R.mipmap.vip_selected);
            }
        });

        wechatLayout.setOnClickListener(v->{
            payWay="wechat";
            wechatSelected.setBackgroundResource(R.mipmap.vip_selected);
            aliSelected.setBackgroundResource(R.mipmap.vip_unselected);
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping pay starts a request only when the Alipay option is chosen.
                if (payWay.equals("ali"))
                    aliPay();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isPaySuccess)
                    finish();
                else
                    showExitTipsDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isPaySuccess){
            super.onBackPressed();
        }else {
            showExitTipsDialog();
        }
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so wxPaySuccess receives events for the
        // screen's whole life.
        EventBus.getDefault().register(this);
        imgBack=findViewById(R.id.imgBack);
        aliPayMoney=findViewById(R.id.tvAliAmount);
        wechatPayMoney=findViewById(R.id.tvWechatAmount);
        aliLayout=findViewById(R.id.aliLayout);
        wechatLayout=findViewById(R.id.wechatLayout);
        tvRechargeLevel=findViewById(R.id.tvRechargeLevel);
        aliSelected=findViewById(R.id.aliSelected);
        wechatSelected=findViewById(R.id.wechatSelected);
        tvVipLevel=findViewById(R.id.tvVipLevel);
        mTvExpiredTime = findViewById(R.id.mTvExpiredTime);
        tvPay=findViewById(R.id.tvPay);
        recycleView=findViewById(R.id.recycleView);
        vipDetailAdapter=new VipDetailAdapter();
        // Plans are laid out three to a row.
        recycleView.setLayoutManager(new GridLayoutManager(this,3));
        recycleView.setAdapter(vipDetailAdapter);
        aliSelected.setBackgroundResource(R.mipmap.vip_selected);
        wechatSelected.setBackgroundResource(R.mipmap.vip_unselected);
        // The stored flag sets the non-member text at once, before the reply to refreshVipInfo can
        // replace it.
        if (!SPUtils.isVip(this)){
            tvVipLevel.setText("开通会员，解锁所有功能与资源，没有自动续费，请放心购买");
            mTvExpiredTime.setVisibility(View.INVISIBLE);
        }
    }

    private void getVipDetail() {
        HttpEngine.getPayConfig(new MyObserver<PayConfigResponse>(this) {
            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(PayConfigResponse response) {
                // The third plan, index 2, is preselected and marked to show, and its name and
                // both prices fill the labels; setList is called even when the response holds no
                // plans.
                if (response.getInfo()!=null&&response.getInfo().size()>0){
                    infoBeanList=response.getInfo();
                    infoBeanList.get(2).setSelected(true);
                    infoBeanList.get(2).setShow(true);
                    selectedIndex=2;
                    aliPayMoney.setText("¥"+infoBeanList.get(selectedIndex).getAlipay_amount());
                    wechatPayMoney.setText("¥"+infoBeanList.get(selectedIndex).getWechat_amount());
                    tvRechargeLevel.setText("充值: "+infoBeanList.get(selectedIndex).getName());
                }
                vipDetailAdapter.setList(infoBeanList);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the refresh and flag change may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPaySuccess success){
        refreshVipInfo();
        isPaySuccess=true;
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        // Sends the chosen plan's Alipay amount and id; the response carries the order string
        // handed to the SDK.
        HttpEngine.aliPay(infoBeanList.get(selectedIndex).getAlipay_amount(), infoBeanList.get(selectedIndex).getId(), new BaseObserver<AliPayResponse>() {
            @Override
            public void onSuccess(AliPayResponse aliPayResponse) {
                launchAliPay(aliPayResponse);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * 启动支付宝
     */
    private void launchAliPay(AliPayResponse aliPayResponse) {
        // PayTask.payV2 waits for the payment flow to finish, so it runs on a new thread, and the
        // result map is posted to mHandler tagged with what 1000.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipCenterActivity.this);
                Map<String, String> result = alipay.payV2(aliPayResponse.getInfo(), true);

                Message msg = new Message();
                msg.what = 1000;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Built on the main thread, so handleMessage runs there and may update views after the worker
     * thread posts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // PayResult wraps the map from payV2 so its resultStatus can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        refreshVipInfo();
                        // Set only on the success status; any other outcome leaves the user on the
                        // screen with the exit dialog still guarding back.
                        isPaySuccess=true;
                    }
                    break;
            }
        }
    };


    //刷新个人会员信息
    private void refreshVipInfo(){
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                // A non-zero is_vip shows the formatted expiry and the server's membership text
                // and stores the status; a zero reverts to the non-member text and hides the
                // expiry, without writing the stored flag.
                if (response.getIs_vip() != 0) {
                    mTvExpiredTime.setVisibility(View.VISIBLE);
                    mTvExpiredTime.setText("到期时间:" + AppUtil.formatTime(response.getVip_due_time()));
                    tvVipLevel.setText(response.getVip_text());
                    SPUtils.setVip(VipCenterActivity.this, response.getIs_vip());
                } else {
                    tvVipLevel.setText("开通会员，解锁所有功能与资源，没有自动续费，请放心购买");
                    mTvExpiredTime.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(message);
            }
        });
    }

    private void showExitTipsDialog() {
        NoVipTipsDialog noVipTipsDialog = new NoVipTipsDialog();
        // Only cancel closes the screen; the confirm callback is empty.
        noVipTipsDialog.setDialogClickInterface(new NoVipTipsDialog.DialogClickInterface() {
            @Override
            public void cancelIsClick() {
                finish();
            }

            @Override
            public void sureIsClick() {

            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .add(noVipTipsDialog, "dialog")
                .commitAllowingStateLoss();
    }
}
