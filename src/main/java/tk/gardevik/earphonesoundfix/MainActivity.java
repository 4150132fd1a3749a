/*
 * Runs the app's drawer-based main screen: onCreate opens the preferences, wires the toolbar and
 * navigation, starts an interstitial ad load and shows a consent popup until "isPopupAgree" is
 * true. Three button handlers send the action codes "FH", "FS" and "ST" to ForegroundService, mark
 * the chosen button and then call maybeShowAd. maybeShowAd decides from UTC timestamps and a
 * counter kept in prefs whether the loaded ad is shown. The interstitialAd slot is filled by
 * loadInterstitialAd's callback and emptied and refilled through AdDismissHandler. onCreate has to
 * run before the other methods, since prefs and appBarConfiguration are only assigned there.
 */
package tk.gardevik.earphonesoundfix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.i_2;
import androidx.navigation.j_2;
import androidx.navigation.k_2;
import androidx.navigation.k_2$a;
import androidx.navigation.q_2;

import c.f_2;
import c.h_2;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TimeZone;

import r0.c_2;
import r0.d_2;
import r0.e_2;

public class MainActivity extends f_2 {

    /**
     * Null until onCreate; backs the consent flag and all of maybeShowAd's ad counters and times.
     */
    public SharedPreferences prefs=null;
    /**
     * Holds the ad from the latest successful load; null before that, after a failed load and
     * after AdDismissHandler's e() clears it, and maybeShowAd shows or counts nothing while it is
     * null.
     */
    public b2.a_2 interstitialAd;
    /**
     * Counts maybeShowAd calls made while an ad was loaded, whether or not it was shown; only
     * maybeShowAd's fallback path reads it.
     */
    public int actionCount = 0;

