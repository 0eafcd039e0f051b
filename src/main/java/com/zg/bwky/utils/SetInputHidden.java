/*
 * Hides the soft keyboard of the window that holds a given field.
 */
package com.zg.bwky.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SetInputHidden {

    /** Hides the soft keyboard of this field. */
    public static void hideden(EditText editText) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 puts no condition on the hide, so the keyboard closes however it was opened.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
