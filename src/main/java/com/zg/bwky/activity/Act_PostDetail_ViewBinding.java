/*
 * Binds the post-detail screen's views to fields of an Act_PostDetail and sends clicks on five
 * views to its single onViewClicked method. The constructor looks up each view by id under a root
 * view, which is the window's decor view by default, and stores it in the target's field. For each
 * clickable view it also keeps the view here, so that unbind can detach the listener later. unbind
 * clears every field and listener and may run only once per binding; a second call throws.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zg.bwky.R;
import com.zg.bwky.widget.CustomToolBar;

public class Act_PostDetail_ViewBinding implements Unbinder {
  private Act_PostDetail target;

  private View ivAdsView;

  private View tvChatView;

  private View tvSendView;

  private View llLocationView;

  /**
   * The clickable views are kept here as well as on the target, so unbind can still reach them
   * after the target fields are nulled; the back arrow's view exists only here.
   */
  private View ivBackView;

  /**
   * Searches the activity's decor view, so the content view must already be set; otherwise every
   * required lookup below throws.
   */
  public Act_PostDetail_ViewBinding(Act_PostDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_PostDetail_ViewBinding(final Act_PostDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error; mTvTitle is bound to R.id.tv_content.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRenttype = Utils.findRequiredViewAsType(source, R.id.tv_renttype, "field 'mTvRenttype'", TextView.class);
    target.mTvBuytype = Utils.findRequiredViewAsType(source, R.id.tv_buytype, "field 'mTvBuytype'", TextView.class);
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    // A clickable field is found once, cast for the field, kept in ivAdsView and given a listener;
    // the description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.iv_ads, "field 'mIvAds' and method 'onViewClicked'");
    target.mIvAds = Utils.castView(view, R.id.iv_ads, "field 'mIvAds'", ImageView.class);
    ivAdsView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and drops
    // further clicks until the main thread runs its posted re-enable, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mPics = Utils.findRequiredViewAsType(source, R.id.pics, "field 'mPics'", Banner.class);
    target.mTvBaoyou = Utils.findRequiredViewAsType(source, R.id.tv_baoyou, "field 'mTvBaoyou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onViewClicked'");
    target.mTvChat = Utils.castView(view, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onViewClicked'");
    target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field on the target; only its click is bound, and onViewClicked tells
    // it apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target into a local and nulling the field first is what makes a repeated unbind throw
    // instead of clearing twice.
    Act_PostDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any target code that touches these fields sees null.
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvNick = null;
    target.mTvTime = null;
    target.mTvRenttype = null;
    target.mTvBuytype = null;
    target.mLlTag = null;
    target.mTvAddress = null;
    target.mTvDes = null;
    target.mIvAds = null;
    target.mTvPrice = null;
    target.mIvSex = null;
    target.mPics = null;
    target.mTvBaoyou = null;
    target.mTvChat = null;
    target.mRecycleview = null;
    target.mEtContent = null;
    target.mTvSend = null;
    target.mLlComment = null;
    target.mTitlebar = null;
    target.mLlLocation = null;

    // The anonymous listeners hold the target, so removing them stops the view tree from keeping
    // the activity reachable.
    ivAdsView.setOnClickListener(null);
    ivAdsView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
