package app.ui;

// URL of an HTTP request.
public class HttpUrlHolder {
}
