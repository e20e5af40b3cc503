// Stand-in for the Fabric SDK background executor (not served by any registry).
package io.a.a.a.a.c;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor extends ThreadPoolExecutor {
   private BackgroundExecutor(int core, int max) {
      super(core, max, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
   }

   /** Pool sized to the CPU count. */
   public static BackgroundExecutor create() {
      int cpus = Runtime.getRuntime().availableProcessors();
      BackgroundExecutor pool = new BackgroundExecutor(cpus + 1, cpus * 2 + 1);
      pool.allowCoreThreadTimeOut(true);
      return pool;
   }
}
