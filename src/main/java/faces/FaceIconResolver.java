package faces;

import com.zalsalia.rider.models.UserFace;
import com.zalsalia.torrens.R;

/**
 * The icon of each face a rider can pick, in the order of UserFace.
 */
public final class FaceIconResolver {
    private static final int[] ICONS = {
            R.drawable.ic_journey_origin, R.drawable.ic_journey_origin2, R.drawable.ic_journey_origin3,
            R.drawable.ic_journey_origin4, R.drawable.ic_journey_origin5, R.drawable.ic_journey_origin6,
            R.drawable.ic_journey_origin7, R.drawable.ic_journey_origin8};

    private FaceIconResolver() {
    }

    public static int getIconRes(UserFace face) {
        return ICONS[face.ordinal()];
    }
}
