/*
 * Shows one section's notes in one of three views: a picture list, a PDFView or a no-data text.
 * updateData stores the section's id, type, pictures and URL. show() then makes exactly one view
 * visible. It either builds the picture adapter or downloads the PDF into the cache directory and
 * loads it on arrival. A download's result is dropped when section_id has changed meanwhile or the
 * PDF view is gone.
 */
package com.zg.bwky.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseFragment;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.utils.GlideUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * The section's notes (名师讲义): pptType 1 is a list of pictures, 2 a PDF, anything else none.
 * updateData may come before the view exists; the notes are shown once it does.
 */
public class Frg_PPT extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.pdfView)
    PDFView mPdfView;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;

    /**
     * Names the cached PDF file and marks which section a download belongs to.
     */
    private String section_id;
    private int pptType;
    private ArrayList<String> pptPic;
    private String pptUrl;

    @Override
    public int getLayoutID() {
        return R.layout.frg_ppt;
    }

    @Override
    public void initData() {
        mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        show();
    }

    @Override
    public void initListener() {

    }

    public void updateData(String section_id, int pptType, ArrayList<String> pptPic, String pptUrl) {
        this.section_id = section_id;
        this.pptType = pptType;
        this.pptPic = pptPic;
        this.pptUrl = pptUrl;
        // mRecycleview alone stands for the three bound views in this check.
        if (mRecycleview != null) {
            show();
        }
    }

    private void show() {
        // E.g. pptType 1 with an empty list, or pptType 2 with an empty URL, makes both false and
        // shows only the no-data text.
        boolean pics = pptType == 1 && pptPic != null && pptPic.size() > 0;
        boolean pdf = pptType == 2 && !TextUtils.isEmpty(pptUrl);
        mRecycleview.setVisibility(pics ? View.VISIBLE : View.GONE);
        mPdfView.setVisibility(pdf ? View.VISIBLE : View.GONE);
        mTvNodata.setVisibility(pics || pdf ? View.GONE : View.VISIBLE);
        if (pics) {
            // A new adapter is built on every call, replacing the old list.
            mRecycleview.setAdapter(new BaseRecyclerAdapter<String>(mContext, pptPic, R.layout.item_pdf_pic) {
                @Override
                protected void bindData(CommonViewHolder holder, String data, int position) {
                    GlideUtils.showUrlNormal(mContext, data, (ImageView) holder.getView(R.id.iv_img), 0);
                }
            });
        } else if (pdf) {
            // Captured now so each callback can compare it with the section_id current at that
            // moment.
            final String id = section_id;
            OkHttpUtils
                    .get()
                    .url(pptUrl)
                    .build()
                    .execute(new FileCallBack(mContext.getCacheDir().getAbsolutePath(), id + ".pdf") {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // On a failed download for the current section, the PDF view gives way
                            // to the no-data text.
                            if (mPdfView != null && TextUtils.equals(id, section_id)) {
                                mPdfView.setVisibility(View.GONE);
                                mTvNodata.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void onResponse(File response, int i) {
                            // A later section or a closed view makes this download stale.
                            if (mPdfView != null && TextUtils.equals(id, section_id)) {
                                mPdfView.fromFile(response).load();
                            }
                        }
                    });
        }
    }
}
