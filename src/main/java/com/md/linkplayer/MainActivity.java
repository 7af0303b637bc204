/*
 * Home screen of the app. It installs the toolbar as the action bar, opens NewLinkActiivity from
 * the floating button, and sends options-menu items to share, store, add-link and privacy intents.
 * An InterstitialAd is built and requested in onCreate and checked on back: when its a() returns
 * true, f() is called and the press ends there. In every other case, and when the listener's a()
 * or e() callback fires, exitApp ends the whole process.
 */
package com.md.linkplayer;

import a.b.k.h;
import a.b.k.k;
import a.b.k.s;
import a.b.k.v;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainActivity extends h {
    /**
     * Created in onCreate. onBackPressed checks it for null and goes straight to exitApp when it
     * is null.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        Log.e("MDD::", "Back Presseed");
        // Only a non-null ad whose a() returns true consumes the press by calling f(). Every other
        // case falls through to exitApp.
        if (null != interstitialAd) {
            if(interstitialAd.a()) {
                interstitialAd.f();
                return;
            }
        }
        exitApp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installs the toolbar as the support action bar
        k delegate = (k) o();
        // The whole block runs only when the delegate's host d_3 is an Activity. Otherwise the
        // toolbar is looked up but not installed.
        if (delegate.d_3 instanceof Activity) {
            delegate.F();
            a.b.k.a_2 actionBar = delegate.i_2;
            // An existing action bar of type v is rejected before anything is replaced, so a theme
            // that already supplies one fails in onCreate.
            if (actionBar instanceof v) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // j_2 is cleared and the previous action bar, if any, gets h() before i_2 is
            // overwritten below.
            delegate.j_2 = null;
            if (actionBar != null) {
                actionBar.h();
            }
            Window window;
            Window.Callback callback;
            // With a toolbar, a new s wrapper becomes i_2 and its callback c goes on the window.
            // The wrapper takes the Activity title when the host is an Activity, and k_3
            // otherwise. Without a toolbar, i_2 is cleared and the delegate's own g_2 callback
            // goes on the window.
            if (toolbar != null) {
                Object host = delegate.d_3;
                s toolbarActionBar = new s(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.k_3, delegate.g_2);
                delegate.i_2 = toolbarActionBar;
                window = delegate.f_3;
                callback = toolbarActionBar.c;
            } else {
                delegate.i_2 = null;
                window = delegate.f_3;
                callback = delegate.g_2;
            }
            window.setCallback(callback);
            // g() runs last, after i_2 and the window callback are both in place.
            delegate.g();
        }
        FloatingActionButton fab = findViewById(R.id.fab);
        // Each tap starts NewLinkActiivity with no MediaInfo extra, so that screen opens in add
        // mode rather than edit mode.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getApplicationContext(), NewLinkActiivity.class);
                startActivity(intent);
            }
        });




        // The ad is created and requested once per onCreate, using the unit id from the
        // adUnitID_interstitial string resource.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.d(getString(R.string.adUnitID_interstitial));
        AdRequest adRequest = new AdRequest.Builder().a();
        interstitialAd.b(adRequest);
        // Only the a() and e() callbacks act, and both end the process. c, f, g and l are empty.
        interstitialAd.c(new AdListener() {
            @Override
            public void a() {
                Log.e("MDD::", "Interstial ad closed..");
                exitApp();
            }

            @Override
            public void c(b.c.b.a.a.k error) {
            }

            @Override
            public void e() {
                exitApp();
            }

            @Override
            public void f() {
            }

            @Override
            public void g() {
            }

            @Override
            public void l() {
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // goToMarket holds an intent that is started after the switch. It is set only by the
        // browser fallbacks and the two add-link items, and stays null on every other path.
        Intent goToMarket = null;
        switch (item.getItemId()) {
            case R.id.action_menu_share:
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_home));
                    // The shared text is the menu_home string, a newline, share_msg, a blank line
                    // and the store page address followed by two newlines.
                    String sAux = "";
                    sAux += getString(R.string.menu_home) + "\n";
                    sAux += getString(R.string.share_msg);
                    sAux += "\n\n";
                    sAux += "https://play.google.com/store/apps/details?id=com.md.linkplayer\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(i);
                } catch (Exception e) {
                    Log.e("MDD::", "Got exception during sharingm.." + e);
                }
                break;
            case R.id.action_menu_rate:
            // Rate and check-update share one path. The market: URI is tried first. On
            // ActivityNotFoundException the https store page is queued in goToMarket instead, and
            // any other exception only shows a toast.
            case R.id.action_menu_check_update:
                try {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                } catch (Exception e) {
                    Toast.makeText(this, " Unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.action_menu_add_new:
            case R.id.action_menu_add_new1:
                // Both add items queue the same NewLinkActiivity intent with no extra, which opens
                // it in add mode.
                goToMarket = new Intent(getApplicationContext(), NewLinkActiivity.class);
                break;
            case R.id.action_menu_other_apps:
                // This uses the same two-step market-then-browser pattern as rating, but only
                // ActivityNotFoundException is caught here.
                try {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://search?q=pub:Example Apps")));
                } catch (ActivityNotFoundException anfe) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=Example Apps"));
                }
                break;
            case R.id.action_menu_privacy:
                String url = "https://apps-blog.example/2020/09/privacy-policy.html";
                Intent i2 = new Intent(Intent.ACTION_VIEW);
                i2.setData(Uri.parse(url));
                startActivity(i2);
                break;
            default:
                break;
        }
        // A single startActivity call here serves both the queued browser fallbacks and the
        // add-link intent.
        if (null != goToMarket) {
            startActivity(goToMarket);
        }
        // The superclass result is returned for every item, whether or not the switch handled it.
        return super.onOptionsItemSelected(item);
    }



    /**
     * System.exit(0) ends the whole process, not just this activity, so onDestroy and later
     * lifecycle callbacks are not reached.
     */
    void exitApp() {
        System.exit(0);
    }


}
