/*
 * Shows two ways to fill a ConfigServerSecurityConfig from six command-line values: a Producer
 * applied to an empty builder through dispatchGetConfig, then a builder seeded from the built
 * config with only tenantIdentity overridden. Both results go through print, which lists the six
 * getters in the same order as the arguments.
 */
import com.yahoo.config.provisioning.ConfigServerSecurityConfig;

/**
 * Fills a config from six values through a producer, prints it, then copies it into a builder,
 * changes the tenant identity and prints the new config.
 */
public class SecurityConfigExample {

    public static void main(String[] args) {
        // Exactly six arguments are required because args[0] through args[5] are read by position
        // below; with fewer, those reads would throw ArrayIndexOutOfBoundsException.
        if (args.length != 6) {
            System.err.println("Usage: SecurityConfigExample <athenzProviderHostname> <controllerHostIdentity> "
                    + "<configServerHostIdentity> <proxyHostIdentity> <tenantHostIdentity> <tenantIdentity>");
            System.exit(1);
        }
        // The lambda only describes how to fill a builder; no field is set until dispatchGetConfig
        // hands it the builder.
        ConfigServerSecurityConfig.Producer producer = builder -> builder
                .athenzProviderHostname(args[0])
                .controllerHostIdentity(args[1])
                .configServerHostIdentity(args[2])
                .proxyHostIdentity(args[3])
                .tenantHostIdentity(args[4])
                .tenantIdentity(args[5]);

        ConfigServerSecurityConfig.Builder builder = new ConfigServerSecurityConfig.Builder();
        builder.dispatchGetConfig(producer);
        ConfigServerSecurityConfig config = builder.build();
        print("Config:", config);

        // The builder starts from config's values, so only tenantIdentity differs in the result,
        // for example "t" becomes "t.changed".
        ConfigServerSecurityConfig changed = new ConfigServerSecurityConfig.Builder(config)
                .tenantIdentity(args[5] + ".changed")
                .build();
        print("Copy with tenantIdentity changed:", changed);
    }

    private static void print(String title, ConfigServerSecurityConfig config) {
        System.out.println(title);
        System.out.println("  athenzProviderHostname   = " + config.athenzProviderHostname());
        System.out.println("  controllerHostIdentity   = " + config.controllerHostIdentity());
        System.out.println("  configServerHostIdentity = " + config.configServerHostIdentity());
        System.out.println("  proxyHostIdentity        = " + config.proxyHostIdentity());
        System.out.println("  tenantHostIdentity       = " + config.tenantHostIdentity());
        System.out.println("  tenantIdentity           = " + config.tenantIdentity());
    }

}
