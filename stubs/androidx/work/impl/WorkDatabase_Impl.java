// Stand-in for androidx.work.impl.WorkDatabase_Impl (plain; nothing here creates it).
package androidx.work.impl;

/**
 * Room's generated WorkDatabase_Impl is concrete; this one is abstract.
 */
public abstract class WorkDatabase_Impl extends WorkDatabase {
}
