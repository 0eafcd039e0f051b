// Stand-in for the image preview library (cc.shinichi.library), not served: a full-screen dialog with one image and its "i/n" number.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreview {
    public enum LoadStrategy {NetworkAuto}

    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private int index;
    private List<String> imageList;
    private int errorPlaceHolder;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    /** No download button here. */
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    /** Images are always loaded as given. */
    public ImagePreview setLoadStrategy(LoadStrategy strategy) {
        return this;
    }

    public void start() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setTextSize(16);
        number.setPadding(24, 24, 24, 24);
        root.addView(number, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        List<String> list = imageList;
        int[] at = {Math.max(0, Math.min(index, list.size() - 1))};
        Runnable show = () -> {
            number.setText((at[0] + 1) + "/" + list.size());
            Glide.with(context).load(list.get(at[0])).error(context.getDrawable(errorPlaceHolder)).into(image);
        };
        // Here a tap on the image steps to the next image, wrapping from the last back to the
        // first, and a tap on the "i/n" number closes the dialog; the library instead pages by
        // swiping and closes on a tap on the image.
        image.setOnClickListener(v -> {
            at[0] = (at[0] + 1) % list.size();
            show.run();
        });
        number.setOnClickListener(v -> dialog.dismiss());
        show.run();
        dialog.setContentView(root);
        dialog.show();
    }
}
