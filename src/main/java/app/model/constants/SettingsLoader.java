package app.model.constants;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import okio.BufferedSource;
import okio.Okio;

import kotlin.io.TextStreamsKt;

import app.rider.support.ErrorLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

/** Loads settings from "config.json" in the files directory. Falls back to the default settings. */
public class SettingsLoader implements Callable {
  public final SettingsManager manager;
  public final Context context;

  /**
   * Constructor.
   *
   * @param manager {@link SettingsManager} required to access Gson for settings de-serialization
   * @param context the {@link Context} used to locate the files directory
   */
  public SettingsLoader(SettingsManager manager, Context context) {
    this.manager = manager;
    this.context = context;
  }

  @Override
  public Object call() throws Exception {
    Gson gson = manager.gson;
    File file = new File(context.getFilesDir(), "config.json");
    Settings settings = null;
    if (file.exists()) {
      BufferedSource source = null;
      try {
        source = Okio.buffer(Okio.source(new FileInputStream(file)));
        String json = TextStreamsKt.readText(
            new InputStreamReader(source.inputStream()));

        // Parsing is skipped when TextUtils.isEmpty(json) is true, leaving settings null.
        if (!TextUtils.isEmpty(json)) {
          settings = gson.fromJson(json, Settings.class);
        }
      } catch (IOException exception) {
        ErrorLogger.INSTANCE.reportError(
            "e", "Error! Unable to load 'config.json' " + exception.getMessage(), exception);
      } finally {
        // The source is closed even after a failed read. A close failure is only logged.
        if (source != null) {
          try {
            source.close();
          } catch (IOException closeException) {
            Log.e("e", "Error! Unable to close source...", closeException);
          }
        }
      }
    }
    // Falls back to a fresh instance rather than DEFAULT_SETTINGS.
    return settings == null ? new Settings() : settings;
  }
}
