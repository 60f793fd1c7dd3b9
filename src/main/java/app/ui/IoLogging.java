/*
 * A shared java.util.logging logger named after this class.
 */
package app.ui;

import java.util.logging.Logger;

public final class IoLogging {
    public static final Logger logger = Logger.getLogger(IoLogging.class.getName());
}
