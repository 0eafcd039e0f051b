// Stand-in for the PDF viewer (com.github.barteksc.pdfviewer), whose renderer is native: opens the file, counts its pages, shows a page label and turns pages on a swipe.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPageChangeListener onPageChange;
    private int page;
    private int count;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only a centred label such as 3/12, where the library renders the page content
        // itself.
        if (count > 0) canvas.drawText((page + 1) + "/" + count, getWidth() / 2f, getHeight() / 2f, paint);
    }

    /** A swipe up shows the next page, a swipe down the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > getHeight() / 10f) show(Math.max(0, Math.min(count - 1, page + (dy < 0 ? 1 : -1))));
        }
        return true;
    }

    private void show(int page) {
        if (count == 0 || page == this.page) return;
        this.page = page;
        invalidate();
        if (onPageChange != null) onPageChange.onPageChanged(page, count);
    }

    public class Configurator {
        private final File file;
        private OnPageChangeListener listener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public void load() {
            int pages = 0;
            try {
                // Pages are counted by matching page objects in the raw file bytes, on the calling
                // thread; the library decodes the document off the main thread.
                Matcher m = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
                while (m.find()) pages++;
            } catch (IOException e) {
                Log.e("PDFView", "cannot open " + file, e);
                return;
            }
            int found = pages;
            new Handler(Looper.getMainLooper()).post(() -> {
                onPageChange = listener;
                count = found;
                page = -1;
                show(0);
            });
        }
    }
}
