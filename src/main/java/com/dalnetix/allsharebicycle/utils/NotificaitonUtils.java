/*
 * Turns a push payload into a system notification. showNotify parses the JSON into JPushExtras and
 * only acts when the module is 6. It then builds a custom RemoteViews notification that vibrates,
 * repeats its alert and opens MainActivity carrying the push key. All notifications share one id,
 * so a new one replaces the previous one. The constructor fetches the NotificationManager that
 * showNotify posts through.
 */
package com.dalnetix.allsharebicycle.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.main.MainActivity;
import com.dalnetix.allsharebicycle.network.request.JPushExtras;

public class NotificaitonUtils {
    /**
     * Fixed id passed to every notify call, so each new notification replaces the one already
     * shown.
     */
    private int notifyId = 101;
    private static NotificaitonUtils instance = null;
    private NotificationManager mNotificationManager = null;
    private Notification notification;
    private Context context;

    public NotificaitonUtils(Context context) {
        this.context = context;
        mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificaitonUtils getInstance(Context context) {

        // Builds a new instance on every call and overwrites the static field, so earlier
        // instances are never reused.
        return instance = new NotificaitonUtils(context);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void showNotify(String result) {
        Logger.e(">>>",result);
        // The result is the raw push JSON; any module other than 6 is logged and otherwise
        // ignored.
        JPushExtras extras= JsonUtil.getObj(result,JPushExtras.class);
        if(extras.getModule()==6){
            android.support.v7.app.NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(
                    context);
            // Android vibration pattern: wait 0 ms, vibrate 1000, pause 2000, vibrate 3000, pause
            // 5000.
            builder.setVibrate(new long[]{0, 1000, 2000, 3000, 5000});
            builder.setPriority(Notification.PRIORITY_MAX);
            // Title and content are set to empty text; only the time view shows a value, the
            // current hour and minute.
            RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.view_notify);
            customView.setTextViewText(R.id.tv_custom_title, "");
            customView.setTextViewText(R.id.tv_custom_content, "");
            customView.setTextViewText(R.id.tv_custom_time, TimeUtil.getHourAndMin(System.currentTimeMillis()));
            builder.setContent(customView);
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            Intent intent = new Intent(context, MainActivity.class);
            // When the user taps the notification, MainActivity receives the push key under
            // EXTRAS_ID.
            intent.putExtra("EXTRAS_ID", extras.getKey());
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, so the key always comes from the latest push.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//创建 PendingIntent 作为设置递延运行的 Activity
            builder.setContentIntent(pendingIntent); //使用 PendingIntent

            Notification notify = builder.build();
            // Assigning flags replaces those the builder set. FLAG_INSISTENT repeats the sound
            // until the notification is cancelled or the shade is opened, and FLAG_AUTO_CANCEL
            // removes it when tapped.
            notify.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
            mNotificationManager.notify(notifyId, notify);//发起通知
        }
    }
}
