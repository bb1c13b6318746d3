/*
 * Builds a one-button AlertDialog from values collected by a fluent Builder: each setter stores
 * one value and returns the builder, and create(activity) assembles the dialog, adding an image
 * view only when a picture address is set.
 */
package sdk.app.weather.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ImageView;

import app.core.common.image.ImageLoader;

/**
 * A message dialog: title, an optional picture, the text and one button that closes it (also
 * common.core.weather.ui.dialog.DialogHelper).
 */
public class CommonDialog {

    public static class Builder {
        private String title;
        private String imageUrl;
        private String content;
        private String buttonText;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Dialog create(Activity activity) {
            // A null click listener still closes the dialog, since the platform's AlertDialog
            // dismisses itself after a button press.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(buttonText, null);
            // An empty or null image address leaves a text-only dialog; otherwise the ImageView
            // becomes the dialog's custom view and the picture loads into it.
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView image = new ImageView(activity);
                ImageLoader.load(image, imageUrl);
                builder.setView(image);
            }
            return builder.create();
        }
    }
}
