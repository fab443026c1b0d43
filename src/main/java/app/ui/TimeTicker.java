/*
 * Shows a running elapsed time in a TextView, refreshed every 100 ms from a Timer thread and
 * posted to the UI thread through the Activity. setup must run before start, because each tick
 * formats with the pattern and view that setup stores, and the context must be an Activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

public class TimeTicker {
    public long accumulatedTime;
    public long startTime;
    public long elapsed;

    public Timer timer;

    public Context context;
    public SimpleDateFormat dateFormat;
    public int formatLength;

    public TextView timeView;

    public TimeTicker(Context context) {
        this.context = context;
    }

    public void restart() {
        stop();
        start();
    }

    public void start() {
        timer = new Timer();
        task = new TickTask();
        startTime = System.currentTimeMillis();
        // A delay of 0 makes the first refresh immediate; after that it repeats every 100 ms.
        timer.schedule(task, 0, 100);
    }

    public TickTask task;
    public void stop() {
        if (task != null) {
            task.cancel();
        }
        // The Timer's thread ends with it; start makes a new one.
        if (timer != null) {
            timer.cancel();
        }

        // Both are zeroed, so the next start counts from 0 and getElapsed returns 0 after stop.
        elapsed = 0;
        accumulatedTime = 0;    // 主动调用一次为归零时间
    }

    public class TickTask extends TimerTask {
        @Override
        public void run() {
            // The time since start plus accumulatedTime, in milliseconds, is read as a date.
            elapsed = (System.currentTimeMillis() - startTime) + accumulatedTime;
            updateText();
        }
    }

    public final void updateText() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String format = dateFormat.format(new Date(elapsed));
                // The output is cut to the pattern's length. For pattern "mm:ss.S" (7 characters)
                // and 65432 ms, the formatter gives "01:05.432", which is cut to "01:05.4".
                timeView.setText(format.subSequence(0, formatLength).toString());
            }
        });
    }

    public void setup(String format, TextView tv) {
        this.formatLength = format.length();
        dateFormat = new SimpleDateFormat(format);
        // UTC keeps the local offset out of the result, so an elapsed count of 0 formats as 00:00
        // rather than the zone's hour.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeView = tv;
    }

    public long getElapsed() {
        return elapsed;
    }
}
