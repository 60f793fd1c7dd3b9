/*
 * Raw Future subtype that adds no methods of its own.
 */
package app.ui;

import java.util.concurrent.Future;

public interface SourceFuture extends Future {
}
