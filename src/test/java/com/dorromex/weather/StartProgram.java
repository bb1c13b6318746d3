/*
 * Drives a loop over activities: each pass builds the activity named by the current intent through
 * its full lifecycle, records its window, answers any showing dialog with its positive or confirm
 * button and grants any permission then requested, and takes the next started intent that names a
 * component; the run ends when none is left.
 */
package com.dorromex.weather;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.dongchu.zfweather.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the program as a user would on a first run, the host being
 * Robolectric. It launches the launcher activity of the manifest, agrees to the agreement,
 * grants the permissions and goes on to each screen that the program opens, printing the
 * texts of each screen and writing a PNG of it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // The intent's component class name decides what to build; a class that is not an
            // Activity fails here through asSubclass.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            show(type.getSimpleName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(type.getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                if (dialog instanceof AlertDialog) {
                    click((AlertDialog) dialog, AlertDialog.BUTTON_POSITIVE);
                } else {
                    // A dialog that is not an AlertDialog is answered through its tv_confirm view,
                    // which such a dialog must have.
                    dialog.findViewById(R.id.tv_confirm).performClick();
                }
                if (shadowOf(activity).getLastRequestedPermission() != null) {
                    answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
                }
            }
            // Resetting the dialog record keeps the next activity from finding this one's dialog
            // as the latest.
            ShadowDialog.reset();
            // Started intents without a component, such as implicit ones, are skipped, so only
            // explicit activity starts are followed.
            do {
                intent = shadowOf(app).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        // Width and height are kept at least 1 because createBitmap rejects zero sizes, which a
        // view that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file + ")");
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped with their whole subtree, so only texts a user
        // could see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
