/*
 * An entry is an insertion-ordered map from string field names to string values.
 */
package com.renrorel.entry;

import java.util.LinkedHashMap;

public class Entry extends LinkedHashMap<String, String> {
}
