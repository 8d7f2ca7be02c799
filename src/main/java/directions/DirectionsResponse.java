package directions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A walking route from the places service: the route's points as [latitude, longitude] pairs and
 * how long it takes in seconds.
 */
public class DirectionsResponse {
    @SerializedName("points")
    public List<List<Double>> points;

    @SerializedName("duration")
    public long durationSeconds;
}
