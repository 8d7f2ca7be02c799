/*
 * Stand-in for AndroidX AppCompat's ActionBarDrawerToggle (served only as an AAR): ties the action
 * bar's home button to a drawer, which it opens and closes.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDescription;
    private final int closeDescription;
    private boolean drawerIndicatorEnabled = true;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    public boolean isDrawerIndicatorEnabled() {
        return drawerIndicatorEnabled;
    }

    public void setDrawerIndicatorEnabled(boolean enabled) {
        drawerIndicatorEnabled = enabled;
        syncState();
    }

    /** Describes the home button as what pressing it will do. */
    public void syncState() {
        // Unlike AppCompat, which also moves the drawer-arrow icon between its open and closed
        // positions, this stub only sets the home button's content description, and only through
        // the platform action bar.
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null && drawerIndicatorEnabled) {
            bar.setHomeActionContentDescription(drawerLayout.isDrawerOpen(GravityCompat.START) ? closeDescription : openDescription);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home && drawerIndicatorEnabled) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawers();
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
