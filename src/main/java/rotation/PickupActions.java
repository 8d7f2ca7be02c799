package rotation;

/**
 * The text rotations BridjButton's textRotation attribute picks by index: 1 horizontal, 2 turned
 * by -90 degrees, 3 turned by 90 degrees.
 */
public final class PickupActions {
    private PickupActions() {
    }

    public static int[] values() {
        return new int[] {1, 2, 3};
    }
}
