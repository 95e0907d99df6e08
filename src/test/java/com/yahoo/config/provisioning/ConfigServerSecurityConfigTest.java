/*
 * Checks the ConfigServerSecurityConfig builder through its public behaviour: building from all
 * six string fields, copying an existing config, filling it through a Producer, matching
 * definition metadata against the schema, rejecting null in setters, and reporting unset fields
 * when build fails. fullBuilder supplies a complete builder, assertValues compares the six getters
 * in one fixed order, and unsetFields turns the failure message of build into a set of field
 * names. Several tests combine these helpers.
 */
package com.yahoo.config.provisioning;

import com.yahoo.config.ConfigInstance;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ConfigServerSecurityConfigTest {

    /**
     * Each call returns a new builder with six distinct values, so a mix-up between two fields
     * shows up in assertValues.
     */
    private static ConfigServerSecurityConfig.Builder fullBuilder() {
        return new ConfigServerSecurityConfig.Builder()
                .athenzProviderHostname("provider.example")
                .controllerHostIdentity("controller")
                .configServerHostIdentity("configserver")
                .proxyHostIdentity("proxy")
                .tenantHostIdentity("tenant-host")
                .tenantIdentity("tenant");
    }

    /**
     * The expected values must follow the getter order here: provider hostname, controller, config
     * server, proxy, tenant host, tenant.
     */
    private static void assertValues(ConfigServerSecurityConfig config, String... expected) {
        assertEquals(Arrays.asList(expected), Arrays.asList(
                config.athenzProviderHostname(), config.controllerHostIdentity(),
                config.configServerHostIdentity(), config.proxyHostIdentity(),
                config.tenantHostIdentity(), config.tenantIdentity()));
    }

    /** Builds and returns the field names that the failure message lists as unset. */
    private static Set<String> unsetFields(ConfigServerSecurityConfig.Builder builder) {
        // Building must fail whenever any field is still unset; the names are read back from the
        // exception text.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, builder::build);
        String prefix = "The following builder parameters for config-server-security must be initialized: [";
        assertTrue(e.getMessage(), e.getMessage().startsWith(prefix) && e.getMessage().endsWith("]"));
        // This strips the prefix and the closing bracket, so "...initialized: [a, b]" becomes "a,
        // b" and then the set {a, b}. Using a set means the order in the message does not matter.
        String list = e.getMessage().substring(prefix.length(), e.getMessage().length() - 1);
        return new HashSet<>(Arrays.asList(list.split(", ")));
    }

    @Test
    public void buildsFromSixValues() {
        assertValues(fullBuilder().build(),
                "provider.example", "controller", "configserver", "proxy", "tenant-host", "tenant");
    }

    @Test
    public void copiedBuilderKeepsOtherFieldsAndLeavesOriginalUnchanged() {
        ConfigServerSecurityConfig original = fullBuilder().build();
        ConfigServerSecurityConfig changed = new ConfigServerSecurityConfig.Builder(original)
                .proxyHostIdentity("other-proxy")
                .build();
        assertValues(changed,
                "provider.example", "controller", "configserver", "other-proxy", "tenant-host", "tenant");
        // The original still holds "proxy", so changing the copied builder did not change the
        // config it was made from.
        assertValues(original,
                "provider.example", "controller", "configserver", "proxy", "tenant-host", "tenant");
    }

    @Test
    public void dispatchFillsBuilderOnlyFromThisConfigsProducer() {
        ConfigServerSecurityConfig.Producer producer = builder -> builder
                .athenzProviderHostname("p").controllerHostIdentity("c").configServerHostIdentity("s")
                .proxyHostIdentity("x").tenantHostIdentity("h").tenantIdentity("t");
        ConfigServerSecurityConfig.Builder builder = new ConfigServerSecurityConfig.Builder();
        // A Producer of this config's own type is expected to be applied, and the call reports
        // true.
        assertTrue(builder.dispatchGetConfig(producer));
        assertValues(builder.build(), "p", "c", "s", "x", "h", "t");

        ConfigServerSecurityConfig.Builder untouched = new ConfigServerSecurityConfig.Builder();
        // A plain ConfigInstance.Producer is not this config's Producer. The call is expected to
        // return false and leave all six fields unset.
        assertFalse(untouched.dispatchGetConfig(new ConfigInstance.Producer() {}));
        assertEquals(6, unsetFields(untouched).size());
    }

    @Test
    public void builderNamesDefinitionWhoseSchemaListsTheRequiredFields() {
        ConfigServerSecurityConfig.Builder builder = new ConfigServerSecurityConfig.Builder();
        assertEquals("config-server-security", builder.getDefName());
        assertEquals("config.provisioning", builder.getDefNamespace());
        assertEquals(ConfigServerSecurityConfig.CONFIG_DEF_MD5, builder.getDefMd5());

        List<String> schema = Arrays.asList(ConfigServerSecurityConfig.CONFIG_DEF_SCHEMA);
        // The first schema line names the namespace. Each later line is expected to read "<field>
        // string".
        assertEquals("namespace=" + builder.getDefNamespace(), schema.get(0));
        // This drops the trailing " string", so "tenantIdentity string" becomes "tenantIdentity".
        Set<String> schemaFields = schema.subList(1, schema.size()).stream()
                .map(line -> line.substring(0, line.length() - " string".length()))
                .collect(Collectors.toSet());
        assertEquals(6, schemaFields.size());
        // The schema's field names must be exactly the names that build reports as missing on an
        // empty builder.
        assertEquals(schemaFields, unsetFields(builder));
    }

    @Test
    public void everySetterRefusesNull() {
        List<Consumer<ConfigServerSecurityConfig.Builder>> setters = Arrays.asList(
                b -> b.athenzProviderHostname(null), b -> b.controllerHostIdentity(null),
                b -> b.configServerHostIdentity(null), b -> b.proxyHostIdentity(null),
                b -> b.tenantHostIdentity(null), b -> b.tenantIdentity(null));
        for (Consumer<ConfigServerSecurityConfig.Builder> setter : setters) {
            // Each setter gets its own complete builder, so one rejected call cannot affect the
            // next check.
            ConfigServerSecurityConfig.Builder builder = fullBuilder();
            // The null is expected to be rejected by the setter itself, not later by build.
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> setter.accept(builder));
            assertEquals("Null value is not allowed.", e.getMessage());
        }
    }

    @Test
    public void buildNamesExactlyTheFieldsLeftUnset() {
        ConfigServerSecurityConfig.Builder builder = new ConfigServerSecurityConfig.Builder()
                .athenzProviderHostname("p").controllerHostIdentity("c")
                .proxyHostIdentity("x").tenantIdentity("t");
        // Four of the six fields are set, so only the two left out may be named.
        assertEquals(Set.of("configServerHostIdentity", "tenantHostIdentity"), unsetFields(builder));
    }

}
