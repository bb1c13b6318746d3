/*
 * Holds the views of the permission-tips layout, whose root is a CardView, so callers reach the
 * title and content texts through fields instead of looking them up by id.
 */
package project.modules.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout view_permission_tips: the card and its two texts.
 */
public final class ViewPermissionTipsBinding implements ViewBinding {
    private final CardView rootView;
    public final TextView tvContent;
    public final TextView tvTitle;

    public ViewPermissionTipsBinding(@NonNull CardView rootView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * The ViewBinding root is the card passed in.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
