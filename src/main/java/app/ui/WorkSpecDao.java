/*
 * Reads and writes the WorkState stored under a work id.
 */
package app.ui;

public interface WorkSpecDao {
    WorkState getState(String id);

    void setState(WorkState state, String id);
}
