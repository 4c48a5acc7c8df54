/*
 * Measures download bandwidth by downloading one image while the connection-class bandwidth
 * sampler runs, so the library can grade the link. start() launches a DownloadTask2 whose
 * onPreExecute starts sampling, doInBackground reads the whole response and onPostExecute stops
 * sampling. A BandwidthListener registered with ConnectionClassManager stores each new quality in
 * connectionQuality. onPostExecute reads that field and starts another download while it is still
 * UNKNOWN, up to the retry limit. Callers read the measured rate through getDownloadSpeed() once
 * downloads have run.
 */
package com.aldenex.wifimaster.font;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.app.common.NetSpeedTester;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

public class NetSpeedDetector {

   /**
    * Volatile so that the unlocked null check in getInstance() never sees a partly constructed
    * object.
    */
   private static volatile NetSpeedDetector instance;

   private static final String TAG = "NetSpeedDetector";

   /**
    * The first download, started by start(), and every retry download this URL.
    */
   private String imageUrl = "https://speedtest.example//img//sdk_draw//draw_mate_30_pro_part.png";

   /**
    * Never reset, so the ten retries are shared by every start() call on the singleton; once used
    * up, each later start() runs a single download.
    */
   private int retryCount = 0;

   /**
    * Stays UNKNOWN until the library grades the samples, and each download ends by checking it to
    * decide whether to retry.
    */
   private ConnectionQuality connectionQuality = ConnectionQuality.UNKNOWN;

   private ConnectionClassManager connectionClassManager;

   private DeviceBandwidthSampler bandwidthSampler;

   private BandwidthListener stateListener = new BandwidthListener();

   /**
    * Registers the listener once, since only one instance is ever built through getInstance().
    */
   private NetSpeedDetector() {
      connectionClassManager = ConnectionClassManager.getInstance();
      bandwidthSampler = DeviceBandwidthSampler.getInstance();
      connectionClassManager.register(stateListener);
   }

   /**
    * Double-checked locking: the lock is taken only while no instance exists, and the second check
    * stops two racing threads from each building one.
    */
   public static NetSpeedDetector getInstance() {
      if (instance == null) {
         synchronized (NetSpeedDetector.class) {
            if (instance == null) {
               instance = new NetSpeedDetector();
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                  ReportHelper.report(null);
                  ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                  DisplayHelper.convert(32.0f);
                  AppUtils.prepare();
                  Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
               }
            }
         }
      }
      return instance;
   }

   /**
    * Returns at once because the download runs on an AsyncTask, so the speed is only meaningful
    * after the download and any retries finish.
    */
   public void start() {
      NetSpeedTester.fetchDownloadUrl();
      new DownloadTask2().execute(new String[]{imageUrl});
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
         AppUtils.refresh();
         DebugLog.debug("joajfger", "amvajroear");
         System.out.println("kpopkcmlrj");
         ReportHelper.report(null);
         AppUtils.prepare();
         DisplayHelper.convert(32.0f);
      }
   }


   /**
    * Returns the manager's running average in kbit/s, built from whatever samples have been
    * submitted so far.
    */
   public double getDownloadSpeed() {
      return connectionClassManager.getDownloadKBitsPerSecond();
   }

   /**
    * Called by ConnectionClassManager when the graded quality category changes, not on every
    * sample.
    */
   private class BandwidthListener implements ConnectionClassManager.ConnectionClassStateChangeListener {

      @Override
      public void onBandwidthStateChange(ConnectionQuality bandwidthState) {
         connectionQuality = bandwidthState;
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("hahaha");
         }
         DebugLog.debug(TAG, "mConnectionClass = " + connectionQuality.toString());
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.convert(32.0f);
            DebugLog.debug("joajfger", "amvajroear");
         }
      }
   }

   /**
    * One download cycle. AsyncTask runs onPreExecute and onPostExecute on the main thread and
    * doInBackground on a worker, so sampling wraps the whole transfer.
    */
   private class DownloadTask2 extends AsyncTask<String, Void, Void> {

      @Override
      protected void onPreExecute() {
         bandwidthSampler.startSampling();
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            AppUtils.prepare();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DisplayHelper.convert(32.0f);
            ReportHelper.report(null);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
         }
      }

      @Override
      protected Void doInBackground(String... args) {
         String imageURL = args[0];
         try {
            URLConnection conn = new URL(imageURL).openConnection();
            // Caching is off so the bytes come over the network and the sampler measures real
            // traffic.
            conn.setUseCaches(false);
            conn.connect();
            InputStream inputStream = conn.getInputStream();
            try {
               // Bytes are read into this 1 KB buffer and thrown away; only the traffic matters.
               byte[] buffer = new byte[1024];
               // Read the whole response so the bandwidth sampler can measure it
               while (-1 != inputStream.read(buffer)) {
               }
            } finally {
               // Closing in finally releases the stream even when a read throws.
               inputStream.close();
            }
            DebugLog.info(TAG, "Download image success.");
         } catch (IOException e) {
            DebugLog.info(TAG, "Error while downloading image.");
         }
         return null;
      }

      @Override
      protected void onPostExecute(Void result) {
         // Ends this download's sampling window before the quality is checked.
         bandwidthSampler.stopSampling();
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.refresh();
            DisplayHelper.convert(32.0f);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            ReportHelper.report(null);
            DebugLog.debug("joajfger", "amvajroear");
            System.out.println("hahaha");
            AppUtils.prepare();
         }
         // Download again until a connection quality is known, at most 10 more times
         if (connectionQuality == ConnectionQuality.UNKNOWN && retryCount < 10) {
            // Example: if the quality never leaves UNKNOWN, one start() gives the first download
            // plus ten retries, eleven in all.
            retryCount++;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
               System.out.println("kpopkcmlrj");
               System.out.println("hahaha");
            }
            // A new task is created because an AsyncTask instance can execute only once.
            new DownloadTask2().execute(new String[]{imageUrl});
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
               System.out.println("kpopkcmlrj");
               AppUtils.refresh();
               System.out.println("hahaha");
            }
         }
      }
   }
}
