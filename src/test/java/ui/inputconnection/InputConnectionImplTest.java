package ui.inputconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InputConnectionImplTest {
    private final InputContentInfo gif = new InputContentInfo(Uri.parse("content://keyboard/wave.gif"),
            new ClipDescription("wave", new String[] {"image/gif"}), Uri.parse("https://gifs.example/wave"));

    @Test
    public void committedContentGoesToTheViewWithItsLinkAndIsTakenOnlyWhenTheViewTakesIt() {
        View view = new View(RuntimeEnvironment.getApplication());
        InputConnectionImpl connection = new InputConnectionImpl(view);
        assertFalse(connection.commitContent(new ContentInfoWrapper(gif), 0, null));

        List<ContentInfo> received = new ArrayList<>();
        view.setOnReceiveContentListener(new String[] {"image/*"}, (target, payload) -> {
            received.add(payload);
            // Returning null tells the view all content was consumed, which is what makes
            // commitContent report true.
            return null;
        });
        Bundle options = new Bundle();
        options.putString("from", "keyboard");
        assertTrue(connection.commitContent(new ContentInfoWrapper(gif), 1, options));
        ContentInfo payload = received.get(0);
        assertEquals(Uri.parse("content://keyboard/wave.gif"), payload.getClip().getItemAt(0).getUri());
        assertEquals(Uri.parse("https://gifs.example/wave"), payload.getLinkUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals("keyboard", payload.getExtras().getString("from"));
        assertSame(gif, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // Only "from" remains, so the info extra went into a bundle other than the caller's.
        assertEquals(1, options.size());
    }
}
