/*
 * Only keeps the AdapterUpdater it is given when constructed and adds no behaviour of its own.
 */
package app.ui;

public final class UpdateOpReorderer {
    public final AdapterUpdater updater;

    public UpdateOpReorderer(AdapterUpdater updater) {
        this.updater = updater;
    }
}
