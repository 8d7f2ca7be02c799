/* Stand-in for AndroidX Core's input-connection callback (served only as an AAR): told of content an input method commits. */
package ui.inputconnection;

import android.os.Bundle;

public interface ContentCommitListener {
    boolean commitContent(ContentInfoWrapper inputContentInfo, int flags, Bundle opts);
}
