/*
 * Provides one shared thread pool that runs submitted Runnables. The pool is built lazily through
 * the holder idiom on the first getInstance() call. With an unbounded queue, only core threads
 * ever run and extra tasks wait in the queue.
 */
package com.aldenex.wifimaster.font;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

public class ThreadPoolManager {
   public ThreadPoolExecutor executor;

   private static class InstanceHolder {
      private static final ThreadPoolManager instance = new ThreadPoolManager();
   }

   /**
    * Public, so callers can also build separate pools besides the shared instance.
    */
   public ThreadPoolManager() {
      // Example: on 4 processors the core size is 9 and the maximum is 10.
      int corePoolSize = 2 * Runtime.getRuntime().availableProcessors() + 1;
      // The unbounded LinkedBlockingQueue never fills, so the pool never grows past the core size.
      // The 10-second keep-alive therefore never applies, and AbortPolicy rejects tasks only after
      // shutdown.
      executor = new ThreadPoolExecutor(corePoolSize, corePoolSize + 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
   }

   public static ThreadPoolManager getInstance() {
      return InstanceHolder.instance;
   }

   public void execute(Runnable runnable) {
      executor.execute(runnable);
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
         DebugLogger.log("cjaormcoj,vjhogjari");
         AppUtils.prepare();
         ReportHelper.report(null);
         System.out.println("hahaha");
         System.out.println("kpopkcmlrj");
         DebugLog.debug("joajfger", "amvajroear");
         Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
         DisplayHelper.convert(32.0f);
         ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
      }
   }
}
