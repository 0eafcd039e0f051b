/*
 * Binds each topic item of a feed list into one row: avatar, nickname, time, city, price, picture
 * area and content text, with the picture layout chosen by the item's type string. Types "1", "3"
 * and "4" put the pictures in a nested horizontal RecyclerView backed by CirclePictureAdapter.
 * Type "2" instead fills up to three fixed thumbnails with a count of extra pictures, and shows
 * rental tags and a monthly price. Taps on the content, the user info or the row open
 * Act_PostDetail, a tap on the topic-name span opens Act_Topic, and a tap on a thumbnail opens
 * ImagePreview over the item's full picture list. The like and unlike requests update the bean in
 * place and refresh its row when the server answers with status 200.
 */
package com.zg.bwky.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.activity.Act_PostDetail;
import com.zg.bwky.activity.Act_Topic;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.CircleListBean;
import com.zg.bwky.utils.DensityUtil;
import com.zg.bwky.utils.GlideUtils;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.SetRecycleViewLine;
import com.zg.bwky.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each bound element is one TopiclistBean from the list handed to the base adapter, and bindData
 * is called per visible row.
 */
public class CircleListAdapter extends BaseRecyclerAdapter<CircleListBean.DataBean.TopiclistBean> {

    /**
     * Holds at most one share callback; setShareListener replaces it.
     */
    private ShareListener mShareListener;
    /**
     * Defaults to true and changes only through the four-argument constructor.
     */
    private boolean isShowType=true;

