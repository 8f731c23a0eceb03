/*
 * Gson type adapter that writes dates as yyyy-MM-dd HH:mm:ss strings. It reads them back through
 * MyDateUtil.parseWithFallback with the same pattern. A JSON null is consumed and read as a null
 * Date, and write casts every value to Date before formatting.
 */
package com.velvenor.managebuilding.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public class FullDateSeriallizer extends TypeAdapter
{
    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        writeDate(out,(Date)value);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        return readDate(in);
    }

    public void writeDate(JsonWriter writer,Date date) throws IOException
    {
        String data= MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd HH:mm:ss");
        writer.value(data);
    }

    public Date readDate(JsonReader reader) throws IOException
    {
        JsonToken token=reader.peek();
        Date date=null;
        if(token==JsonToken.NULL)
        {
            // The null token must be consumed, or the reader would stay positioned on it for the
            // next read.
            reader.nextNull();
        }
        else
        {
            String data=reader.nextString();
            date = MyDateUtil.parseWithFallback(data,"yyyy-MM-dd HH:mm:ss");
        }
        return date;
    }
}
