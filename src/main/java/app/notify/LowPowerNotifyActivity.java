/*
 * Builds the popup's layout in code: a message with the threshold and two buttons. The threshold
 * arrives as an intent extra set by start. The speed-up button reports a click, opens
 * AccelerateDetailActivity with the battery source and closes the popup. The close button only
 * closes it.
 */
package app.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import accelerate.AccelerateDetailActivity;
import app.analytics.EventBuilder;
import com.aldenex.wifimaster.function.statistic.StatisticEvents;

/**
 * The low-battery popup that BatteryMonitor opens when the level falls past a threshold: it shows
 * the threshold and offers the speed-up (which closes background apps) or closing.
 */
public class LowPowerNotifyActivity extends Activity {

    private static final String EXTRA_THRESHOLD = "extra_threshold";
    /** SplashSourceHelper's code of the out-of-app battery scene. */
    private static final int SOURCE_BATTERY = 16;

    public static void start(Context context, int threshold) {
        Intent intent = new Intent(context, LowPowerNotifyActivity.class);
        intent.putExtra(EXTRA_THRESHOLD, threshold);
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the extra is missing, so the message would read 0%.
        int threshold = getIntent().getIntExtra(EXTRA_THRESHOLD, 0);
        // 24dp in pixels; at density 3.0 the padding is 72 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        message.setText("手机电量已低于" + threshold + "%，建议关闭后台应用以节省电量");
        message.setTextSize(16);
        root.addView(message);

        Button save = new Button(this);
        save.setText("立即省电");
        save.setOnClickListener(v -> {
            EventBuilder.create(StatisticEvents.FeatureEvents.clickLowPowerBtn).send();
            AccelerateDetailActivity.start(this, SOURCE_BATTERY);
            // Finishing here keeps the popup from staying behind the speed-up page.
            finish();
        });
        root.addView(save);

        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> finish());
        root.addView(close);

        setContentView(root);
        // Sent from onCreate, so a recreated activity, for example after rotation, reports the
        // exposure again.
        EventBuilder.create(StatisticEvents.FeatureEvents.showLowPower).send();
    }
}
