/*
 * Describes one animation segment: a start and end value, the frame where it begins and optionally
 * where it ends, and an interpolator. Frames are turned into progress fractions of the
 * composition's duration, computed on first request and then cached; a keyframe with no
 * composition spans progress 0 to 1. isInRange compares a progress against those two bounds to
 * find the segment that applies.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T>
{
    public final LottieComposition composition;

    public T endValue;

    public final T startValue;

    public final Interpolator interpolator;


    public final float startFrame;

    @Nullable
    public Float endFrame;

    public float startProgressSentinel = -3.9876458E6f;

    public float endProgressSentinel = -3.9876458E6f;

    public int startIntSentinel = 784923401;

    public int endIntSentinel = 784923401;
    /**
     * Float.MIN_VALUE marks each cache as not yet computed; the progress getters overwrite it on
     * first call, so a later assignment to endFrame does not change what getEndProgress returns.
     */
    public float startProgressCache = Float.MIN_VALUE;
    public float endProgressCache = Float.MIN_VALUE;

    public PointF pathStartPoint = null;

    public PointF pathEndPoint = null;

    public Keyframe(
            final LottieComposition composition
            , @Nullable final T startValue
            , @Nullable final T endValue
            , @Nullable final Interpolator interpolator
            , final float startFrame
            ,
            @Nullable final Float endFrame)
    {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Creates a keyframe without a composition whose start and end value are the same.
     */
    public Keyframe(final T value)
    {
        // With composition null the progress getters return 0 and 1 directly, so these frame
        // values never reach the progress math.
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean isInRange(final float progress)
    {
        // The end bound is exclusive: with bounds 0.2 and 0.5, progress 0.2 matches but 0.5 does
        // not.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress()
    {
        if(this.composition == null)
        {
            return 1;
        }
        else if(endProgressCache == Float.MIN_VALUE)
        {
            // No end frame means the segment runs to the end of the composition, progress 1.
            if(this.endFrame == null)
            {
                endProgressCache = 1f;
            }
            else
            {
                // Start progress plus the frame span as a fraction of the duration; for a
                // composition starting at frame 0 with 100 frames, startFrame 20 and endFrame 50,
                // this gives 0.2 + 30/100 = 0.5.
                this.endProgressCache =
                        this.getStartProgress() + (this.endFrame - this.startFrame) / this.composition
                                .getDurationFrames();
            }
        }
        return endProgressCache;
    }

    /**
     * @return The progress of the start of this keyframe relative to the composition's duration.
     * The value is cached on first use, so it is not updated if the composition changes.
     */
    public float getStartProgress()
    {
        if(this.composition == null)
        {
            return 0;
        }
        else if(this.startProgressCache == Float.MIN_VALUE)
        {
            // Offset from the composition's first frame over its duration: with those numbers, (20
            // - 0) / 100 = 0.2.
            this.startProgressCache =
                    (this.startFrame - this.composition.startFrame) / this.composition.getDurationFrames();
        }
        return startProgressCache;
    }

    public boolean isHold()
    {
        // A keyframe built without an interpolator, including every single-value keyframe, counts
        // as a hold.
        return this.interpolator == null;
    }

    @Override
    public String toString()
    {
        return "Keyframe{" +
                "startValue=" + this.startValue +
                ", endValue=" + this.endValue +
                ", startFrame=" + this.startFrame +
                ", endFrame=" + this.endFrame +
                ", interpolator=" + this.interpolator +
                '}';
    }
}
