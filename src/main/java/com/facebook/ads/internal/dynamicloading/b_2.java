/*
 * Static one-line wrappers around platform calls. They get or build the notification channel with
 * id "offline_notification_channel", hide its badge, register receivers with
 * RECEIVER_NOT_EXPORTED, clip a canvas outside a path and turn on unbuffered I/O detection in a
 * StrictMode builder. There is no shared state, and D and o have empty bodies. Callers must check
 * the SDK level first: channels, clipOutPath and detectUnbufferedIo need API 26, and the receiver
 * flag was added in API 33.
 */
package com.facebook.ads.internal.dynamicloading;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.StrictMode;

import receiver.OfflineReceiver;

import broadcast.AltReceiver;

public abstract class b_2 {

    public static NotificationChannel c(NotificationManager managerCompat) {
        // Returns null when no channel with this id has been created yet.
        return managerCompat.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel b(int importance) {
        // Building the object does not register the channel; it still has to be passed to
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel("offline_notification_channel",
                "AdMob Offline Notifications", importance);
    }

    public static void p(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static Intent d(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // broadcast that matches the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void r(Context context,
                         BroadcastReceiver broadcastReceiver,
                         IntentFilter channelCreatedFilter) {
        context.registerReceiver(
                broadcastReceiver, channelCreatedFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void s(Context context,
                         OfflineReceiver offlineReceiver,
                         IntentFilter intentFilter) {
        context.registerReceiver(offlineReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void t(Context context, AltReceiver altReceiver, IntentFilter intentFilter) {
        context.registerReceiver(altReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void u(Canvas canvas, Path mBlurPath) {
        // Later drawing on this canvas is limited to the area outside the path until the canvas
        // state is restored.
        canvas.clipOutPath(mBlurPath);
    }

    public static void D() {

    }

    public static void o() {

    }


    public static void v(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
