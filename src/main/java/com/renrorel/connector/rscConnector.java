/*
 * Base connector state: a Properties map of string parameters, a name, and one current line
 * parser, with messages written to standard error.
 */
package com.renrorel.connector;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class rscConnector {
    private final Properties params = new Properties();
    private String name;
    private rscParser parser;

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setParam(String name, String value) { params.put(name, value); }
    /**
     * Returns null for a parameter that was never set.
     */
    public String getParam(String name) { return params.getProperty(name); }
    public void logmsg(String message) { System.err.println(message); }
    public void debug(String message) { logmsg(message); }
    public void initParser(InputStream in, OutputStream out) { parser = new rscParser(in, out); }
    public rscParser getParser() { return parser; }
    /**
     * Only drops the parser; parameters and name stay set.
     */
    public void terminate() { parser = null; }
}
