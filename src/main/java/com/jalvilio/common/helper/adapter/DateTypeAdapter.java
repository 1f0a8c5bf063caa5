/*
 * Gson adapter that writes a Date as a "yyyy-MM-dd" string and reads several server date forms
 * back into a Date. Both methods share one SimpleDateFormat and set its pattern before every use,
 * because read switches the pattern to match each input. Any string that cannot be parsed becomes
 * null.
 */
package com.jalvilio.common.helper.adapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTypeAdapter extends TypeAdapter<Date> {
    /**
     * One formatter serves both directions, so its current pattern depends on the last call.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            // A null Date is written as an empty string, which read turns back into null.
            out.value("");
        } else {
            // read() may have switched the pattern
            mDateFormat.applyPattern("yyyy-MM-dd");
            final String dateStr = mDateFormat.format(value);
            out.value(dateStr);
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        final String dateStr = in.nextString();
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null;
            }
            if (dateStr.contains("Date")) {
                // For "/Date(1500000000000)/" the wrapper is stripped and the digits are taken as
                // epoch milliseconds; an offset suffix such as "+0800" makes parseLong throw,
                // giving null.
                final String replace = dateStr.replace("/Date(", "").replace(")/", "");
                final long dateTime = Long.parseLong(replace);
                return new Date(dateTime);
            } else if (dateStr.contains("T") && dateStr.contains(".")) {
                //yyyy-MM-dd'T'HH:mm:ss.SSS
                mDateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
                return mDateFormat.parse(dateStr);
            } else if (dateStr.contains("T")) {
                //yyyy-MM-dd'T'HH:mm:ss
                mDateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss");
                return mDateFormat.parse(dateStr);
            } else {
                //yyyy-MM-dd
                mDateFormat.applyPattern("yyyy-MM-dd");
                return mDateFormat.parse(dateStr);
            }
        } catch (Exception e) {
        }
        // Empty strings and parse failures return null.
        return null;
    }
}
