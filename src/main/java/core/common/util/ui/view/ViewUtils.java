package core.common.util.ui.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image helpers of the news rows: an image from its URL, or a resource (a colour or a drawable).
 */
public class ViewUtils {

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
