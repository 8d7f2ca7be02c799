/*
 * Holds one distance-matrix element (status, duration, optional traffic duration, distance) and
 * converts it to and from JSON through a nested Gson TypeAdapter. The adapter's constructor
 * fetches one sub-adapter per field from the Gson instance. read walks the object's keys, hands
 * each known key to its sub-adapter and builds the element only after the closing brace. write
 * emits the keys in a fixed order and leaves out duration_in_traffic when it is absent.
 */
package com.zalsalia.rider.distancematrix.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValueDistanceMatrixElement extends DistanceMatrixElementValue {

    public AutoValueDistanceMatrixElement(String status, Duration duration, Duration durationInTraffic, Distance distance) {
        super(status, duration, durationInTraffic, distance);
    }

    /**
     * read returns a new AutoValueDistanceMatrixElement typed as Object, and write casts its
     * argument to DistanceMatrixElement, so any element subclass can be written.
     */
    public static final class AutoValueDistanceMatrixElementTypeAdapter extends TypeAdapter {
        public final TypeAdapter<String> statusAdapter;
        public final TypeAdapter<Duration> durationAdapter;
        public final TypeAdapter<Duration> durationInTrafficAdapter;
        public final TypeAdapter<Distance> distanceAdapter;

        public AutoValueDistanceMatrixElementTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.durationAdapter = gson.getAdapter(Duration.class);
            // Both duration adapters are resolved for the same Duration class, so live and traffic
            // durations share one JSON shape.
            this.durationInTrafficAdapter = gson.getAdapter(Duration.class);
            this.distanceAdapter = gson.getAdapter(Distance.class);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String tempStatus = null;
            Duration tempDuration = null;
            Duration tempDurationInTraffic = null;
            Distance tempDistance = null;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so {"duration_in_traffic": null} leaves
                // that field null, exactly as if the key were missing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "status": {
                        tempStatus = statusAdapter.read(jsonReader);
                        continue;
                    }
                    case "duration": {
                        tempDuration = durationAdapter.read(jsonReader);
                        continue;
                    }
                    case "duration_in_traffic": {
                        tempDurationInTraffic = durationInTrafficAdapter.read(jsonReader);
                        continue;
                    }
                    case "distance": {
                        tempDistance = distanceAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole, so extra fields in the response do not stop
                    // parsing.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // Any key that was missing or null reaches the constructor as null.
            return new AutoValueDistanceMatrixElement(tempStatus, tempDuration, tempDurationInTraffic, tempDistance);
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            DistanceMatrixElement element = (DistanceMatrixElement) object;
            jsonWriter.beginObject();
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, element.getStatus());
            jsonWriter.name("duration");
            durationAdapter.write(jsonWriter, element.getDuration());
            // Only the traffic duration is optional on output; status, duration and distance are
            // always written, whatever their values.
            if(element.getDurationInTraffic() != null) {
                jsonWriter.name("duration_in_traffic");
                durationInTrafficAdapter.write(jsonWriter, element.getDurationInTraffic());
            }
            jsonWriter.name("distance");
            distanceAdapter.write(jsonWriter, element.getDistance());
            jsonWriter.endObject();
        }
    }
}
