/*
 * Stand-in for AndroidX Core's input content info (served only as an AAR): the platform's
 * InputContentInfo an input method commits, behind the calls the code makes.
 */
package ui.inputconnection;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper {
    public final Platform impl;

    public ContentInfoWrapper(InputContentInfo info) {
        this.impl = new Platform(info);
    }

    public static final class Platform {
        private final InputContentInfo info;

        Platform(InputContentInfo info) {
            this.info = info;
        }

        public void requestPermission() {
            info.requestPermission();
        }

        public Object getInputContentInfo() {
            return info;
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }
    }
}
