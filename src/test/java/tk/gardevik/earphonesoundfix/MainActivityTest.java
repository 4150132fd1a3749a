/*
 * Drives MainActivity under Robolectric by clicking its views as a user would, then checks prefs,
 * started intents, dialogs and button backgrounds. A mode button is followed through the intent it
 * sends, which press then feeds to a ForegroundService built by the test. Shared state is reset
 * before each test: the service flag, the night-mode static and the stored consent.
 */
package tk.gardevik.earphonesoundfix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.navigation.q_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.coroutines.NullContextElementCastException;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("tk.gardevik.earphonesoundfix", Context.MODE_PRIVATE);
    private MainActivity activity;

    @Before
    public void agreed() {
        // Statics outlive a test, so each one starts with the service marked stopped and h at
        // -100, which h_2.d leaves alone; commit writes the consent at once, before the activity
        // can read it.
        ForegroundService.isRunning = "false";
        c.h_2.h = -100;
        prefs.edit().putBoolean("isPopupAgree", true).commit();
    }

    private void start() {
        // setup runs create, start and resume and makes the window visible, so views can be found
        // and clicked.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the first shown view with this text or description. */
    private void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is by contained text regardless of case, and get(0) throws when nothing
        // matches; idling the main looper then runs work the click posted, such as showing a
        // dialog.
        activity.getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        // Takes the oldest unread started activity off Robolectric's queue and returns its data
        // URI as text; with none started this throws.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private int background(int buttonId) {
        // The drawable resource id the background was loaded from, compared with background or
        // background_selected.
        return shadowOf(activity.findViewById(buttonId).getBackground()).getCreatedFromResId();
    }

    /** Presses a mode button and runs the service with what it sent. */
    private ForegroundService press(String button, String action) {
        click(button);
        // Robolectric records a started service without running it, so the recorded intent goes to
        // a service built here: create, then onStartCommand with flags 0 and start id 1.
        Intent sent = shadowOf(activity).getNextStartedService();
        assertEquals(action, sent.getAction());
        return Robolectric.buildService(ForegroundService.class, sent).create().startCommand(0, 1).get();
    }

    @Test
    @Config(qualifiers = "night")
    public void startsLightOnHomeWithToolbarAndAd() {
        start();
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals("Home", ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertFalse(activity.findViewById(R.id.nav_view).isShown());
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void consentPopupShowsUntilAgreed() {
        // Clearing drops isPopupAgree, so this start shows the popup.
        prefs.edit().clear().commit();
        start();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        popup.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("isPopupAgree", false));
        // A second start with consent stored shows no new dialog, so the latest dialog is still
        // the first popup.
        start();
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void headphonesGoToTheWiredHeadsetInTheForeground() {
        start();
        ForegroundService service = press("Headphones", "FH");
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals("true", ForegroundService.isRunning);
        assertTrue(service.getSystemService(AudioManager.class).isWiredHeadsetOn());
        assertFalse(service.getSystemService(AudioManager.class).isSpeakerphoneOn());
        assertEquals(R.drawable.background_selected, background(R.id.buttonopt1));
    }

    @Test
    public void speakerGoesToTheSpeaker() {
        start();
        ForegroundService service = press("Speaker", "FS");
        assertFalse(service.getSystemService(AudioManager.class).isWiredHeadsetOn());
        assertTrue(service.getSystemService(AudioManager.class).isSpeakerphoneOn());
        assertEquals(R.drawable.background_selected, background(R.id.buttonopt2));
    }

    @Test
    public void defaultRestoresAndStopsOnlyARunningService() {
        start();
        click("Default");
        // With no service running, Default sends nothing and its button stays unselected.
        assertNull(shadowOf(activity).getNextStartedService());
        assertEquals(R.drawable.background, background(R.id.buttonopt3));
        // Speaker starts the service and marks it running, so Default now sends ST.
        press("Speaker", "FS");
        ForegroundService service = press("Default", "ST");
        assertFalse(service.getSystemService(AudioManager.class).isSpeakerphoneOn());
        assertTrue(shadowOf(service).isForegroundStopped() && shadowOf(service).isStoppedBySelf());
        assertEquals("false", ForegroundService.isRunning);
        assertEquals(R.drawable.background_selected, background(R.id.buttonopt3));
    }

    @Test
    public void adShowsOnceInFiveMinutesAndReloadsWhenDismissed() {
        start();
        b2.a_2 ad = activity.interstitialAd;
        click("Speaker");
        // The first mode click shows the ad and stores its time and a daily count of 1.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(prefs.getString("LastShownAdTime", null));
        assertEquals(1, prefs.getInt("Saved24hrAdCount", 0));
        // Dismissing runs the ad's callback, which loads a fresh ad object.
        shown.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(ad, activity.interstitialAd);
        // A click soon after shows no new dialog.
        click("Headphones");
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noAdAfterTenInADay() {
        // A stored count of 10 blocks the ad.
        prefs.edit().putInt("Saved24hrAdCount", 10).commit();
        start();
        click("Speaker");
        assertNull(ShadowDialog.getLatestDialog());
        // An old count time lets the next ad show and restarts the count at 1.
        prefs.edit().putString("Lastsaved24hrAdCountTime", "01-01-2026 13:00:00").commit();
        click("Headphones");
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(1, prefs.getInt("Saved24hrAdCount", 0));
    }

    @Test
    public void drawerNavigatesToAboutUs() {
        start();
        // Navigate up is the content description of the toolbar's home button, which opens the
        // drawer here.
        click("Navigate up");
        assertTrue(activity.findViewById(R.id.nav_view).isShown());
        click("About us");
        assertEquals("About us", activity.getActionBar().getTitle());
        assertTrue(((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_aboutus).isChecked());
        assertFalse(activity.findViewById(R.id.nav_view).isShown());
        // Picking from the drawer leaves two back stack entries: the start destination and About
        // us.
        assertEquals(2, q_2.a(activity).e());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        start();
        shadowOf(activity).clickMenuItem(R.id.PrivacyPolicy);
        assertTrue(started().endsWith("privacypolicy-headsetfix"));
    }

    @Test
    public void linkButtonsOpenTheirPages() {
        start();
        click("Remove ads");
        assertTrue(started().startsWith("https://play.google.com/"));
        // The other link buttons live on other destinations, so the test navigates there first.
        q_2.a(activity).navigate(R.id.nav_howitworks);
        click("How to use");
        assertTrue(started().endsWith("how_to_use_app"));
        q_2.a(activity).navigate(R.id.nav_aboutus);
        click("Our channel");
        assertTrue(started().startsWith("https://www.youtube.com/"));
        click("Mail support");
        // The started intent wraps the mail intent in EXTRA_INTENT, and the scheme-specific part
        // of that intent's data is the address.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void batterySettingsOpenWhileOptimisedElseToast() {
        start();
        // While the app is still optimised the settings screen opens; once ignoring is set, only a
        // toast appears.
        click("Battery settings");
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        click("Battery settings");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Battery optimization already Disabled"));
    }

    @Test
    public void nullContextElementCastExceptionHasItsFixedMessage() {
        ClassCastException exception = new NullContextElementCastException();
        assertEquals("null cannot be cast to non-null type kotlin.coroutines.CoroutineContext.Element", exception.getMessage());
    }
}
