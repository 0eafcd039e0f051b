package com.zg.bwky.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Tags Html does not know: their text is kept, the tags themselves are dropped.
 */
public class MyTagHandler implements Html.TagHandler {

    public MyTagHandler(Context context) {
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
