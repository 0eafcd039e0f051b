/*
 * Shows the questions of one wrong-question entry as swipeable pages and lets the user delete them
 * one at a time, reporting the count back to the caller. initData reads the entry id and two list
 * positions from the intent, then getData fetches the questions and makes one Frg_ErrorBank page
 * per question. The toolbar's right action deletes the current page's question on the server. On
 * success it removes that question from both shitiBeans and fragments, which must stay
 * index-aligned. Toolbar back, the hardware back key and deleting the last question all return
 * RESULT_OK with groupPosition, childPosition and delNum.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.ViewPagerAdapter;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.bean.SubjectBean;
import com.zg.bwky.fragment.Frg_ErrorBank;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class Act_WrongBank_Detail extends BaseActivity implements CustomToolBar.OnRightClickListener, CustomToolBar.OnBackClickListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Holds one page per entry of shitiBeans at the same index; a delete removes the same index
     * from both lists.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter adapter;
    /**
     * Stays null until the questions load; the counter and delete paths check for that.
     */
    private List<SubjectBean.DataBean.ShitiBean> shitiBeans;
    /**
     * Counts deletions the server confirmed during this screen, returned to the caller as delNum.
     */
    private int deleteNum = 0;
    /**
     * Both positions come from the intent (default 0) and are only echoed back in the result, so
     * the caller can find the row it opened.
     */
    private int parentPosition;
    private int childPosition;

    @Override
    public int getLayoutID() {
        return R.layout.act_wrongbank_detail;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        String shitiId = getIntent().getStringExtra("shiti_id");
        parentPosition = getIntent().getIntExtra("parentPosition", 0);
        childPosition = getIntent().getIntExtra("childPosition", 0);
        // Without a shiti_id no request is made and the pager stays empty.
        if (!TextUtils.isEmpty(shitiId))
            getData(shitiId);
    }

    @Override
    public void initListener() {
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (shitiBeans != null && shitiBeans.size() > 0) {
                    // The counter is updated while scrolling as position + 1 over the total, so
                    // the page at index 2 of 5 shows "3/5"; with no data it shows "0/0".
                    mTvNum.setText(position + 1 + "/" + shitiBeans.size());
                } else {
                    mTvNum.setText("0/0");
                }

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mToolbar.setOnRightClickListener(this);
        mToolbar.setOnBackClickListener(this);
    }

    @Override
    public void onRight() {
        // The pager index is used directly as an index into shitiBeans, which relies on pages and
        // questions staying aligned.
        int currentItem = mViewpager.getCurrentItem();
        if (shitiBeans != null && shitiBeans.size() > 0) {
            // The current index is passed along so the success handler removes that same index
            // from both lists.
            delData(shitiBeans.get(currentItem).getTi_id() + "", currentItem);
        }

    }

    private void getData(String shitiId) {
        // The saved token goes in a Bearer Authorization header and the saved user id as a form
        // parameter; delData sends the same credentials.
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ERRORVIWER)
                .addParams("user_id", SPhelper.getString("userid")).
                addParams("shiti_id", shitiId).
                build().
                execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {


                        try {
                            // Any parse error or missing data throws inside the try and shows the
                            // fixed load-failure toast instead of crashing.
                            SubjectBean bean = JSONObject.parseObject(json, SubjectBean.class);
                            if (bean.getStatus_code() == 200) {
                                if (!TextUtils.isEmpty(bean.getData().getTitle()))
                                    mTitle.setText(bean.getData().getTitle());
                                // Keeps the response's own list; later deletions remove entries
                                // from it directly.
                                shitiBeans = bean.getData().getShiti();
                                if (shitiBeans != null && shitiBeans.size() > 0) {

                                    // Pages are appended without clearing fragments first; getData
                                    // runs once, from initData.
                                    for (int i = 0; i < shitiBeans.size(); i++) {
                                        Frg_ErrorBank frg_errorBank = new Frg_ErrorBank(shitiBeans.get(i));
                                        fragments.add(frg_errorBank);
                                    }

                                    // Set to "1/n" at once, because the pager opens on index 0 and
                                    // onPageScrolled may not fire before the first scroll.
                                    mTvNum.setText("1/" + shitiBeans.size());

                                    adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, null);
                                    mViewpager.setAdapter(adapter);
                                }
                            } else {
                                ToastUtil.showShortToast(mContext, bean.getMessage());
                            }
                        } catch (Exception e) {
                            ToastUtil.showShortToast(mContext, "加载失败");
                        }


                    }
                });
    }

    private void delData(String shitiId, int position) {
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ERRORDELETE)
                .addParams("user_id", SPhelper.getString("userid")).
                addParams("shiti_id", shitiId).
                build().
                execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {


                        try {
                            BaseBean bean = JSONObject.parseObject(json, BaseBean.class);
                            // The server's message is shown on success and failure alike.
                            ToastUtil.showShortToast(mContext, bean.getMessage());
                            if (bean.getStatus_code() == 200) {
                                // Only a 200 response counts a deletion and changes the lists.
                                deleteNum++;
                                if (shitiBeans != null && shitiBeans.size() > 0) {
                                    // Removes the index captured when the delete started, so the
                                    // question and its page go together even if the user has
                                    // swiped since.
                                    shitiBeans.remove(position);
                                }

                                if (fragments != null && fragments.size() > 0) {
                                    fragments.remove(position);
                                }

                                if (adapter != null) {
                                    // notifyDataSetChanged lets the pager drop the removed page
                                    // and show the shifted ones.
                                    adapter.notifyDataSetChanged();
                                }

                                // Once the last question is gone there is nothing left to show, so
                                // the result goes back and the activity closes.
                                if (shitiBeans == null || shitiBeans.size() == 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("groupPosition", parentPosition);
                                    intent.putExtra("childPosition", childPosition);
                                    intent.putExtra("delNum", deleteNum);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                            }

                        } catch (Exception e) {
                            // A response that cannot be parsed only shows the failure toast; the
                            // lists stay as they were.
                            ToastUtil.showShortToast(mContext, "操作失败");
                        }


                    }
                });
    }

    @Override
    public void onBack() {
        Intent intent = new Intent();
        intent.putExtra("groupPosition", parentPosition);
        intent.putExtra("childPosition", childPosition);
        intent.putExtra("delNum", deleteNum);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here so the result is set before finish; otherwise the default
        // handling would close the screen without delNum.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("groupPosition", parentPosition);
            intent.putExtra("childPosition", childPosition);
            intent.putExtra("delNum", deleteNum);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
