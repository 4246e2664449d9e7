/*
 * Main screen of the app: a three-column grid of 31 topic cards under a banner header, plus a side
 * drawer with account, VIP, agreement, support-contact and setting-switch rows. initData runs
 * once. It registers for EventBus, builds the grid, wires the click handlers, starts the
 * support-contact and agreement requests, shows the consent dialog on first open and loads an ad.
 * onResume then refreshes the drawer from SPUtils each time the screen returns. Handlers read
 * login and VIP state from SPUtils at tap time to choose between opening a page and calling
 * login(). A successful login arrives as a LoginResponse event, which updates the drawer and
 * fetches user info.
 */
package com.rallalio.englishtwo;

import android.content.Intent;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.liys.dialoglib.LDialog;
import com.rallalio.englishtwo.adapter.MainAdapter;
import com.rallalio.englishtwo.bean.MainBean;
import com.rallalio.englishtwo.databinding.ActivityMainBinding;
import com.rallalio.englishtwo.dialog.CustomerDialog;
import com.rallalio.englishtwo.dialog.NoVipTipsDialog;
import com.rallalio.englishtwo.dialog.UserAgreementDialog;
import com.rallalio.englishtwo.login.LoginActivity;
import com.rallalio.englishtwo.net.HttpEngine;
import com.rallalio.englishtwo.util.AdView;
import com.rallalio.englishtwo.util.BuildConfigUtil;
import com.rallalio.englishtwo.util.QqUtils;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.net.util.NetWorkUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses the generated view binding. binding.getRoot() acts as a drawer layout (openDrawer,
 * isDrawerOpen, closeDrawer), binding.leftMenu is the drawer panel and binding.mainLayout is the
 * content.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Page addresses filled by getAgreementInfo. Both stay null until that request succeeds, so a
     * tap on either agreement link before then passes null to H5Activity.
     */
    private String userAgreement, privacyPolicy;
    /**
     * Created in initRecycleView, which initData calls before initListener, so the item click
     * listener has an adapter to attach to.
     */
    private MainAdapter mainAdapter;
    private UserAgreementDialog userAgreementDialog;
    /**
     * The latest login sheet. login() stores it here so the sheet's own click callback can dismiss
     * it, and each call to login() replaces it with a new one.
     */
    LDialog dialog;
    /**
     * Scratch value for both drawer switches: each switch handler sets it to the new state just
     * before saving that state to SPUtils.
     */
    private boolean adIsShow = true;

    @Override
    protected void initData() {
        binding.leftMenu.tvVersion.setText("V" + BuildConfig.VERSION_NAME);
        // Paired with unregister in onDestroy; while registered, receiveLoginInfo gets
        // LoginResponse events.
        EventBus.getDefault().register(this);
        // Turns web addresses, emails and phone numbers in the drawer's link text into tappable
        // links.
        Linkify.addLinks(binding.leftMenu.linkTv, Linkify.ALL);
        initRecycleView();
        initListener();
        getCustomer();
        getAgreementInfo();
        if (SPUtils.getIsFirstOpen(this)) {
            showDialog();
        }
        loadAd();

    }


    @Override
    protected void onResume() {
        super.onResume();

        if (SPUtils.isLogin(this)) {
            binding.leftMenu.tvUserName.setText(SPUtils.getUserName(this));
            binding.leftMenu.loginLayout.setClickable(false);
            binding.leftMenu.loginOutLayout.setVisibility(View.VISIBLE);
            getUserInfo();
        } else {
            // Logged-out look: the login row becomes tappable, and the log-out row is hidden but
            // keeps its space (INVISIBLE). The avatar resets to the launcher icon.
            binding.leftMenu.tvUserName.setText("未登录");
            binding.leftMenu.loginLayout.setClickable(true);
            binding.leftMenu.loginOutLayout.setVisibility(View.INVISIBLE);
            Glide.with(this).load(R.mipmap.ic_launcher).into(binding.leftMenu.userIcon);
        }


        // Both switch icons and the channel-specific row are recomputed from stored values on
        // every resume.
        checkShow();
        checkMoveADIsShow();

    }

    /**
     * Sets the drawer's two switch icons from SPUtils, so they show the values the switch handlers
     * in initListener last saved.
     */
    private void checkShow() {
        if (SPUtils.isAdShow(this)) {
            binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_open);
        }

        if (SPUtils.isNoShow(this)) {
            binding.leftMenu.imgSlide1.setImageResource(R.mipmap.slide_close);
        } else {
            binding.leftMenu.imgSlide1.setImageResource(R.mipmap.slide_open);
        }

    }

    /**
     * 隐藏会员去广告入口，仅 vivo 渠道显示通知去除入口
     */
    private void checkMoveADIsShow() {
        binding.leftMenu.vipRemoveAd.setVisibility(View.GONE);

        // Read on every resume. Only an exact, case-sensitive match of the channel string shows
        // the notification row; any other value hides it.
        String channel = WalleChannelReader.getChannel(this);
        if (channel.equals("vivo")) {
            binding.leftMenu.notiRemoveLayout.setVisibility(View.VISIBLE);
        } else {
            binding.leftMenu.notiRemoveLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Attaches all click handlers once. Login and VIP state are read from SPUtils inside each
     * handler rather than cached, so a change saved by onResume or getUserInfo applies on the next
     * tap.
     */
    private void initListener() {
        binding.leftMenu.zhuxiaozhanghao.setOnClickListener(v -> {
            showReleaseDialog();
        });
        // Item taps open SessionDetailActivity with the card's id and name. When
        // BuildConfigUtil.isShowTime() is true, only position 0 is free. Every other card needs a
        // logged-in VIP; a logged-out user gets the login sheet and a logged-in non-VIP gets the
        // VIP prompt. When it is false, every card opens directly.
        mainAdapter.setOnItemClickListener((adapter1, view1, position) -> {

            if (BuildConfigUtil.isShowTime()) {
                if (position == 0) {
                    SessionDetailActivity.goToSessionDetailActivity(MainActivity.this, mainAdapter.getItem(position).getMainId(), mainAdapter.getItem(position).getName());
                } else {
                    if (SPUtils.isLogin(this)) {
                        if (SPUtils.isVip(this)) {
                            SessionDetailActivity.goToSessionDetailActivity(MainActivity.this, mainAdapter.getItem(position).getMainId(), mainAdapter.getItem(position).getName());
                        } else {
                            showNoVipDialog();
                        }
                    } else {
                        login();
                    }
                }
            } else {
                SessionDetailActivity.goToSessionDetailActivity(MainActivity.this, mainAdapter.getItem(position).getMainId(), mainAdapter.getItem(position).getName());
            }
        });
        binding.mainLayout.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer panel from the content's menu icon; onBackPressed closes it
                // again.
                binding.getRoot().openDrawer(binding.leftMenu.getRoot());
            }
        });

        // Both agreement rows check for a connection first. When offline they show a toast instead
        // of opening the page.
        binding.leftMenu.agreementLayout.setOnClickListener(view -> {
            if (!NetWorkUtil.currentNetConn(this)) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(MainActivity.this, "用户协议", userAgreement);

        });
        binding.leftMenu.privacyLayout.setOnClickListener(view -> {
            if (!NetWorkUtil.currentNetConn(this)) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(MainActivity.this, "隐私协议", privacyPolicy);

        });
        binding.leftMenu.customerLayout.setOnClickListener(view -> {
            // Vibrates for 200 ms, then copies the contact shown in the support row. substring(3)
            // drops the three-character "QQ:" prefix that getCustomer and getUserInfo put in
            // front, so for "QQ:12345" the clipboard gets "12345".
            Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vib.vibrate(200);
            String string = binding.leftMenu.customerTv.getText().toString();
            if (!TextUtils.isEmpty(string)) {
                AppUtil.copyTxt(MainActivity.this, string.substring(3, string.length()));
                Toast.makeText(MainActivity.this, "复制成功", Toast.LENGTH_LONG).show();
            }
        });
        // Tappable only while logged out: onResume, receiveLoginInfo and loginOut toggle its
        // clickable state.
        binding.leftMenu.loginLayout.setOnClickListener(view -> {
            login();
        });
        binding.leftMenu.loginOutLayout.setOnClickListener(view -> {
            showLoginOutDialog();
        });
        // The VIP row and the hidden remove-ad row share one rule: open the VIP center when logged
        // in, otherwise show the login sheet.
        binding.leftMenu.vipLayout.setOnClickListener(view -> {
            if (SPUtils.isLogin(this)) {
                startActivity(new Intent(MainActivity.this, VipCenterActivity.class));
            } else {
                login();
            }
        });
        binding.leftMenu.vipRemoveAd.setOnClickListener(view -> {
            if (SPUtils.isLogin(this)) {
                startActivity(new Intent(MainActivity.this, VipCenterActivity.class));
            } else {
                login();
            }
        });
        // First drawer switch; a logged-out tap only shows the login sheet.
        binding.leftMenu.imgSlide.setOnClickListener(view -> {
            if (SPUtils.isLogin(this)) {
                if (SPUtils.isVip(this)) {
                    // Only a signed-in VIP can flip this switch; a signed-in non-VIP is sent to
                    // the VIP center. It flips its own stored value, isAdShow, and the icon with it:
                    // true shows slide_close and false shows slide_open, matching checkShow.
                    if (SPUtils.isAdShow(this)) {
                        binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_open);
                        adIsShow = false;
                    } else {
                        binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_close);
                        adIsShow = true;
                    }
                    SPUtils.setAdShow(this, adIsShow);
                } else {
                    startActivity(new Intent(MainActivity.this, VipCenterActivity.class));
                }
            } else {
                login();
            }
        });

        binding.leftMenu.imgSlide1.setOnClickListener(view -> {
            // This switch needs only sign-in, not VIP. It flips its own stored value, isNoShow,
            // using the same icon mapping as checkShow.
            if (SPUtils.isLogin(this)) {
                if (SPUtils.isNoShow(this)) {
                    binding.leftMenu.imgSlide1.setImageResource(R.mipmap.slide_open);
                    adIsShow = false;
                } else {
                    binding.leftMenu.imgSlide1.setImageResource(R.mipmap.slide_close);
                    adIsShow = true;
                }
                // checkShow reads this saved value back on the next resume to pick the icon.
                SPUtils.setNoShow(this, adIsShow);
            } else {
                login();
            }
        });
    }


    /**
     * Prompts a non-VIP to subscribe. Cancel dismisses the dialog, while the confirm button opens
     * the VIP center and leaves the dialog in place. commitAllowingStateLoss lets the transaction
     * go through without throwing even if the activity state was already saved.
     */
    private void showNoVipDialog() {
        NoVipTipsDialog vipTipsDialog = new NoVipTipsDialog();
        vipTipsDialog.setTipsContent("开通会员才可以学习哦！！！");
        vipTipsDialog.setCancelText("取消");
        vipTipsDialog.setSureText("开通会员");
        vipTipsDialog.setDialogClickInterface(new NoVipTipsDialog.DialogClickInterface() {
            @Override
            public void cancelIsClick() {
                vipTipsDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureIsClick() {
                startActivity(new Intent(MainActivity.this, VipCenterActivity.class));
            }
        });
        getSupportFragmentManager().beginTransaction().add(vipTipsDialog, "dialog").commitAllowingStateLoss();
    }

    /**
     * Fills the support row with the contact returned by the server, prefixed with "QQ:". An empty
     * reply leaves the row as it was, and a failure only shows the message. For logged-in users,
     * getUserInfo later overwrites the same row.
     */
    private void getCustomer() {
        HttpEngine.getCustomerService(new BaseObserver<CustomerServiceResponse>() {
            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(CustomerServiceResponse response) {
                if (!TextUtils.isEmpty(response.getInfo())) {
                    binding.leftMenu.customerTv.setText("QQ:" + response.getInfo());
                }
            }
        });
    }

    /**
     * Builds the grid: three columns, the banner inflated as a header, then the fixed topic list
     * from queryData.
     */
    private void initRecycleView() {
        mainAdapter = new MainAdapter();
        binding.mainLayout.recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mainLayout.recycleView.setAdapter(mainAdapter);
        mainAdapter.addHeaderView(getBannerView());
        mainAdapter.setList(queryData());
    }


    /**
     * Stores the two agreement page addresses used by the drawer rows and by the consent dialog's
     * links. A failure shows the message and leaves them null.
     */
    private void getAgreementInfo() {
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(AgreeMentResponse response) {
                privacyPolicy = response.getPrivacy_policy();
                userAgreement = response.getUser_agreement();
            }
        });
    }


    /**
     * Builds the first-open consent text in a SpannableStringBuilder and shows it in
     * UserAgreementDialog. Declining finishes this activity. Agreeing clears the first-open flag,
     * so initData skips the dialog on later launches.
     */
    private void showDialog() {

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("　本产品尊重并保护所有使用本产品的用户的个人信息及个人隐私。\n");
        ssb.append("　我们承诺：");
        ssb.append("我们回严格按照《网络安全法》，《信息网络传播保护条例》等保护您的个人信息。在未征得您事先许可的情况下，本产品不会将这些信息对外透漏或向第三方提供。\n");
        ssb.append("为保障我们的APP正常功能使用，我们将会申请：存储权限，摄像头权限，相册权限。\n");
        ssb.append("　在使用本产品之前，请您阅读本产品的");
        // start and end bracket exactly the appended title. start is the length before appending
        // and end the length after, so for a builder of length n the span covers n to n+6, the six
        // characters of the title.
        int start = ssb.length();
        ssb.append("《用户协议》");
        int end = ssb.length();
        // EXCLUSIVE_EXCLUSIVE keeps text appended afterwards, such as the following "和", out of
        // the clickable range. The link needs a connection and opens the address from
        // getAgreementInfo.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!NetWorkUtil.currentNetConn(MainActivity.this)) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "用户协议", userAgreement);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A separate color span over the same range tints the title in app_color.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("和");
        // Same bracketing for the privacy title, measured after "和" was appended.
        int start1 = ssb.length();
        ssb.append("《隐私协议》");
        int end1 = ssb.length();
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!NetWorkUtil.currentNetConn(MainActivity.this)) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "隐私协议", privacyPolicy);
            }
        }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color)), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("，点击“同意”表示您已同意我们按照本协议来收集，存储，使用，共享和保护您的个人信息。");

        userAgreementDialog = new UserAgreementDialog(ssb, new UserAgreementDialog.OnClickListener() {
            @Override
            public void cancelClick() {
                MainActivity.this.finish();
            }

            @Override
            public void sureClick() {
                SPUtils.setIsFirstOpen(MainActivity.this, false);
            }
        });
        getSupportFragmentManager().beginTransaction().add(userAgreementDialog, "dialog").commitAllowingStateLoss();
    }

    private View getBannerView() {
        // Inflating against the recycler with attachToRoot false gives the banner layout params
        // from that parent without adding it there; the adapter adds it as a header instead.
        return LayoutInflater.from(this).inflate(R.layout.main_banner, binding.mainLayout.recycleView, false);
    }

    /**
     * Returns a new list of the 31 fixed topics on each call. Each MainBean gets a string id from
     * "1" to "31", which the click handler passes to SessionDetailActivity, plus a title, a
     * background color resource and an icon. Several icons are reused across topics.
     */
    public List<MainBean> queryData() {
        List<MainBean> mainBeanList = new ArrayList<>();
        mainBeanList.add(new MainBean("1", "在家中", R.color.main_bg_2, R.mipmap.a_xingdong));
        mainBeanList.add(new MainBean("2", "享受余暇时间", R.color.main_bg_3, R.mipmap.a_xingrongci));
        mainBeanList.add(new MainBean("3", "请医生看病", R.color.main_bg_4, R.mipmap.a_biaodashi));
        mainBeanList.add(new MainBean("4", "恋爱结婚", R.color.main_bg_5, R.mipmap.a_rili));
        mainBeanList.add(new MainBean("5", "在工作单位", R.color.main_bg_6, R.mipmap.a_number));
        mainBeanList.add(new MainBean("6", "打电话", R.color.main_bg_7, R.mipmap.a_shopping));
        mainBeanList.add(new MainBean("7", "日期与时间", R.color.main_bg_8, R.mipmap.a_clothing));
        mainBeanList.add(new MainBean("8", "见面分手", R.color.main_bg_9, R.mipmap.a_color));
        mainBeanList.add(new MainBean("9", "随意谈话", R.color.main_bg_10, R.mipmap.a_weather));
        mainBeanList.add(new MainBean("10", "提醒忠告", R.color.main_bg_11, R.mipmap.a_animal));
        mainBeanList.add(new MainBean("11", "表白道谢", R.color.main_bg_12, R.mipmap.a_nature));
        mainBeanList.add(new MainBean("12", "商谈", R.color.main_bg_13, R.mipmap.a_cooking));
        mainBeanList.add(new MainBean("13", "请求帮助", R.color.main_bg_14, R.mipmap.a_restaurent));
        mainBeanList.add(new MainBean("14", "吐露真情", R.color.main_bg_15, R.mipmap.a_food));
        mainBeanList.add(new MainBean("15", "各种问题", R.color.main_bg_16, R.mipmap.a_health));
        mainBeanList.add(new MainBean("16", "高兴时", R.color.main_bg_17, R.mipmap.a_hotel));
        mainBeanList.add(new MainBean("17", "生气不满", R.color.main_bg_18, R.mipmap.a_parten));
        mainBeanList.add(new MainBean("18", "悲伤失望", R.color.main_bg_19, R.mipmap.a_body));
        mainBeanList.add(new MainBean("19", "喜欢讨厌", R.color.main_bg_20, R.mipmap.a_tech));
        mainBeanList.add(new MainBean("20", "担心惦念", R.color.main_bg_21, R.mipmap.a_parten));
        mainBeanList.add(new MainBean("21", "怀疑", R.color.main_bg_22, R.mipmap.a_hobie));
        mainBeanList.add(new MainBean("22", "为难", R.color.main_bg_23, R.mipmap.a_parten));
        mainBeanList.add(new MainBean("23", "不感兴趣", R.color.main_bg_24, R.mipmap.a_hobie));
        mainBeanList.add(new MainBean("24", "害羞", R.color.main_bg_25, R.mipmap.a_access));
        mainBeanList.add(new MainBean("25", "吃惊", R.color.main_bg_26, R.mipmap.a_parten));
        mainBeanList.add(new MainBean("26", "祝福恭喜", R.color.main_bg_27, R.mipmap.a_biaodashi));
        mainBeanList.add(new MainBean("27", "吊唁", R.color.main_bg_28, R.mipmap.a_hotel));
        mainBeanList.add(new MainBean("28", "节日", R.color.main_bg_29, R.mipmap.a_access));
        mainBeanList.add(new MainBean("29", "国外旅游", R.color.main_bg_30, R.mipmap.a_meeting));
        mainBeanList.add(new MainBean("30", "在街上", R.color.main_bg_31, R.mipmap.a_action));
        mainBeanList.add(new MainBean("31", "购物", R.color.main_bg_32, R.mipmap.a_nature));
        return mainBeanList;
    }

    /**
     * Asks for confirmation before logging out. Only the confirm button calls loginOut, after
     * dismissing the dialog.
     */
    private void showLoginOutDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("确认退出登陆?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确认");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                customerDialog.dismissAllowingStateLoss();
                loginOut();
            }
        });
        customerDialog.show(getSupportFragmentManager(), "loginOut");
    }


    /**
     * Confirmation for the drawer's account-closing row. On confirm it runs the same loginOut used
     * for logging out, then shows a success toast.
     */
    private void showReleaseDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("确认注销账号?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确认");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                customerDialog.dismissAllowingStateLoss();
                loginOut();
                ToastUtils.show("注销成功");

            }
        });
        customerDialog.show(getSupportFragmentManager(), "loginOut");
    }


    /**
     * Shows a bottom sheet with three login options. The trailing ids name the views whose taps
     * reach onClick, and each branch dismisses the sheet through the dialog field.
     */
    private void login() {
        (dialog = LDialog.newInstance(this, R.layout.login_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        int id = v.getId();
                        if (id == R.id.wxLogin) {
                            //微信登录：仅关闭弹窗
                            dialog.dismiss();
                        } else if (id == R.id.qqLogin) {
                            //QQ登录后关闭弹窗
                            QqUtils.getInstance().login(MainActivity.this);
                            dialog.dismiss();
                        } else if (id == R.id.phoneLogin) {
                            //手机号登录后关闭弹窗
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            dialog.dismiss();
                        }
                    }
                }, R.id.wxLogin, R.id.phoneLogin, R.id.qqLogin))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QqUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Passes the window's decor view as the container for the dialog ad loaded at startup.
     */
    private void loadAd() {
        AdView.loadDialogAd(this, (ViewGroup) getWindow().getDecorView());
    }

    /**
     * Time of the last back press that showed the exit hint. It stays 0 until then, so the first
     * press always shows the hint.
     */
    private long firstTime = 0;


    /**
     * Called on the main thread for each LoginResponse posted to EventBus while this activity is
     * registered. It switches the drawer to the logged-in look, but the user name comes from
     * getUserInfo's reply, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginInfo(LoginResponse loginResponse) {
        ToastUtils.show("登陆成功");
        binding.leftMenu.loginLayout.setClickable(false);
        binding.leftMenu.loginOutLayout.setVisibility(View.VISIBLE);
        getUserInfo();
    }


    /**
     * Fetches the profile and refreshes the drawer and the stored VIP flag. A nonzero is_vip
     * counts as VIP. The expiry line is shown only when the due-time text is present, and it is
     * formatted from the due-time value. The support row is rewritten with the "QQ:" prefix, which
     * keeps the copy handler's substring(3) valid. The avatar loads only when a URL is given, and
     * a failure changes nothing.
     */
    private void getUserInfo() {
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                binding.leftMenu.tvUserName.setText(response.getUsername());
                SPUtils.setVip(MainActivity.this, response.getIs_vip());
                if (response.getIs_vip() != 0) {
                    if (response.getVip_due_time_text() != null && !TextUtils.isEmpty(response.getVip_due_time_text())) {
                        binding.leftMenu.tvExpiredTime.setVisibility(View.VISIBLE);
                        binding.leftMenu.tvExpiredTime.setText(AppUtil.formatTime(response.getVip_due_time()) + "到期");
                    }

                } else {
                    binding.leftMenu.tvExpiredTime.setVisibility(View.INVISIBLE);
                }
                binding.leftMenu.customerTv.setText("QQ:" + response.getCustomer_service());
                if (!TextUtils.isEmpty(response.getAvatar())) {
                    Glide.with(MainActivity.this).load(response.getAvatar()).into(binding.leftMenu.userIcon);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    /**
     * Clears stored user data and returns the drawer to the logged-out look. This matches
     * onResume's logged-out branch, and also hides the expiry line.
     */
    private void loginOut() {
        SPUtils.clearUser(this);
        binding.leftMenu.tvUserName.setText("未登录");
        binding.leftMenu.loginLayout.setClickable(true);
        binding.leftMenu.loginOutLayout.setVisibility(View.INVISIBLE);
        binding.leftMenu.tvExpiredTime.setVisibility(View.INVISIBLE);
        Glide.with(this).load(R.mipmap.ic_launcher).into(binding.leftMenu.userIcon);
    }

    @Override
    public void onBackPressed() {
        if (binding.getRoot().isDrawerOpen(binding.leftMenu.getRoot())) {
            binding.getRoot().closeDrawer(Gravity.START);
        } else {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, getString(R.string.exit_hint), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
