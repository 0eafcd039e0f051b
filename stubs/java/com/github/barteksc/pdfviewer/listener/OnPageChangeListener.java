// Stand-in for the PDF viewer (com.github.barteksc.pdfviewer), whose renderer is native: page change listener.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
