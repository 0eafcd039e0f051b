/*
 * Shows the detail page of one circle post. initData reads the post id and list position from the
 * intent, then fires the detail and comment-list requests; their callbacks fill the header views
 * and the comment RecyclerView. The detail response is kept in bean, which the topic span and the
 * like handlers read later, and pictures collects the image URLs that the banner and the
 * full-screen preview share. Sending a comment requires a login; a successful send clears the
 * input and reloads the comments. Other helpers load an ad into adsBean, which the ad click reads,
 * and set or clear the like state, broadcasting the change on EventBus with the position.
 */
package com.zg.bwky.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AdsBean;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.MessageEvent;
import com.zg.bwky.bean.PostCommentBean;
import com.zg.bwky.bean.PostDetailBean;
import com.zg.bwky.utils.AdsIntentTo;
import com.zg.bwky.utils.BannerSetUtil;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.IsLoginUtil;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.SetInputHidden;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_PostDetail extends BaseActivity {
    /**
     * Bound to tv_content; getList puts the circle name here, prefixed with a clickable topic name
     * when the post has one.
     */
    @BindView(R.id.tv_content)
    TextView mTvTitle;
    /**
     * Comment input; its text is read on send and cleared only after the server accepts the
     * comment.
     */
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    /**
     * Image carousel fed from pictures; getList hides it when the post has no images.
     */
    @BindView(R.id.pics)
    Banner mPics;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    /**
     * Made visible only by getAds when an ad image arrives.
     */
    @BindView(R.id.iv_ads)
    ImageView mIvAds;
    /**
     * Tag row shown only for posts of type "2".
     */
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.tv_baoyou)
    TextView mTvBaoyou;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.tv_renttype)
    TextView mTvRenttype;
    @BindView(R.id.tv_buytype)
    TextView mTvBuytype;
    @BindView(R.id.tv_chat)
    TextView mTvChat;

    /**
     * getList appends URLs to this list and never removes any; the banner click handler previews
     * from the same list so its indices match the banner pages.
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * Falls back to "" when the extra is absent, so every request that sends it gets a non-null
     * value.
     */
    private String circle_id = "";
    /**
     * Set by the getList callback; MyClickText, zan and cancelZan dereference it, so they rely on
     * a successful detail response having arrived first.
     */
    private PostDetailBean bean;
    /**
     * Position of this post in the caller's list (0 if not passed); it is echoed back in the like
     * events so the caller can update that row.
     */
    private int position;
    /**
     * Stays null until a getAds response arrives, which is why the ad click checks it for null.
     */
    private AdsBean adsBean;

    @Override
    public void initView() {
        setImmBar(true);
        // From Lollipop on, the title bar gets a negative top margin of 25dp converted to pixels,
        // pulling it up; the cast requires its parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitlebar.getLayoutParams();
            params.topMargin = DensityUtil.dip2px(mContext, -25);
            mTitlebar.setLayoutParams(params);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_postdetail;
    }

    @Override
    public void initData() {
        // Both extras are optional: a missing position becomes 0 and a missing circle_id becomes
        // "".
        circle_id = getIntent().getStringExtra("circle_id");
        position = getIntent().getIntExtra("position", 0);
        if (circle_id == null) {
            circle_id = "";
        }
        // The two requests are independent and their callbacks can run in either order, because
        // each one fills only its own views.
        getList();
        getCommentList();
    }

    @Override
    public void initListener() {
        // The banner reports the index of the tapped page, and the preview opens at that same
        // index over the whole pictures list.
        mPics.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against an empty list so the preview is never started with nothing to
                // show.
                if (pictures != null && pictures.size() > 0) {
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setIndex(position)
                            .setImageList(pictures)
                            .setErrorPlaceHolder(R.drawable.load_failed)
                            .setShowDownButton(true)
                            .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                            .start();
                }
            }
        });
    }

    /**
     * Click span laid over the topic-name prefix of the title; it keeps the bean it was built with
     * rather than reading the outer field.
     */
    class MyClickText extends ClickableSpan {
        private Context context;
        private PostDetailBean bean;

        public MyClickText(Context context, PostDetailBean bean) {
            this.context = context;
            this.bean = bean;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Fixed blue, bold and without underline; super is called first so the base paint
            // state is set before these overrides.
            ds.setColor(Color.parseColor("#4265FF"));
            ds.setUnderlineText(false);//是否显示下划线
            ds.setFakeBoldText(true);
        }

        @Override
        public void onClick(View widget) {
            // Only a positive topic id opens the topic screen; zero or negative ids make the span
            // click do nothing.
            if (bean.getData().getTopic_id() > 0) {
                Intent intent = new Intent(mContext, Act_Topic.class);
                intent.putExtra("topic_id", bean.getData().getTopic_id());
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Loads the post detail for circle_id together with the stored user id and renders it.
     */
    private void getList() {
        OkHttpUtils
                .post()
                .url(ApiUrl.POSTDETAL)
                .addParams("circle_id", circle_id)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("Act_PostDetail帖子详情", s);
                        // Only a 200 status updates the views; any other code leaves the screen as
                        // inflated.
                        bean = JSONObject.parseObject(s, PostDetailBean.class);
                        if (bean.getStatus_code() == 200) {
                            // An empty avatar URL shows the default portrait; otherwise Glide
                            // loads it as a circle, using the same default as its placeholder.
                            if (TextUtils.isEmpty(bean.getData().getAvatar())) {
                                mIvAvatar.setImageResource(R.mipmap.portrait_default);
                            } else {

                                GlideUtils.showUrlCircle(mContext, bean.getData().getAvatar(), mIvAvatar, R.mipmap.portrait_default);
                            }
                            if (!TextUtils.isEmpty(bean.getData().getNick_name())) {

                                mTvNick.setText(bean.getData().getNick_name());
                            }
                            // A created_at of zero or less leaves the time view empty.
                            if (bean.getData().getCreated_at() > 0) {
                                mTvTime.setText(DensityUtil.getTime(bean.getData().getCreated_at(), "yyyy-MM-dd HH:mm"));
                            }
                            if (!TextUtils.isEmpty(bean.getData().getCircle_name())) {
                                mTvTitle.setText(bean.getData().getCircle_name());
                                if (bean.getData().getTopic_name() != null) {
                                    // The span covers just the topic name: with topic "Pets" and
                                    // circle name "Lost cat", str is "Pets Lost cat" and the span
                                    // runs 0 to 4, covering "Pets" only; EXCLUSIVE_EXCLUSIVE keeps
                                    // text inserted at either edge out of the span.
                                    int fistLen = bean.getData().getTopic_name().length();
                                    String group = bean.getData().getTopic_name();
                                    String title = bean.getData().getCircle_name();
                                    String str = group + " " + title;
                                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                                    style.setSpan(new MyClickText(mContext, bean), 0, fistLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mTvTitle.setText(style);
                                    // ClickableSpan only receives taps when the TextView uses
                                    // LinkMovementMethod; the highlight color of 0 is fully
                                    // transparent, so no tint shows on press.
                                    mTvTitle.setMovementMethod(LinkMovementMethod.getInstance());
//去除点击时背景颜色
                                    mTvTitle.setHighlightColor(0);

                                } else {
                                    mTvTitle.setText(bean.getData().getCircle_name());
                                }
                            }
                            if (!TextUtils.isEmpty(bean.getData().getCircle_desc())) {
                                mTvDes.setText(bean.getData().getCircle_desc());
                            }
                            // Only sex values 1 and 2 set an icon; any other value leaves the icon
                            // from the layout.
                            if (bean.getData().getSex() == 1) {
                                mIvSex.setImageResource(R.mipmap.icon_nan);
                            } else if (bean.getData().getSex() == 2) {
                                mIvSex.setImageResource(R.mipmap.icon_nv);
                            }
                            // Type "1" shows the price with a ¥ prefix, the address, and a label
                            // picked by buytype 0, 1 or 2; any other buytype hides that label.
                            if (!TextUtils.isEmpty(bean.getData().getType())) {
                                if (bean.getData().getType().equals("1")) {
                                    if (!TextUtils.isEmpty(bean.getData().getPrice())) {
                                        mTvPrice.setText("￥" + bean.getData().getPrice());
                                    }
                                    if (!TextUtils.isEmpty(bean.getData().getAddress())) {
                                        mTvAddress.setText(bean.getData().getAddress());
                                    }
                                    if (bean.getData().getBuytype() == 0) {
                                        mTvBaoyou.setText("包邮");
                                    } else if (bean.getData().getBuytype() == 1) {
                                        mTvBaoyou.setText("不包邮");
                                    } else if (bean.getData().getBuytype() == 2) {
                                        mTvBaoyou.setText("面交");
                                    } else {
                                        mTvBaoyou.setVisibility(View.GONE);
                                    }

                                } else if (bean.getData().getType().equals("2")) {
                                    // Type "2" shows the price per month and the tag row, and
                                    // renttype decides how buytype is read.
                                    if (!TextUtils.isEmpty(bean.getData().getPrice())) {
                                        mTvPrice.setText("￥" + bean.getData().getPrice() + "/月");
                                    }
                                    mLlTag.setVisibility(View.VISIBLE);
                                    // Each renttype maps the same buytype numbers to different
                                    // labels; for example renttype 2 with buytype 1 shows "限女生",
                                    // while renttype 3 with buytype 1 shows "单间". A renttype
                                    // outside 1 to 3 hides the rent label and leaves the buytype
                                    // label untouched.
                                    if (bean.getData().getRenttype() == 1) {
                                        mTvRenttype.setText("求租");
                                        if (bean.getData().getBuytype() == 0) {
                                            mTvBuytype.setText("长租");
                                        } else if (bean.getData().getBuytype() == 1) {
                                            mTvBuytype.setText("短租");
                                        } else {
                                            mTvBuytype.setVisibility(View.GONE);
                                        }
                                    } else if (bean.getData().getRenttype() == 2) {
                                        mTvRenttype.setText("找室友");
                                        if (bean.getData().getBuytype() == 0) {
                                            mTvBuytype.setText("男女不限");
                                        } else if (bean.getData().getBuytype() == 1) {
                                            mTvBuytype.setText("限女生");
                                        } else if (bean.getData().getBuytype() == 2) {
                                            mTvBuytype.setText("限男生");
                                        } else {
                                            mTvBuytype.setVisibility(View.GONE);
                                        }
                                    } else if (bean.getData().getRenttype() == 3) {
                                        mTvRenttype.setText("出租");
                                        if (bean.getData().getBuytype() == 0) {
                                            mTvBuytype.setText("整套");
                                        } else if (bean.getData().getBuytype() == 1) {
                                            mTvBuytype.setText("单间");
                                        } else {
                                            mTvBuytype.setVisibility(View.GONE);
                                        }
                                    } else {
                                        mTvRenttype.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(bean.getData().getAddress())) {
                                        mTvAddress.setText(bean.getData().getAddress());
                                        mTvAddress.setTextColor(Color.parseColor("#1B91FF"));
                                        // The underline flag is ORed into the existing paint flags
                                        // so the other flags stay set.
                                        mTvAddress.getPaint().setFlags(mTvAddress.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
                                    }
                                }
                            }
                            // Copies each image URL into pictures before building the banner; a
                            // null or empty list hides the banner instead.
                            if (bean.getData().getCircle_pic() != null && bean.getData().getCircle_pic().size() > 0) {
                                for (int i = 0; i < bean.getData().getCircle_pic().size(); i++) {
                                    pictures.add(bean.getData().getCircle_pic().get(i));
                                }
                                BannerSetUtil.setUrlCorner3CenterNormalImage(mPics, pictures, R.mipmap.default_longicon);
                            } else {
                                mPics.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the comments; it is also called again after a successful post, so each call installs a
     * fresh layout manager and adapter over the new list.
     */
    private void getCommentList() {
        OkHttpUtils
                .post()
                .url(ApiUrl.POSTCOMMENTLIST)
                .addParams("circle_id", circle_id)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        PostCommentBean bean = JSONObject.parseObject(s, PostCommentBean.class);
                        if (bean.getStatus_code() == 200) {
                            // A null or empty list leaves any adapter already installed unchanged.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                                // The adapter binds each comment to one row built from
                                // item_post_detail, filling it from the fetched list.
                                mRecycleview.setAdapter(new BaseRecyclerAdapter<PostCommentBean.DataBean>(mContext, bean.getData(), R.layout.item_post_detail) {
                                    @Override
                                    protected void bindData(CommonViewHolder holder, PostCommentBean.DataBean dataBean, int position) {
                                        ImageView view = holder.getView(R.id.iv_avatar);
                                        // Every text field is set even when empty, so a recycled
                                        // row never keeps text from the comment it showed before.
                                        if (TextUtils.isEmpty(dataBean.getAvatar())) {
                                            view.setImageResource(R.mipmap.portrait_default);
                                        } else {

                                            GlideUtils.showUrlCircle(mContext, dataBean.getAvatar(), view, R.mipmap.portrait_default);
                                        }
                                        if (!TextUtils.isEmpty(dataBean.getNick_name())) {

                                            holder.setText(R.id.tv_nick, dataBean.getNick_name());
                                        } else {

                                            holder.setText(R.id.tv_nick, "");
                                        }
                                        if (!TextUtils.isEmpty(dataBean.getCreated_at())) {
                                            holder.setText(R.id.tv_time, dataBean.getCreated_at());
                                        } else {
                                            holder.setText(R.id.tv_time, "");
                                        }
                                        if (!TextUtils.isEmpty(dataBean.getComment_content())) {
                                            holder.setText(R.id.tv_content, dataBean.getComment_content());
                                        } else {
                                            holder.setText(R.id.tv_content, "");
                                        }
                                        // Floor number counts from one: adapter position 0 shows
                                        // "1楼", position 4 shows "5楼".
                                        holder.setText(R.id.tv_num, String.valueOf(position + 1) + "楼");
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Sends the comment with the bearer token from preferences. The server message is shown as a
     * toast whatever the status; only a 200 clears the input and reloads the list.
     */
    private void postComment(String s) {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ADDPOSTCOMMENT)
                .addParams("circle_id", circle_id)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("comment_content", s)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean bean = JSONObject.parseObject(s, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            mEtContent.setText("");
                            getCommentList();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_send, R.id.iv_ads, R.id.tv_chat, 2131231217})
    public void onViewClicked(View view) {
        // Dispatches by view id; ids without a matching case fall through with no action.
        switch (view.getId()) {
            case R.id.tv_chat:

                break;
            case R.id.iv_ads:
                // Uses the first ad entry only, and only after getAds has stored a response with
                // at least one image.
                if (adsBean != null && adsBean.getData().getImg_arr() != null && adsBean.getData().getImg_arr().size() > 0) {
                    new AdsIntentTo(mContext).adsInto(adsBean.getData().getImg_arr().get(0).getType(),
                            adsBean.getData().getImg_arr().get(0).getType_id(),
                            adsBean.getData().getImg_arr().get(0).getT_title());
                }
                break;
            case R.id.tv_send:
                // A logged-out user is sent to the login screen and the typed text stays in the
                // input.
                if (IsLoginUtil.isLogin()) {
                    // Hides the keyboard before reading the text. TextUtils.isEmpty only rejects a
                    // zero-length string, so whitespace-only text is still posted.
                    SetInputHidden.hideden(mEtContent);
                    String contents = mEtContent.getText().toString();
                    if (TextUtils.isEmpty(contents)) {
                        ToastUtil.showShortToast(mContext, "评论不能为空");
                    } else {
                        postComment(contents);
                    }
                } else {
                    Intent intent = new Intent(mContext, Act_Login.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                // Hides the keyboard before finishing so it does not stay up over the previous
                // screen.
                SetInputHidden.hideden(mEtContent);
                finish();
                break;
        }
    }

    /**
     * Requests ads of type "3". adsBean is assigned whatever the status code, but the image is
     * shown only for a 200 with a non-empty image list, using the first image with rounded
     * corners.
     */
    private void getAds() {
        OkHttpUtils
                .post()
                .url(ApiUrl.ADS)
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("ad_type", "3")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        adsBean = JSON.parseObject(s, AdsBean.class);
                        if (adsBean.getStatus_code() == 200) {
                            if (adsBean.getData().getImg_arr() != null && adsBean.getData().getImg_arr().size() > 0) {
                                mIvAds.setVisibility(View.VISIBLE);
                                GlideUtils.showCornerdp5(mContext, adsBean.getData().getImg_arr().get(0).getImages(), mIvAds);
                            }
                        }
                    }
                });
    }

    /**
     * Marks the post as liked. On a 200 it sets is_zan to 1 on the detail bean and posts a "zan"
     * event whose payload is position and flag joined by a comma, e.g. position 4 gives "4,1".
     */
    private void zan() {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.CIRCLEZAN)
                .addParams("circle_id", circle_id)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean bean = JSONObject.parseObject(s, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            Act_PostDetail.this.bean.getData().setIs_zan(1);
                            EventBus.getDefault().post(new MessageEvent("zan", position + "," + "1"));
                        }
                    }
                });
    }

    /**
     * Reverses zan: on a 200 it sets is_zan to 0 and posts "position,0", e.g. "4,0" for position
     * 4.
     */
    private void cancelZan() {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.CIRCLEZANCANCEL)
                .addParams("circle_id", circle_id)
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        BaseBean bean = JSONObject.parseObject(s, BaseBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            Act_PostDetail.this.bean.getData().setIs_zan(0);
                            EventBus.getDefault().post(new MessageEvent("zan", position + "," + "0"));
                        }
                    }
                });
    }


    /**
     * Appends key to a fixed custom-scheme URI and starts it as an implicit intent. If no
     * installed app handles the URI, startActivity throws, and the exception is caught here to
     * show a toast and return false; it returns true only when the activity starts.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.showShortToast(mContext, "未安装QQ或安装的版本不支持");
            return false;
        }
    }


}