    /**
     * Built in onCreate from the three top-level ids and the drawer; r() reads its a and b fields,
     * so it depends on onCreate's navigation block having completed.
     */
    public c_2 appBarConfiguration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prefs = getSharedPreferences("tk.gardevik.earphonesoundfix", Context.MODE_PRIVATE);
        // set the default night mode to 1 and apply it to every active delegate
        if (h_2.h != 1) {
            h_2.h = 1;
            synchronized (h_2.j) {
                // Entries are weak references; a cleared one returns null from get and is skipped,
                // so only delegates still reachable get d() called.
                Iterator<WeakReference<h_2>> iterator = h_2.i.iterator();
                while (iterator.hasNext()) {
                    h_2 delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The result arrives only through the callback in loadInterstitialAd, so interstitialAd
        // may still be null when a button handler first calls maybeShowAd.
        loadInterstitialAd();

        // Any exception in this setup is swallowed, leaving appBarConfiguration unset and the
        // remaining listeners unattached while the activity still opens.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            o().w(toolbar);
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            NavigationView navigationView = findViewById(R.id.nav_view);
            // Passing each menu ID as a set of Ids because each
            // menu should be considered as top level destinations.
            int[] topLevelIds = {R.id.nav_home, R.id.nav_howitworks, R.id.nav_aboutus};
            HashSet<Integer> topLevelDestinations = new HashSet<>();
            // All three ids become top-level destinations, so the upward walk in r() stops at any
            // of them.
            for (int i = 0; i < topLevelIds.length; i++) {
                topLevelDestinations.add(topLevelIds[i]);
            }
            appBarConfiguration = new c_2(topLevelDestinations, drawer);
            NavController navController = q_2.a(this);

            navController.a(new r0.b_2(this, appBarConfiguration));
            navigationView.setNavigationItemSelectedListener(new d_2(navController, navigationView));
            // The view is held only weakly, so this listener does not by itself keep the
            // NavigationView reachable.
            WeakReference<NavigationView> navigationViewRef = new WeakReference<>(navigationView);
            navController.a(new e_2(navigationViewRef, navController));
        } catch (Exception ex) {
        }

        try{
            // With no "isPopupAgree" key stored, the false default makes the popup show, and it
            // shows again on each onCreate until the key is stored as true.
            if(!prefs.getBoolean("isPopupAgree",false)) {
                new ConsentPopup(this).dialog.show();
            }
        }
        catch (Exception ex)
        {}
    }

    @Override
    public final boolean r() {
        NavController navController = q_2.a(this);
        k0.c_2 openableLayout = appBarConfiguration.b;
        j_2 currentDestination = navController.d();
        Set<Integer> topLevelDestinations = appBarConfiguration.a;
        // open the drawer when the current destination lies inside a top level destination
        if (openableLayout != null && currentDestination != null) {
            // Follows the i links upward from the current destination, checking each j id against
            // the set; a match at any level calls a() and returns true without trying anything
            // below.
            for (j_2 destination = currentDestination; destination != null; destination = destination.i) {
                if (topLevelDestinations.contains(destination.j)) {
                    openableLayout.a();
                    return true;
                }
            }
        }

        boolean navigatedUp;
        // When e() returns 1 the up action is built as a fresh task launch; any other value falls
        // back to h().
        if (navController.e() == 1) {
            // find the first parent graph whose start destination is not the child
            j_2 child = navController.d();
            k_2 parent = child.i;
            while (parent != null && parent.q == child.j) {
                child = parent;
                parent = parent.i;
            }
            // A null parent means every graph up the chain had the child as its start destination,
            // so there is no level to move to and navigatedUp stays false.
            if (parent == null) {
                navigatedUp = false;
            } else {
                Bundle extras = new Bundle();
                // Only when navController.b has an intent carrying data is that intent stored,
                // plus the arguments from match.h.d(match.i) when j finds a match.
                if (navController.b != null && navController.b.getIntent() != null && navController.b.getIntent().getData() != null) {
                    extras.putParcelable("android-support-nav:controller:deepLinkIntent", navController.b.getIntent());
                    j_2.a_2 match = navController.d.j(new i_2(navController.b.getIntent()));
                    if (match != null) {
                        extras.putAll(match.h.d(match.i));
                    }
                }
                Context context = navController.a_4;
                Intent intent;
                // An Activity context relaunches its own class; otherwise the package's launch
                // intent is used, or an empty Intent when there is none.
                if (context instanceof Activity) {
                    intent = new Intent(context, context.getClass());
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (intent == null) {
                        intent = new Intent();
                    }
                }
                // NEW_TASK together with CLEAR_TASK makes the started activity replace the
                // existing task instead of stacking onto it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                k_2 graph = navController.d;
                if (graph == null) {
                    throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                }
                int targetId = parent.j;
                // Breadth-first search from the root, comparing each polled node's j with
                // parent.j; k_2 nodes queue all their children, and the root is checked first, so
                // a root whose j equals targetId is itself the target.
                ArrayDeque<j_2> queue = new ArrayDeque<>();
                queue.add(graph);
                j_2 target = null;
                while (!queue.isEmpty() && target == null) {
                    j_2 node = queue.poll();
                    if (node.j == targetId) {
                        target = node;
                    } else if (node instanceof k_2) {
                        k_2$a children = new k_2$a((k_2) node);
                        while (children.hasNext()) {
                            queue.add(children.next());
                        }
                    }
                }
                if (target == null) {
                    String destinationName = j_2.i(context, targetId);
                    throw new IllegalArgumentException("Navigation destination " + destinationName
                            + " cannot be found in the navigation graph " + graph);
                }
                intent.putExtra("android-support-nav:controller:deepLinkIds", target.f());
                intent.putExtra("android-support-nav:controller:deepLinkExtras", extras);
                // If target.f() returned null the stored extra reads back as null and this throws
                // before any activity is started.
                if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                    throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                }
                v.q_2 taskStack = new v.q_2(context);
                taskStack.d(new Intent(intent));
                // Every intent in taskStack.h, not only the one added above, gets the built intent
                // attached under the deep link intent key.
                for (int index = 0; index < taskStack.h.size(); index++) {
                    taskStack.h.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                }
                taskStack.h();
                if (navController.b != null) {
                    navController.b.finish();
                }
                navigatedUp = true;
            }
        } else {
            navigatedUp = navController.h();
        }
        // super.r() is consulted only when neither the drawer check nor the up attempt handled the
        // action.
        return navigatedUp || super.r();
    }

