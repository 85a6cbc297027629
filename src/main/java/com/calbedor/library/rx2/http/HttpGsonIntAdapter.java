/*
 * Gson type adapter for Integer that writes values unchanged and reads every value as text before
 * parsing it.
 */
package com.calbedor.library.rx2.http;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads int fields leniently: null, "" and non-numeric text give 0, numeric text its value.
 */
public class HttpGsonIntAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        // nextString also accepts a number token, so both 12 and "12" reach here.
        String text = in.nextString().trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                // Decimal text is truncated toward zero: "3.9" gives 3 and "-2.5" gives -2. Text
                // too large for an int clamps, so "3e10" gives 2147483647.
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException notNumber) {
                return 0;
            }
        }
    }
}
