/*
 * Launches the splash screen, which on a first start shows the agreement dialog, and follows its
 * links: the dialog text must carry exactly three clickable spans, and the first and third must
 * open the in-app web page with the user-agreement and privacy addresses.
 */
package app.agreement;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.SplashActivity;
import com.dorromex.weather.mid.web.WeatherWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AgreementDialogTest extends AppTest {

    @Test
    public void theFirstStartsAgreementLinksOpenTheAgreementPages() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);

        // Each click is read right after it with getNextStartedActivity, which takes intents off
        // the started queue in order, so the second read belongs to the third link.
        links[0].onClick(content);
        Intent user = shadowOf(app).getNextStartedActivity();
        links[2].onClick(content);
        Intent privacy = shadowOf(app).getNextStartedActivity();

        assertEquals(WeatherWebViewActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("https://api.agreement-site.example/web/agreement/user/zftq", user.getStringExtra("url"));
        assertEquals("https://api.agreement-site.example/web/agreement/privacynew/zftq", privacy.getStringExtra("url"));
    }
}
