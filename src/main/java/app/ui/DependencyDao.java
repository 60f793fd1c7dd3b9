package app.ui;

import java.util.List;

/**
 * Lookup of the ids of work items that depend on the given work id.
 */
public interface DependencyDao {
    List<String> getDependentWorkIds(String id);
}
