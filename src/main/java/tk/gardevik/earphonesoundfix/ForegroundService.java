/*
 * Switches the audio route by the action of each start intent, keeping the service in the
 * foreground with a low-importance ongoing notification. Every start command first enters the
 * foreground and marks isRunning. FH and FS then set AudioManager's wired-headset and speakerphone
 * flags opposite ways, and ST clears both and stops the service.
 */
package tk.gardevik.earphonesoundfix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;

/** Holds the sound routing from the foreground: "FH" headset, "FS" speaker, "ST" default and stop. */
public class ForegroundService extends Service {

    /**
     * Holds the text "true" or "false"; nothing but an ST start sets it back to "false".
     */
    public static String isRunning = "false";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every action arrives through startForegroundService, so the foreground comes first.
        Notification.Builder builder = new Notification.Builder(this);
        // Notification channels exist only from API 26; creating the same id on every start still
        // leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("fix", "Sound fix", NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId("fix");
        }
        startForeground(1, builder.setContentTitle("Earphone Sound Fix")
                .setSmallIcon(android.R.drawable.ic_lock_silent_mode_off).setOngoing(true).build());
        isRunning = "true";

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // A restart after START_STICKY brings a null intent; with an empty or null action no
        // branch runs and the service just stays in the foreground.
        String action = intent == null ? "" : intent.getAction();
        if ("FH".equals(action)) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setWiredHeadsetOn(true);
        } else if ("FS".equals(action)) {
            audioManager.setWiredHeadsetOn(false);
            audioManager.setSpeakerphoneOn(true);
        } else if ("ST".equals(action)) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setWiredHeadsetOn(false);
            stopForeground(true);
            stopSelf();
            isRunning = "false";
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
