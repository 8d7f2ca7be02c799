package app.animation.keyframe;

/**
 * A scale in x and in y; 1 keeps the size.
 */
public class ScaleXY {
    public final float scaleX;
    public final float scaleY;

    public ScaleXY() {
        this(1f, 1f);
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
