package mvp;

import android.os.Bundle;

/**
 * A screen's presenter: started and stopped with its view, and saving its state with it.
 */
public interface BaseDialogView {
    void start();

    void stop();

    void saveState(Bundle outState);
}
