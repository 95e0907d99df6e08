/*
 * Holds six required string settings for the config-server-security definition in the
 * config.provisioning namespace, built through the nested Builder. A caller, or a Producer reached
 * through dispatchGetConfig, fills the Builder through its setters, and each setter strikes its
 * field name from a set of still-missing names. build() passes the Builder to the public
 * constructor, which throws if any name is still missing and otherwise wraps each value in a
 * StringNode. The built instance exposes the values through read-only accessors, and
 * Builder(ConfigServerSecurityConfig) copies them back so a changed copy can be made.
 */
package com.yahoo.config.provisioning;

import com.yahoo.config.ChangesRequiringRestart;
import com.yahoo.config.ConfigInstance;
import com.yahoo.config.StringNode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ConfigServerSecurityConfig extends ConfigInstance {

    /**
     * Returned unchanged by both the static getDefMd5 and the Builder's instance getDefMd5, so the
     * class and its Builder always report the same checksum.
     */
    public final static String CONFIG_DEF_MD5 = "0d49d951461893eb4110535345921df8";

    public final static String CONFIG_DEF_NAME = "config-server-security";

    public final static String CONFIG_DEF_NAMESPACE = "config.provisioning";

    public final static String CONFIG_DEF_VERSION = "";

    /**
     * The namespace line comes first, then one name-and-type line per field; the six names match
     * the keys seeded into the Builder's missing-field set.
     */
    public final static String[] CONFIG_DEF_SCHEMA = {
        "namespace=config.provisioning",
        "athenzProviderHostname string",
        "controllerHostIdentity string",
        "configServerHostIdentity string",
        "proxyHostIdentity string",
        "tenantHostIdentity string",
        "tenantIdentity string",
    };


    /**
     * Each field is final and set once in the private constructor; a field the Builder never set
     * becomes a StringNode made with no value rather than a null reference.
     */
    private final StringNode athenzProviderHostname;
    private final StringNode controllerHostIdentity;
    private final StringNode configServerHostIdentity;
    private final StringNode proxyHostIdentity;
    private final StringNode tenantHostIdentity;
    private final StringNode tenantIdentity;

    public static String getDefMd5() { return CONFIG_DEF_MD5; }

    public static String getDefName() { return CONFIG_DEF_NAME; }

    public static String getDefNamespace() { return CONFIG_DEF_NAMESPACE; }

    public static String getDefVersion() { return CONFIG_DEF_VERSION; }


    /**
     * Implemented by a component that supplies this config; dispatchGetConfig hands it the Builder
     * to fill in.
     */
    public interface Producer extends ConfigInstance.Producer {
        public void getConfig(Builder builder);
    }


    public static class Builder implements ConfigInstance.Builder{

        /**
         * Starts with all six names and shrinks as each setter runs, so the public constructor can
         * report exactly which remain; setting the same field twice removes nothing further.
         */
        private Set<String> __uninitialized = new HashSet<>(Arrays.asList(new String[]{"athenzProviderHostname", "controllerHostIdentity", "configServerHostIdentity", "proxyHostIdentity", "tenantHostIdentity", "tenantIdentity", }));

        /**
         * Copies each field the other Builder has set onto this one, so its values win, while
         * fields it left null keep this Builder's values; going through the setters also clears
         * those names from this Builder's missing set. Example: if __superior set only
         * tenantIdentity, only that field changes here.
         */
        private Builder override(Builder __superior) {
            if (__superior.athenzProviderHostname != null) athenzProviderHostname(__superior.athenzProviderHostname);
            if (__superior.controllerHostIdentity != null) controllerHostIdentity(__superior.controllerHostIdentity);
            if (__superior.configServerHostIdentity != null) configServerHostIdentity(__superior.configServerHostIdentity);
            if (__superior.proxyHostIdentity != null) proxyHostIdentity(__superior.proxyHostIdentity);
            if (__superior.tenantHostIdentity != null) tenantHostIdentity(__superior.tenantHostIdentity);
            if (__superior.tenantIdentity != null) tenantIdentity(__superior.tenantIdentity);
            return this;
        }

        public Builder() {}

        /**
         * Seeds every field from an existing config through the setters, so the missing set ends
         * empty and build() succeeds with no further calls; an accessor returning null would make
         * the matching setter throw.
         */
        public Builder(ConfigServerSecurityConfig config) {
            athenzProviderHostname(config.athenzProviderHostname());
            controllerHostIdentity(config.controllerHostIdentity());
            configServerHostIdentity(config.configServerHostIdentity());
            proxyHostIdentity(config.proxyHostIdentity());
            tenantHostIdentity(config.tenantHostIdentity());
            tenantIdentity(config.tenantIdentity());
        }

        /**
         * Null means not yet set; setters never store null, so a null here always pairs with that
         * name still being in __uninitialized.
         */
        private String athenzProviderHostname = null;
        private String controllerHostIdentity = null;
        private String configServerHostIdentity = null;
        private String proxyHostIdentity = null;
        private String tenantHostIdentity = null;
        private String tenantIdentity = null;

        public Builder athenzProviderHostname(String __value) {
            // The check runs before any state changes, so a rejected call leaves both the field
            // and the missing set as they were; the other five setters follow the same pattern.
            if (__value == null) { 
                throw new IllegalArgumentException("Null value is not allowed."); 
            }
            athenzProviderHostname = __value;
            __uninitialized.remove("athenzProviderHostname");
            return this;
        }

        public Builder controllerHostIdentity(String __value) {
            if (__value == null) { 
                throw new IllegalArgumentException("Null value is not allowed."); 
            }
            controllerHostIdentity = __value;
            __uninitialized.remove("controllerHostIdentity");
            return this;
        }

        public Builder configServerHostIdentity(String __value) {
            if (__value == null) { 
                throw new IllegalArgumentException("Null value is not allowed."); 
            }
            configServerHostIdentity = __value;
            __uninitialized.remove("configServerHostIdentity");
            return this;
        }

        public Builder proxyHostIdentity(String __value) {
            if (__value == null) { 
                throw new IllegalArgumentException("Null value is not allowed."); 
            }
            proxyHostIdentity = __value;
            __uninitialized.remove("proxyHostIdentity");
            return this;
        }

        public Builder tenantHostIdentity(String __value) {
            if (__value == null) { 
                throw new IllegalArgumentException("Null value is not allowed."); 
            }
            tenantHostIdentity = __value;
            __uninitialized.remove("tenantHostIdentity");
            return this;
        }

        public Builder tenantIdentity(String __value) {
            if (__value == null) { 
                throw new IllegalArgumentException("Null value is not allowed."); 
            }
            tenantIdentity = __value;
            __uninitialized.remove("tenantIdentity");
            return this;
        }


        /**
         * Only a Producer of this config type is called; any other producer is left alone and
         * false tells the caller this Builder was not filled.
         */
        public final boolean dispatchGetConfig(ConfigInstance.Producer __producer) {
            if (__producer instanceof Producer) {
                ((Producer) __producer).getConfig(this);
                return true;
            } else {
                return false;
            }
        }

        public final String getDefMd5() { return CONFIG_DEF_MD5; }

        public final String getDefName() { return CONFIG_DEF_NAME; }

        public final String getDefNamespace() { return CONFIG_DEF_NAMESPACE; }

        /**
         * An incomplete Builder makes this throw, but the Builder itself is not changed, so it can
         * be completed and built again.
         */
        public ConfigServerSecurityConfig build() {
            return new ConfigServerSecurityConfig(this);
        }

    }

    /**
     * Always enforces completeness; the private two-argument form can skip the check, and then
     * unset fields become empty StringNodes.
     */
    public ConfigServerSecurityConfig(Builder __builder) {
        this(__builder, true);
    }

    private ConfigServerSecurityConfig(Builder __builder, boolean throwIfUninitialized) {
       // Example: a Builder with only tenantIdentity set fails here, and the message lists the
       // other five names still in __uninitialized.
       if (throwIfUninitialized && !__builder.__uninitialized.isEmpty()) {
           throw new IllegalArgumentException("The following builder parameters for " + getDefName() + " must be initialized: " + __builder.__uninitialized);
       }

        // A null builder value can only reach here when the completeness check was skipped; it
        // becomes a StringNode made with no value instead of a null field.
        athenzProviderHostname = (__builder.athenzProviderHostname == null)?new StringNode():
            new StringNode(__builder.athenzProviderHostname);
        controllerHostIdentity = (__builder.controllerHostIdentity == null)?new StringNode():
            new StringNode(__builder.controllerHostIdentity);
        configServerHostIdentity = (__builder.configServerHostIdentity == null)?new StringNode():
            new StringNode(__builder.configServerHostIdentity);
        proxyHostIdentity = (__builder.proxyHostIdentity == null)?new StringNode():
            new StringNode(__builder.proxyHostIdentity);
        tenantHostIdentity = (__builder.tenantHostIdentity == null)?new StringNode():
            new StringNode(__builder.tenantHostIdentity);
        tenantIdentity = (__builder.tenantIdentity == null)?new StringNode():
            new StringNode(__builder.tenantIdentity);

    }

    /**
     * Returns the wrapped string; the other five accessors do the same for their own fields.
     */
    public String athenzProviderHostname() {
        return athenzProviderHostname.value();
    }

    public String controllerHostIdentity() {
        return controllerHostIdentity.value();
    }

    public String configServerHostIdentity() {
        return configServerHostIdentity.value();
    }

    public String proxyHostIdentity() {
        return proxyHostIdentity.value();
    }

    public String tenantHostIdentity() {
        return tenantHostIdentity.value();
    }

    public String tenantIdentity() {
        return tenantIdentity.value();
    }

    /**
      * @param __other Config to compare to "this".
      * @return What has changed between the two configs, in terms of restart action required.
      */
     private ChangesRequiringRestart getChangesRequiringRestart(ConfigServerSecurityConfig __other) {
         // The result names only the definition and records no changes, whatever __other holds,
         // since no field is flagged as needing a restart.
         return new ChangesRequiringRestart(CONFIG_DEF_NAME);
     }

     private static boolean containsFieldsFlaggedWithRestart() {
         // False because none of the schema lines carries a restart flag, which agrees with the
         // empty result above.
         return false;
     }

}
