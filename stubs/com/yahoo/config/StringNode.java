// Stand-in for the config library's StringNode, which can't be fetched here: only what
// ConfigServerSecurityConfig uses.
package com.yahoo.config;

/**
 * Holds the value of one string field of a config.
 */
public class StringNode {

    private final String value;

    /**
     * Creates a node with no value.
     */
    public StringNode() {
        this(null);
    }

    public StringNode(String value) {
        this.value = value;
    }

    /**
     * Returns the string this node was made with, or null if it was made without one.
     */
    public String value() {
        return value;
    }

}
