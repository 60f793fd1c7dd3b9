package app.ui;

import java.util.ArrayList;

public final class PoolingContainerListenerHolder {
    public final ArrayList<Object> listeners = new ArrayList<>();
}
