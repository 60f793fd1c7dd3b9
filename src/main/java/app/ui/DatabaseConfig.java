/*
 * Mutable holder of a migration container and two flags: allow a destructive downgrade, and
 * require a migration.
 */
package app.ui;

public class DatabaseConfig {
    public TypedHolder migrationContainer;
    public boolean allowDestructiveOnDowngrade, requireMigration;
}
