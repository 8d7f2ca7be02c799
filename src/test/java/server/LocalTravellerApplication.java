package server;

import com.zalsalia.rider.TravellerApplication;
import com.zalsalia.rider.network.SessionManager;

import app.rider.support.AppPreferences;

import java.io.IOException;

/**
 * The application as the tests and the start run it: before its first start reads the
 * traveler_host setting, the setting names the traveler API replacement it starts on this machine.
 */
public class LocalTravellerApplication extends TravellerApplication {
    public TravelerApiServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            try {
                server = TravelerApiServer.start();
            } catch (IOException e) {
                throw new IllegalStateException("The traveler API replacement did not start", e);
            }
            getSharedPreferences("bridj_data", MODE_PRIVATE).edit().putString("traveler_host", server.baseUrl()).commit();
            // The tests share one class loader: the preferences and session a previous test's
            // application left are let go, so this start reads its own, as a new process would.
            AppPreferences.instance = null;
            SessionManager.INSTANCE = null;
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        server.close();
    }
}