    public final void loadInterstitialAd(){
        // Any exception while building the request or starting the load is swallowed and leaves
        // interstitialAd unchanged.
        try {
            t1.e_2.a_2 requestBuilder = new t1.e_2.a_2();
            t1.e_2 adRequest = new t1.e_2(requestBuilder);

            b2.a_2.a(this, "YOUR_AD_UNIT_ID", adRequest, new b2.b_2() {
                @Override
                public void a(t1.j_2 loadAdError) {
                    // Nothing here retries; a new attempt comes only from another
                    // loadInterstitialAd call, such as the one made by AdDismissHandler.
                    interstitialAd = null;
                }

                @Override
                public void b(Object o) {
                    interstitialAd = (b2.a_2) o;
                    // Once AdDismissHandler's e() runs, the slot is cleared and loadInterstitialAd
                    // starts the next load.
                    interstitialAd.b(new AdDismissHandler(MainActivity.this));
                }
            });
        }catch (Exception exc) {}
    }

    /**
     * Times are stored as UTC strings in "dd-MM-yyyy HH:mm:ss"; all differences below are in
     * seconds.
     */
    public final void maybeShowAd(){
        // ads are at least 5 minutes apart and limited by the saved 24 hour ad count
        boolean adEligible = true;
        Date d = null;
        String curDTstr = "";
        int currentAdCount = 0;
        try {
            d = new Date(System.currentTimeMillis());

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            // Both formatters are pinned to UTC, so stored strings compare alike whatever the
            // device's time zone.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            curDTstr = sdf.format(d);
        }
        catch (Exception ex){}

        // Stays 0 when no window start is saved yet, so the first call counts as inside a fresh 24
        // hour window.
        long windowAge = 0;
        try {
            currentAdCount = prefs.getInt("Saved24hrAdCount", 0);
            String prevSavedTimeSt = prefs.getString("Lastsaved24hrAdCountTime", "");
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Parsing back the formatted string drops milliseconds, so every difference below is
            // in whole seconds; an empty curDTstr from a failed format throws here and takes the
            // catch path.
            d = sdf.parse(curDTstr);
            // On the first call the window start is saved as now; later, a start 25 hours earlier
            // gives windowAge 90000.
            if (prevSavedTimeSt != "") {
                Date prevSavedTime = sdf.parse(prevSavedTimeSt);
                windowAge = (d.getTime() - prevSavedTime.getTime()) / 1000;
            } else
                prefs.edit().putString("Lastsaved24hrAdCountTime", curDTstr).commit();

            // At 86400 seconds (24 hours) the stored count is reset to 0, but the window start
            // only moves when an ad is actually shown below.
            if (windowAge >= 86400)
                currentAdCount = 0;
            prefs.edit().putInt("Saved24hrAdCount", currentAdCount).commit();
            String prevSavedAdtime = prefs.getString("LastShownAdTime","");
            if(prevSavedAdtime!=""){
                Date prevAdTime = sdf.parse(prevSavedAdtime);
                long diff = (d.getTime() - prevAdTime.getTime()) / 1000;
                // Example: last ad at 10:00:00 and now 10:04:10 gives diff 250, below 300, so no
                // ad; at 10:05:00 diff is 300 and the ad is allowed.
                if(diff<300)
                    adEligible = false;
            }
        }
        catch (Exception ex){
            // If any read, parse or write above throws, only the counter decides: actionCount 0,
            // 3, 6 and so on may show, others may not, and currentAdCount keeps whatever was read
            // before the failure.
            if(actionCount ==0 || actionCount %3 ==0)
                adEligible = true;
            else
                adEligible = false;
        }

        try {
            // With no loaded ad nothing is written and actionCount does not advance.
            if (interstitialAd != null) {
                if (adEligible)
                    if (currentAdCount < 10) {
                        prefs.edit().putString("LastShownAdTime", curDTstr).commit();
                        // An expired window restarts at now with this ad as its first, so the
                        // count becomes 1 rather than 0.
                        if (windowAge < 86400) {
                            ++currentAdCount;
                        } else {
                            prefs.edit().putString("Lastsaved24hrAdCountTime", curDTstr).commit();
                            currentAdCount = 1;
                        }
                        prefs.edit().putInt("Saved24hrAdCount", currentAdCount).commit();
                        // The counters are committed before d(this), so an exception from it still
                        // leaves this show counted.
                        interstitialAd.d(this);
                    }
                // Advances on every call that found an ad loaded, shown or not.
                actionCount++;
            }
        }
        catch (Exception ex){}
    }

