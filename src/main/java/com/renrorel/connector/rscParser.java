/*
 * Reads and writes entries one text line at a time, keeping each line under the "line" key.
 */
package com.renrorel.connector;

import com.renrorel.entry.Entry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class rscParser {
    private BufferedReader reader;
    private OutputStream out;

    public rscParser(InputStream in, OutputStream out) {
        // A null stream leaves reader null, so readEntry cannot then be used.
        reader = in == null ? null : new BufferedReader(new InputStreamReader(in));
        this.out = out;
    }

    public Entry readEntry() throws IOException {
        Entry entry = new Entry();
        entry.put("line", reader.readLine());
        // At end of stream readLine gives null, so null is returned instead of an empty entry.
        return entry.get("line") == null ? null : entry;
    }

    public void writeEntry(Entry entry) throws IOException {
        out.write((entry.get("line") + "\n").getBytes());
    }
}
