/*
 * A ConnectionStatus subtype, so statusCode and isSuccess apply to it unchanged.
 */
package app.ui;

public class ConnectionOutcome extends ConnectionStatus {
}