    /**
     * Each link handler starts a VIEW intent; a failure, such as no app able to open the link, is
     * swallowed without feedback.
     */
    public void OpenYtChannel(View view) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/examplechannel"));
            startActivity(browserIntent);
        }catch (Exception exc){}
    }

    public void OpenYtVideo(View view) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/example-app/how_to_use_app"));
            startActivity(browserIntent);
        }
        catch (Exception exc){}
    }

    public void RemoveAdsClick(View view) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.proapp"));
            startActivity(browserIntent);
        }
        catch (Exception exc){}
    }

    @SuppressLint("NewApi")
    public void checkPowerSettings(View view) {
        try {
            // isIgnoringBatteryOptimizations exists only from API 23, and this check is what the
            // NewApi suppression relies on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                String packageName = getPackageName();
                PowerManager pm =  (PowerManager) getSystemService(Context.POWER_SERVICE);
                // A package not yet exempt gets the system optimization list opened; an exempt one
                // only gets a toast.
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    startActivity(intent);
                } else
                    Toast.makeText(getApplicationContext(), "Battery optimization already Disabled, try locking app to memory.", Toast.LENGTH_SHORT).show();
            } else { //battery optimization not available on android os below marshmallow (23)
                Toast.makeText(getApplicationContext(), "Battery optimization not available on your device, try locking app to memory.", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exc) {}
    }

    public void fixHeadphone(View view) {
        try {
            Intent i1 = new Intent(this, ForegroundService.class);
            i1.setAction("FH");
            // From Android O a service started from the app must go through
            // startForegroundService; older versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(i1);
            }
            else
                startService(i1);

            // Marks the first of the three buttons as selected and resets the other two; the other
            // handlers do the same for their own button.
            findViewById(R.id.buttonopt1).setBackgroundResource(R.drawable.background_selected);
            findViewById(R.id.buttonopt2).setBackgroundResource(R.drawable.background);
            findViewById(R.id.buttonopt3).setBackgroundResource(R.drawable.background);
            this.maybeShowAd();
        }catch (Exception exce){Toast.makeText(getApplicationContext(), "Unfortunately this feature cannot work on this device due to your software Limitations", Toast.LENGTH_SHORT).show();}
    }

    @SuppressLint("WrongConstant")
    public void fixSpeaker(View view) {
        try {
            Intent i1 = new Intent(this, ForegroundService.class);
            // Same flow as the handler above with action "FS", selecting the second button.
            i1.setAction("FS");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(i1);
            }
            else
                startService(i1);
            findViewById(R.id.buttonopt1).setBackgroundResource(R.drawable.background);
            findViewById(R.id.buttonopt2).setBackgroundResource(R.drawable.background_selected);
            findViewById(R.id.buttonopt3).setBackgroundResource(R.drawable.background);
            this.maybeShowAd();
        }catch (Exception exce){Toast.makeText(getApplicationContext(), "Unfortunately this feature cannot work on this device due to your software Limitations", Toast.LENGTH_SHORT).show();}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.PrivacyPolicy) {
            try{Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://sites.google.com/view/example-app/privacypolicy-headsetfix"));
                startActivity(browserIntent);
            }catch (Exception ex){}
            // Returns true even if the browser could not be opened, so the item counts as handled
            // either way.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void restoreDefaults(View view) {
        try {
            Intent i1 = new Intent(this, ForegroundService.class);
            i1.setAction("ST");
            // A flag other than "true" makes throw null raise a NullPointerException, as does a
            // null flag on equals; the empty catch absorbs it, so nothing is sent, no button
            // changes and no ad is considered.
            if (!ForegroundService.isRunning.equals("true")) {
                throw null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(i1);
            } else
                startService(i1);
            findViewById(R.id.buttonopt1).setBackgroundResource(R.drawable.background);
            findViewById(R.id.buttonopt2).setBackgroundResource(R.drawable.background);
            findViewById(R.id.buttonopt3).setBackgroundResource(R.drawable.background_selected);
            this.maybeShowAd();
        }
        catch (Exception exc){
        }
    }

    public void sendHtmlEmail(View view){
        try {
            // The mailto URI has the support address and no fragment; the chooser lets the user
            // pick which mail app handles it.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "support@mail.example", null));
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        }catch (Exception exc){}
    }
}
