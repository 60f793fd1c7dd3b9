package app.ui;

import java.util.HashMap;

public final class DeviceQuirks {
    public static final HashMap quirks = new HashMap();
}
