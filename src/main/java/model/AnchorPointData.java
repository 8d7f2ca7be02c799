package model;

import com.zalsalia.rider.models.JourneyStop;

import java.util.List;

/**
 * The stops the journey's stop overlay shows; null until the first list arrives. The kind tells
 * holders of different data apart.
 */
public class AnchorPointData {
    public final int kind;
    public List<JourneyStop> stops;

    public AnchorPointData(int kind) {
        this.kind = kind;
    }
}
