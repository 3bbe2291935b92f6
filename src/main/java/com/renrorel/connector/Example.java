/*
 * Command-line driver: builds a client from name=value arguments, then uploads standard-input
 * lines when ftpOperation is put, and otherwise prints each fetched line.
 */
package com.renrorel.connector;

import com.renrorel.entry.Entry;

public class Example {
    static rscFTPClient connect(String... args) throws Exception {
        rscFTPClient client = new rscFTPClient();
        for (String arg : args) {
            // Splits at the first '=' only, so "ftpPass=a=b" sets ftpPass to "a=b"; an argument
            // with no '=' throws.
            client.setParam(arg.split("=")[0], arg.split("=", 2)[1]);
        }
        client.initialize(null);
        client.selectEntries();
        return client;
    }

    public static void main(String[] args) throws Exception {
        rscFTPClient client = connect(args);
        Entry entry;
        // A missing ftpOperation gives null, which falls through to the printing branch.
        if ("put".equalsIgnoreCase(client.getParam("ftpOperation"))) {
            rscParser input = new rscParser(System.in, null);
            while ((entry = input.readEntry()) != null) {
                client.putEntry(entry);
            }
        } else {
            while ((entry = client.getNextEntry()) != null) {
                System.out.println(entry.get("line"));
            }
        }
        client.terminate();
    }
}
