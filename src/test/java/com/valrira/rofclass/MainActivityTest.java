/*
 * Checks that MainActivity starts with the home tab selected and a NewHostFragment as the first
 * fragment in its manager. The backend server runs for the whole test class.
 */
package com.valrira.rofclass;

import com.valrira.rofclass.activity.MainActivity;
import com.valrira.rofclass.fragment.NewHostFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server is shared by all tests in the class. It is started before any activity is
        // built, so the activity's first requests have a backend to reach.
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void startsOnTheHomeTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets TestSupport finish pending work before the tab and fragment state are read.
        TestSupport.settle();
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof NewHostFragment);
    }
}
