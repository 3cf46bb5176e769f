/*
 * Main screen after login: a toolbar with a navigation drawer, plus a bottom bar that swaps
 * fragments into main_fragment. The drawer header shows the stored user name and links to the
 * profile, and the nav_notice item opens Notification. Each bottom item replaces the container's
 * fragment with a new instance, and HomeFragment is loaded on creation. A launch intent whose
 * "activity" extra is "notification" also opens Notification.
 */
package com.app.cmsed_nlpgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.app.cmsed_nlpgroup.Activity.Notification;
import com.app.cmsed_nlpgroup.Activity.ProfileActivity;
import com.app.cmsed_nlpgroup.Common.UserPreferences;
import com.app.cmsed_nlpgroup.Fragment.ContactFragment;
import com.app.cmsed_nlpgroup.Fragment.HomeFragment;
import com.app.cmsed_nlpgroup.Fragment.JwelleryFragment;
import com.app.cmsed_nlpgroup.Fragment.MessageFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {
    DrawerLayout drawer_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Ties the toolbar's drawer icon to drawer_layout; the two strings label the open and
        // close actions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        // Draws the icon for the drawer's present state; later changes reach it through the
        // listener added above.
        toggle.syncState();

        NavigationView nv = (NavigationView) findViewById(R.id.nv);
        View header = nv.getHeaderView(0);
        TextView txt_username = (TextView) header.findViewById(R.id.txt_username);
        // Read once, at creation: a name stored later shows only when the activity is created
        // again, and the header is empty when none is stored.
        txt_username.setText(new UserPreferences(this).getKeyUserName());
        TextView txt_profile = (TextView) header.findViewById(R.id.txt_profile);
        txt_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer_layout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(MainActivity.this, ProfileActivity.class));
            }
        });
        // Every drawer item closes the drawer and is reported as handled, but only nav_notice
        // starts anything.
        nv.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                drawer_layout.closeDrawer(GravityCompat.START);
                if (item.getItemId() == R.id.nav_notice) {
                    startActivity(new Intent(MainActivity.this, Notification.class));
                }
                return true;
            }
        });

        BottomNavigationView bottom_navigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Unknown ids return false, which leaves the bottom bar's selection where it was.
                switch (item.getItemId()) {
                    case R.id.home:
                        loadFragment(new HomeFragment());
                        return true;
                    case R.id.brochures:
                        loadFragment(new JwelleryFragment());
                        return true;
                    case R.id.message:
                        loadFragment(new MessageFragment());
                        return true;
                    case R.id.contact:
                        loadFragment(new ContactFragment());
                        return true;
                }
                return false;
            }
        });
        // Runs on every creation, recreation included, and puts a fresh home fragment in the
        // container.
        loadFragment(new HomeFragment());

        // Opened from a push notification's tap, not again when recreated.
        if (savedInstanceState == null && "notification".equals(getIntent().getStringExtra("activity"))) {
            startActivity(new Intent(this, Notification.class));
        }
    }

    /**
     * replace drops whatever fragment the container holds, and the transaction is not added to the
     * back stack. commit applies it on a later main-thread pass, which is why tests idle the
     * looper after a tab click.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
    }
}