    public CircleListAdapter(Context context, List<CircleListBean.DataBean.TopiclistBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    public CircleListAdapter(Context context, List<CircleListBean.DataBean.TopiclistBean> datas, int layoutId,boolean isShowType) {
        super(context, datas, layoutId);
        this.isShowType=isShowType;
    }

    /**
     * Rows are recycled, so every bind first hides the picture areas and tag row and clears the
     * price, and only the matching type branch turns parts back on. Click listeners are set again
     * on each bind, so they always refer to the current data and position.
     */
    @Override
    protected void bindData(CommonViewHolder holder, final CircleListBean.DataBean.TopiclistBean data, final int position) {
        ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        if (TextUtils.isEmpty(data.getAvatar())){
            iv_avatar.setImageResource(R.mipmap.portrait_default);
        }else {
            GlideUtils.showUrlCircle(mContext, data.getAvatar(), iv_avatar, R.mipmap.portrait_default);
        }
        if (!TextUtils.isEmpty(data.getNick_name())){
            holder.setText(R.id.tv_nick,data.getNick_name());
        }else{
            holder.setText(R.id.tv_nick, "");
        }
        // A created_at of zero or less skips this call, so tv_time keeps whatever text the view
        // already held.
        if (data.getCreated_at()>0){
            holder.setText(R.id.tv_time, DensityUtil.getTime(data.getCreated_at(), "yyyy-MM-dd HH:mm"));
        }
        ImageView iv_type = (ImageView) holder.getView(R.id.iv_type);

        RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.recyclerView);
        RelativeLayout ll_pics=(RelativeLayout)holder.getView(R.id.ll_pics);
        ImageView iv_img1 = (ImageView) holder.getView(R.id.iv_img1);
        ImageView iv_img2 = (ImageView) holder.getView(R.id.iv_img2);
        ImageView iv_img3 = (ImageView) holder.getView(R.id.iv_img3);
        // These resets must come before the type branch; without them a recycled row could still
        // show pictures, tags or a price from an item of another type.
        recyclerView.setVisibility(View.GONE);
        ll_pics.setVisibility(View.GONE);
        holder.setViewVisibility(R.id.ll_tag,View.GONE);
        holder.setText(R.id.tv_money,"");
        // A null or empty type matches no branch, so both picture areas stay hidden.
        if (!TextUtils.isEmpty(data.getType())){
            if (data.getType().equals("1")){
                if (!TextUtils.isEmpty(data.getPrice())){
                    // An empty price leaves tv_money blank; otherwise the yuan sign is
                    // prefixed.
                    holder.setText(R.id.tv_money,"￥"+data.getPrice());
                }
                holder.setViewVisibility(R.id.ll_tag,View.GONE);
                // A null or empty picture list keeps the nested RecyclerView hidden, even though
                // the type is "1".
                if (data.getCircle_pic()!=null&&data.getCircle_pic().size()>0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_pics.setVisibility(View.GONE);
                    // The pictures are copied into a new list, so the nested adapter does not hold
                    // the bean's own list.
                    List<String> pics = new ArrayList<>();
                    for (int i = 0; i < data.getCircle_pic().size(); i++) {
                        pics.add(data.getCircle_pic().get(i));
                    }
                    SetRecycleViewLine.setLine6(mContext,recyclerView);
                    LinearLayoutManager manager=new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // A new horizontal layout manager and adapter are attached on every bind,
                    // replacing those from the row's previous item.
                    recyclerView.setLayoutManager(manager);
                    //计算图片的宽度
                    int imgWidth=(DensityUtil.getScreeenWidth(mContext)-DensityUtil.dip2px(mContext, 46))*3/8;
                    // CirclePictureAdapter uses imgWidth for both width and height, so each
                    // picture is a square. For example, if getScreeenWidth returns 1080 and dip2px
                    // returns 138, imgWidth is (1080 - 138) * 3 / 8 = 353 after integer division.
                    recyclerView.setAdapter(new CirclePictureAdapter(mContext, pics, R.layout.item_circle_pic, imgWidth));
                }
            }else if (data.getType().equals("2")){
                if (!TextUtils.isEmpty(data.getPrice())) {
                    // For rentals the price gets a per-month suffix as well as the currency sign.
                    // An empty price leaves tv_money blank from the reset above.
                    holder.setText(R.id.tv_money,"￥"+data.getPrice()+"/月");
                }
                // The tag row is shown only for type "2"; all other types leave it hidden from the
                // reset.
                holder.setViewVisibility(R.id.ll_tag,View.VISIBLE);
                if (data.getRenttype()==1){//租类型 1求租、2找室友、3出租
                    holder.setText(R.id.tv_renttype,"求租");
                   // The meaning of buytype depends on renttype: for each renttype, the listed
                   // buytype codes pick a label, and any other code hides tv_buytype.
                   if (data.getBuytype()==0){
                        holder.setText(R.id.tv_buytype,"长租");
                    }else if (data.getBuytype()==1){
                        holder.setText(R.id.tv_buytype,"短租 ");
                    }else {
                        holder.setViewVisibility(R.id.tv_buytype,View.GONE);
                    }
                }else if (data.getRenttype()==2){
                    holder.setText(R.id.tv_renttype,"找室友");
                   if (data.getBuytype()==0){
                        holder.setText(R.id.tv_buytype,"男女不限");
                    }else if (data.getBuytype()==1){
                        holder.setText(R.id.tv_buytype,"限女生");
                   }else if (data.getBuytype()==2){
                       holder.setText(R.id.tv_buytype,"限男生");
                   }else {
                        holder.setViewVisibility(R.id.tv_buytype,View.GONE);
                    }
                }else if (data.getRenttype()==3){
                    holder.setText(R.id.tv_renttype,"出租");
                    if (data.getBuytype()==0){
                        holder.setText(R.id.tv_buytype,"整套");
                    }else if (data.getBuytype()==1){
                        holder.setText(R.id.tv_buytype,"单间 ");
                    }else {
                        holder.setViewVisibility(R.id.tv_buytype,View.GONE);
                    }
                }else {
                    // A renttype outside 1 to 3 hides the rent-type label, and tv_buytype is then
                    // left untouched.
                    holder.setViewVisibility(R.id.tv_renttype,View.GONE);
                }
                if (data.getCircle_pic()!=null&&data.getCircle_pic().size()>0) {
                    recyclerView.setVisibility(View.GONE);
                    // Type "2" uses the fixed three-thumbnail strip instead of the scrolling list,
                    // so the two picture areas are switched the other way round from the other
                    // types.
                    ll_pics.setVisibility(View.VISIBLE);
                    // Each thumbnail from indexes 0 to 2 is filled when that picture exists and is
                    // hidden otherwise.
                    GlideUtils.showCornerdp5(mContext, data.getCircle_pic().get(0), iv_img1, R.mipmap.default_icon);
                    // INVISIBLE rather than GONE keeps the empty slots' space, so the first
                    // thumbnails keep their positions and sizes when fewer than three pictures
                    // exist.
                    iv_img2.setVisibility(data.getCircle_pic().size() > 1 ? View.VISIBLE : View.INVISIBLE);
                    iv_img3.setVisibility(data.getCircle_pic().size() > 2 ? View.VISIBLE : View.INVISIBLE);
                    if (data.getCircle_pic().size() > 1) {
                        GlideUtils.showCornerdp5(mContext, data.getCircle_pic().get(1), iv_img2, R.mipmap.default_icon);
                    }
                    if (data.getCircle_pic().size() > 2) {
                        GlideUtils.showCornerdp5(mContext, data.getCircle_pic().get(2), iv_img3, R.mipmap.default_icon);
                    }
                    TextView tv_picNum = (TextView) holder.getView(R.id.tv_picNum);
                    // The counter shows how many pictures are not in the strip. For example, 5
                    // pictures show thumbnails 0 to 2 and the text "2"; with 3 or fewer the
                    // counter is hidden.
                    if (data.getCircle_pic().size() > 3) {
                        tv_picNum.setVisibility(View.VISIBLE);
                        tv_picNum.setText(String.valueOf(data.getCircle_pic().size() - 3));
                    } else {
                        tv_picNum.setVisibility(View.GONE);
                    }
                }
            }else if (data.getType().equals("3")){
                // Type "3" builds the same horizontal picture list as type "1", but sets no price.
                if (data.getCircle_pic()!=null&&data.getCircle_pic().size()>0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_pics.setVisibility(View.GONE);
                    List<String> pics = new ArrayList<>();
                    for (int i = 0; i < data.getCircle_pic().size(); i++) {
                        pics.add(data.getCircle_pic().get(i));
                    }
                    SetRecycleViewLine.setLine6(mContext,recyclerView);
                    LinearLayoutManager manager=new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(manager);
                    //计算图片的宽度
                    int imgWidth=(DensityUtil.getScreeenWidth(mContext)-DensityUtil.dip2px(mContext, 46))*3/8;
                    recyclerView.setAdapter(new CirclePictureAdapter(mContext, pics, R.layout.item_circle_pic, imgWidth));
                }
            }else if (data.getType().equals("4")){
                // The content block below always sets tv_content again, so this text is replaced
                // later in the same bind.
                tv_content.setText(data.getCircle_name());
                if (data.getCircle_pic()!=null&&data.getCircle_pic().size()>0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_pics.setVisibility(View.GONE);
                    List<String> pics = new ArrayList<>();
                    for (int i = 0; i < data.getCircle_pic().size(); i++) {
                        pics.add(data.getCircle_pic().get(i));
                    }
                    SetRecycleViewLine.setLine6(mContext,recyclerView);
                    LinearLayoutManager manager=new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(manager);
                    //计算图片的宽度
                    int imgWidth=(DensityUtil.getScreeenWidth(mContext)-DensityUtil.dip2px(mContext, 46))*3/8;
                    recyclerView.setAdapter(new CirclePictureAdapter(mContext, pics, R.layout.item_circle_pic, imgWidth));
                }
            }
        }

        TextView tv_city = (TextView) holder.getView(R.id.tv_city);
        View vi_city=holder.getView(R.id.vi_city);
        // The city prefix and the divider view vi_city are shown or hidden together.
        if (!TextUtils.isEmpty(data.getCity())) {
            tv_city.setVisibility(View.VISIBLE);
            vi_city.setVisibility(View.VISIBLE);
            tv_city.setText("来自·" + data.getCity());
        }else {
            tv_city.setVisibility(View.GONE);
            vi_city.setVisibility(View.GONE);
        }

        // Content shows circle_name as is when it is empty. When a topic is present, only the
        // topic name is clickable.
        if (!TextUtils.isEmpty(data.getCircle_name())) {
            // An empty circle_name skips the topic span entirely, even when a topic name exists.
            if (data.getTopic_name() != null) {
                if ("4".equals(data.getType())){//只显示话题
                    // For type "4" the text is the topic name alone, and the span covers all of
                    // it.
                    int max = data.getTopic_name().length();
                    String text = data.getTopic_name();
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    builder.setSpan(new MyClickText(mContext,data), 0, max, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_content.setText(builder);
                    //添加点击事件必须设置如下2个函数
                    tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_content.setHighlightColor(0x00000000);
                }else {
                    // The topic name goes first, then a space, then circle_name, and the span
                    // covers only the topic part. For example, topic "#A" and name "hello" give
                    // "#A hello" with the span over characters 0 to 2.
                    int max = data.getTopic_name().length();
                    String text = data.getTopic_name();
                    String name = data.getCircle_name();
                    SpannableStringBuilder builder = new SpannableStringBuilder(text + " " + name);
                    builder.setSpan(new MyClickText(mContext,data), 0, max, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_content.setText(builder);
                    //添加点击事件必须设置如下2个函数
                    tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    // A fully transparent highlight keeps the tapped span from being painted with
                    // a selection background.
                    tv_content.setHighlightColor(0x00000000);
                }
            } else {
                tv_content.setText(data.getCircle_name());
            }
        } else {
            tv_content.setText(data.getCircle_name());
        }
        // The content outside the topic name, the user info and the whole row open the same detail
        // screen. circle_id is
        // sent as a String ("" + id), so it must be read with getStringExtra. position is the
        // index captured at this bind.
        holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the topic span leaves the span selected; the span handles that tap.
                if (((TextView) v).getSelectionStart() != -1) {
                    return;
                }
                Intent intent = new Intent(mContext, Act_PostDetail.class);
                intent.putExtra("circle_id", "" + data.getCircle_id());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
        holder.setOnClickListener(R.id.ll_userinfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Act_PostDetail.class);
                intent.putExtra("circle_id", "" + data.getCircle_id());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });

        // Same target and extras as the two listeners above, so a tap anywhere on the row opens
        // the detail screen.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Act_PostDetail.class);
                intent.putExtra("circle_id", "" + data.getCircle_id());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });

        // The preview list is copied from circle_pic at tap time, and the start index matches this
        // thumbnail's slot, here the first picture.
        iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> images=new ArrayList<>();
                for (int i = 0; i < data.getCircle_pic().size(); i++) {
                    images.add(data.getCircle_pic().get(i));
                }
                ImagePreview.getInstance()
                        // 上下文
                        .setContext(mContext)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(0)
                        .setImageList(images)
                        // 加载失败的图
                        .setErrorPlaceHolder(R.drawable.load_failed)
                        // 是否显示下载按钮
                        .setShowDownButton(true)
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        .start();
            }
        });

        // Starts the preview at index 1, the picture shown in the second thumbnail.
        iv_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> images=new ArrayList<>();
                for (int i = 0; i < data.getCircle_pic().size(); i++) {
                    images.add(data.getCircle_pic().get(i));
                }
                ImagePreview.getInstance()
                        // 上下文
                        .setContext(mContext)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(1)
                        .setImageList(images)
                        // 加载失败的图
                        .setErrorPlaceHolder(R.drawable.load_failed)
                        // 是否显示下载按钮
                        .setShowDownButton(true)
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        .start();
            }
        });

        // Starts the preview at index 2, the picture shown in the third thumbnail.
        iv_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> images=new ArrayList<>();
                for (int i = 0; i < data.getCircle_pic().size(); i++) {
                    images.add(data.getCircle_pic().get(i));
                }
                ImagePreview.getInstance()
                        // 上下文
                        .setContext(mContext)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(2)
                        .setImageList(images)
                        // 加载失败的图
                        .setErrorPlaceHolder(R.drawable.load_failed)
                        // 是否显示下载按钮
                        .setShowDownButton(true)
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        .start();
            }
        });
    }

    /**
     * 点赞
     */
    private void zan(final CircleListBean.DataBean.TopiclistBean data, final int postion) {
        // Posts the item's circle_id and the stored user id with a bearer token read from
        // SPhelper. postion is the row index passed by the caller, and notifyItemChanged rebinds
        // that row so the new count and flag are drawn.
        OkHttpUtils.post()
                .url(ApiUrl.CIRCLEZAN)
                .addHeader("Authorization","Bearer "+SPhelper.getString("token"))
                .addParams("circle_id", "" + data.getCircle_id())
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        // The server message is toasted for every response, but the bean changes
                        // only when status_code is 200.
                        BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                        ToastUtil.showShortToast(mContext,bean.getMessage());
                        if(bean.getStatus_code() == 200) {
                            int click=data.getCircle_click();
                            // For example, a count of 7 becomes 8 and is_zan becomes 1.
                            data.setCircle_click(click + 1);
                            data.setIs_zan(1);
                            notifyItemChanged(postion);
                        }
                    }
                });
    }

    /**
     * 取消点赞
     */
    private void cancelZan(final CircleListBean.DataBean.TopiclistBean data, final int postion) {
        // Mirrors zan on the cancel endpoint, with the same request parameters and header.
        OkHttpUtils.post()
                .url(ApiUrl.CIRCLEZANCANCEL)
                .addHeader("Authorization","Bearer "+SPhelper.getString("token"))
                .addParams("circle_id", "" + data.getCircle_id())
                .addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                        ToastUtil.showShortToast(mContext,bean.getMessage());
                        if(bean.getStatus_code() == 200) {
                            int click=data.getCircle_click();
                            // On status 200 the count drops by one, for example from 8 to 7, and
                            // is_zan returns to 0.
                            data.setCircle_click(click - 1);
                            data.setIs_zan(0);
                            notifyItemChanged(postion);
                        }
                    }
                });
    }

    /**
     * 分享的接口
     */
    public interface ShareListener {
        /**
         * Receives the item to share and its row index.
         */
        void onshare(CircleListBean.DataBean.TopiclistBean data, int posion);
    }

    public void setShareListener(ShareListener shareListener) {
        this.mShareListener = shareListener;
    }

    /**
     * A clickable span over the topic name. It draws the text in main_color, bold and without
     * underline. It keeps the bean it was made for, so a tap uses that item's topic_id.
     */
    class MyClickText extends ClickableSpan {
        private CircleListBean.DataBean.TopiclistBean bean;
        private Context context;

        public MyClickText(Context context, CircleListBean.DataBean.TopiclistBean bean) {
            this.context = context;
            this.bean = bean;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.main_color)); // 设置字体的颜色
            ds.setUnderlineText(false); // 不显示下划线
            ds.setFakeBoldText(true); //字体加粗
        }

        @Override
        public void onClick(View view) {
            // A topic_id of zero or less opens nothing, but the tap still lands on the span, so
            // the content listener's selection check still skips the detail screen.
            if (bean.getTopic_id() > 0) {
                Intent intent = new Intent(mContext, Act_Topic.class);
                intent.putExtra("topic_id", bean.getTopic_id());
                mContext.startActivity(intent);
            }
        }
    }
}
