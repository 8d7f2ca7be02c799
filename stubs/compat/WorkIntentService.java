/*
 * Stand-in for AndroidX's JobIntentService (an AAR, not served as a jar): work enqueued for a
 * service class is handed, one intent at a time, to a new instance of that service on a background
 * thread, in the order it was enqueued.
 */
package compat;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each enqueued intent gets a fresh service instance, built by reflection through its no-argument
 * constructor, given the application context and run on that component's single background thread;
 * unlike JobIntentService, no system job or service start is involved.
 */
public abstract class WorkIntentService extends Service {
    public static final Object LOCK = new Object();
    private static final Map<ComponentName, WorkEnqueuer> ENQUEUERS = new HashMap<>();

    public abstract void onHandleWork(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static WorkEnqueuer getWorkEnqueuer(Context context, ComponentName component, boolean hasJobId, int jobId) {
        WorkEnqueuer enqueuer = ENQUEUERS.get(component);
        if (enqueuer == null) {
            enqueuer = new WorkEnqueuer(context.getApplicationContext(), component);
            ENQUEUERS.put(component, enqueuer);
        }
        if (hasJobId) {
            enqueuer.ensureJobId(jobId);
        }
        return enqueuer;
    }

    public static class WorkEnqueuer {
        public final Context context;
        public final ComponentName component;
        public final ExecutorService executor = Executors.newSingleThreadExecutor();
        public Integer jobId;

        public WorkEnqueuer(Context context, ComponentName component) {
            this.context = context;
            this.component = component;
        }

        public void ensureJobId(int id) {
            if (jobId == null) {
                jobId = id;
            } else if (jobId != id) {
                throw new IllegalArgumentException("Given job ID " + id + " is different than previous " + jobId);
            }
        }

        public void enqueueWork(Intent work) {
            executor.execute(() -> {
                try {
                    WorkIntentService service = (WorkIntentService) Class.forName(component.getClassName())
                            .getDeclaredConstructor().newInstance();
                    service.attachBaseContext(context);
                    service.onCreate();
                    service.onHandleWork(work);
                    service.onDestroy();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot start " + component.getClassName(), e);
                }
            });
        }
    }
}
