/*
 * Holds one process-wide set of three RxJava schedulers for computation, I/O and new-thread work,
 * created lazily on first request. getInstance publishes the set through a compare-and-set on
 * instanceRef, so threads racing to create it all end up with the same holder, while each losing
 * thread shuts down the schedulers it built.
 */
package app.scheduler;

import rx.Scheduler;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import rx.internal.schedulers.CachedThreadScheduler;
import rx.internal.schedulers.EventLoopsScheduler;
import rx.internal.schedulers.NewThreadScheduler;
import rx.internal.schedulers.SchedulerLifecycle;

import rx.internal.util.RxThreadFactory;

import rx.plugins.RxJavaPlugins;

public final class SchedulerHolder {
   /**
    * Null until the first getInstance call; the shown code never clears it, so once set it stays.
    */
   public static final AtomicReference<SchedulerHolder> instanceRef = new AtomicReference<>();
   public final Scheduler computationScheduler;
   public final Scheduler ioScheduler;
   public final Scheduler newThreadScheduler;

   public SchedulerHolder() {
      // Construction fails with a NullPointerException when the plugins give no schedulers hook.
      Objects.requireNonNull(RxJavaPlugins.getInstance().getSchedulersHook());
      // Each scheduler gets its own thread-name prefix via RxThreadFactory.
      this.computationScheduler = new EventLoopsScheduler(new RxThreadFactory("RxComputationScheduler-"));
      this.ioScheduler = new CachedThreadScheduler(new RxThreadFactory("RxIoScheduler-"));
      this.newThreadScheduler = new NewThreadScheduler(new RxThreadFactory("RxNewThreadScheduler-"));
   }

   public static Scheduler getComputationScheduler() {
      return getInstance().computationScheduler;
   }

   public static SchedulerHolder getInstance() {
      // Construction happens outside any lock, so several threads can build holders at once. Only
      // the compare-and-set winner is kept, and a losing thread's next pass reads the winner's
      // instance.
      while (true) {
         SchedulerHolder instance = instanceRef.get();
         if (instance != null) {
            return instance;
         }

         SchedulerHolder newInstance = new SchedulerHolder();
         if (instanceRef.compareAndSet(null, newInstance)) {
            return newInstance;
         }

         // Another thread installed its instance first; release the schedulers created here.
         synchronized(newInstance) {
            Scheduler scheduler = newInstance.computationScheduler;
            // Only schedulers implementing SchedulerLifecycle can be shut down; others are left as
            // they are.
            if (scheduler instanceof SchedulerLifecycle) {
               ((SchedulerLifecycle)scheduler).shutdown();
            }

            scheduler = newInstance.ioScheduler;
            if (scheduler instanceof SchedulerLifecycle) {
               ((SchedulerLifecycle)scheduler).shutdown();
            }

            scheduler = newInstance.newThreadScheduler;
            if (scheduler instanceof SchedulerLifecycle) {
               ((SchedulerLifecycle)scheduler).shutdown();
            }
         }
      }
   }

   public static Scheduler getIoScheduler() {
      return getInstance().ioScheduler;
   }
}
