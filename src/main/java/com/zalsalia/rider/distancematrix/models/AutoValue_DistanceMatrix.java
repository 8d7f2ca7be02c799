/*
 * Concrete distance-matrix response plus a Gson adapter for it. The adapter writes and reads the
 * JSON keys origin_addresses, destination_addresses, rows and status, and delegates each value to
 * the adapter Gson supplies for its type. Reading collects fields into locals and builds the
 * object only at the end, where the superclass constructor rejects any field that is still null.
 * Rows are decoded by whatever adapter Gson has for DistanceMatrixRow.
 */
package com.zalsalia.rider.distancematrix.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_DistanceMatrix extends DistanceMatrixValue {

    public AutoValue_DistanceMatrix(
            final  List<String> originAddresses,
            final  List<String> destinationAddresses,
            final  List<DistanceMatrixRow> rows,
            final  String status) {
        super(originAddresses, destinationAddresses, rows, status);
    }

    /**
     * The adapter is declared without a type argument, so write takes Object and casts it, and
     * read returns Object.
     */
    public static final class GsonTypeAdapter extends TypeAdapter {

        public final TypeAdapter<List<String>> originAddressesAdapter;
        public final TypeAdapter<List<String>> destinationAddressesAdapter;
        public final TypeAdapter<List<DistanceMatrixRow>> rowsAdapter;
        public final TypeAdapter<String> statusAdapter;


        /**
         * The sub-adapters are looked up once, when the adapter is built, and reused on every read
         * and write.
         */
        public GsonTypeAdapter(Gson gson) {
            this.originAddressesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.destinationAddressesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            this.rowsAdapter = gson.getAdapter(new TypeToken<List<DistanceMatrixRow>>() {});
            this.statusAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(
                final JsonWriter jsonWriter, final Object value) throws IOException {
            // The value must be a DistanceMatrixResponse, or the cast throws. All four keys are
            // written in a fixed order.
            DistanceMatrixResponse object = (DistanceMatrixResponse) value;
            jsonWriter.beginObject()
                    .name("origin_addresses");
            originAddressesAdapter.write(jsonWriter, object.getOriginAddresses());
            jsonWriter.name("destination_addresses");
            destinationAddressesAdapter.write(jsonWriter, object.getDestinationAddresses());
            jsonWriter.name("rows");
            rowsAdapter.write(jsonWriter, object.getRows());
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.getStatus());
            jsonWriter.endObject();
        }

        @Override
        public Object read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<String> originAddresses = null;
            List<String> destinationAddresses = null;
            List<DistanceMatrixRow> rows = null;
            String status = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null is skipped, leaving the local at null. For required fields such as
                // status, that ends in a NullPointerException at construction.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "origin_addresses": {
                        originAddresses = originAddressesAdapter.read(jsonReader);
                        continue;
                    }
                    case "destination_addresses": {
                        destinationAddresses = destinationAddressesAdapter.read(jsonReader);
                        continue;
                    }
                    case "rows": {
                        rows = rowsAdapter.read(jsonReader);
                        continue;
                    }
                    case "status": {
                        status = statusAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped, so extra fields from the server do not break
                    // parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For example, a reply with rows and status but no origin_addresses reaches this line
            // with originAddresses null, and the constructor throws "Null originAddresses".
            return new AutoValue_DistanceMatrix(originAddresses, destinationAddresses, rows, status);
        }
    }
}
