/*
 * Shows the user's profile screen: avatar, nickname, sign-in state, unread count and entries that
 * open other screens. When logged in, getData posts to the user-center endpoint and fills the
 * views. It also caches avatar, nick, service phone and school in SPhelper, and keeps the group
 * key and phone for the click handlers. EventBus messages update the views or mark sign-in as
 * done; the fragment registers in initListener and unregisters in onDestroy. getData runs again
 * when the fragment is shown, after a sign-in event, and on a 999/111 activity result.
 */
package com.zg.bwky.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_CoinsLog;
import com.zg.bwky.activity.Act_DataDownLoad1;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_MyCoupon;
import com.zg.bwky.activity.Act_MyCourse;
import com.zg.bwky.activity.Act_MyDynamic;
import com.zg.bwky.activity.Act_Orders;
import com.zg.bwky.activity.Act_Setting;
import com.zg.bwky.activity.Act_Sign;
import com.zg.bwky.activity.Act_UserInfo;
import com.zg.bwky.activity.Act_pointsmall;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.UserInfo;
import com.zg.bwky.utils.Constant;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.IsLoginUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.SharePopWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Frg_Mine extends BaseFragment {
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.iv_sign_circleicon)
    ImageView mIvSignCircleicon;
    @BindView(R.id.iv_sign_icon)
    ImageView mIvSignIcon;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.ll_sign)
    LinearLayout mLlSign;
    @BindView(R.id.dot)
    TextView mDot;
    private String qq;
    /**
     * Group key for joinQQGroup, set by getData. While it is null or empty, the QQ entry shows a
     * contact-support toast instead.
     */
    private String qqqunkey;
    /**
     * Dial number for the customer-service entry, filled by getData.
     */
    private String tel;
    /**
     * Latest user-center response, assigned even when its status is not 200. The sign entry reads
     * it for the integral extra and the sign-in event patches it, so both check it and its data
     * for null.
     */
    private UserInfo bean;

    @Override
    public int getLayoutID() {
        return R.layout.frg_mine;
    }

    @Override
    public void initData() {
        // Only logged-in users are queried; logged-out users keep the layout's default views.
        if (IsLoginUtil.isLogin()) {
            getData();
        }
        Log.d("Frg_MineES", SPhelper.getString("userid"));
    }

    @Override
    public void initListener() {
        // The guard is needed because EventBus throws when an already-registered subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initListener, so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes views. "userinfo" events read the avatar or nick
     * saved in SPhelper rather than anything carried by the event. "exit" resets the logged-out
     * label and default portrait. "signSuccess" switches the sign entry to its done state at once,
     * then refetches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        if (messageEvent.name.equals("userinfo")) {
            if (messageEvent.option.equals("avatar")) {
                String avatar = SPhelper.getString("avatar");
                // An empty stored value leaves the current image in place.
                if (!TextUtils.isEmpty(avatar)) {
                    GlideUtils.showUrlCircle(mContext, avatar, mIvPhoto, R.mipmap.portrait_default);
                }
            }
            if (messageEvent.option.equals("nick")) {
                String nick = SPhelper.getString("nick");
                Log.d("Frg_MineES", nick);
                if (!TextUtils.isEmpty(nick)) {
                    mTvNick.setText(nick);
                }
            }
        }
        if (messageEvent.name.equals("exit")) {
            mTvNick.setText("点击登陆");
            mIvPhoto.setImageResource(R.mipmap.portrait_default);
        }
        if (messageEvent.name.equals("signSuccess")) {
            mLlSign.setBackgroundResource(R.drawable.white_shape5);
            mTvSign.setText("签到成功");
            mTvSign.setTextColor(mContext.getResources().getColor(R.color.main_colors));
            mIvSignIcon.setImageResource(R.mipmap.me_icon_sign);
            // The circle icon is hidden only here; getData never changes its visibility.
            mIvSignCircleicon.setVisibility(View.GONE);
            if (bean != null && bean.getData() != null) {
                // Patches the cached flag so reads from bean agree with the new state before the
                // refetch returns.
                bean.getData().setIs_sign(1);
            }
            getData();
        }
    }


    /**
     * A single handler for the listed ids, chosen by view id. The share entry needs no login.
     * Every other handled id opens its screen when logged in and opens Act_Login otherwise.
     */
    @OnClick({R.id.rl_userinfo, R.id.ll_orders, R.id.ll_mypost, R.id.ll_course, R.id.ll_download, R.id.ll_coupon, R.id.ll_pointsmall, R.id.ll_kefu, R.id.ll_setting, R.id.ll_sign, R.id.ll_coins, R.id.ll_qq, R.id.ll_yaqoing, 2131231448})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_userinfo:
                if (IsLoginUtil.isLogin()) {
                    mContext.startActivity(new Intent(mContext, Act_UserInfo.class));
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_yaqoing:
                new SharePopWindow(getActivity(),Constant.shareUrl,Constant.shareTitle,Constant.shareContent,"",R.mipmap.logo);
                break;
            case R.id.ll_coins:
                if (IsLoginUtil.isLogin()) {
                    intent = new Intent(mContext, Act_CoinsLog.class);
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_orders:
                if (IsLoginUtil.isLogin()) {
                    mContext.startActivity(new Intent(mContext, Act_Orders.class));
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_mypost:
                if (IsLoginUtil.isLogin()) {
                    mContext.startActivity(new Intent(mContext, Act_MyDynamic.class));
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_course:
                if (IsLoginUtil.isLogin()) {
                    mContext.startActivity(new Intent(mContext, Act_MyCourse.class));
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_download:
                if (IsLoginUtil.isLogin()) {
                    intent = new Intent(mContext, Act_DataDownLoad1.class);
                    // Opens the download screen with type 2 and an empty course_id rather than a
                    // specific course.
                    intent.putExtra("type", 2);
                    intent.putExtra("course_id", "");
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_coupon:
                if (IsLoginUtil.isLogin()) {
                    mContext.startActivity(new Intent(mContext, Act_MyCoupon.class));
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_pointsmall:
                if (IsLoginUtil.isLogin()) {
                    intent = new Intent(mContext, Act_pointsmall.class);
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_kefu:
                if (IsLoginUtil.isLogin()) {
                    // Opens the dialer with the number from the last getData without placing the
                    // call, so the CALL_PHONE permission is not needed.
                    Uri uri = Uri.parse("tel:" + tel);
                    intent = new Intent(Intent.ACTION_DIAL, uri);
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_setting:
                if (IsLoginUtil.isLogin()) {
                    mContext.startActivity(new Intent(mContext, Act_Setting.class));
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_sign:
                if (IsLoginUtil.isLogin()) {
                    intent = new Intent(mContext, Act_Sign.class);
                    if (bean != null && bean.getData() != null) {
                        // integral is passed only once user data has loaded; otherwise the extra
                        // is absent.
                        intent.putExtra("integral", bean.getData().getIntegral());
                    }
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
            case R.id.ll_qq:
                if (IsLoginUtil.isLogin()) {
                    // Checks that the QQ package is installed before building the group intent;
                    // joinQQGroup still catches a failed launch.
                    if (DensityUtil.checkApkExist(mContext, "com.tencent.mobileqq")) {
                        if (!TextUtils.isEmpty(qqqunkey)) {
                            joinQQGroup(qqqunkey);
                        } else {
                            ToastUtil.showShortToast(mContext, "请联系客服加群");
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, "您未安装QQ");
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
                break;
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refreshes each time the fragment is shown again, so the sign-in state and unread count
        // stay current.
        if (!hidden) {
            if (IsLoginUtil.isLogin()) {
                getData();
            }
        }
    }


    /**
     * Posts the user id with the bearer token to USERCENTER. On status 200 it updates the views,
     * caches values in SPhelper and stores the contact fields. On any other status only bean
     * changes.
     */
    private void getData() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.USERCENTER)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        bean = JSONObject.parseObject(s, UserInfo.class);
                        if (bean.getStatus_code() == 200) {
                            // The avatar is cached only when it is non-empty, and the "userinfo"
                            // event handler reuses that cached value.
                            if (!TextUtils.isEmpty(bean.getData().getAvatar())) {
                                GlideUtils.showUrlCircle(mContext, bean.getData().getAvatar(), mIvPhoto, R.mipmap.portrait_default);
                                SPhelper.save("avatar", bean.getData().getAvatar());
                            }
                            // An empty nick clears the label instead of keeping the previous name,
                            // but the cached nick is left unchanged.
                            if (!TextUtils.isEmpty(bean.getData().getNick_name())) {
                                mTvNick.setText(bean.getData().getNick_name());
                                SPhelper.save("nick", bean.getData().getNick_name());
                            } else {
                                mTvNick.setText("");
                            }
                            if (!TextUtils.isEmpty(bean.getData().getKftel())) {
                                SPhelper.save("kefutel", bean.getData().getKftel());
                            }
                            // school is saved unconditionally, unlike the avatar, nick and phone
                            // above.
                            SPhelper.save("school", bean.getData().getSchool());
                            qq = bean.getData().getKfqq();
                            qqqunkey =bean.getData().getQqqunkey();
                            tel = bean.getData().getKftel();
                            // Both branches set the same background, colour and icon; only the
                            // label text depends on is_sign, where 1 is the value the sign-in
                            // event writes.
                            if (bean.getData().getIs_sign() == 1) {
                                mLlSign.setBackgroundResource(R.drawable.white_shape5);
                                mTvSign.setText("签到成功");
                                mTvSign.setTextColor(mContext.getResources().getColor(R.color.main_colors));
                                mIvSignIcon.setImageResource(R.mipmap.me_icon_sign);
                            } else {
                                mLlSign.setBackgroundResource(R.drawable.white_shape5);
                                mTvSign.setText("签到有礼");
                                mTvSign.setTextColor(mContext.getResources().getColor(R.color.main_colors));
                                mIvSignIcon.setImageResource(R.mipmap.me_icon_sign);
                            }
                            // The badge shows the unread count when it is positive, so 3 shows
                            // "3"; zero or a negative count hides it.
                            if (bean.getData().getIs_read_num() > 0) {
                                mDot.setVisibility(View.VISIBLE);
                                mDot.setText("" + bean.getData().getIs_read_num());
                            } else {
                                mDot.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the only one handled. If the first permission is granted the share
        // window opens; any other result shows a toast asking the user to enable it.
        if (requestCode == 1) {
            //权限请求结果：0为成功 -1为失败
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new SharePopWindow(getActivity(),Constant.shareUrl,Constant.shareTitle,Constant.shareContent,"",R.mipmap.logo);

            } else {
                Toast.makeText(getActivity(), "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /****************
     *
     * 发起添加群流程。
     *
     * @param key
     *            群的 key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        // The group key is appended to the end of a fixed URI. startActivity throws when no app
        // handles it, and the catch turns that into a toast and a false result.
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.showShortToast(mContext, "未安装QQ或安装的版本不支持");
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refetches user data only for result code 999 with request code 111; every result is
        // still passed to the superclass afterwards.
        switch (resultCode) {
            case 999:
                switch (requestCode) {
                    case 111:
                        getData();
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
