/*
 * Acts as a watchdog timeout bound to one socket. When the timeout fires, it closes the socket,
 * and it builds the SocketTimeoutException reported for the timeout.
 */
package app.ui;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeoutHandler extends WatchdogTimeout {
  public final Socket socket;

  public SocketTimeoutHandler(Socket socket) {
    this.socket = socket;
  }

  /**
   * A null cause yields a plain "timeout" exception with no cause attached.
   */
  public final IOException newTimeoutException(IOException iOException) {
    SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
    if (iOException != null) {
      socketTimeoutException.initCause(iOException);
    }
    return socketTimeoutException;
  }

  @Override
  public final void timedOut() {
    Socket socket = this.socket;
    try {
      socket.close();
    } catch (Exception e) {
      IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    } catch (AssertionError e) {
      if (!ErrorUtils.isIgnorableAssertion(e)) {
        throw e;
      }
      IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    }
  }
}
