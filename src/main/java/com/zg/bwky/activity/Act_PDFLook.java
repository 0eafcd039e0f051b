/*
 * Opens a PDF from a local file path given in the fileName intent extra. The optional titleName
 * extra becomes the toolbar title. A page counter is updated as the reader moves through the
 * document. When no path is given, a toast is shown and nothing loads.
 */
package com.zg.bwky.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomToolBar;

import java.io.File;

public class Act_PDFLook extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolBar mToolbar;
    @BindView(R.id.pdfView)
    PDFView mPdfView;
    @BindView(R.id.NOtv)
    TextView mNOtv;

    @Override
    public int getLayoutID() {
        return R.layout.act_pdflook;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {

        // Both extras are optional. Without a title the toolbar keeps the title it already has.
        String titleName = getIntent().getStringExtra("titleName");
        String fileName = getIntent().getStringExtra("fileName");
        if (!TextUtils.isEmpty(titleName)) {
            mToolbar.setTitle(titleName);
        }
        // Only an empty or missing path is caught here. The file is not checked for existence
        // before it is handed to the viewer.
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(fileName);
            mPdfView.fromFile(file)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            // The viewer reports pages from zero, so adding 1 shows the first of
                            // 12 pages as "1/12".
                            mNOtv.setText((page + 1) + "/" + pageCount);

                        }
                    })
                    .load();
        } else {
            ToastUtil.showShortToast(mContext, "文件已移除或已损坏");
        }
    }

    @Override
    public void initListener() {
    }
}
