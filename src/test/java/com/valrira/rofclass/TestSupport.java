/*
 * Test helpers: startServer runs a BackendServer and points the rofclass.baseUrl system property
 * at its url. waitFor and settle take turns idling the Robolectric main looper and sleeping
 * briefly, so callbacks for answers that arrive on other threads run on the main thread. dump and
 * findText walk a view tree and skip anything that is not VISIBLE.
 */
package com.valrira.rofclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import app.ui.ToastHelper;
import server.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start command: the backend stand-in on a loopback port, waiting for
 * network answers, and the visible screen as text.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the backend stand-in and points the base-URL setting at it. Also forgets ToastHelper's
     * last text, which outlives a test class and would hide the next class's first toast of it.
     */
    public static BackendServer startServer() throws Exception {
        ToastHelper.lastMessage = null;
        BackendServer server = new BackendServer();
        server.start();
        System.setProperty("rofclass.baseUrl", server.url());
        return server;
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 250 rounds of idle, check, then a 20 ms sleep: about 5 seconds plus idling time
        // before the AssertionError. The check follows each idle, so callbacks queued by arriving
        // answers have already run, and success returns without another sleep.
        for (int i = 0; i < 250; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets pending network answers arrive and their callbacks run. */
    public static void settle() throws Exception {
        // This is a fixed wait with no condition: 15 rounds of idle and a 20 ms sleep, about 300
        // ms. The final idle then runs callbacks posted during the last sleep.
        for (int i = 0; i < 15; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Each visible view: class, id name and text, indented by depth. */
    public static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        // A view that is INVISIBLE or GONE is left out along with its whole subtree, so the dump
        // holds only what the screen shows.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // An id with no resource entry, such as a generated one, makes getResourceEntryName
            // throw Resources.NotFoundException, so the raw number is written instead.
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                out.append(" #").append(view.getId());
            }
        }
        // An empty TextView gets no quoted part and shows only its class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** The first visible TextView showing exactly this text, or null. */
    public static View findText(View view, String text) {
        // The search is depth-first, parent before children in child order, so the first match
        // wins. contentEquals needs the whole text to match, and hidden views are skipped with
        // everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
