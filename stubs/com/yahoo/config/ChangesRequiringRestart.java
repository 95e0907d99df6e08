// Stand-in for the config library's ChangesRequiringRestart, which can't be fetched here: only what
// ConfigServerSecurityConfig uses.
package com.yahoo.config;

/**
 * The changes between two configs of the named definition that require a restart.
 */
public class ChangesRequiringRestart {

    private final String componentName;

    public ChangesRequiringRestart(String componentName) {
        this.componentName = componentName;
    }

}
