package app.scheduler;

import rx.Scheduler;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import oo.a_2;
import oo.b_2;
import oo.e_2;
import oo.h_2;

import qo.l_2;

import vo.m_2;

public final class SchedulerHolder {
   public static final AtomicReference<SchedulerHolder> instanceRef = new AtomicReference<>();
   public final Scheduler computationScheduler;
   public final Scheduler ioScheduler;
   public final Scheduler newThreadScheduler;

   public SchedulerHolder() {
      // Construction fails with a NullPointerException when m_2.f.e() returns null.
      Objects.requireNonNull(m_2.f.e());
      this.computationScheduler = new b_2(new l_2("RxComputationScheduler-"));
      this.ioScheduler = new a_2(new l_2("RxIoScheduler-"));
      this.newThreadScheduler = new e_2(new l_2("RxNewThreadScheduler-"));
   }

   public static Scheduler getComputationScheduler() {
      return getInstance().computationScheduler;
   }

   /**
    * Lazy, lock-free creation. Several threads may each build an instance, but only the one that
    * wins compareAndSet is kept. Every caller gets the installed instance, because a losing thread
    * loops and reads it.
    */
   public static SchedulerHolder getInstance() {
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
            if (scheduler instanceof h_2) {
               ((h_2)scheduler).shutdown();
            }

            scheduler = newInstance.ioScheduler;
            if (scheduler instanceof h_2) {
               ((h_2)scheduler).shutdown();
            }

            scheduler = newInstance.newThreadScheduler;
            if (scheduler instanceof h_2) {
               ((h_2)scheduler).shutdown();
            }
         }
      }
   }

   public static Scheduler getIoScheduler() {
      return getInstance().ioScheduler;
   }
}
