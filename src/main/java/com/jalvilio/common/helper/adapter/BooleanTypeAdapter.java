/*
 * Gson adapter that reads a Boolean leniently from JSON booleans, numbers, numeric strings or
 * other text, and writes it back as a plain JSON boolean.
 */
package com.jalvilio.common.helper.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader in) throws IOException {
        final JsonToken peek = in.peek();
        switch (peek) {
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                // Only the integer 1 gives true, so 0, 2 and -1 all read as false; nextInt throws
                // on a fractional number such as 1.5.
                return in.nextInt() == 1;
            case STRING:
                String string = in.nextString();
                try {
                    // A numeric string follows the same rule, so "1" is true and "5" false; any
                    // other text goes to Boolean.parseBoolean, which gives true only for "true" in
                    // any letter case.
                    return Integer.parseInt(string) == 1;
                } catch (NumberFormatException e) {
                    return Boolean.parseBoolean(string);
                }
            default:
                // Arrays and objects are consumed whole so the reader stays positioned, and read
                // as null.
                in.skipValue();
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }
}
