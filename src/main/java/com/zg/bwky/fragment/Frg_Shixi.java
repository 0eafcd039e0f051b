/*
 * Shows a header text, a tab strip and a ViewPager whose pages are chosen by a server response. On
 * start it posts to NEWPAYCHECKS, parses the reply into ChecksBean and, when status_code is 200,
 * branches on data.az_id. With 0 the header gets the news label, the tab strip is hidden and a
 * single Frg_Consultation page is shown. With 1 the header gets the other label, the tabs are
 * shown, and Frg_Community and Frg_Consultation are paged. Any other az_id leaves the pager
 * without an adapter.
 */
package com.zg.bwky.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.adapter.ViewPagerAdapter;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Frg_Shixi
 */
public class Frg_Shixi extends BaseFragment {


    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.tv_zixun)
    TextView mTvZixun;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Tab titles for the two pages. The full array is passed to the adapter even when only one
     * page is built; in that case the tab strip is hidden.
     */
    private String[] titles = {"社区", "资讯"};

    @Override
    public int getLayoutID() {
        return R.layout.act_internship;
    }

    /**
     * Only starts the request; the pager is filled later, in the callback.
     */
    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListener() {

    }

    //获取版本
    private void getData() {
        // POST with no parameters. The response arrives as a string in paseData.
        OkHttpUtils.post().url(ApiUrl.NEWPAYCHECKS)
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("Frg_ShixiES", s);
                ChecksBean bean = JSON.parseObject(s, ChecksBean.class);
                // Any other status code leaves the header and pager untouched.
                if (bean.getStatus_code() == 200) {
                    //az_id为1时显示社区页,为0时只显示资讯页
                    if (bean.getData().getAz_id() == 0) {
                        mTvZixun.setText("资讯");
                        // The hidden tab strip is still attached to the pager, the same as in the
                        // two-page case.
                        mTab.setVisibility(View.GONE);
                        List<Fragment> list = new ArrayList<>();
                        list.add(new Frg_Consultation());
                        // The child fragment manager is used so the pages live inside this
                        // fragment's own fragment tree.
                        mViewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), list, titles));
                        mTab.setViewPager(mViewpager);
                    } else if (bean.getData().getAz_id() == 1) {
                        mTvZixun.setText("考研圈");
                        mTab.setVisibility(View.VISIBLE);
                        List<Fragment> list = new ArrayList<>();
                        list.add(new Frg_Community());
                        list.add(new Frg_Consultation());
                        mViewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), list, titles));
                        mTab.setViewPager(mViewpager);
                    }

                }
            }
        });
    }


    /**
     * fastjson target for the check response; only status_code and data.az_id are read here. It is
     * static so it can be created without a Frg_Shixi instance.
     */
    static class ChecksBean {

        private int status_code;
        private String message;
        private DataBean data;

        public int getStatus_code() {
            return status_code;
        }

        public void setStatus_code(int status_code) {
            this.status_code = status_code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Nested "data" object. The version fields other than az_id are mapped but not used by
         * this fragment.
         */
        public static class DataBean {

            private int id;
            private String version_name;
            private int xcx_id;
            private String xcx_version_name;
            private int az_id;
            private String az_version_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVersion_name() {
                return version_name;
            }

            public void setVersion_name(String version_name) {
                this.version_name = version_name;
            }

            public int getXcx_id() {
                return xcx_id;
            }

            public void setXcx_id(int xcx_id) {
                this.xcx_id = xcx_id;
            }

            public String getXcx_version_name() {
                return xcx_version_name;
            }

            public void setXcx_version_name(String xcx_version_name) {
                this.xcx_version_name = xcx_version_name;
            }

            public int getAz_id() {
                return az_id;
            }

            public void setAz_id(int az_id) {
                this.az_id = az_id;
            }

            public String getAz_version_name() {
                return az_version_name;
            }

            public void setAz_version_name(String az_version_name) {
                this.az_version_name = az_version_name;
            }
        }
    }
}
