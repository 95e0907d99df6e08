// Stand-in for the config library's ConfigInstance, which can't be fetched here: only what
// ConfigServerSecurityConfig uses.
package com.yahoo.config;

/**
 * Base of every generated config class.
 */
public abstract class ConfigInstance {

    /**
     * Implemented by each config's builder.
     */
    public interface Builder {
    }

    /**
     * Marks a class that fills config builders; each config's own Producer extends it.
     */
    public interface Producer {
    }

}
