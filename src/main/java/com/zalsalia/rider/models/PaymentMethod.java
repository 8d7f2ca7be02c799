/*
 * Payment methods that the API can name, each mapped to its JSON string by @SerializedName, plus a
 * Gson TypeAdapter for lists of them. The adapter reads those annotations once, by reflection,
 * into two maps. It then uses the name-to-method map when reading JSON arrays and the
 * method-to-name map when writing them. Reading skips strings it does not recognise instead of
 * failing.
 */
package com.zalsalia.rider.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PaymentMethod {

    @SerializedName("card")
    CARD,

    @SerializedName("cash")
    CASH,

    @SerializedName("metrocard")
    METROCARD,

    @SerializedName("myki")
    MYKI,

    @SerializedName("transport_connect")
    TRANSPORT_CONNECT;

    public static class PaymentMethodListConverter extends TypeAdapter {

        /**
         * The type of List<PaymentMethod>, matching what this adapter reads and writes: whole
         * lists, not single constants.
         */
        public static final Type listType = new TypeToken<List<PaymentMethod>>() {}.getType();


        public final Map<String, PaymentMethod> nameToMethod = new HashMap<>();
        public final Map<PaymentMethod, String> methodToName = new HashMap<>();

        public PaymentMethodListConverter() {
            try {
                // Each enum constant is also a public static field of the same name, which is how
                // getField reaches its annotation.
                for (PaymentMethod method : PaymentMethod.class.getEnumConstants()) {
                    final Class<PaymentMethod> paymentMethodClass = PaymentMethod.class;
                    final String serializedName;
                    String name = method.name();
                    final Field field = paymentMethodClass.getField(name);
                    SerializedName annotation = field.getAnnotation(SerializedName.class);

                    if (annotation != null) {
                        // Put both actual and alternate names
                        serializedName = annotation.value();
                        // Alternate names only feed the read map, so they are accepted as input
                        // but never written; write always emits the primary value.
                        String[] alternate = annotation.alternate();
                        int length = alternate.length;
                        for (int i = 0; i < length; i++) {
                            String altName = alternate[i];
                            nameToMethod.put(altName, method);
                        }
                        // The primary name is put after the alternates, so it wins if it also
                        // appears among them.
                        nameToMethod.put(serializedName, method);
                    } else {
                        // Without the annotation, the constant's own name, such as "CARD", is used
                        // in both directions.
                        serializedName = name;
                        nameToMethod.put(serializedName, method);
                    }
                    methodToName.put(method, serializedName);
                }
            } catch (NoSuchFieldException e) {
                // getField cannot fail for a constant's own name, so reaching here signals a
                // broken invariant.
                throw new AssertionError(e);
            }
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            final List<PaymentMethod> list;
            // A JSON null yields a null list, not an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                list = null;
            } else {
                list = new ArrayList<>();
                in.beginArray();

                while (in.hasNext()) {
                    String methodName = in.nextString();
                    PaymentMethod method = nameToMethod.get(methodName);
                    // Unknown names are dropped, so ["card","unknown","cash"] reads as [CARD,
                    // CASH].
                    if(method == null){
                        continue;
                    }
                    list.add(method);
                }

                in.endArray();
            }
            return list;
        }

        @Override
        public void write(JsonWriter out, Object o) throws IOException {
            List<PaymentMethod> list = (List<PaymentMethod>) o;
            out.beginArray();

            for (PaymentMethod method : list) {
                // Null entries are omitted, so the written array can be shorter than the list.
                if (method == null) {
                    continue;
                }
                String name = methodToName.get(method);
                out.value(name);
            }

            out.endArray();
        }
    }

}
